/*
 * Binds the fragment's recycler view and its two bottom CheckedTextViews by id into the fragment's
 * fields, after the base binder has bound its own. Clicks on both toggles go to the fragment's
 * single onClick, which tells them apart by view id. unbind clears these three fields after the
 * base unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class TzNursePbFragment$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.TzNursePbFragment> extends com.sylevo.cp365.ui.fragment.BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so inherited fields are bound before this class's fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'includeRecyclerview'");
    target.includeRecyclerview = finder.castView(view, R.id.include_recyclerview, "field 'includeRecyclerview'");
    // The description names both the field and the click method, so a missing id produces an error
    // that points at both.
    view = finder.findRequiredView(source, R.id.tznursepb_bottom_allrest_ct, "field 'tznursepbBottomAllrestCt' and method 'onClick'");
    target.tznursepbBottomAllrestCt = finder.castView(view, R.id.tznursepb_bottom_allrest_ct, "field 'tznursepbBottomAllrestCt'");
    // A debouncing listener drops rapid repeat taps, so the bulk toggle logic in onClick is not
    // re-entered by double taps.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tznursepb_bottom_allwork_ct, "field 'tznursepbBottomAllworkCt' and method 'onClick'");
    target.tznursepbBottomAllworkCt = finder.castView(view, R.id.tznursepb_bottom_allwork_ct, "field 'tznursepbBottomAllworkCt'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onClick(view);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling these fields drops references to the destroyed view hierarchy.
    target.includeRecyclerview = null;
    target.tznursepbBottomAllrestCt = null;
    target.tznursepbBottomAllworkCt = null;
  }
}
