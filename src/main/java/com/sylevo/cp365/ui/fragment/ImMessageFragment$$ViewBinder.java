/*
 * Binds the message fragment's list, empty-state container and empty-state image after the base
 * bindings, and nulls the same three fields on unbind; each lookup is required, so a layout
 * lacking one of these ids makes binding fail.
 */
package com.sylevo.cp365.ui.fragment;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ImMessageFragment$$ViewBinder<T extends ImMessageFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        target.recycleview = finder.castView(finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'"), R.id.recycleview, "field 'recycleview'");
        target.llNoneMessage = finder.castView(finder.findRequiredView(source, R.id.ll_none_message, "field 'llNoneMessage'"), R.id.ll_none_message, "field 'llNoneMessage'");
        target.emptyIv = finder.castView(finder.findRequiredView(source, R.id.iv_im_message_empty, "field 'emptyIv'"), R.id.iv_im_message_empty, "field 'emptyIv'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.recycleview = null;
        target.llNoneMessage = null;
        target.emptyIv = null;
    }
}
