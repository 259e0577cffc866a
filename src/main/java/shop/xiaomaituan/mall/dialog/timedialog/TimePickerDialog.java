/*
 * Shows a date picker as a PopupWindow whose layout is built entirely in code. On top is a blank
 * area that takes the spare height; below it is a white panel with a cancel and confirm bar over
 * year, month and optional day NumberPickers. Year or month changes call updateDayRange so the day
 * cannot go past the month's length. setDate sets a starting date and runs the same update.
 * Confirm dismisses the popup and reports zero-padded strings to the OnTimeSelectedListener.
 */
package shop.xiaomaituan.mall.dialog.timedialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Calendar;

/**
 * 收益明细的时间选择弹窗：年、月（按日查看时还有日），"取消"/"确定"，点上方空白处关闭
 */
public class TimePickerDialog extends PopupWindow {

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private final View blankArea;
    private OnTimeSelectedListener onTimeSelectedListener;

    /**
     * @param isDaySelection true 选到日，false 选到月
     */
    public TimePickerDialog(Activity activity, boolean isDaySelection) {
        super(activity);
        // density converts dp to pixels: the 44 dp bar height is 132 px at density 3.
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);

        blankArea = new View(activity);
        blankArea.setBackgroundColor(0x80000000);
        // Height 0 with weight 1 makes the blank area fill whatever height the panel leaves.
        root.addView(blankArea, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = button(activity, "取消", Color.parseColor("#666666"));
        TextView confirm = button(activity, "确定", Color.parseColor("#FF5000"));
        View space = new View(activity);
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (44 * density)));
        // The weighted empty view pushes cancel to the left edge and confirm to the right.
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (44 * density)));
        panel.addView(bar);

        LinearLayout pickers = new LinearLayout(activity);
        pickers.setGravity(Gravity.CENTER);
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // If the current year is Y, the picker offers Y-10 to Y, eleven values.
        yearPicker = picker(activity, pickers, thisYear - 10, thisYear);
        monthPicker = picker(activity, pickers, 1, 12);
        // The day range starts at 1 to 31 and is narrowed only once updateDayRange runs.
        dayPicker = picker(activity, pickers, 1, 31);
        // When the day picker is GONE, the year and month pickers share its width, since each has
        // weight 1.
        dayPicker.setVisibility(isDaySelection ? View.VISIBLE : View.GONE);
        // NumberPicker reports only user scrolls to this listener, not setValue calls, which is
        // why setDate calls updateDayRange itself.
        NumberPicker.OnValueChangeListener limitDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        yearPicker.setOnValueChangedListener(limitDays);
        monthPicker.setOnValueChangedListener(limitDays);
        panel.addView(pickers);
        root.addView(panel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        // Cancel does not call dismiss, so the popup stays open unless onCancel closes it.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTimeSelectedListener != null) {
                    onTimeSelectedListener.onCancel();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first and then reports; with no listener set, the popup still closes.
                dismiss();
                if (onTimeSelectedListener != null) {
                    // The day string is always sent, even when the day picker is hidden, so
                    // month-only callers receive whatever value that picker holds.
                    onTimeSelectedListener.onTimeSelected(String.valueOf(yearPicker.getValue()),
                            twoDigits(monthPicker.getValue()), twoDigits(dayPicker.getValue()));
                }
            }
        });
    }

    private static TextView button(Activity activity, String text, int color) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(15);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        return view;
    }

    private static NumberPicker picker(Activity activity, LinearLayout parent, int min, int max) {
        NumberPicker picker = new NumberPicker(activity);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values change by scrolling rather than typing.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Width 0 with weight 1 gives every visible picker an equal share of the row.
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private static String twoDigits(int value) {
        // Pads single digits: 3 gives "03" and 12 stays "12". Picker values here are at least 1,
        // so no negative case arises.
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    private void updateDayRange() {
        Calendar calendar = Calendar.getInstance();
        // Calendar months start at 0, hence the minus 1. Day 1 is set so the date is valid for the
        // month being measured.
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        // Month 2 gives 28 in a non-leap year and 29 in a leap year. If the shown day is above the
        // new maximum, NumberPicker lowers it to that maximum.
        dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** 初始选中的日期（month 1-12） */
    public void setDate(int year, int month, int day) {
        // Raises the upper year bound when the given year is later, so that year is not cut down.
        // A year earlier than the lower bound is not extended.
        yearPicker.setMaxValue(Math.max(yearPicker.getMaxValue(), year));
        yearPicker.setValue(year);
        // Month is set before updateDayRange and day after it, so the day is checked against the
        // chosen month's length rather than the previous month's.
        monthPicker.setValue(month);
        updateDayRange();
        dayPicker.setValue(day);
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        onTimeSelectedListener = listener;
    }

    /** 点上方空白处 */
    public void setOnCloseClickListener(View.OnClickListener listener) {
        // This is the blank area's only handler; without it, a tap there does nothing.
        blankArea.setOnClickListener(listener);
    }

    public interface OnTimeSelectedListener {
        /** month、day 为两位数，如 "03" */
        void onTimeSelected(String year, String month, String day);

        /**
         * Called only by the cancel button; a tap on the blank area or a dismiss from elsewhere
         * does not trigger it.
         */
        void onCancel();
    }
}
