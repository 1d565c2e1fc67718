package com.veldelia.hui.shidai.bean;

/** Reply of BaseApi.getAccount_money; nothing reads its members. */
public class MySyBean {
}
