/*
 * Connects the views of ContinueCredentialActivity's layout to its fields and its single click
 * handler, as the ButterKnife binder class for that activity. bind looks up each view by id, casts
 * it into the matching field and routes clicks on seven of them to target.onClick(View). unbind
 * clears the nine fields again.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class ContinueCredentialActivity$$ViewBinder<T extends ContinueCredentialActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs before this class's own lookups, so both levels are bound in one
    // pass.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws, using the quoted description, when the id is missing from the
    // inflated layout, so every view listed here must exist in that layout. castView then narrows
    // the view to the field's type.
    view = finder.findRequiredView(source, R.id.et_creentials_number, "field 'etCreentialsNumber'");
    target.etCreentialsNumber = finder.castView(view, R.id.et_creentials_number, "field 'etCreentialsNumber'");
    view = finder.findRequiredView(source, R.id.tv_register_date, "field 'tvRegisterDate' and method 'onClick'");
    target.tvRegisterDate = finder.castView(view, R.id.tv_register_date, "field 'tvRegisterDate'");
    // Each clickable view gets its own DebouncingOnClickListener, which drops a click that arrives
    // right after another. It forwards to the one onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_deadline_date, "field 'tvDeadlineDate' and method 'onClick'");
    target.tvDeadlineDate = finder.castView(view, R.id.tv_deadline_date, "field 'tvDeadlineDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_employ_address, "field 'tvEmployAddress' and method 'onClick'");
    target.tvEmployAddress = finder.castView(view, R.id.tv_employ_address, "field 'tvEmployAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_employ_profession, "field 'tvEmployProfession' and method 'onClick'");
    target.tvEmployProfession = finder.castView(view, R.id.tv_employ_profession, "field 'tvEmployProfession'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_credential_photo, "field 'imgCredentialPhoto'");
    target.imgCredentialPhoto = finder.castView(view, R.id.img_credential_photo, "field 'imgCredentialPhoto'");
    view = finder.findRequiredView(source, R.id.tv_re_camera, "field 'tvReCamera' and method 'onClick'");
    target.tvReCamera = finder.castView(view, R.id.tv_re_camera, "field 'tvReCamera'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sv_credential_info, "field 'svCredentialInfo'");
    target.svCredentialInfo = finder.castView(view, R.id.sv_credential_info, "field 'svCredentialInfo'");
    // The view with id tv_next is stored in the field tvBtnRegister. The activity's onClick must
    // therefore match on R.id.tv_next, not on the field name.
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvBtnRegister' and method 'onClick'");
    target.tvBtnRegister = finder.castView(view, R.id.tv_next, "field 'tvBtnRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_service_introduce gets only a click handler and no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.tv_service_introduce, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are nulled here. The click listeners stay attached to the views
    // themselves.
    super.unbind(target);

    target.etCreentialsNumber = null;
    target.tvRegisterDate = null;
    target.tvDeadlineDate = null;
    target.tvEmployAddress = null;
    target.tvEmployProfession = null;
    target.imgCredentialPhoto = null;
    target.tvReCamera = null;
    target.svCredentialInfo = null;
    target.tvBtnRegister = null;
  }
}
