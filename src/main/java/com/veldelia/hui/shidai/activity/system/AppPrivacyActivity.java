package com.veldelia.hui.shidai.activity.system;

import com.bridador.base.interfaces.Bind;
import com.veldelia.hui.shidai.R;

/**
 * The privacy policy, opened from the login screen with nothing handed over. It sits beside the
 * user agreement that AppLoginActivity opens.
 */
@Bind(layoutId = R.layout.app_web_activity)
public class AppPrivacyActivity extends AppWebActivity {

    @Override
    protected void initData() {
        load("隐私政策", "http://agreement.example/privacy.html");
    }
}
