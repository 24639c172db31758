/*
 * Crops the centred square out of a bitmap and paints it as an anti-aliased circle on a new
 * ARGB_8888 bitmap whose side is the shorter edge; a null source gives null.
 */
package com.belredor.taxidriver.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * 圆形头像变换：取图片中间的正方形裁成圆形
 */
public class GlideCircleTransform {

    public GlideCircleTransform(Context context) {
    }

    public Bitmap transform(Bitmap source) {
        if (source == null) {
            return null;
        }
        // For a 300x200 image, size is 200, x is 50 and y is 0, so the crop is the middle 200x200
        // square.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The circle lies inside the size by size square, so every painted pixel maps onto the
        // crop.
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        // Pixels outside the circle stay transparent, because a new ARGB_8888 bitmap starts fully
        // transparent.
        canvas.drawCircle(r, r, r, paint);
        return result;
    }
}
