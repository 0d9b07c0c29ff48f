/*
 * Binds MBPersonalDetailActivity's views by id after the BaseActivity binder has bound its own:
 * three content fields, four picture slots of three views each, a default image and a commit
 * button. unbind reverses this, letting the base binder clear its fields first, then nulling every
 * field bound here, so the two methods must list the same fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class MBPersonalDetailActivity$$ViewBinder<T extends MBPersonalDetailActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so the base fields are set before these.
        super.bind(finder, target, source);

        // One local, reused for each lookup in turn.
        View view;
        // Each findRequiredView throws when source lacks the id, with the quoted field name in the
        // message, so a layout missing any of these ids fails here at bind time.
        view = finder.findRequiredView(source, R.id.employed_content, "field 'employed_content'");
        target.employed_content = finder.castView(view, R.id.employed_content, "field 'employed_content'");
        view = finder.findRequiredView(source, R.id.organize_content, "field 'organize_content'");
        target.organize_content = finder.castView(view, R.id.organize_content, "field 'organize_content'");
        view = finder.findRequiredView(source, R.id.employedintroduction, "field 'employedintroduction'");
        target.employedintroduction = finder.castView(view, R.id.employedintroduction, "field 'employedintroduction'");
        // Slot one's three views are img_one_fl, img_one and img_delete_one; slots two to four
        // repeat the pattern with their own ids.
        view = finder.findRequiredView(source, R.id.img_one_fl, "field 'img_one_fl'");
        target.img_one_fl = finder.castView(view, R.id.img_one_fl, "field 'img_one_fl'");
        view = finder.findRequiredView(source, R.id.img_one, "field 'img_one'");
        target.img_one = finder.castView(view, R.id.img_one, "field 'img_one'");
        view = finder.findRequiredView(source, R.id.img_delete_one, "field 'img_delete_one'");
        target.img_delete_one = finder.castView(view, R.id.img_delete_one, "field 'img_delete_one'");
        // Slot two, same pattern as slot one.
        view = finder.findRequiredView(source, R.id.img_two_fl, "field 'img_two_fl'");
        target.img_two_fl = finder.castView(view, R.id.img_two_fl, "field 'img_two_fl'");
        view = finder.findRequiredView(source, R.id.img_two, "field 'img_two'");
        target.img_two = finder.castView(view, R.id.img_two, "field 'img_two'");
        view = finder.findRequiredView(source, R.id.img_delete_two, "field 'img_delete_two'");
        target.img_delete_two = finder.castView(view, R.id.img_delete_two, "field 'img_delete_two'");
        // Slot three, same pattern.
        view = finder.findRequiredView(source, R.id.img_three_fl, "field 'img_three_fl'");
        target.img_three_fl = finder.castView(view, R.id.img_three_fl, "field 'img_three_fl'");
        view = finder.findRequiredView(source, R.id.img_three, "field 'img_three'");
        target.img_three = finder.castView(view, R.id.img_three, "field 'img_three'");
        view = finder.findRequiredView(source, R.id.img_delete_three, "field 'img_delete_three'");
        target.img_delete_three = finder.castView(view, R.id.img_delete_three, "field 'img_delete_three'");
        // Slot four, same pattern.
        view = finder.findRequiredView(source, R.id.img_four_fl, "field 'img_four_fl'");
        target.img_four_fl = finder.castView(view, R.id.img_four_fl, "field 'img_four_fl'");
        view = finder.findRequiredView(source, R.id.img_four, "field 'img_four'");
        target.img_four = finder.castView(view, R.id.img_four, "field 'img_four'");
        view = finder.findRequiredView(source, R.id.img_delete_four, "field 'img_delete_four'");
        target.img_delete_four = finder.castView(view, R.id.img_delete_four, "field 'img_delete_four'");
        // img_default and mCommitBtn belong to no slot group.
        view = finder.findRequiredView(source, R.id.img_default, "field 'img_default'");
        target.img_default = finder.castView(view, R.id.img_default, "field 'img_default'");
        // castView casts to the field's declared type and fails when the view is of another type.
        view = finder.findRequiredView(source, R.id.mCommitBtn, "field 'mCommitBtn'");
        target.mCommitBtn = finder.castView(view, R.id.mCommitBtn, "field 'mCommitBtn'");
    }

    @Override
    public void unbind(T target) {
        // The base fields are cleared first, then the ones bound here.
        super.unbind(target);

        // Nulling every field drops the activity's references to these views once unbound.
        target.employed_content = null;
        target.organize_content = null;
        target.employedintroduction = null;
        target.img_one_fl = null;
        target.img_one = null;
        target.img_delete_one = null;
        target.img_two_fl = null;
        target.img_two = null;
        target.img_delete_two = null;
        target.img_three_fl = null;
        target.img_three = null;
        target.img_delete_three = null;
        target.img_four_fl = null;
        target.img_four = null;
        target.img_delete_four = null;
        target.img_default = null;
        target.mCommitBtn = null;
    }
}
