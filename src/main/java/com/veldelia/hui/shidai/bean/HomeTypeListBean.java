package com.veldelia.hui.shidai.bean;

/** Reply of BaseApi.getGoodsTBAllListNet and the goods menus; nothing reads its members. */
public class HomeTypeListBean {
}
