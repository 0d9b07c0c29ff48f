/*
 * Keeps an in-memory cache of accounts keyed by user id, loaded from the accounts content provider
 * and reloaded whenever that provider signals a change. Writes go straight to the provider:
 * addAccount inserts or updates, and deleteAccount deletes. The registered ContentObserver then
 * rebuilds the whole cache from a fresh query. Until the observer's onChange runs on its handler,
 * the cache shows the state from the last reload.
 */
package com.sylevo.cp365.util;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.os.RemoteException;

import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.provider.CaiboContract.Accounts;
import com.sylevo.cp365.provider.CaiboProvider;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 操作账户内容
 */

public class AccountManager {
    /**
     * The log tag comes from the provider class, so this class logs under the provider's tag.
     */
    private static final String TAG = LogUtils.makeLogTag(CaiboProvider.class);
    Context mContext;
    /**
     * Cache of accounts by userId. initUserMap rebuilds it wholesale, and deleteAccount is the
     * only other method that edits it directly.
     */
    HashMap<String, Account> mUserMap;
    AccountObserver observer;

    /**
     * The cache is filled before the observer is registered. Passing true for descendants means
     * changes to URIs below CONTENT_URI also trigger a reload.
     */
    public AccountManager( Context context ) {
        this.mContext = context;
        mUserMap = new HashMap<>();
        initUserMap();
        observer = new AccountObserver(new Handler());
        mContext.getContentResolver().registerContentObserver(Accounts.CONTENT_URI,
                true, observer);
    }

    /**
     * Returns null for an unknown id. The result reflects the last reload, not provider writes
     * whose notification has not yet arrived.
     */
    public Account getAccount(String userId) {
        if (mUserMap.containsKey(userId))
            return mUserMap.get(userId);
        else
            return null;
    }

    /**
     * 从contentProvider 初始化 mUserMap
     */
    private void initUserMap() {
        Cursor cursor = mContext.getContentResolver().query(Accounts.CONTENT_URI, null, null, null, null);
        try {
            LogUtils.LOGD(TAG, "query account cursor size = " + cursor.getCount());

            // Clearing first makes this a full reload, so rows removed from the provider also
            // leave the cache.
            mUserMap.clear();
            // moveToFirst is false for an empty result, which leaves the cache empty.
            if (cursor.moveToFirst()) {

                do {
                    Account account = new Account();
                    account.nickName = cursor.getString(cursor.getColumnIndex("nick_name"));
                    account.trueName = cursor.getString(cursor.getColumnIndex("true_name"));
                    account.userId = cursor.getString(cursor.getColumnIndex("user_id"));
                    account.userName = cursor.getString(cursor.getColumnIndex("user_name"));
                    account.userMobile = cursor.getString(cursor.getColumnIndex("userMobile"));
                    account.userType = cursor.getString(cursor.getColumnIndex("userType"));
                    account.hospitalName = cursor.getString(cursor.getColumnIndex("hospitalName"));
                    account.firstDepartmentId = cursor.getString(cursor.getColumnIndex("firstDepartmentId"));
                    account.secondDepartmentId = cursor.getString(cursor.getColumnIndex("secondDepartmentId"));
                    account.firstDepartmentName = cursor.getString(cursor.getColumnIndex("firstDepartmentName"));
                    account.professionName = cursor.getString(cursor.getColumnIndex("professionName"));
                    account.secondDepartmentName = cursor.getString(cursor.getColumnIndex("secondDepartmentName"));
                    account.hospital = cursor.getString(cursor.getColumnIndex("hospital"));
                    account.departmentsId = cursor.getString(cursor.getColumnIndex("departmentsId"));
                    account.skilledSymptom = cursor.getString(cursor.getColumnIndex("skilledSymptom"));
                    account.overallHeadImg = cursor.getString(cursor.getColumnIndex("overallHeadImg"));
                    account.roleProfessionCode = cursor.getString(cursor.getColumnIndex("roleProfessionCode"));
                    account.userPartId = cursor.getString(cursor.getColumnIndex("userPartId"));
                    account.userAccountStatus = cursor.getString(cursor.getColumnIndex("userAccountStatus"));
                    account.userStatus = cursor.getString(cursor.getColumnIndex("userStatus"));
                    account.userIdCardNo = cursor.getString(cursor.getColumnIndex("userIdCardNo"));
                    // Rows with the same user_id overwrite each other, so the last one read wins.
                    mUserMap.put(account.userId, account);

                } while (cursor.moveToNext());
            }
        } finally {
            // Closes the cursor even when reading a row throws.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Chooses update or insert from the cache rather than from the provider, so the choice follows
     * the last reload.
     */
    public void addAccount(Account account){

        if (observer == null)
            observer = new AccountObserver(new Handler());
        // Unregistering and then registering again keeps the observer active after deleteAccount
        // may have unregistered it, without adding it twice.
        mContext.getContentResolver().unregisterContentObserver(observer);
        mContext.getContentResolver().registerContentObserver(Accounts.CONTENT_URI
                , true, observer);

        // These keys must match the column names read in initUserMap, or values will not come back
        // the same after a reload.
        ContentValues newUserValues = new ContentValues();
        newUserValues.put("user_id", account.userId);
        newUserValues.put("nick_name", account.nickName);
        newUserValues.put("true_name", account.trueName);
        newUserValues.put("user_name", account.userName);
        newUserValues.put("userMobile", account.userMobile);
        newUserValues.put("userType", account.userType);
        newUserValues.put("hospitalName", account.hospitalName);
        newUserValues.put("firstDepartmentId", account.firstDepartmentId);
        newUserValues.put("secondDepartmentId", account.secondDepartmentId);
        newUserValues.put("firstDepartmentName", account.firstDepartmentName);
        newUserValues.put("secondDepartmentName", account.secondDepartmentName);
        newUserValues.put("hospital", account.hospital);
        newUserValues.put("overallHeadImg", account.overallHeadImg);
        newUserValues.put("professionName", account.professionName);
        newUserValues.put("roleProfessionCode", account.roleProfessionCode);
        newUserValues.put("userPartId", account.userPartId);
        newUserValues.put("skilledSymptom", account.skilledSymptom);
        newUserValues.put("departmentsId", account.departmentsId);
        newUserValues.put("userAccountStatus", account.userAccountStatus);
        newUserValues.put("userStatus", account.userStatus);
        newUserValues.put("userIdCardNo", account.userIdCardNo);

        if (mUserMap.containsKey(account.userId)) {
            updateAccount(account.userId, newUserValues);
        } else {
            mContext.getContentResolver().insert(Accounts.CONTENT_URI, newUserValues);
        }
    }

    /**
     * Wraps a single update on the account's own URI in a batch. Remote and apply failures are
     * only printed, so the caller gets no signal.
     */
    public void updateAccount(String userId, ContentValues newAccountValues){
        ArrayList<ContentProviderOperation> batch = new ArrayList<>();
        batch.add(ContentProviderOperation.newUpdate(Accounts.buildAccountUri(userId))
                .withValues(newAccountValues)
                .build());
        try {
            // The batch is sent to the provider registered under this authority string.
            mContext.getContentResolver().applyBatch("com.sylevo.o2o.health_care.provider.sqlite.provider", batch);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (OperationApplicationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the entry from the cache at once instead of waiting for the observer, then deletes the
     * row. An unknown id leaves the cache as it was.
     */
    public void deleteAccount(String userId) {
        if (mUserMap.containsKey(userId)) {
            mUserMap.remove(userId);
        }
        mContext.getContentResolver().delete(Accounts.buildAccountUri(userId), null, null);
        // Once the last cached account is gone, the observer is unregistered. Later provider
        // changes then stop reloading the cache until addAccount registers it again.
        if (mUserMap.size() == 0) {
            if (observer != null) {
                mContext.getContentResolver().unregisterContentObserver(observer);
            }
        }
    }

    /**
     * Reloads the whole cache on every change notification. The selfChange flag does not affect
     * what it does.
     */
    class AccountObserver extends ContentObserver {

        /**
         * Creates a content observer.
         *
         * @param handler The handler to run {@link #onChange} on, or null if none.
         */
        public AccountObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            LogUtils.LOGD(TAG, "account contentObserver onchange");
            initUserMap();
        }
    }

}
