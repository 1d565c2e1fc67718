/*
 * Holds the AllCategory reply: a string code, a message and the list of categories for the left
 * column.
 */
package com.veldelia.hui.shidai.bean;

import java.util.List;

/** Reply of AllCategory (left category column). */
public class HomeClassBean {
    private String code;
    private String msg;
    private List<ResultBean> result;
    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public List<ResultBean> getResult() { return result; }

    public static class ResultBean {
        private String category_name;
        /**
         * There is no setter, so this stays as the reply sent it, or false when the reply leaves
         * it out.
         */
        private boolean check;
        public String getCategory_name() { return category_name; }
        public boolean isCheck() { return check; }
    }
}
