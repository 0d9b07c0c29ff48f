/*
 * Connects DossierDoctorMessageActivity to its layout. After the base class binds its own views,
 * it finds the list and the message input by id and stores them on the activity. It also wires the
 * save view so that a click calls saveMesage, and unbinding clears the two stored fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class DossierDoctorMessageActivity$$ViewBinder<T extends DossierDoctorMessageActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.include_recyclerview, "field 'mRecyclerView'"), R.id.include_recyclerview, "field 'mRecyclerView'");
    target.messageEt = finder.castView((View) finder.findRequiredView(source, R.id.dossierdoctor_message_edit, "field 'messageEt'"), R.id.dossierdoctor_message_edit, "field 'messageEt'");
    view = (View) finder.findRequiredView(source, R.id.dossier_doctor_save_tv, "method 'saveMesage'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.saveMesage();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRecyclerView = null;
    target.messageEt = null;
  }
}
