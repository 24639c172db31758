// Stands in for PhotoPicker's picker screen (me.iwf.photopicker): returns the file set by PhotoPicker.setPickedPhoto, or cancels.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class PhotoPickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = PhotoPicker.getPickedPhoto();
        if (path == null) {
            setResult(RESULT_CANCELED);
        } else {
            ArrayList<String> photos = new ArrayList<>();
            photos.add(path);
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, photos));
        }
        finish();
    }
}
