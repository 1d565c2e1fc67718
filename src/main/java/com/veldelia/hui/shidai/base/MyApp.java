package com.veldelia.hui.shidai.base;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.veldelia.hui.shidai.bean.HomeTypeBean;
import com.veldelia.hui.shidai.utils.SPUtils;

import java.util.List;

/**
 * The application: keeps the screen size, the cached home categories and the context that the
 * static helpers (SPUtils) read.
 */
public class MyApp extends Application {
    /** Screen size, set by AppMainActivity. */
    public static int width;
    public static int height;
    /** Home categories; null until a list is cached, so AppHomeFragment fetches them. */
    public static List<HomeTypeBean.ResultBean> listType;

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        try {
            Fresco.initialize(this);
        } catch (Throwable e) {
            // Without Fresco only the Drawee views fail; the rest of the app still starts.
            e.printStackTrace();
        }
    }

    /**
     * The application context; falls back to the running application when onCreate has not run
     * (e.g. a host that starts another Application class).
     */
    public static Context getContext() {
        if (sContext == null) {
            try {
                sContext = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sContext;
    }

    /** The login flag stored by the login screen ("IS_LOGIN" in "app_config"). */
    public static boolean getIsLogin() {
        return SPUtils.isLogin();
    }
}
