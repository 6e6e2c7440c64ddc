/*
 * Opens the app's SQLite database using the name and version from SqlStore. On first creation it
 * runs one statement built around SqlStore.tableName. On a version change it only logs the old and
 * new versions and leaves the existing tables as they are.
 */
package dorbeNia.diskPartialBreakpoint.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.resources.crypto.Logger;

class DatabaseHelper extends SQLiteOpenHelper {
    DatabaseHelper(Context context) {
        super(context, SqlStore.getDatabaseName(), null, SqlStore.DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The statement is the decoded prefix, then the table name, then the decoded suffix,
        // joined in that order.
        db.execSQL(StringDecoder.decodeInfix(new byte[]{}, (byte) -58, new byte[]{}) + SqlStore.tableName + StringDecoder.decodeSuffix(new byte[]{}, new byte[]{}, (byte) -58));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Nothing is dropped or migrated, so rows written under the old version remain after an
        // upgrade.
        Logger.error(SqlStore.TAG, StringDecoder.decodeInfix(new byte[]{}, (byte) -58, new byte[]{}) + oldVersion + StringDecoder.decodeSuffix(new byte[]{}, new byte[]{}, (byte) -58) + newVersion + StringDecoder.decodeInfix(new byte[]{}, (byte) -58, new byte[]{}));
    }
}
