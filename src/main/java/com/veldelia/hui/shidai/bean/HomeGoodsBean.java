package com.veldelia.hui.shidai.bean;

/** Reply of BaseApi.getLastcouponsNet; nothing reads its members. */
public class HomeGoodsBean {
}
