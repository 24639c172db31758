// Stands in for PhotoPickUtils (me.iwf.photopicker): reads the picker's result intent and calls the handler.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.hss01248.glidepicker.GlideIniter;

import java.util.ArrayList;

public class PhotoPickUtils {

    public interface PickHandler {
        void onPickSuccess(ArrayList<String> photos, int requestCode);

        void onPreviewBack(ArrayList<String> photos, int requestCode);

        void onPickFail(String error, int requestCode);

        void onPickCancle(int requestCode);
    }

    /** The picker stand-in shows no thumbnails, so the image loader is not needed. */
    public static void init(Context context, GlideIniter initer) {
    }

    public static PhotoPicker.PhotoPickerBuilder startPick() {
        return PhotoPicker.builder();
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data, PickHandler handler) {
        if (resultCode == Activity.RESULT_CANCELED) {
            handler.onPickCancle(requestCode);
            return;
        }
        ArrayList<String> photos = data == null ? null : data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
        if (resultCode == Activity.RESULT_OK && photos != null && !photos.isEmpty()) {
            handler.onPickSuccess(photos, requestCode);
        } else {
            handler.onPickFail("未选择图片", requestCode);
        }
    }
}
