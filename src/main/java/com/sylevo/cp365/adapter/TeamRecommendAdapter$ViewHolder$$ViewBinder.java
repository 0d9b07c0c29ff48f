/*
 * Connects the three views of a team-member row holder. bind finds each view by resource id in the
 * source, casts it to the field's type and stores it. unbind sets the same three fields back to
 * null.
 */
package com.sylevo.cp365.adapter;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class TeamRecommendAdapter$ViewHolder$$ViewBinder<T extends TeamRecommendAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // A missing id makes findRequiredView fail with an error quoting the field description,
        // instead of leaving the avatar null.
        target.imgTeamMemberAvator = finder.castView(finder.findRequiredView(source, R.id.img_team_member_avator, "field 'imgTeamMemberAvator'"), R.id.img_team_member_avator, "field 'imgTeamMemberAvator'");
        target.tvTeamMemberName = finder.castView(finder.findRequiredView(source, R.id.tv_team_member_name, "field 'tvTeamMemberName'"), R.id.tv_team_member_name, "field 'tvTeamMemberName'");
        target.tvTeamRole = finder.castView(finder.findRequiredView(source, R.id.tv_team_role, "field 'tvTeamRole'"), R.id.tv_team_role, "field 'tvTeamRole'");
    }

    @Override
    public void unbind(T target) {
        target.imgTeamMemberAvator = null;
        target.tvTeamMemberName = null;
        target.tvTeamRole = null;
    }
}
