/*
 * Decodes an image file at a power-of-two sample size chosen from the file's own bounds.
 */
package com.belredor.taxidriver.app.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 图片按尺寸采样解码
 */
public class BitmapUtils {

    /**
     * 从文件路径解码，按 reqWidth/reqHeight 计算采样率
     */
    public static Bitmap decodeSampledBitmapFromFd(String pathName, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the width and height into options and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        int inSampleSize = 1;
        // Doubles while the next halving still meets both targets: for 4000x3000 and a 1000x1000
        // request, 2 passes (2000x1500) and 4 fails since 750 < 1000, so inSampleSize is 2.
        while (options.outHeight / (inSampleSize * 2) >= reqHeight
                && options.outWidth / (inSampleSize * 2) >= reqWidth) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathName, options);
    }
}
