/*
 * Binds the blood test upload screen's views to its activity with ButterKnife and wires their
 * clicks. bind first lets the base binder attach inherited views, then stores three row layouts
 * and attaches debounced click handlers to nine delete icons, nine picture tiles and the save
 * button. It then collects the nine tiles, their nine containers and the nine delete icons into
 * arrays whose index is the slot number. The activity's handlers find slots through those arrays,
 * so the arrays must hold the same view objects the handlers receive. unbind clears the fields
 * that bind set.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * Generic over T so the same binder serves subclasses of the activity; extending the base
 * activity's binder lets inherited fields be bound through super.
 */
public class BloodTestUploadActivity$$ViewBinder<T extends BloodTestUploadActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // Runs first so fields declared in the base activity are filled before this class adds its
    // own.
    super.bind(finder, target, source);

    // findRequiredView fails with the quoted description when the layout lacks the id, so every id
    // bound here must exist in the content view; castView then casts the view to the field's type,
    // here LinearLayout.
    target.upLoadLl1 = finder.castView(finder.findRequiredView(source, R.id.upload_ll1, "field 'upLoadLl1'"), R.id.upload_ll1, "field 'upLoadLl1'");
    target.upLoadLl2 = finder.castView(finder.findRequiredView(source, R.id.upload_ll2, "field 'upLoadLl2'"), R.id.upload_ll2, "field 'upLoadLl2'");
    target.upLoadLl3 = finder.castView(finder.findRequiredView(source, R.id.upload_ll3, "field 'upLoadLl3'"), R.id.upload_ll3, "field 'upLoadLl3'");
    View view;
    // All nine delete icons call the same delePic1, which receives the clicked view and must tell
    // the slots apart itself; it does so from the view's tag.
    view = finder.findRequiredView(source, R.id.delete_img1, "method 'delePic1'");
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been released, which guards every handler below against rapid double taps.
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                // castParam casts the clicked view to ImageView; the strings only name the
                // listener method and the handler for the error raised if that cast fails.
                target.delePic1((ImageView) (finder.<ImageView>castParam(p0, "doClick", 0, "delePic1", 0)));
              }
            });
    // The second through ninth delete icons repeat the same wiring; only the looked-up id differs.
    view = finder.findRequiredView(source, R.id.delete_img2, "method 'delePic1'");
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.delePic1((ImageView) (finder.<ImageView>castParam(p0, "doClick", 0, "delePic1", 0)));
              }
            });
    view = finder.findRequiredView(source, R.id.delete_img3, "method 'delePic1'");
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.delePic1((ImageView) (finder.<ImageView>castParam(p0, "doClick", 0, "delePic1", 0)));
              }
            });
    view = finder.findRequiredView(source, R.id.delete_img4, "method 'delePic1'");
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.delePic1((ImageView) (finder.<ImageView>castParam(p0, "doClick", 0, "delePic1", 0)));
              }
            });
    view = finder.findRequiredView(source, R.id.delete_img5, "method 'delePic1'");
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.delePic1((ImageView) (finder.<ImageView>castParam(p0, "doClick", 0, "delePic1", 0)));
              }
            });
    view = finder.findRequiredView(source, R.id.delete_img6, "method 'delePic1'");
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.delePic1((ImageView) (finder.<ImageView>castParam(p0, "doClick", 0, "delePic1", 0)));
              }
            });
    view = finder.findRequiredView(source, R.id.delete_img7, "method 'delePic1'");
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.delePic1((ImageView) (finder.<ImageView>castParam(p0, "doClick", 0, "delePic1", 0)));
              }
            });
    view = finder.findRequiredView(source, R.id.delete_img8, "method 'delePic1'");
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.delePic1((ImageView) (finder.<ImageView>castParam(p0, "doClick", 0, "delePic1", 0)));
              }
            });
    view = finder.findRequiredView(source, R.id.delete_img9, "method 'delePic1'");
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.delePic1((ImageView) (finder.<ImageView>castParam(p0, "doClick", 0, "delePic1", 0)));
              }
            });
    // Tiles one to nine all route to choosePic, which finds the slot by comparing the clicked view
    // against mImageViewList by identity.
    view = finder.findRequiredView(source, R.id.upload_img1, "method 'choosePic'");
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.choosePic((ImageView) (finder.<ImageView>castParam(p0, "doClick", 0, "choosePic", 0)));
              }
            });
    view = finder.findRequiredView(source, R.id.upload_img2, "method 'choosePic'");
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.choosePic((ImageView) (finder.<ImageView>castParam(p0, "doClick", 0, "choosePic", 0)));
              }
            });
    view = finder.findRequiredView(source, R.id.upload_img3, "method 'choosePic'");
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.choosePic((ImageView) (finder.<ImageView>castParam(p0, "doClick", 0, "choosePic", 0)));
              }
            });
    view = finder.findRequiredView(source, R.id.upload_img4, "method 'choosePic'");
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.choosePic((ImageView) (finder.<ImageView>castParam(p0, "doClick", 0, "choosePic", 0)));
              }
            });
    view = finder.findRequiredView(source, R.id.upload_img5, "method 'choosePic'");
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.choosePic((ImageView) (finder.<ImageView>castParam(p0, "doClick", 0, "choosePic", 0)));
              }
            });
    view = finder.findRequiredView(source, R.id.upload_img6, "method 'choosePic'");
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.choosePic((ImageView) (finder.<ImageView>castParam(p0, "doClick", 0, "choosePic", 0)));
              }
            });
    view = finder.findRequiredView(source, R.id.upload_img7, "method 'choosePic'");
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.choosePic((ImageView) (finder.<ImageView>castParam(p0, "doClick", 0, "choosePic", 0)));
              }
            });
    view = finder.findRequiredView(source, R.id.upload_img8, "method 'choosePic'");
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.choosePic((ImageView) (finder.<ImageView>castParam(p0, "doClick", 0, "choosePic", 0)));
              }
            });
    view = finder.findRequiredView(source, R.id.upload_img9, "method 'choosePic'");
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.choosePic((ImageView) (finder.<ImageView>castParam(p0, "doClick", 0, "choosePic", 0)));
              }
            });
    // Save takes no view argument, so the listener calls savePic directly.
    view = finder.findRequiredView(source, R.id.upload_save_btn, "method 'savePic'");
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.savePic();
              }
            });

    // The argument order fixes the slot index: upload_img1 becomes element 0 and upload_img9
    // element 8. These ids were looked up above for the click handlers, so the elements are the
    // objects passed to choosePic. Assigning after the listeners works because choosePic reads the
    // array only when a click arrives.
    target.mImageViewList = Finder.arrayOf(
            finder.<ImageView>findRequiredView(source, R.id.upload_img1, "field 'mImageViewList'"),
            finder.<ImageView>findRequiredView(source, R.id.upload_img2, "field 'mImageViewList'"),
            finder.<ImageView>findRequiredView(source, R.id.upload_img3, "field 'mImageViewList'"),
            finder.<ImageView>findRequiredView(source, R.id.upload_img4, "field 'mImageViewList'"),
            finder.<ImageView>findRequiredView(source, R.id.upload_img5, "field 'mImageViewList'"),
            finder.<ImageView>findRequiredView(source, R.id.upload_img6, "field 'mImageViewList'"),
            finder.<ImageView>findRequiredView(source, R.id.upload_img7, "field 'mImageViewList'"),
            finder.<ImageView>findRequiredView(source, R.id.upload_img8, "field 'mImageViewList'"),
            finder.<ImageView>findRequiredView(source, R.id.upload_img9, "field 'mImageViewList'")
                                    );
    // Containers of the nine tiles in the same slot order; ShowOrHideView shows or hides each one
    // according to the number of chosen pictures.
    target.mRelativeLayoutList = Finder.arrayOf(
            finder.<RelativeLayout>findRequiredView(source, R.id.upload_rl1, "field 'mRelativeLayoutList'"),
            finder.<RelativeLayout>findRequiredView(source, R.id.upload_rl2, "field 'mRelativeLayoutList'"),
            finder.<RelativeLayout>findRequiredView(source, R.id.upload_rl3, "field 'mRelativeLayoutList'"),
            finder.<RelativeLayout>findRequiredView(source, R.id.upload_rl4, "field 'mRelativeLayoutList'"),
            finder.<RelativeLayout>findRequiredView(source, R.id.upload_rl5, "field 'mRelativeLayoutList'"),
            finder.<RelativeLayout>findRequiredView(source, R.id.upload_rl6, "field 'mRelativeLayoutList'"),
            finder.<RelativeLayout>findRequiredView(source, R.id.upload_rl7, "field 'mRelativeLayoutList'"),
            finder.<RelativeLayout>findRequiredView(source, R.id.upload_rl8, "field 'mRelativeLayoutList'"),
            finder.<RelativeLayout>findRequiredView(source, R.id.upload_rl9, "field 'mRelativeLayoutList'")
                                    );
    // Delete icons in slot order, the same views wired to delePic1 above; ShowOrHideView shows an
    // icon only where its slot holds a bitmap.
    target.mImageViewDeleteList = Finder.arrayOf(
            finder.<ImageView>findRequiredView(source, R.id.delete_img1, "field 'mImageViewDeleteList'"),
            finder.<ImageView>findRequiredView(source, R.id.delete_img2, "field 'mImageViewDeleteList'"),
            finder.<ImageView>findRequiredView(source, R.id.delete_img3, "field 'mImageViewDeleteList'"),
            finder.<ImageView>findRequiredView(source, R.id.delete_img4, "field 'mImageViewDeleteList'"),
            finder.<ImageView>findRequiredView(source, R.id.delete_img5, "field 'mImageViewDeleteList'"),
            finder.<ImageView>findRequiredView(source, R.id.delete_img6, "field 'mImageViewDeleteList'"),
            finder.<ImageView>findRequiredView(source, R.id.delete_img7, "field 'mImageViewDeleteList'"),
            finder.<ImageView>findRequiredView(source, R.id.delete_img8, "field 'mImageViewDeleteList'"),
            finder.<ImageView>findRequiredView(source, R.id.delete_img9, "field 'mImageViewDeleteList'")
                                    );
  }

  @Override
  public void unbind(T target) {
    // The parent binder releases the base fields before this class clears its own.
    super.unbind(target);

    // Only the fields set in bind are cleared; the click listeners stay attached to their views.
    target.upLoadLl1 = null;
    target.upLoadLl2 = null;
    target.upLoadLl3 = null;
    target.mImageViewList = null;
    target.mRelativeLayoutList = null;
    target.mImageViewDeleteList = null;
  }
}
