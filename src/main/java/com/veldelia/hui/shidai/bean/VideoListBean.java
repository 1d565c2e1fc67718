package com.veldelia.hui.shidai.bean;

/** Reply of BaseApi.getVideoNet; nothing reads its members. */
public class VideoListBean {
}
