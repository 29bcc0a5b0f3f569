// Stand-in for AndroidPicker's TimePicker: an hour wheel and a minute wheel within a time range;
// the picked hour and minute are reported as two-digit strings.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.NumberPicker;

import java.util.Locale;

public class TimePicker extends WheelPicker {
    private final NumberPicker hourWheel;
    private final NumberPicker minuteWheel;
    private int startHour = 0, startMinute = 0, endHour = 23, endMinute = 59;
    private OnTimePickListener onTimePickListener;

    /** mode: the hour style; the hours offered are those of the range (0-23 unless set). */
    public TimePicker(Activity activity, int mode) {
        // The mode argument is ignored here, so hours always run 00-23, while AndroidPicker's
        // TimePicker also offers a 12-hour mode.
        super(activity);
        NumberPicker.Formatter twoDigits = new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.US, "%02d", value);
            }
        };
        hourWheel = addWheel();
        hourWheel.setFormatter(twoDigits);
        minuteWheel = addWheel();
        minuteWheel.setFormatter(twoDigits);
        minuteWheel.setMinValue(0);
        minuteWheel.setMaxValue(59);
        setRangeStart(startHour, startMinute);
        setRangeEnd(endHour, endMinute);
    }

    public void setRangeStart(int hour, int minute) {
        startHour = hour;
        startMinute = minute;
        hourWheel.setMinValue(hour);
    }

    public void setRangeEnd(int hour, int minute) {
        endHour = hour;
        endMinute = minute;
        hourWheel.setMaxValue(hour);
    }

    public void setSelectedItem(int hour, int minute) {
        hourWheel.setValue(hour);
        minuteWheel.setValue(minute);
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        onTimePickListener = listener;
    }

    @Override
    protected void onSubmit() {
        int hour = hourWheel.getValue();
        int minute = minuteWheel.getValue();
        if (hour == startHour && minute < startMinute) minute = startMinute;
        if (hour == endHour && minute > endMinute) minute = endMinute;
        if (onTimePickListener != null) {
            onTimePickListener.onTimePicked(String.format(Locale.US, "%02d", hour), String.format(Locale.US, "%02d", minute));
        }
    }

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }
}
