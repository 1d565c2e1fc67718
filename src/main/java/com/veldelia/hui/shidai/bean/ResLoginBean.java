/*
 * Holds the fast-login reply: a string code and message, and one result describing the signed-in
 * user, including the token.
 */
package com.veldelia.hui.shidai.bean;

/** Reply of the fast login (tag login-fast). */
public class ResLoginBean {
    private String code;
    private String msg;
    private ResultBean result;
    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public ResultBean getResult() { return result; }

    public static class ResultBean {
        private String token;
        /**
         * id and level are ints, so absent values read as 0; the other user fields are strings and
         * read as null.
         */
        private int id;
        private String phone;
        private int level;
        /**
         * This is text, not a boolean, so callers compare its string value.
         */
        private String travelstatus;
        private String ali_account;
        private String name;
        private String nick_name;
        private String avatar;
        public String getToken() { return token; }
        public int getId() { return id; }
        public String getPhone() { return phone; }
        public int getLevel() { return level; }
        public String getTravelstatus() { return travelstatus; }
        public String getAli_account() { return ali_account; }
        public String getName() { return name; }
        public String getNick_name() { return nick_name; }
        public String getAvatar() { return avatar; }
    }
}
