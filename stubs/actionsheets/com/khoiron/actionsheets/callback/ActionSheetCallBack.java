// Stand-in for the ActionSheets library (com.khoiron.actionsheets): told which entry was chosen.
package com.khoiron.actionsheets.callback;

public interface ActionSheetCallBack {
    void data(String data, int position);
}
