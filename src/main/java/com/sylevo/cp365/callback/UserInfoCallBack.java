/*
 * Callback that hands a user status string to its implementer.
 */
package com.sylevo.cp365.callback;

public interface UserInfoCallBack {
    void userStatus(String status);
}
