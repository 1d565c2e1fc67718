/*
 * Holds the home image-slot reply: one result groups four lists, each with its own entry type.
 * Every entry has a picture URL, and the entry types differ only in which extra text fields they
 * carry. All fields are private with getters only, so nothing in these classes changes them once
 * they are filled.
 */
package com.veldelia.hui.shidai.bean;

import java.util.List;

/** Reply of homeAll (the home image slots). */
public class ResHomeAllBean {
    private String code;
    private String msg;
    private ResultBean result;
    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public ResultBean getResult() { return result; }

    public static class ResultBean {
        /**
         * Any of the four lists can be null when the reply leaves it out, independently of the
         * others, so check each before reading it.
         */
        private List<BombBean> bomb;
        private List<TwoBean> two;
        private List<DijiaBean> dijia;
        private List<HaowuBean> haowu;
        public List<BombBean> getBomb() { return bomb; }
        public List<TwoBean> getTwo() { return two; }
        public List<DijiaBean> getDijia() { return dijia; }
        public List<HaowuBean> getHaowu() { return haowu; }

        public static class BombBean {
            private String pic_url;
            public String getPic_url() { return pic_url; }
        }

        public static class TwoBean {
            private String pic_url;
            private String name;
            private String t;
            public String getPic_url() { return pic_url; }
            public String getName() { return name; }
            public String getT() { return t; }
        }

        public static class DijiaBean {
            private String pic_url;
            private String name;
            /**
             * This type is text, not a number, so compare it as a string.
             */
            private String type;
            public String getPic_url() { return pic_url; }
            public String getName() { return name; }
            public String getType() { return type; }
        }

        public static class HaowuBean {
            private String pic_url;
            private String name;
            public String getPic_url() { return pic_url; }
            public String getName() { return name; }
        }
    }
}
