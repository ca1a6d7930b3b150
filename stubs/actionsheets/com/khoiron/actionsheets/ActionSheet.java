// Stand-in for the ActionSheets library (com.khoiron.actionsheets): a plain list dialog with a title and a cancel button.
package com.khoiron.actionsheets;

import android.app.AlertDialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.khoiron.actionsheets.callback.ActionSheetCallBack;

import java.util.List;

public class ActionSheet {
    private final Context context;
    private final List<String> data;
    private String title;
    private String cancelTitle = "Cancel";
    private Integer colorTitle, colorData;

    public ActionSheet(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    public ActionSheet setTitle(String title) {
        this.title = title;
        return this;
    }

    public ActionSheet setCancelTitle(String cancelTitle) {
        this.cancelTitle = cancelTitle;
        return this;
    }

    public ActionSheet setColorTitle(int color) {
        this.colorTitle = color;
        return this;
    }

    public ActionSheet setColorData(int color) {
        this.colorData = color;
        return this;
    }

    /** Shows the dialog; choosing an entry closes it and calls back with the entry and its position. */
    public void create(final ActionSheetCallBack callBack) {
        CharSequence[] items = new CharSequence[data.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = colored(data.get(i), colorData);
        }
        new AlertDialog.Builder(context)
                .setTitle(colored(title, colorTitle))
                .setItems(items, (dialog, which) -> callBack.data(data.get(which), which))
                .setNegativeButton(cancelTitle, (dialog, which) -> dialog.dismiss())
                .show();
    }

    private static CharSequence colored(String text, Integer color) {
        if (text == null || color == null) {
            return text;
        }
        SpannableString s = new SpannableString(text);
        s.setSpan(new ForegroundColorSpan(color), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }
}
