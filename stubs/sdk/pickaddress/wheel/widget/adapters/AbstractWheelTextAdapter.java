// Stand-in for the pickaddress wheel widget's AbstractWheelTextAdapter: makes the text view of each wheel item,
// the current item in the larger text size, and keeps the text views it filled.
package pickaddress.wheel.widget.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public abstract class AbstractWheelTextAdapter {

    /** No layout (the item is a plain TextView) or no text view id (the item itself is the text view). */
    public static final int NO_RESOURCE = 0;

    private final Context context;
    private final int itemResourceId;
    private int itemTextResourceId;
    private final int currentItem;
    private final int maxTextSize;
    private final int minTextSize;
    private final ArrayList<View> textViews = new ArrayList<>();

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource, int currentItem,
                                       int maxTextSize, int minTextSize) {
        this.context = context;
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.currentItem = currentItem;
        this.maxTextSize = maxTextSize;
        this.minTextSize = minTextSize;
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        View view = convertView;
        if (view == null) {
            view = itemResourceId == NO_RESOURCE ? new TextView(context)
                    : LayoutInflater.from(context).inflate(itemResourceId, parent, false);
        }
        TextView text = (TextView) (itemTextResourceId == NO_RESOURCE ? view : view.findViewById(itemTextResourceId));
        text.setText(getItemText(index));
        text.setTextSize(index == currentItem ? maxTextSize : minTextSize);
        if (!textViews.contains(text)) {
            textViews.add(text);
        }
        return view;
    }

    /** The text views filled so far. */
    public ArrayList<View> getTestViews() {
        return textViews;
    }
}
