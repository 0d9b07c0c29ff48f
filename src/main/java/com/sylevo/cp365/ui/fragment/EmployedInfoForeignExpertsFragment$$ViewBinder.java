/*
 * Binds this fragment's view fields by hand: bind lets the base binder fill its fields first, then
 * looks up the required recycler view by id and casts it.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class EmployedInfoForeignExpertsFragment$$ViewBinder<T extends EmployedInfoForeignExpertsFragment>
        extends BaseFragment$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.include_recyclerview, "field 'mRecyclerView'"), R.id.include_recyclerview, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Cleared after the superclass fields so the fragment keeps no reference to the destroyed
        // view.
        target.mRecyclerView = null;
    }
}
