/*
 * Reports a click on a view together with an int position.
 */
package com.sylevo.cp365.callback;

import android.view.View;

public interface MyClickListener {
    void myOnclick(View view, int position);
}
