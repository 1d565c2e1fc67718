package com.veldelia.hui.shidai;

import com.facebook.soloader.SoLoader;
import com.veldelia.hui.shidai.base.MyApp;

/**
 * Test-only Application (named in robolectric.properties): Fresco's SoLoader needs a native library dir that
 * Robolectric leaves null, so SoLoader runs in test mode before MyApp initializes Fresco.
 */
public class TestMyApp extends MyApp {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
