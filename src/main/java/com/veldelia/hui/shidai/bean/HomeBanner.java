package com.veldelia.hui.shidai.bean;

/** Reply of BaseApi.getHomeBannerNet; nothing reads its members. */
public class HomeBanner {
}
