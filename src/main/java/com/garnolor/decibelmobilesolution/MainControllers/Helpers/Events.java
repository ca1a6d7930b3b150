/*
 * Defines the message type that FenceListFragment receives from the global event bus.
 * FragmentUpdateMessage holds either a text message or a copied list. Both constructors make the
 * given view visible; the text constructor also calls MainActivity.showData, and the list
 * constructor hides the error image. Each of these steps has its own try, so a null view or a
 * non-MainActivity argument skips only that step.
 */
package com.garnolor.decibelmobilesolution.MainControllers.Helpers;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class Events {

    public static class FragmentUpdateMessage {

        private String message;
        ArrayList arrayList = new ArrayList<>();

        public FragmentUpdateMessage(Activity activity, String message, final View showHide) {
            this.message = message;
            try {

                showHide.setVisibility(View.VISIBLE);
            } catch (Exception ex) {
            }
            try {
                ((MainActivity) activity).showData();
            } catch (Exception ex) {
            }
        }

        public FragmentUpdateMessage(Activity activity, List<?> arrayList, final View showHide) {
            // Copied, so later changes to the caller's list don't reach subscribers. A null list
            // throws NullPointerException out of the constructor, since this line sits outside any
            // try.
            this.arrayList = new ArrayList<>(arrayList);
            try {

                showHide.setVisibility(View.VISIBLE);
            } catch (Exception ex) {
            }
            try {
                ((MainActivity) activity).error_image.setVisibility(View.GONE);
            } catch (Exception ex) {
            }
        }

        /**
         * Null for messages built from a list, so callers must handle that before comparing it.
         */
        public String getMessage() {
            return message;
        }

        public ArrayList getList() {
            return arrayList;
        }
    }
}
