// Stand-in for AndroidPicker's OptionPicker: one wheel of text options.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.NumberPicker;

public class OptionPicker extends WheelPicker {
    private final String[] items;
    private final NumberPicker wheel;
    private OnOptionPickListener onOptionPickListener;

    public OptionPicker(Activity activity, String[] items) {
        super(activity);
        this.items = items;
        wheel = addWheel();
        setValues(wheel, items, 0);
    }

    public void setSelectedIndex(int index) {
        wheel.setValue(index);
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        onOptionPickListener = listener;
    }

    @Override
    protected void onSubmit() {
        if (onOptionPickListener != null && items.length > 0) {
            onOptionPickListener.onOptionPicked(wheel.getValue(), items[wheel.getValue()]);
        }
    }

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }
}
