/*
 * Opens the app's SQLite file through SQLiteOpenHelper, which calls onCreate when the file is new
 * and onUpgrade when the stored version is below VERSION. onCreate builds the accounts table from
 * the AccountColumns names. onUpgrade drops that table and then calls onCreate, so schema changes
 * take effect by recreating the table instead of migrating its rows. AbstractDAO holds one shared
 * instance of this helper.
 */
package com.sylevo.cp365.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sylevo.cp365.provider.CaiboContract.AccountColumns;
import com.sylevo.cp365.util.LogUtils;

public class CaiboDatabase extends SQLiteOpenHelper {
    private static final String TAG = LogUtils.makeLogTag(CaiboDatabase.class);
    private static final String DATABASE_NAME = "caibo.db";
    
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing installs. The upgrade path
     * is the same however far the version jumps.
     */
    private static final int VERSION = 5;
    
    /**
     * ACCOUNT matches PATH_ACCOUNT in CaiboContract, so the table and the URI path share one name.
     */
    interface Tables {
        String ACCOUNT = "accounts";
        String CHATRECORD = "chat_record_table";
        String CONVERSION = "conversion_table";
    }
    
    public CaiboDatabase(Context context) {
        super(context, DATABASE_NAME, null, VERSION);
    }
    
    @Override
    public void onCreate(SQLiteDatabase db) {

        // The NOT NULL columns are user id, user name, mobile, type and account status. An insert
        // that lacks any of them fails, and SQLiteDatabase.insert then returns -1 through
        // AbstractDAO.insert. _ID is assigned automatically.
        db.execSQL("CREATE TABLE " + Tables.ACCOUNT + "("
                + AccountColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + AccountColumns.USERID + " TEXT NOT NULL,"
                + AccountColumns.NICKNAME + " TEXT,"
                + AccountColumns.USERNAME + " TEXT NOT NULL,"
                + AccountColumns.USERMOBILE + " TEXT NOT NULL,"
                + AccountColumns.USERTYPE + " TEXT NOT NULL,"
                + AccountColumns.USERACCOUNTSTATUS + " TEXT NOT NULL,"
                + AccountColumns.HOSPITALNAME + " TEXT,"
                + AccountColumns.FIRSTDEPARTMENTID + " TEXT,"
                + AccountColumns.SECONDDEPARTMENTID + " TEXT,"
                + AccountColumns.FIRSTDEPARTMENTNAME + " TEXT,"
                + AccountColumns.SECONDDEPARTMENTNAME + " TEXT,"
                + AccountColumns.HOSPITAL + " TEXT,"
                + AccountColumns.OVERALLHEADIMG + " TEXT,"
                + AccountColumns.PROFESSIONNAME + " TEXT,"
                + AccountColumns.ROLEPROFESSIONCODE + " TEXT,"
                + AccountColumns.USERPARTID + " TEXT,"
                + AccountColumns.DEPARTMENTSID + " TEXT,"
                + AccountColumns.SKILLEDSYMPTOM + " TEXT,"
                + AccountColumns.USERSTATUS + " TEXT,"
                + AccountColumns.USERIDCARDNO + " TEXT,"
                + AccountColumns.TRUENAME + " TEXT)");
    }
    
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        
        LogUtils.LOGD(TAG, "upgrade from " + oldVersion + " to " + newVersion);
        
        // The accounts table is dropped, losing stored rows, on every upgrade before
        // onCreate recreates it. For example, both 3 to 5 and 4 to 5 drop it.
        if (newVersion > oldVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + Tables.ACCOUNT);
        }
        // onCreate uses CREATE TABLE without IF NOT EXISTS, so it depends on the drop above having
        // removed the accounts table first.
        onCreate(db);
    }
    
}
