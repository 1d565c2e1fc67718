package com.veldelia.hui.shidai.bean;

import java.util.List;

/** Reply of BaseApi.getGoodsTBAllListNet and the goods menus: a page of goods and the page to ask for next. */
public class HomeTypeListBean {
    private int code;
    private String msg;
    private int page;
    private List<ResProductListBean.ResultBean> result;
}
