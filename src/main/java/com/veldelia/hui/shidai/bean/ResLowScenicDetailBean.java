/*
 * Holds the VIP-priced scenic detail reply. Its result nests three parts: the place itself, a VIP
 * note, and a price list giving each item's normal and VIP price. It parallels
 * ResNormalScenicDetailBean but differs in shape, so code that reads one does not fit the other.
 */
package com.veldelia.hui.shidai.bean;

import java.util.List;

/** Reply of scenicLowDetail (the VIP special price variant). */
public class ResLowScenicDetailBean {
    private String code;
    private String msg;
    private ResultBean result;
    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public ResultBean getResult() { return result; }

    public static class ResultBean {
        private ScenicInfoBean scenicInfo;
        private VipInfoBean vipInfo;
        private List<VipPriceInfoBean> vipPriceInfo;
        public ScenicInfoBean getScenicInfo() { return scenicInfo; }
        public VipInfoBean getVipInfo() { return vipInfo; }
        public List<VipPriceInfoBean> getVipPriceInfo() { return vipPriceInfo; }

        public static class ScenicInfoBean {
            private String name;
            private String tel;
            private String address;
            /**
             * This is a list here, whereas ResNormalScenicDetailBean holds imgs as one String.
             */
            private List<String> imgs;
            private String remark;
            private String introduction;
            /**
             * These are doubles, so missing coordinates read as 0.0, which is a valid point and
             * not a null marker.
             */
            private double lat;
            private double lng;
            public String getName() { return name; }
            public String getTel() { return tel; }
            public String getAddress() { return address; }
            public List<String> getImgs() { return imgs; }
            public String getRemark() { return remark; }
            public String getIntroduction() { return introduction; }
            public double getLat() { return lat; }
            public double getLng() { return lng; }
        }

        public static class VipInfoBean {
            private String sv_note;
            public String getSv_note() { return sv_note; }
        }

        public static class VipPriceInfoBean {
            private String name;
            /**
             * Both prices are strings, so compute a saving only after parsing; for example, 100
             * and 80 give 20.
             */
            private String price;
            private String vip_price;
            public String getName() { return name; }
            public String getPrice() { return price; }
            public String getVip_price() { return vip_price; }
        }
    }
}
