/*
 * Holds the recommend banner reply: a string code, a message and banners, each with a title,
 * image, type and link.
 */
package com.veldelia.hui.shidai.bean;

import java.util.List;

/** Reply of getMainBanner. */
public class ResRecommendBannerBean {
    private String code;
    private String msg;
    private List<ResultBean> result;
    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public List<ResultBean> getResult() { return result; }

    public static class ResultBean {
        private String title;
        private String banner;
        /**
         * type is a string here, while ResHomeBannerBean keeps its type as an int.
         */
        private String type;
        private String url;
        public String getTitle() { return title; }
        public String getBanner() { return banner; }
        public String getType() { return type; }
        public String getUrl() { return url; }
    }
}
