package com.veldelia.hui.shidai.bean;

/** Reply of BaseApi.getMarketNet; nothing reads its members. */
public class MarketBean {
}
