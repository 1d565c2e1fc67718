/*
 * Holds the reply for goods found behind a copied token, nested two levels deep: the outer result
 * only wraps an inner result carrying the title, picture URL and fanli_money.
 */
package com.veldelia.hui.shidai.bean;

/** Reply of getTokenNet (goods behind a copied token). */
public class TokenBean {
    private String code;
    private String msg;
    private ResultBeanX result;
    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public ResultBeanX getResult() { return result; }

    public static class ResultBeanX {
        /**
         * Reaching the goods takes getResult().getResult(); a null at either level means there is
         * nothing to read.
         */
        private ResultBean result;
        public ResultBean getResult() { return result; }

        public static class ResultBean {
            private String title;
            private String pict_url;
            /**
             * A double here, while the reward amount nmoney in ResSignBean is a string.
             */
            private double fanli_money;
            public String getTitle() { return title; }
            public String getPict_url() { return pict_url; }
            public double getFanli_money() { return fanli_money; }
        }
    }
}
