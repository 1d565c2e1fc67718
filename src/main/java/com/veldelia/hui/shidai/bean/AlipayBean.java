package com.veldelia.hui.shidai.bean;

/** Reply of BaseApi.getalipay; nothing reads its members. */
public class AlipayBean {
}
