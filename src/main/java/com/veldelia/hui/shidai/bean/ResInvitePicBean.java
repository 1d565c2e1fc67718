/*
 * Holds the invite poster reply: one result that holds the list of background pictures.
 */
package com.veldelia.hui.shidai.bean;

import java.util.List;

/** Reply of getInvitePic (invite poster backgrounds). */
public class ResInvitePicBean {
    private String code;
    private String msg;
    private ResultBean result;
    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public ResultBean getResult() { return result; }

    public static class ResultBean {
        /**
         * The getter returns this list itself, so changes made through it affect the bean.
         */
        private List<FenBean> fen;
        public List<FenBean> getFen() { return fen; }

        public static class FenBean {
            private String pic;
            /**
             * There is no setter, so selection stays as the reply sent it, or false when it is
             * missing.
             */
            private boolean select;
            public String getPic() { return pic; }
            public boolean isSelect() { return select; }
        }
    }
}
