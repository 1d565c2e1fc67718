/*
 * Holds one page of scenic places: a string code and message, the next page as an int, and the
 * places on this page.
 */
package com.veldelia.hui.shidai.bean;

import java.util.List;

/** Reply of scenicList; page is the page to ask for next. */
public class ResScenicListBean {
    private String code;
    private String msg;
    private int page;
    private List<ResultBean> result;
    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public int getPage() { return page; }
    public List<ResultBean> getResult() { return result; }

    public static class ResultBean {
        private String scenic_id;
        /**
         * Each entry carries both scenic_id and sid as separate strings; sceinc_type is an int and
         * reads 0 when absent.
         */
        private String sid;
        private String name;
        private String img;
        private String address;
        private int sceinc_type;
        public String getScenic_id() { return scenic_id; }
        public String getSid() { return sid; }
        public String getName() { return name; }
        public String getImg() { return img; }
        public String getAddress() { return address; }
        public int getSceinc_type() { return sceinc_type; }
    }
}
