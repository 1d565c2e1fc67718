package com.veldelia.hui.shidai.bean;

/** Reply of hasNotice; result is the unread count as a number string. */
public class ResHasNoticeBean {
    private String code;
    private String msg;
    private String result;
    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public String getResult() { return result; }
}
