/*
 * Exposes the accounts table of CaiboDatabase as a ContentProvider. Every operation first resolves
 * its URI with match, which throws on an unknown URI. It then runs the same SQLite call either on
 * the row whose user id is the URI's last segment, or on the caller's own selection. Changes go
 * through notifyChange, and every query cursor watches the collection URI, so a change to any
 * account refreshes all open account cursors.
 */
package com.sylevo.cp365.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.sylevo.cp365.provider.CaiboContract.Accounts;
import com.sylevo.cp365.provider.CaiboDatabase.Tables;

/**
 * The stored accounts, in the accounts table of CaiboDatabase: content://AUTHORITY/accounts for
 * all of them, .../accounts/{user_id} for one. Every change notifies the accounts URI.
 */
public class CaiboProvider extends ContentProvider {
    private static final int ACCOUNTS = 1;
    private static final int ACCOUNT_ID = 2;
    private static final UriMatcher sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        sUriMatcher.addURI(CaiboContract.AUTHORITY, CaiboContract.PATH_ACCOUNT, ACCOUNTS);
        sUriMatcher.addURI(CaiboContract.AUTHORITY, CaiboContract.PATH_ACCOUNT + "/*", ACCOUNT_ID);
    }

    /**
     * Set in onCreate, so no other operation may run before it.
     */
    private CaiboDatabase mOpenHelper;

    @Override
    public boolean onCreate() {
        mOpenHelper = new CaiboDatabase(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = mOpenHelper.getReadableDatabase();
        Cursor cursor;
        // For a single-account URI the caller's selection and selectionArgs are ignored and
        // replaced by a user-id match.
        if (match(uri) == ACCOUNT_ID) {
            cursor = db.query(Tables.ACCOUNT, projection, Accounts.USERID + "=?",
                    new String[]{Accounts.getAccountId(uri)}, null, null, sortOrder);
        } else {
            cursor = db.query(Tables.ACCOUNT, projection, selection, selectionArgs, null, null, sortOrder);
        }
        // Registers on the collection URI rather than the queried one, which is the URI
        // notifyChange sends to.
        cursor.setNotificationUri(getContext().getContentResolver(), Accounts.CONTENT_URI);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return match(uri) == ACCOUNT_ID
                ? "vnd.android.cursor.item/vnd.caibo.account"
                : "vnd.android.cursor.dir/vnd.caibo.account";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Called only to reject unknown URIs; the row is inserted the same way for both URI kinds.
        match(uri);
        if (mOpenHelper.getWritableDatabase().insert(Tables.ACCOUNT, null, values) == -1) {
            // A failed insert returns null and sends no notification.
            return null;
        }
        notifyChange();
        // The returned URI is built from the USERID value in values, not from the row id SQLite
        // assigned.
        return Accounts.buildAccountUri(values.getAsString(Accounts.USERID));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count;
        if (match(uri) == ACCOUNT_ID) {
            count = mOpenHelper.getWritableDatabase().delete(Tables.ACCOUNT, Accounts.USERID + "=?",
                    new String[]{Accounts.getAccountId(uri)});
        } else {
            count = mOpenHelper.getWritableDatabase().delete(Tables.ACCOUNT, selection, selectionArgs);
        }
        // Notifies even when nothing was deleted; update does the same.
        notifyChange();
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count;
        if (match(uri) == ACCOUNT_ID) {
            count = mOpenHelper.getWritableDatabase().update(Tables.ACCOUNT, values, Accounts.USERID + "=?",
                    new String[]{Accounts.getAccountId(uri)});
        } else {
            count = mOpenHelper.getWritableDatabase().update(Tables.ACCOUNT, values, selection, selectionArgs);
        }
        notifyChange();
        return count;
    }

    private int match(Uri uri) {
        int match = sUriMatcher.match(uri);
        if (match == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown uri: " + uri);
        }
        return match;
    }

    private void notifyChange() {
        getContext().getContentResolver().notifyChange(Accounts.CONTENT_URI, null);
    }
}
