package com.veldelia.hui.shidai.bean;

/** Reply of BaseApi.getHelpVideoNet; nothing reads its members. */
public class VideoHelpBean {
}
