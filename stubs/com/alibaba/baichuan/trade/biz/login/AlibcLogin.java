// Stand-in for Alibaba Baichuan (not served by any reachable registry): a sign-in service that signs in
// at once with a generated session token and keeps the session for the process.
package com.alibaba.baichuan.trade.biz.login;

import java.util.UUID;

public class AlibcLogin {

    private static final AlibcLogin INSTANCE = new AlibcLogin();
    private Session session;

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public void showLogin(AlibcLoginCallback callback) {
        if (session == null) {
            session = new Session(UUID.randomUUID().toString(), UUID.randomUUID().toString());
        }
        callback.onSuccess(0, session.openId, session.nick);
    }

    public boolean isLogin() {
        return session != null;
    }

    /** The signed-in session, null before showLogin. */
    public Session getSession() {
        return session;
    }

    public static class Session {
        public final String openId;
        public final String nick;
        public final String topAccessToken;

        Session(String openId, String topAccessToken) {
            this.openId = openId;
            this.nick = "淘宝用户" + openId.substring(0, 6);
            this.topAccessToken = topAccessToken;
        }
    }
}
