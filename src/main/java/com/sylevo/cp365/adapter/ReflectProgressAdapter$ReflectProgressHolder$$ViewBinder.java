/*
 * Connects the row views of a progress-list holder. bind looks up each of seven views by resource
 * id inside the given source and stores them in the holder's fields. Six of the views are cast to
 * their field's type. unbind clears the same seven fields. The holder's constructor calls bind, so
 * every field is set before the adapter binds any row.
 */
package com.sylevo.cp365.adapter;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ReflectProgressAdapter$ReflectProgressHolder$$ViewBinder<T extends ReflectProgressAdapter.ReflectProgressHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with an error quoting the field description if the id is not
        // found in the source, so a layout missing one of these views stops at binding instead of
        // leaving a null field.
        target.reflect_creat_iv = finder.castView(finder.findRequiredView(source, R.id.reflect_creat_iv, "field 'reflect_creat_iv'"), R.id.reflect_creat_iv, "field 'reflect_creat_iv'");
        target.reflect_creat_line = finder.castView(finder.findRequiredView(source, R.id.reflect_creat_line, "field 'reflect_creat_line'"), R.id.reflect_creat_line, "field 'reflect_creat_line'");
        // right_top_view is declared as a plain View, so it is stored without a cast.
        target.right_top_view = finder.findRequiredView(source, R.id.right_top_view, "field 'right_top_view'");

        target.reflect_creat_line2 = finder.castView(finder.findRequiredView(source, R.id.reflect_creat_line2, "field 'reflect_creat_line2'"), R.id.reflect_creat_line2, "field 'reflect_creat_line2'");
        target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.reflect_create_time = finder.castView(finder.findRequiredView(source, R.id.reflect_create_time, "field 'reflect_create_time'"), R.id.reflect_create_time, "field 'reflect_create_time'");
        target.tv_desc = finder.castView(finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'"), R.id.tv_desc, "field 'tv_desc'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields stops the holder from keeping references to its item views once it
        // is unbound.
        target.reflect_creat_iv = null;
        target.reflect_creat_line = null;
        target.right_top_view = null;
        target.reflect_creat_line2 = null;
        target.tv_title = null;
        target.reflect_create_time = null;
        target.tv_desc = null;
    }
}
