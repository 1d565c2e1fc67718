/*
 * Holds one getGoodthing reply: a string code, a message and a list of entries, each with a name,
 * content text and picture URL.
 */
package com.veldelia.hui.shidai.bean;

import java.util.List;

/** Reply of getGoodthing. */
public class GGoodBean {
    private String code;
    private String msg;
    /**
     * Null when the reply has no result, so check before iterating.
     */
    private List<ResultBean> result;
    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public List<ResultBean> getResult() { return result; }

    public static class ResultBean {
        private String name;
        private String content;
        private String pic_url;
        public String getName() { return name; }
        public String getContent() { return content; }
        public String getPic_url() { return pic_url; }
    }
}
