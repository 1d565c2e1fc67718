/*
 * Holds the home category tab reply; its entries can be cached in MyApp.listType, and each carries
 * a selection flag that callers may change.
 */
package com.veldelia.hui.shidai.bean;

import java.util.List;

/** Reply of getHomeTypeNet (home category tabs). */
public class HomeTypeBean {
    /**
     * This code is an int, so a missing code reads as 0.
     */
    private int code;
    private String msg;
    private List<ResultBean> result;
    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<ResultBean> getResult() { return result; }

    public static class ResultBean {
        private String id;
        private String category_name;
        private String pict_url;
        /**
         * This is the only mutable field; because the getters hand out the stored entries, calling
         * setIsSelect on a cached entry changes what later readers see.
         */
        private boolean isSelect;
        public String getId() { return id; }
        public String getCategory_name() { return category_name; }
        public String getPict_url() { return pict_url; }
        public boolean isIsSelect() { return isSelect; }
        public void setIsSelect(boolean isSelect) { this.isSelect = isSelect; }
    }
}
