// Stand-in for the LitePal library (org.litepal): entry point that binds the database to a Context.
package org.litepal;

import android.content.Context;

public class LitePal {
    /** Keeps the application Context (the given one if it has none); the database opens on first use. */
    public static void initialize(Context context) {
        Context app = context.getApplicationContext();
        LitePalApplication.sContext = app != null ? app : context;
    }
}
