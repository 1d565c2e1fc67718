/*
 * Plain holder for the sign reply: a string code and msg plus one result giving the streak as an
 * int day and a list of rewards, each carrying one nmoney string.
 */
package com.veldelia.hui.shidai.bean;

import java.util.List;

/** Reply of sign. */
public class ResSignBean {
    private String code;
    private String msg;
    private ResultBean result;
    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public ResultBean getResult() { return result; }

    public static class ResultBean {
        /**
         * day is an int field, so it reads 0 whenever it was never set.
         */
        private int day;
        private List<RewardBean> reward;
        public int getDay() { return day; }
        public List<RewardBean> getReward() { return reward; }

        public static class RewardBean {
            private String nmoney;
            public String getNmoney() { return nmoney; }
        }
    }
}
