/*
 * Holds an article-list reply whose entries each carry a title, creation time, description and
 * video URL, all read through getters only.
 */
package com.veldelia.hui.shidai.bean;

import java.util.List;

/** Reply of getArticleLists (and getWithdrawMoney). */
public class HomeMsg {
    private String code;
    private String msg;
    /**
     * The getter returns this same list, not a copy, and it is null when the reply omits it.
     */
    private List<ResultBean> result;
    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public List<ResultBean> getResult() { return result; }

    public static class ResultBean {
        private String title;
        private String createtime;
        private String description;
        private String video_url;
        public String getTitle() { return title; }
        public String getCreatetime() { return createtime; }
        public String getDescription() { return description; }
        public String getVideo_url() { return video_url; }
    }
}
