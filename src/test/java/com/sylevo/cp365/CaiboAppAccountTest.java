/*
 * Checks that the logged-in account survives a simulated process restart, and that a logout is
 * likewise remembered across one. login stores an account through the app's account manager and
 * marks it current in settings. restart replaces the content provider and account manager with
 * fresh ones, so what the assertions see must have been persisted rather than held in memory.
 */
package com.sylevo.cp365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.provider.CaiboContract;
import com.sylevo.cp365.provider.CaiboProvider;
import com.sylevo.cp365.util.AccountManager;
import com.sylevo.cp365.util.CaiboSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric gives each test a fresh application, so the two tests do not see each other's
 * account.
 */
@RunWith(RobolectricTestRunner.class)
public class CaiboAppAccountTest {

    private CaiboApp login() {
        CaiboApp app = (CaiboApp) RuntimeEnvironment.getApplication();
        Account account = new Account();
        account.userId = "42";
        account.userName = "nurse42";
        account.userMobile = "13800000042";
        account.userType = "002";
        account.userAccountStatus = "1";
        account.trueName = "张三";
        app.mAccountManager.addAccount(account);
        // The current account is recorded by its user id.
        CaiboSetting.setStringAttr(app, "current_account", account.userId);
        return app;
    }

    /** What a new process sees: a new provider over the same database and a new account store. */
    private void restart(CaiboApp app) {
        Robolectric.setupContentProvider(CaiboProvider.class, CaiboContract.AUTHORITY);
        app.mAccountManager = new AccountManager(app);
    }

    @Test
    public void loggedInAccountComesBackAfterRestart() {
        CaiboApp app = login();
        restart(app);

        assertTrue(app.isLogin());
        assertEquals("张三", app.getCurrentAccount().trueName);
        assertEquals("13800000042", app.getCurrentAccount().userMobile);
    }

    @Test
    public void logoutForgetsTheAccountAcrossRestart() {
        CaiboApp app = login();
        // A token is set first, so the last assertion shows that logout cleared it to an empty
        // string.
        app.setAccesstoken("token");
        app.doLogout();
        restart(app);

        assertFalse(app.isLogin());
        assertNull(app.mAccountManager.getAccount("42"));
        assertEquals("", app.getAccesstoken());
    }
}
