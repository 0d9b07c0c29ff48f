/*
 * Service that builds its dependency component in onCreate and injects mAppClient into itself. For
 * each intent it returns at once when no user is logged in, and does nothing further for a
 * logged-in user either.
 */
package com.sylevo.cp365.service;

import android.app.IntentService;
import android.content.Intent;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.di.component.DaggerLoginSaveIntentServiceComponent;
import com.sylevo.cp365.di.component.LoginSaveIntentServiceComponent;
import com.sylevo.cp365.di.module.LoginSaveIntentServiceModule;
import com.sylevo.cp365.network.AppClient;

import javax.inject.Inject;

import static com.sylevo.cp365.util.LogUtils.makeLogTag;

public class LoginSaveIntentService extends IntentService {

    public static final String TAG = makeLogTag(LoginSaveIntentService.class);


    @Inject
    AppClient mAppClient;


    @Override
    public void onCreate() {
        super.onCreate();
        // Built in onCreate rather than at construction, so the component and mAppClient are set
        // only from onCreate onward, which is before any onHandleIntent call.
        component = DaggerLoginSaveIntentServiceComponent.builder().appComponent(CaiboApp.getInstance().getComponent()).loginSaveIntentServiceModule(new LoginSaveIntentServiceModule(this)).build();
        component.inject(this);

    }

    LoginSaveIntentServiceComponent component;

    public LoginSaveIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (!CaiboApp.getInstance().isLogin()) return;
    }
}
