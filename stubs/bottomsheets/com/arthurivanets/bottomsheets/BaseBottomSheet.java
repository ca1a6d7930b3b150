// Stand-in for the BottomSheets library (com.arthurivanets.bottomsheets): a container holding the content view a subclass creates.
package com.arthurivanets.bottomsheets;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.arthurivanets.bottomsheets.config.BaseConfig;

public abstract class BaseBottomSheet extends FrameLayout {
    protected final Activity hostActivity;
    protected final BaseConfig config;

    protected BaseBottomSheet(Activity hostActivity, BaseConfig config) {
        super(hostActivity);
        this.hostActivity = hostActivity;
        this.config = config;
        View content = onCreateSheetContentView(hostActivity);
        if (content != null) {
            addView(content);
        }
    }

    protected abstract View onCreateSheetContentView(Context context);

    /** Removes the sheet from the screen it was added to. */
    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
