/*
 * Lists invite poster backgrounds, each drawn with the same QR code bitmap and a selected or
 * unselected mark taken from the item's select flag. Taps go to an optional listener, which
 * receives the row's image container and position so the caller can work with that view.
 */
package com.veldelia.hui.shidai.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.d.lib.xrv.adapter.CommonAdapter;
import com.d.lib.xrv.adapter.CommonHolder;
import com.veldelia.hui.shidai.R;
import com.veldelia.hui.shidai.bean.ResInvitePicBean;

import java.util.List;

/**
 * 邀请码Adapter
 */
public class InviteCodeAdapter extends CommonAdapter<ResInvitePicBean.ResultBean.FenBean> {
    private Context context;
    /**
     * One bitmap is shared by every row. It is set once in the constructor.
     */
    private Bitmap mQRCode;
    private OnAppItemClickListener onAppItemClickListener;

    public void setOnAppItemClickListener(OnAppItemClickListener onAppItemClickListener) {
        this.onAppItemClickListener = onAppItemClickListener;
    }

    public InviteCodeAdapter(Context context, List<ResInvitePicBean.ResultBean.FenBean> list, int mLayoutId, Bitmap mQRCode) {
        super(context, list, mLayoutId);
        this.context = context;
        this.mQRCode = mQRCode;
    }

    @Override
    public void convert(final int position, CommonHolder holder, ResInvitePicBean.ResultBean.FenBean bean) {
        RelativeLayout sItem = holder.getView(R.id.sItem);
        final RelativeLayout sImage = holder.getView(R.id.sImage);
        ImageView img_qrcode = holder.getView(R.id.img_qrcode);
        ImageView ivBG = holder.getView(R.id.ivBG);
        ImageView ivSelect = holder.getView(R.id.ivSelect);
        TextView text_code = holder.getView(R.id.text_code);

        // The code text view is always cleared, so a recycled row shows no leftover text.
        text_code.setText("");
        Glide.with(context).load(bean.getPic()).into(ivBG);
        img_qrcode.setImageBitmap(mQRCode);
        // Both branches set the background, so a recycled row never keeps the previous item's
        // mark.
        if (bean.isSelect()) {
            ivSelect.setBackgroundResource(R.drawable.icon_wancheng);
        } else {
            ivSelect.setBackgroundResource(R.drawable.icon_weiwancheng);
        }

        sItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAppItemClickListener != null) {
                    // Hands over sImage rather than the tapped sItem, together with the position
                    // captured at bind time. Taps are dropped while no listener is set.
                    onAppItemClickListener.onAppItemClick(sImage, position);
                }
            }
        });
    }

    /**
     * Callback that receives the image container of the tapped row and that row's adapter
     * position.
     */
    public interface OnAppItemClickListener {
        void onAppItemClick(RelativeLayout layout, int position);
    }
}
