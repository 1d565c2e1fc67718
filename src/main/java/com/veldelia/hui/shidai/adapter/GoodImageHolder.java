/*
 * Serves as the page holder for a banner of image URLs. createView builds one drawee view per
 * page, and UpdateUI loads that page's URL into it through CustomMarketDialog.setImg. Both calls
 * share the iv field, so UpdateUI relies on createView having run first on the same holder.
 */
package com.veldelia.hui.shidai.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.veldelia.hui.shidai.base.MyApp;
import com.veldelia.hui.shidai.dialog.CustomMarketDialog;

public class GoodImageHolder implements Holder<String> {
    /**
     * Set by createView and read by UpdateUI. It is null until createView runs.
     */
    private SimpleDraweeView iv;

    @Override
    public SimpleDraweeView createView(Context context) {
        iv = new SimpleDraweeView(context);
        // CENTER draws the image at its own size without scaling, centred in the view.
        iv.setScaleType(ImageView.ScaleType.CENTER);
        return iv;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        // The position is ignored; only the URL decides what this page shows.
        CustomMarketDialog.setImg(iv, data);
    }

    private void setImg(SimpleDraweeView draweeView, String url) {
        // 设置图片的压缩参数
        ResizeOptions resize = new ResizeOptions(MyApp.width, MyApp.width);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(resize).build();
        // 设置加载的图片监听
        ControllerListener<ImageInfo> controlListener = new BaseControllerListener<ImageInfo>();

        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setOldController(draweeView.getController()).setControllerListener(controlListener)
                .setImageRequest(request).build();

        draweeView.setController(draweeController);
    }
}
