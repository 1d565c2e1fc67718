/*
 * Holds the telHint reply; its one result carries a single travel text.
 */
package com.veldelia.hui.shidai.bean;

/** Reply of telHint. */
public class ResHintMsgBean {
    private String code;
    private String msg;
    /**
     * Null when the reply omits it, so check before calling getTravel.
     */
    private ResultBean result;
    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public ResultBean getResult() { return result; }

    public static class ResultBean {
        private String travel;
        public String getTravel() { return travel; }
    }
}
