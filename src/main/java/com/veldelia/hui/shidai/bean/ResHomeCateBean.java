/*
 * Holds the home category grid reply; each entry has a name, picture and type, all as strings.
 */
package com.veldelia.hui.shidai.bean;

import java.util.List;

/** Reply of homeCate (home category grid). */
public class ResHomeCateBean {
    private String code;
    private String msg;
    private List<ResultBean> result;
    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public List<ResultBean> getResult() { return result; }

    public static class ResultBean {
        private String name;
        private String pic;
        /**
         * This is a string, so any switch on it must use text values.
         */
        private String type;
        public String getName() { return name; }
        public String getPic() { return pic; }
        public String getType() { return type; }
    }
}
