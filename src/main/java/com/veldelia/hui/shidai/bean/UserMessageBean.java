package com.veldelia.hui.shidai.bean;

/** Reply of BaseApi.getUserInfoNet; nothing reads its members. */
public class UserMessageBean {
}
