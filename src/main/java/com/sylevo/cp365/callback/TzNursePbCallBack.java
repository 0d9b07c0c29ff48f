/*
 * Two forms of one callback: a bare notice, or a position plus whether it is now chosen.
 */
package com.sylevo.cp365.callback;

public interface TzNursePbCallBack {
    void pbCallBack();

    void pbCallBack(int position, boolean choose);
}
