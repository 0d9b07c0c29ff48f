/*
 * Receives the non-null fix that CaiboApp.locateUser has already cached.
 */
package com.sylevo.cp365;

import com.baidu.location.BDLocation;

public interface ILocateCallback {
    void onLocate(BDLocation location);
}
