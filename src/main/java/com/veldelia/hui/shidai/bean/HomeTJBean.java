package com.veldelia.hui.shidai.bean;

/** Reply of BaseApi.getTJNet; nothing reads its members. */
public class HomeTJBean {
}
