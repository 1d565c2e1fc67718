package com.veldelia.hui.shidai.activity.home;

import com.amap.api.maps.model.LatLng;
import com.bridador.base.interfaces.Bind;
import com.veldelia.hui.shidai.R;
import com.veldelia.hui.shidai.activity.system.AppWebActivity;

/**
 * Refuel web page from the sticky EventBean (tag = url). Also holds the GCJ-02 -> BD-09
 * conversion used by the scenic map sheet.
 */
@Bind(layoutId = R.layout.app_web_activity)
public class AppRefuelActivity extends AppWebActivity {
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * GCJ-02 (AMap, Tencent) to BD-09 (Baidu).
     */
    public static LatLng GCJ2BD(double lat, double lng) {
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * X_PI);
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }

    @Override
    protected void initView() {
        super.initView();
        initEventBus(this);
    }

    @Override
    protected void initData() {
        if (bean != null) {
            load("加油", bean.getTag());
        }
    }
}
