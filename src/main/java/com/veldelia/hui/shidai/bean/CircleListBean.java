package com.veldelia.hui.shidai.bean;

/** Reply of BaseApi.getCircleListNet; nothing reads its members. */
public class CircleListBean {
}
