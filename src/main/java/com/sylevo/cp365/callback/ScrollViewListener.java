/*
 * Receives a vertical scroll offset as an int.
 */
package com.sylevo.cp365.callback;

public interface ScrollViewListener {
    void onScroll(int scrollY);
}
