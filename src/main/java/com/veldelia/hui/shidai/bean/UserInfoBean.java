package com.veldelia.hui.shidai.bean;

/** Reply of BaseApi.getRegYQMNet; nothing reads its members. */
public class UserInfoBean {
}
