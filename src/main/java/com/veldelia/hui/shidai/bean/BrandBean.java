package com.veldelia.hui.shidai.bean;

/** Reply of BaseApi.getBrands; nothing reads its members. */
public class BrandBean {
}
