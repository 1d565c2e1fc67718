/*
 * Holds one page of product results: a numeric code, a message, the next page and the goods.
 * HomeTypeListBean reuses its entry type for its own result list.
 */
package com.veldelia.hui.shidai.bean;

import java.util.List;

/** Reply of getProductList; page is the page to ask for next. */
public class ResProductListBean {
    private int code;
    private String msg;
    /**
     * Read from the reply; 0 when the reply omits it.
     */
    private int page;
    private List<ResultBean> result;
    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public int getPage() { return page; }
    public List<ResultBean> getResult() { return result; }

    public static class ResultBean {
        private String pict_url;
        private String title;
        private String month_sales;
        private String coupon_money;
        private String coupon_price;
        /**
         * This is a double while the other money fields are strings, so only this one can be used
         * in arithmetic directly.
         */
        private double fanli_money;
        private String num_iid;
        private String goods_type;
        public String getPict_url() { return pict_url; }
        public String getTitle() { return title; }
        public String getMonth_sales() { return month_sales; }
        public String getCoupon_money() { return coupon_money; }
        public String getCoupon_price() { return coupon_price; }
        public double getFanli_money() { return fanli_money; }
        public String getNum_iid() { return num_iid; }
        public String getGoods_type() { return goods_type; }
    }
}
