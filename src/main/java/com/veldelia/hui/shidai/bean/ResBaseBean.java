package com.veldelia.hui.shidai.bean;

/** Plain reply: code and message only. */
public class ResBaseBean {
    private String code;
    private String msg;
    public String getCode() { return code; }
    public String getMsg() { return msg; }
}
