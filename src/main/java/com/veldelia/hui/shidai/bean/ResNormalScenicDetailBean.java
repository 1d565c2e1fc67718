/*
 * Holds the standard scenic detail reply: one result with the place's identity, contact, location,
 * images, texts and its ticket list.
 */
package com.veldelia.hui.shidai.bean;

import java.util.List;

/** Reply of scenicDetail. */
public class ResNormalScenicDetailBean {
    private String code;
    private String msg;
    private ResultBean result;
    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public ResultBean getResult() { return result; }

    public static class ResultBean {
        private String scenic_id;
        private String name;
        private String tel;
        private String address;
        /**
         * These are doubles that default to 0.0 when absent, so 0.0 cannot be told apart from a
         * real zero coordinate.
         */
        private double lat;
        private double lng;
        /**
         * This is one String, unlike the list in ResLowScenicDetailBean, so any split into several
         * images must happen in the code that reads it.
         */
        private String imgs;
        private String remark;
        private String notes;
        private String introduction;
        private List<TicketListBean> ticketList;
        public String getScenic_id() { return scenic_id; }
        public String getName() { return name; }
        public String getTel() { return tel; }
        public String getAddress() { return address; }
        public double getLat() { return lat; }
        public double getLng() { return lng; }
        public String getImgs() { return imgs; }
        public String getRemark() { return remark; }
        public String getNotes() { return notes; }
        public String getIntroduction() { return introduction; }
        public List<TicketListBean> getTicketList() { return ticketList; }

        public static class TicketListBean {
            private String name;
            /**
             * The price is text, so parse it before any arithmetic.
             */
            private String price;
            public String getName() { return name; }
            public String getPrice() { return price; }
        }
    }
}
