// Stand-in for AndroidPicker's wheel pickers: a dialog at the bottom of the screen with one
// NumberPicker per column, a confirm button (确定) that reports the choice and a cancel button (取消).
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public abstract class WheelPicker {
    protected final Activity activity;
    private final AlertDialog dialog;
    private final LinearLayout columns;
    private final List<NumberPicker> wheels = new ArrayList<>();
    private boolean cycleDisable = true;
    private boolean useWeight = true;
    private boolean dividerVisible = true;
    private int textSize;
    private Integer textColor, submitTextColor, cancelTextColor;
    private int textPadding = -1;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
        columns = new LinearLayout(activity);
        columns.setGravity(Gravity.CENTER);
        dialog = new AlertDialog.Builder(activity)
                .setView(columns)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        onSubmit();
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /** Called with the confirm button: report the wheels' values to the listener. */
    protected abstract void onSubmit();

    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        columns.addView(wheel);
        wheels.add(wheel);
        return wheel;
    }

    /** Shows the values as the wheel's choices, with the one at index selected. */
    protected static void setValues(NumberPicker wheel, String[] values, int index) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, values.length - 1));
        wheel.setDisplayedValues(values.length == 0 ? new String[]{""} : values);
        wheel.setValue(Math.max(0, Math.min(index, values.length - 1)));
    }

    public Window getWindow() {
        return dialog.getWindow();
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    /** true: a wheel stops at its first and last value; false: it goes round. */
    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    /** true: the columns share the width equally; false: each keeps its own width. */
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    public void setTextSize(int sp) {
        textSize = sp;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    public void setDividerVisible(boolean visible) {
        dividerVisible = visible;
    }

    /** Width share of the selection lines; this dialog's lines span the wheel. */
    public void setDividerRatio(float ratio) {
    }

    /** This dialog has no line above the wheels. */
    public void setTopLineVisible(boolean visible) {
    }

    public void setTextPadding(int px) {
        textPadding = px;
    }

    public void show() {
        for (NumberPicker wheel : wheels) {
            wheel.setWrapSelectorWheel(!cycleDisable);
            if (useWeight) {
                wheel.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            if (textPadding >= 0) {
                wheel.setPadding(textPadding, 0, textPadding, 0);
            }
            if (Build.VERSION.SDK_INT >= 29) {
                if (textColor != null) wheel.setTextColor(textColor);
                if (textSize > 0) wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, activity.getResources().getDisplayMetrics()));
                if (!dividerVisible) wheel.setSelectionDividerHeight(0);
            }
        }
        dialog.show();
        if (submitTextColor != null) dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(submitTextColor);
        if (cancelTextColor != null) dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelTextColor);
    }
}
