/*
 * Loads a network image into an ImageView with xUtils, center-cropped and showing the placeholder
 * while loading and on failure. A null view does nothing, and an empty URL shows the placeholder
 * without any request.
 */
package crv.cre.com.cn.pickorder.util;

import android.text.TextUtils;
import android.widget.ImageView;

import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 网络图片加载（xUtils）
 */
public class ImageLoadUtil {

    /**
     * 加载图片，加载中和加载失败时显示 placeholderResId
     */
    public static void loadImage(ImageView imageView, int placeholderResId, String url) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(placeholderResId);
            return;
        }
        ImageOptions options = new ImageOptions.Builder()
                .setLoadingDrawableId(placeholderResId)
                .setFailureDrawableId(placeholderResId)
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .build();
        x.image().bind(imageView, url, options);
    }
}
