package com.veldelia.hui.shidai.bean;

/** Reply of BaseApi.getSale_logs; nothing reads its members. */
public class MxBean {
}
