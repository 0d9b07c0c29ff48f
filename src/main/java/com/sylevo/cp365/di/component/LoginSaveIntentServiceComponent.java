/*
 * Dagger component that injects a LoginSaveIntentService, using the AppComponent and the
 * LoginSaveIntentServiceModule.
 */
package com.sylevo.cp365.di.component;

import com.sylevo.cp365.di.module.LoginSaveIntentServiceModule;
import com.sylevo.cp365.service.LoginSaveIntentService;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = LoginSaveIntentServiceModule.class)
public interface LoginSaveIntentServiceComponent {
    void inject(LoginSaveIntentService service);
}
