/*
 * Renders text as a black-on-white QR bitmap and can stamp a logo in its centre.
 */
package com.belredor.taxidriver.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成中间带 logo 的二维码图片
 */
public class QRCodeUtils {

    /**
     * @param context 用于取屏幕宽度，二维码边长为屏幕宽度的 2/3
     * @param content 二维码内容
     * @param logo    中间的图标，可为 null
     * @return 二维码图片，失败时返回 null
     */
    public static Bitmap createQRImage(Context context, String content, Bitmap logo) {
        // On a 1080-pixel-wide screen this gives a 720 by 720 code.
        int size = context.getResources().getDisplayMetrics().widthPixels * 2 / 3;
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // 高容错，盖上 logo 后仍可识别
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // A one-module quiet zone leaves more of the bitmap for the code itself.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            // Encoding straight to size by size makes the matrix match the bitmap pixel for pixel,
            // so the loop below copies it directly.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Row-major layout: pixel (x, y) is stored at y * size + x.
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        if (logo != null && logo.getWidth() > 0 && logo.getHeight() > 0) {
            // logo 占二维码边长的 1/5
            float scale = size / 5f / logo.getWidth();
            Canvas canvas = new Canvas(bitmap);
            // Scaling about the centre keeps the logo centred, because it is drawn centred in
            // unscaled coordinates.
            canvas.scale(scale, scale, size / 2f, size / 2f);
            canvas.drawBitmap(logo, (size - logo.getWidth()) / 2f, (size - logo.getHeight()) / 2f, null);
        }
        return bitmap;
    }
}
