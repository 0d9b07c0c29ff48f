/*
 * Dagger factory whose get builds a new AppClient on every call, while create always returns the
 * one shared factory instance.
 */
package com.sylevo.cp365.network;

import dagger.internal.Factory;

public final class AppClient_Factory implements Factory<AppClient> {
    private static final AppClient_Factory INSTANCE = new AppClient_Factory();

    @Override
    public AppClient get() {
        return new AppClient();
    }

    public static AppClient_Factory create() {
        return INSTANCE;
    }
}
