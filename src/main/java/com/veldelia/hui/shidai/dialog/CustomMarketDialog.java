/*
 * Shows a dialog from activity_market_dialog filled with a name, a yqm value, month and total
 * amounts, a time and an optional image. Callers set these strings through the setters before the
 * dialog is first shown. onCreate binds the views with ButterKnife, then initData copies each
 * non-null string into its view, so values set later are not displayed. The exit view cancels the
 * dialog, but touches outside do not. Other code also uses setImg on its own to load a URL into
 * any SimpleDraweeView through Fresco at a reduced decode size.
 */
package com.veldelia.hui.shidai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.veldelia.hui.shidai.R;

public class CustomMarketDialog extends Dialog {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_yqm)
    TextView tv_yqm;
    @BindView(R.id.tv_month_money)
    TextView tv_month_money;
    @BindView(R.id.tv_all_money)
    TextView tv_all_money;
    @BindView(R.id.tv_time)
    TextView tv_time;
    private onNoOnclickListener noOnclickListener;//取消按钮被点击了的监听器
    private onYesOnclickListener yesOnclickListener;//确定按钮被点击了的监听器
    private String yesStr,noStr;//确定按钮的文字
    private SimpleDraweeView sdv_dialog;
    private String nameStr,yqmStr,monthStr,allStr,timeStr,sdvStr;

    /**
     * 设置取消按钮的显示内容和监听
     * @param str
     * @param onNoOnclickListener
     */
    public void setNoOnclickListener(String str,onNoOnclickListener onNoOnclickListener) {
        // A null str keeps the earlier button text, but the listener is replaced even when it is
        // null.
        if(str!=null){
            noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }
    /**
     * 设置确定按钮的显示内容和监听
     * @param str
     * @param yesOnclickListener
     */
    public void setYesOnclickListener(String str,onYesOnclickListener yesOnclickListener) {
        if(str!=null){
            yesStr = str;
        }
        this.yesOnclickListener = yesOnclickListener;
    }
    public CustomMarketDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_dialog);
        // Binding must come after setContentView, because the bound views are looked up in the
        // layout just set, and initData below needs them.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);

        initData();
        initEvent();
    }

    private void initData() {
        // The image view is looked up only when an image URL was given. Otherwise sdv_dialog stays
        // null and the image view is left as the layout has it.
        if(sdvStr!=null){
            sdv_dialog = (SimpleDraweeView) findViewById(R.id.sdv_dialog);
            setImg(sdv_dialog,sdvStr);
        }
        if(nameStr!=null){
            tv_name.setText(nameStr);
        }
        if(yqmStr!=null){
            tv_yqm.setText(yqmStr);
        }
        if(monthStr!=null){
            tv_month_money.setText(monthStr);
        }
        if(allStr!=null){
            tv_all_money.setText(allStr);
        }
        if(timeStr!=null){
            tv_time.setText(timeStr);
        }
    }

    public void setName(String nameStr){
        this.nameStr = nameStr;
    }

    public void setSdv(String sdvStr){
        // Holds the image URL that initData passes to setImg when the dialog is created.
        this.sdvStr = sdvStr;
    }

    public void setYqm(String yqmStr){
        this.yqmStr = yqmStr;
    }

    public void setMonth(String monthStr){
        this.monthStr = monthStr;
    }

    public void setAll(String allStr){
        this.allStr = allStr;
    }

    public void setTime(String timeStr){
        this.timeStr = timeStr;
    }


    @OnClick({R.id.tv_exit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_exit) {
            // cancel() is used rather than dismiss(), so any cancel listener set on the dialog
            // also runs before the dialog closes.
            cancel();
        }
    }

    public static void setImg(SimpleDraweeView mSdv, String url) {
        // A null url returns at once and leaves the view's current image in place.
        if(url==null){
            return;
        }
        Uri uri = Uri.parse(url);

        // The request asks the pipeline to decode the image at about 280 by 280 rather than at
        // full size.
        ResizeOptions resizeOptions = new ResizeOptions(280,280);

        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(resizeOptions).build();
        // Passing the view's old controller lets the new controller take over from it when the
        // image changes.
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                .setOldController(mSdv.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>());
        DraweeController draweeController = builder.setImageRequest(imageRequest).build();

        mSdv.setController(draweeController);

    }


    /**
     * 初始化监听器
     */
    private void initEvent() {
    }


    public interface onYesOnclickListener {
        void onYesClick();
    }
    public interface onNoOnclickListener {
        void onNoClick();
    }



}
