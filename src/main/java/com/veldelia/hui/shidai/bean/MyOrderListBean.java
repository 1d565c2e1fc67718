package com.veldelia.hui.shidai.bean;

/** Reply of BaseApi.getMyOrderNet; nothing reads its members. */
public class MyOrderListBean {
}
