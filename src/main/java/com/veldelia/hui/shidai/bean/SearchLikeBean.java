package com.veldelia.hui.shidai.bean;

/** Reply of BaseApi.getSearchLikeNet; nothing reads its members. */
public class SearchLikeBean {
}
