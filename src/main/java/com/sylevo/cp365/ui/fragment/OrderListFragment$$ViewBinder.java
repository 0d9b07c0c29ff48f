/*
 * Binds OrderListFragment's tab layout and view pager with ButterKnife, and routes clicks on the
 * switch view to showSaveDialog through a debouncing listener. bind runs the base binder first,
 * and unbind clears the two stored fields after the base binder's cleanup.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class OrderListFragment$$ViewBinder<T extends OrderListFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        target.mTabLayout = finder.castView((View) finder.findRequiredView(source, R.id.my_order_tablayout, "field 'mTabLayout'"), R.id.my_order_tablayout, "field 'mTabLayout'");
        target.mViewPager = finder.castView((View) finder.findRequiredView(source, R.id.my_order_viewpager, "field 'mViewPager'"), R.id.my_order_viewpager, "field 'mViewPager'");
        View view;
        // The switch view is looked up only for its click, so it has no field and there is nothing
        // to clear for it in unbind.
        view = (View) finder.findRequiredView(source, R.id.iv_security_switch, "method 'showSaveDialog'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showSaveDialog();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
