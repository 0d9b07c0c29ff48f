// Stand-in for zhy's flowlayout TagFlowLayout: shows a TagAdapter's tags in a FlowLayout; a click toggles a tag
// within the maximum selection count (a negative count is unlimited; with a count of 1 a click moves the
// selection), then reports the selection and the click.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter<?> adapter;
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new HashSet<>();
    private OnTagClickListener onTagClickListener;
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    /**
     * The library's TagFlowLayout reads max_select from these XML attributes; this stub passes
     * them only to FlowLayout, so the selection stays unlimited until setMaxSelectCount is called.
     */
    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        fill();
    }

    void fill() {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            addTag(adapter, i);
        }
    }

    private <T> void addTag(TagAdapter<T> adapter, final int position) {
        View content = adapter.getView(this, position, adapter.getItem(position));
        final TagView tag = new TagView(getContext());
        tag.setLayoutParams(content.getLayoutParams() != null ? content.getLayoutParams() : generateDefaultLayoutParams());
        content.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        content.setDuplicateParentStateEnabled(true);
        tag.addView(content);
        if (adapter.preselected.contains(position)) {
            selected.add(position);
            tag.setChecked(true);
        }
        tag.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTagClicked(tag, position);
            }
        });
        addView(tag);
    }

    private void onTagClicked(TagView tag, int position) {
        boolean changed = true;
        if (selected.remove(position)) {
            tag.setChecked(false);
        } else if (maxSelectCount == 1 && selected.size() == 1) {
            ((TagView) getChildAt(selected.iterator().next())).setChecked(false);
            selected.clear();
            selected.add(position);
            tag.setChecked(true);
        } else if (maxSelectCount < 0 || selected.size() < maxSelectCount) {
            selected.add(position);
            tag.setChecked(true);
        } else {
            changed = false;
        }
        if (changed && onSelectListener != null) {
            onSelectListener.onSelected(new HashSet<>(selected));
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(tag, position, this);
        }
    }
}
