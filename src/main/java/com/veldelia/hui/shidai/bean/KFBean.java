package com.veldelia.hui.shidai.bean;

/** Reply of BaseApi.getKFNet; nothing reads its members. */
public class KFBean {
}
