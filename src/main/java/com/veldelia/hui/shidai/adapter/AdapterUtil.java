/*
 * Loads a remote image into a Fresco view. Once the final image arrives, it resizes the view to a
 * given width, with the height following the image's aspect ratio.
 */
package com.veldelia.hui.shidai.adapter;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

public class AdapterUtil {

    /**
     * Loads url into view and, once the image is there, sizes the view to width and the image's
     * aspect (e.g. width 864 and an image of 400 x 500 give 864 x 1080).
     */
    public static void setControllerListener(final SimpleDraweeView view, String url, final int width) {
        // A null url leaves the view's current image and size untouched.
        if (url == null) {
            return;
        }
        BaseControllerListener<ImageInfo> listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo info, Animatable animatable) {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                // Resizing is skipped when there is no image info, no layout params or a zero
                // width, which also avoids dividing by a zero width below.
                if (info == null || lp == null || info.getWidth() <= 0) {
                    return;
                }
                lp.width = width;
                // The float math keeps the fraction until the final cast; for example, 864 * 500 /
                // 400 gives 1080.
                lp.height = (int) ((float) width * info.getHeight() / info.getWidth());
                view.setLayoutParams(lp);
            }
        };
        // Passing the old controller lets Fresco reuse it when the view is rebound.
        view.setController(Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController())
                .setControllerListener(listener)
                .setUri(Uri.parse(url))
                .build());
    }
}
