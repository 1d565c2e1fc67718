package com.veldelia.hui.shidai.bean;

/** Reply of BaseApi.getSystemNet; nothing reads its members. */
public class SystemBean {
}
