// Stand-in for the ImagePicker library (com.nguyenhoanglam.imagepicker): the builder that starts the picker for a fragment.
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * The picked images come back to the fragment's onActivityResult with request code 100, as an
 * ArrayList of Image under "ImagePickerImages".
 */
public class ImagePicker {
    public static final int RC_PICK_IMAGES = 100;
    public static final String EXTRA_IMAGES = "ImagePickerImages";
    static final String EXTRA_MAX_SIZE = "ImagePickerMaxSize";

    private final Fragment fragment;
    private boolean multipleMode;
    private int maxSize = Integer.MAX_VALUE;

    private ImagePicker(Fragment fragment) {
        this.fragment = fragment;
    }

    public static ImagePicker with(Fragment fragment) {
        return new ImagePicker(fragment);
    }

    public ImagePicker setMultipleMode(boolean multipleMode) {
        this.multipleMode = multipleMode;
        return this;
    }

    public ImagePicker setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    public void start() {
        fragment.startActivityForResult(new Intent(fragment.requireContext(), ImagePickerActivity.class)
                .putExtra(EXTRA_MAX_SIZE, multipleMode ? maxSize : 1), RC_PICK_IMAGES);
    }
}
