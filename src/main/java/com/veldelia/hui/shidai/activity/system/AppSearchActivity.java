/*
 * Takes a keyword from the text box and, when the search button is tapped, starts
 * AppShopListActivity with it. The results screen then searches with goods type "1" and the search
 * marker "1". A blank box shows a hint and opens nothing.
 */
package com.veldelia.hui.shidai.activity.system;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.veldelia.hui.shidai.R;

/**
 * Keyword box: search opens AppShopListActivity with the same extras the other callers send.
 */
@Bind(layoutId = R.layout.app_search_activity)
public class AppSearchActivity extends BaseActivity implements View.OnClickListener {
    private EditText mKeyword;

    @Override
    protected void initView() {
        setTitleText("搜索");
        mKeyword = (EditText) findViewById(R.id.mKeyword);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mSearch).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        String keyword = getText(mKeyword);
        // A blank keyword stops here, so the results screen is never opened with an empty search.
        if (isEmpty(keyword)) {
            hint("请输入搜索关键词", 2, false);
            return;
        }
        startActivity(new Intent(this, AppShopListActivity.class)
                .putExtra("keyword", keyword)
                .putExtra("goods_type", "1")
                .putExtra("search", "1"));
    }
}
