package com.veldelia.hui.shidai.bean;

/** Reply of BaseApi.getGoodsDetailsNet; nothing reads its members. */
public class GoodDetailBean {
}
