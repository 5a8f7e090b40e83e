package com.torrivio.eleccard.views.widget.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import com.torrivio.eleccard.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Bottom date picker with year, month and day wheels. Confirming hands the chosen day (at
 * midnight) to the {@link OnTimeSelectListener}. The range is set with one of the setRange
 * methods and the starting day with setTime.
 */
public class TimePickerView extends Dialog {

    /** Which wheels are shown. */
    public enum Type {
        YEAR_MONTH_DAY
    }

    private final NumberPicker mYear;
    private final NumberPicker mMonth;
    private final NumberPicker mDay;
    private OnTimeSelectListener mListener;
    private boolean mCyclic = true;

    private int mBeginYear = 1900;
    private int mEndYear = 2100;
    /** Last selectable day, or null when the whole end year can be picked. */
    private Calendar mEndDate;

    public TimePickerView(Context context, Type type) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_time_picker);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        mYear = (NumberPicker) findViewById(R.id.time_picker_year);
        mMonth = (NumberPicker) findViewById(R.id.time_picker_month);
        mDay = (NumberPicker) findViewById(R.id.time_picker_day);
        mYear.setMinValue(mBeginYear);
        mYear.setMaxValue(mEndYear);
        mMonth.setMinValue(1);
        mMonth.setMaxValue(12);
        mDay.setMinValue(1);
        mDay.setMaxValue(31);
        setTime(new Date());

        NumberPicker.OnValueChangeListener rangeUpdater = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRanges();
            }
        };
        mYear.setOnValueChangedListener(rangeUpdater);
        mMonth.setOnValueChangedListener(rangeUpdater);

        findViewById(R.id.time_picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.time_picker_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    Calendar chosen = Calendar.getInstance();
                    chosen.clear();
                    chosen.set(mYear.getValue(), mMonth.getValue() - 1, mDay.getValue());
                    mListener.onTimeSelect(chosen.getTime());
                }
                dismiss();
            }
        });
    }

    /**
     * Years from beginYear up to the day of endDate, which is the last day that can be picked.
     */
    public void setRange(int beginYear, Date endDate) {
        mEndDate = Calendar.getInstance();
        mEndDate.setTime(endDate);
        applyYears(beginYear, mEndDate.get(Calendar.YEAR));
    }

    /**
     * Whole years from beginYear to endYear.
     */
    public void setRange(int beginYear, int endYear) {
        mEndDate = null;
        applyYears(beginYear, endYear);
    }

    /**
     * Turns the wheels to the given day, kept inside the range.
     */
    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        mYear.setValue(clamp(calendar.get(Calendar.YEAR), mBeginYear, mEndYear));
        updateRanges();
        mMonth.setValue(clamp(calendar.get(Calendar.MONTH) + 1, mMonth.getMinValue(), mMonth.getMaxValue()));
        updateRanges();
        mDay.setValue(clamp(calendar.get(Calendar.DAY_OF_MONTH), mDay.getMinValue(), mDay.getMaxValue()));
    }

    /**
     * Whether the wheels wrap round from their last value to their first.
     */
    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        applyWrap();
    }

    /**
     * Also decides whether a tap outside the picker closes it.
     */
    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        setCanceledOnTouchOutside(flag);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        mListener = listener;
    }

    private void applyYears(int beginYear, int endYear) {
        mBeginYear = Math.min(beginYear, endYear);
        mEndYear = endYear;
        int year = clamp(mYear.getValue(), mBeginYear, mEndYear);
        mYear.setMinValue(mBeginYear);
        mYear.setMaxValue(mEndYear);
        mYear.setValue(year);
        updateRanges();
    }

    /** Limits the month and day wheels to the chosen year and month and to the end day. */
    private void updateRanges() {
        int year = mYear.getValue();
        boolean endYear = mEndDate != null && year == mEndDate.get(Calendar.YEAR);
        int maxMonth = endYear ? mEndDate.get(Calendar.MONTH) + 1 : 12;
        int month = clamp(mMonth.getValue(), 1, maxMonth);
        mMonth.setMaxValue(maxMonth);
        mMonth.setValue(month);

        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (endYear && month == maxMonth) {
            maxDay = Math.min(maxDay, mEndDate.get(Calendar.DAY_OF_MONTH));
        }
        int day = clamp(mDay.getValue(), 1, maxDay);
        mDay.setMaxValue(maxDay);
        mDay.setValue(day);
        applyWrap();
    }

    private void applyWrap() {
        mYear.setWrapSelectorWheel(mCyclic);
        mMonth.setWrapSelectorWheel(mCyclic);
        mDay.setWrapSelectorWheel(mCyclic);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
