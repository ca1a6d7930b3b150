// Stand-in for the LitePal library (org.litepal): holds the Context given to LitePal.initialize.
package org.litepal;

import android.content.Context;

public class LitePalApplication {
    static Context sContext;

    /** The application Context of the last LitePal.initialize call, or null before it. */
    public static Context getContext() {
        return sContext;
    }
}
