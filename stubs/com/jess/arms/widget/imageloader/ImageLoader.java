// Stand-in for MVPArms (com.jess.arms) ImageLoader: decodes a local file or an http(s) image into the ImageView.
package com.jess.arms.widget.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.io.InputStream;
import java.net.URL;

public class ImageLoader {

    /** Leaves the view unchanged when there is no url or the image cannot be read. */
    public void loadImage(Context context, GlideImageConfig config) {
        final ImageView view = config.getImageView();
        final String url = config.getUrl();
        if (view == null || url == null || url.isEmpty()) return;
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            Bitmap bitmap = BitmapFactory.decodeFile(url);
            if (bitmap != null) view.setImageBitmap(bitmap);
            return;
        }
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
            }
            final Bitmap result = bitmap;
            if (result != null) view.post(() -> view.setImageBitmap(result));
        }, "ImageLoader").start();
    }
}
