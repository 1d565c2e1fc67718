/*
 * Holds the user-info reply: a string status code and message plus one result describing the
 * account, where every field is text except the int level.
 */
package com.veldelia.hui.shidai.bean;

/** Reply of userInfo. */
public class ResUserInfoBean {
    private String code;
    private String msg;
    private ResultBean result;
    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public ResultBean getResult() { return result; }

    public static class ResultBean {
        private String phone;
        private String nick_name;
        private String avatar;
        private String grade_name;
        /**
         * An int, unlike the text grade_name beside it, so it reads 0 whenever it was never set.
         */
        private int level;
        private String travelstatus;
        public String getPhone() { return phone; }
        public String getNick_name() { return nick_name; }
        public String getAvatar() { return avatar; }
        public String getGrade_name() { return grade_name; }
        public int getLevel() { return level; }
        public String getTravelstatus() { return travelstatus; }
    }
}
