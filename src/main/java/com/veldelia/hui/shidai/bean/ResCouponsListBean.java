/*
 * Holds the coupon list reply; each entry has a name, thumbnail, face value and end time, all as
 * strings.
 */
package com.veldelia.hui.shidai.bean;

import java.util.List;

/** Reply of getCouponsList. */
public class ResCouponsListBean {
    private String code;
    private String msg;
    private List<ResultBean> result;
    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public List<ResultBean> getResult() { return result; }

    /**
     * Face value and end time stay as raw text, so any comparison or sorting must parse them
     * first.
     */
    public static class ResultBean {
        private String coupon_name;
        private String thumb;
        private String face_val;
        private String end_time;
        public String getCoupon_name() { return coupon_name; }
        public String getThumb() { return thumb; }
        public String getFace_val() { return face_val; }
        public String getEnd_time() { return end_time; }
    }
}
