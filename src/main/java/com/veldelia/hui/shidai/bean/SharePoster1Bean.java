package com.veldelia.hui.shidai.bean;

/** Reply of BaseApi.getShareFriendNet; nothing reads its members. */
public class SharePoster1Bean {
}
