/*
 * Holds the reply listing the VIP tab pages: a string code and msg and a list of entries, each
 * with an id, a title and a listtype.
 */
package com.veldelia.hui.shidai.bean;

import java.util.List;

/** Reply of getTabCate (VIP tab pages). */
public class ResTabCateBean {
    private String code;
    private String msg;
    private List<ResultBean> result;
    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public List<ResultBean> getResult() { return result; }

    public static class ResultBean {
        private String id;
        private String title;
        /**
         * listtype stays a string, so any comparison against the values 1, 2 or 3 has to be made
         * on text.
         */
        private String listtype;
        public String getId() { return id; }
        public String getTitle() { return title; }
        public String getListtype() { return listtype; }
    }
}
