package com.veldelia.hui.shidai.bean;

/** Reply of BaseApi.getIncomeNet; nothing reads its members. */
public class IncomeBean {
}
