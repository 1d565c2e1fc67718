package com.veldelia.hui.shidai.bean;

/** Reply of BaseApi.getHomeCateNet; nothing reads its members. */
public class HomeCateBean {
}
