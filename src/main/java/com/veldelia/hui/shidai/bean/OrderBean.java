package com.veldelia.hui.shidai.bean;

/** Reply of BaseApi.getfindNet; nothing reads its members. */
public class OrderBean {
}
