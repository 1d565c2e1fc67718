/*
 * Holds one page of the home goods list. Unlike the other paged replies, the next page number sits
 * inside result beside the products, not at the top level.
 */
package com.veldelia.hui.shidai.bean;

import java.util.List;

/** Reply of homeList; result.page is the page to ask for next. */
public class ResHomeListBean {
    private String code;
    private String msg;
    /**
     * When result is null, neither the page nor the products can be read.
     */
    private ResultBean result;
    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public ResultBean getResult() { return result; }

    public static class ResultBean {
        private int page;
        private List<ProductsBean> products;
        public int getPage() { return page; }
        public List<ProductsBean> getProducts() { return products; }

        /**
         * Each product keeps both a full and a short title. Its id, sales and money figures are
         * all strings, so any numeric use needs parsing first.
         */
        public static class ProductsBean {
            private String itemid;
            private String itemtitle;
            private String itemshorttitle;
            private String itempic;
            private String itemsale;
            private String couponmoney;
            private String itemendprice;
            private String tkmoney;
            public String getItemid() { return itemid; }
            public String getItemtitle() { return itemtitle; }
            public String getItemshorttitle() { return itemshorttitle; }
            public String getItempic() { return itempic; }
            public String getItemsale() { return itemsale; }
            public String getCouponmoney() { return couponmoney; }
            public String getItemendprice() { return itemendprice; }
            public String getTkmoney() { return tkmoney; }
        }
    }
}
