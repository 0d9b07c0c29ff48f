// Stand-in for the pickaddress wheel widget's WheelView: a vertically scrolling list of an adapter's items;
// a tapped item becomes the current item and is scrolled to.
package pickaddress.wheel.widget.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import pickaddress.wheel.widget.adapters.AbstractWheelTextAdapter;

public class WheelView extends ScrollView {

    private final LinearLayout items;
    private int currentItem;
    private OnWheelChangedListener changingListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        addView(items);
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        items.removeAllViews();
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            final int index = i;
            View item = adapter.getItem(i, null, items);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(index);
                }
            });
            items.addView(item);
        }
        currentItem = 0;
    }

    /**
     * The wheel library adds each listener to a list and notifies all of them; this stub keeps
     * only the last listener, replacing any earlier one.
     */
    public void addChangingListener(OnWheelChangedListener listener) {
        changingListener = listener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(final int index) {
        if (index < 0 || index >= items.getChildCount()) {
            return;
        }
        int oldItem = currentItem;
        currentItem = index;
        if (changingListener != null && oldItem != index) {
            changingListener.onChanged(this, oldItem, index);
        }
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(0, items.getChildAt(index).getTop());
            }
        });
    }
}
