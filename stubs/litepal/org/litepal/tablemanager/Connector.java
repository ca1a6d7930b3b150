// Stand-in for the LitePal library (org.litepal): hands out the database that the models are stored in.
package org.litepal.tablemanager;

import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.ModelStore;

public class Connector {
    /** The writable database of DataSupport, so that a caller can wrap its changes in one transaction. */
    public static SQLiteDatabase getDatabase() {
        return ModelStore.database();
    }
}
