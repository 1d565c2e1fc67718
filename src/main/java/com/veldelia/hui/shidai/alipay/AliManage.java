package com.veldelia.hui.shidai.alipay;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;

/**
 * Taobao authorisation through the Alibaba (Baichuan) sign-in.
 */
public class AliManage {

    /** Shows the sign-in; the callback gets onSuccess(code, openId, nick) or onFailure(code, msg). */
    public static void aliLogin(AlibcLoginCallback callback) {
        AlibcLogin.getInstance().showLogin(callback);
    }
}
