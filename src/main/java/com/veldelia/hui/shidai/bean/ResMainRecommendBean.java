/*
 * Holds the recommend image reply: a list of entries, each with a title, an image, ids and a
 * numeric type.
 */
package com.veldelia.hui.shidai.bean;

import java.util.List;

/** Reply of getMainRecommend (the six recommend images). */
public class ResMainRecommendBean {
    private String code;
    private String msg;
    private List<ResultBean> result;
    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public List<ResultBean> getResult() { return result; }

    public static class ResultBean {
        private String title;
        private String img;
        private String thirdid;
        private String is_confing;
        /**
         * This is the only int field of an entry, so a missing value reads as 0; thirdid and
         * is_confing stay strings.
         */
        private int type_id;
        public String getTitle() { return title; }
        public String getImg() { return img; }
        public String getThirdid() { return thirdid; }
        public String getIs_confing() { return is_confing; }
        public int getType_id() { return type_id; }
    }
}
