/*
 * Holds the notice bar reply: a numeric code, a message and one result object with a numeric type
 * and the lines to show.
 */
package com.veldelia.hui.shidai.bean;

import java.util.List;

/** Reply of getHomeNot (notice bar lines). */
public class NoticBean {
    private int code;
    private String msg;
    private ResultBean result;
    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public ResultBean getResult() { return result; }

    public static class ResultBean {
        private int type;
        /**
         * Null when the reply leaves it out, so check before reading lines.
         */
        private List<String> data;
        public int getType() { return type; }
        public List<String> getData() { return data; }
    }
}
