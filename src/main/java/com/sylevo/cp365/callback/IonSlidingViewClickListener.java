/*
 * Two row callbacks, a plain tap and the delete button, each given the view and its position.
 */
package com.sylevo.cp365.callback;

import android.view.View;

public interface IonSlidingViewClickListener {
    void onItemClick(View view, int position);

    void onDeleteBtnCilck(View view, int position);
}
