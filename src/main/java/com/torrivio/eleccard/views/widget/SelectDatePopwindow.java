/*
 * Inflates three NumberPickers, sets the year range from the arguments, clamps the starting month
 * and day, and keeps the day wheel's maximum in step with the chosen year and month through one
 * listener on those two wheels. Confirm formats the values and then always dismisses. Arguments
 * that do not parse fall back to defaults rather than failing.
 */
package com.torrivio.eleccard.views.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.torrivio.eleccard.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * Bottom pop-up with year, month and day wheels. The years run from startYear to endYear and the
 * wheels open on endYear with the given month and day. Confirming hands the date to the
 * {@link OnBirthListener} as "2020", "03", "07".
 */
public class SelectDatePopwindow extends PopupWindow {

    private final NumberPicker mYear;
    private final NumberPicker mMonth;
    private final NumberPicker mDay;
    private OnBirthListener mListener;

    public SelectDatePopwindow(Context context, String startYear, String endYear, String defaultMonth, String defaultDay) {
        // The last argument makes the pop-up focusable, so the pickers get touches and back closes
        // it.
        super(LayoutInflater.from(context).inflate(R.layout.widget_select_date, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A tap outside the pop-up closes it.
        setOutsideTouchable(true);

        View view = getContentView();
        mYear = (NumberPicker) view.findViewById(R.id.select_date_year);
        mMonth = (NumberPicker) view.findViewById(R.id.select_date_month);
        mDay = (NumberPicker) view.findViewById(R.id.select_date_day);

        int current = Calendar.getInstance().get(Calendar.YEAR);
        int end = parse(endYear, current);
        // Example: unreadable years give only the current year; "2030" to "2020" is held to 2020
        // alone, since start never passes end.
        int start = Math.min(parse(startYear, end), end);
        mYear.setMinValue(start);
        mYear.setMaxValue(end);
        mYear.setValue(end);
        // The wheel stops at both ends instead of going round.
        mYear.setWrapSelectorWheel(false);

        mMonth.setMinValue(1);
        mMonth.setMaxValue(12);
        // Example: "15" becomes 12 and "x" becomes 1.
        mMonth.setValue(clamp(parse(defaultMonth, 1), 1, 12));

        mDay.setMinValue(1);
        // Sets the day wheel's top before the default day is clamped to it.
        updateDayRange();
        // Example: month "02" and day "31" with an end year of 2023 give 28.
        mDay.setValue(clamp(parse(defaultDay, 1), 1, mDay.getMaxValue()));

        NumberPicker.OnValueChangeListener dayUpdater = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        mYear.setOnValueChangedListener(dayUpdater);
        mMonth.setOnValueChangedListener(dayUpdater);

        view.findViewById(R.id.select_date_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.select_date_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // %02d pads, so month 3 is sent as "03"; the year is sent as is.
                    mListener.onClick(String.valueOf(mYear.getValue()),
                            String.format(Locale.US, "%02d", mMonth.getValue()),
                            String.format(Locale.US, "%02d", mDay.getValue()));
                }
                dismiss();
            }
        });
    }

    public void setBirthdayListener(OnBirthListener listener) {
        mListener = listener;
    }

    /** The day wheel ends on the last day of the chosen month. */
    private void updateDayRange() {
        Calendar calendar = Calendar.getInstance();
        // Clearing drops the current time, so only the set date counts.
        calendar.clear();
        // Calendar months start at 0.
        calendar.set(mYear.getValue(), mMonth.getValue() - 1, 1);
        // Example: February 2024 gives 29 and February 2023 gives 28, so a chosen 29 becomes 28.
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = Math.min(mDay.getValue(), days);
        mDay.setMaxValue(days);
        mDay.setValue(Math.max(1, day));
    }

    private static int parse(String value, int fallback) {
        try {
            // RuntimeException covers both a null value, which fails at trim, and text that is not
            // a number.
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public interface OnBirthListener {
        void onClick(String year, String month, String day);
    }
}
