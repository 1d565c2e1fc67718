package com.veldelia.hui.shidai.bean;

/** Plain reply of the BaseApi calls (code, msg, optional result with an image). */
public class BaseBean {
    private String code;
    private String msg;
    private ResultBean result;
    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public ResultBean getResult() { return result; }

    public static class ResultBean {
        private String pic;
        public String getPic() { return pic; }
    }
}
