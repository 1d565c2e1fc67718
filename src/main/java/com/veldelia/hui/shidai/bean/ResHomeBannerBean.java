/*
 * Holds the home banner reply, whose list sits under data rather than result.
 */
package com.veldelia.hui.shidai.bean;

import java.util.List;

/** Reply of homeBanner; its code is numeric. */
public class ResHomeBannerBean {
    /**
     * This code is an int, unlike the string codes of most replies here, so compare it with == and
     * expect 0 when it is absent.
     */
    private int code;
    private String msg;
    private List<DataBean> data;
    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String banner;
        private int type;
        private String slide_name;
        private String url;
        public String getBanner() { return banner; }
        public int getType() { return type; }
        public String getSlide_name() { return slide_name; }
        public String getUrl() { return url; }
    }
}
