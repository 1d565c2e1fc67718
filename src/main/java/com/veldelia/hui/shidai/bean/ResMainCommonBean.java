/*
 * Holds a VIP category page reply: result wraps a data list whose entries each carry a title, two
 * images, an introduction and a list type.
 */
package com.veldelia.hui.shidai.bean;

import java.util.List;

/** Reply of a VIP category page (getMainCateDetail). */
public class ResMainCommonBean {
    private String code;
    private String msg;
    private ResultBean result;
    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public ResultBean getResult() { return result; }

    public static class ResultBean {
        /**
         * This sits one level deeper than most replies, so read getResult().getData() and check
         * both for null.
         */
        private List<DataBean> data;
        public List<DataBean> getData() { return data; }

        public static class DataBean {
            private String title;
            private String thumb;
            private String img;
            private String introduction;
            /**
             * listtype is a string, so compare its value as text.
             */
            private String listtype;
            public String getTitle() { return title; }
            public String getThumb() { return thumb; }
            public String getImg() { return img; }
            public String getIntroduction() { return introduction; }
            public String getListtype() { return listtype; }
        }
    }
}
