package com.veldelia.hui.shidai.bean;

/** Reply of BaseApi.getNoticeNet; nothing reads its members. */
public class NtBean {
}
