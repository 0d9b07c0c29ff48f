package com.sylevo.cp365.di.component;

import com.sylevo.cp365.network.AppClient;

import dagger.Component;

/**
 * What the app gives the service components: the AppClient.
 */
@Component
public interface AppComponent {
    AppClient appClient();
}
