// Stands in for PhotoPicker (me.iwf.photopicker): no gallery UI here; the picked file is the one a run sets with setPickedPhoto.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

public class PhotoPicker {

    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    public static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    public static final String EXTRA_SHOW_CAMERA = "SHOW_CAMERA";
    public static final String EXTRA_PREVIEW_ENABLED = "PREVIEW_ENABLED";

    private static String pickedPhoto;

    /** The file path the picker hands back on its next runs; null makes the picker return cancelled. */
    public static void setPickedPhoto(String path) {
        pickedPhoto = path;
    }

    static String getPickedPhoto() {
        return pickedPhoto;
    }

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {
        private final Intent options = new Intent();

        public PhotoPickerBuilder setPhotoCount(int count) {
            options.putExtra(EXTRA_MAX_COUNT, count);
            return this;
        }

        public PhotoPickerBuilder setShowCamera(boolean show) {
            options.putExtra(EXTRA_SHOW_CAMERA, show);
            return this;
        }

        public PhotoPickerBuilder setPreviewEnabled(boolean enabled) {
            options.putExtra(EXTRA_PREVIEW_ENABLED, enabled);
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, PhotoPickerActivity.class);
            intent.putExtras(options);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
