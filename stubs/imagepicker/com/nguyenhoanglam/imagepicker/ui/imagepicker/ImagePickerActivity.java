// Stand-in for the ImagePicker library (com.nguyenhoanglam.imagepicker): the picker screen, here the system image chooser.
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.nguyenhoanglam.imagepicker.model.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Lets the user choose images with the system chooser, copies each into the app's cache (so the
 * callers get file paths) and returns them as Image objects.
 */
public class ImagePickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(ImagePicker.EXTRA_MAX_SIZE, 1) > 1), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    uris.add(data.getClipData().getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        int max = getIntent().getIntExtra(ImagePicker.EXTRA_MAX_SIZE, 1);
        ArrayList<Image> images = new ArrayList<>();
        for (Uri uri : uris) {
            if (images.size() >= max) {
                break;
            }
            String name = "picked_" + System.currentTimeMillis() + "_" + images.size() + ".jpg";
            File file = new File(getCacheDir(), name);
            try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                images.add(new Image(images.size(), name, file.getAbsolutePath()));
            } catch (Exception ignored) {
            }
        }
        setResult(images.isEmpty() ? RESULT_CANCELED : RESULT_OK,
                new Intent().putParcelableArrayListExtra(ImagePicker.EXTRA_IMAGES, images));
        finish();
    }
}
