/*
 * Holds the account reply: code and message as strings, and one result with five money figures,
 * all kept as text.
 */
package com.veldelia.hui.shidai.bean;

/** Reply of getAccount (the five account figures). */
public class ResAccountBean {
    private String code;
    private String msg;
    private ResultBean result;
    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public ResultBean getResult() { return result; }

    /**
     * Each figure is a String, so arithmetic needs parsing first; the whole result is null when
     * the reply omits it.
     */
    public static class ResultBean {
        private String balance;
        private String upmoney;
        private String totalbalance;
        private String dbalance;
        private String totalupmoney;
        public String getBalance() { return balance; }
        public String getUpmoney() { return upmoney; }
        public String getTotalbalance() { return totalbalance; }
        public String getDbalance() { return dbalance; }
        public String getTotalupmoney() { return totalupmoney; }
    }
}
