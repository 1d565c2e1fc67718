package com.veldelia.hui.shidai.bean;

/** Reply of BaseApi.getTwoCateNet; nothing reads its members. */
public class TwoCateBean {
}
