package com.veldelia.hui.shidai.bean;

/** Reply of BaseApi.getSinglebrand; nothing reads its members. */
public class BrandProduct {
}
