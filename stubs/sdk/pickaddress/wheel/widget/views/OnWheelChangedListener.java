// Stand-in for the pickaddress wheel widget's OnWheelChangedListener: told when a wheel's current item changes.
package pickaddress.wheel.widget.views;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
