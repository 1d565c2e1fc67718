/*
 * Fills each home list row with a thumbnail, a title, an action label and an introduction text.
 * The label depends on the item's list type, and longer introductions get one character coloured.
 */
package com.veldelia.hui.shidai.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridador.base.base.BaseHolder;
import com.bridador.base.base.BaseListAdapter;
import com.veldelia.hui.shidai.R;
import com.veldelia.hui.shidai.bean.ResMainCommonBean;

import java.util.List;

/**
 * 功能：首页列表adapter
 */
public class MainCommonAdapter extends BaseListAdapter<ResMainCommonBean.ResultBean.DataBean> {

    public MainCommonAdapter(Context context, List<ResMainCommonBean.ResultBean.DataBean> list, int mLayoutId) {
        super(context, list, mLayoutId);
    }

    @Override
    public void convert(BaseHolder holder, ResMainCommonBean.ResultBean.DataBean bean, int position) {
        ImageView sAvatar = holder.getView(R.id.sAvatar);
        TextView sTitle = holder.getView(R.id.sTitle);
        TextView sDiscount = holder.getView(R.id.sDiscount);
        TextView mGo = holder.getView(R.id.mGo);
        // The label is reset to the default first, so a recycled row does not keep "立即申请" from an
        // earlier type-3 item. Only list type "3" switches it.
        mGo.setText("立即充值");
        if (!TextUtils.isEmpty(bean.getListtype()) && bean.getListtype().equals("3")) {
            mGo.setText("立即申请");
        }

        glide(context, bean.getThumb(), sAvatar);
        sTitle.setText(bean.getTitle());
        // Only texts longer than four characters are styled. The span from 2 to 3 colours the
        // third character with the given hex colour, so in "ABCDEF" only "C" changes; texts of
        // four characters or fewer are shown plain.
        if (bean.getIntroduction().length() > 4) {
            SpannableStringBuilder style = new SpannableStringBuilder(bean.getIntroduction());
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#dc6318")), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sDiscount.setText(style);
        } else {
            sDiscount.setText(bean.getIntroduction());
        }
    }
}
