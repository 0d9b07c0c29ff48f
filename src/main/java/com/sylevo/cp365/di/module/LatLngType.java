/*
 * Holds string names for three coordinate systems. The nested annotation has SOURCE retention, so
 * it is dropped at compile time.
 */
package com.sylevo.cp365.di.module;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LatLngType {
    @Retention(RetentionPolicy.SOURCE)
    public @interface LatLngTypeDef {
    }

    public static final String GPS = "GPS84";
    public static final String GCJ02 = "GCJ02";
    public static final String BAIDU09 = "BAIDU09";
}
