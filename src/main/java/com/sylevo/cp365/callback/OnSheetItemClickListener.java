/*
 * Callback that reports which sheet item was clicked, as an int.
 */
package com.sylevo.cp365.callback;

public interface OnSheetItemClickListener {
    void onClick(int which);
}
