// Replacement for the Android-PickerView library (com.bigkoo.pickerview), written for this project
// from its callers.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

/**
 * A bottom dialog with a title bar (取消 / title / 确定) over one wheel per level of choices. The
 * second level's items depend on the first level's selection. 确定 hands the selected indexes to
 * the OnOptionsSelectListener and closes the dialog; 取消 or back only closes it.
 */
public class OptionsPickerView<T> {
    private final PickerOptions mOptions;
    private List<T> mItems1 = Collections.emptyList();
    private List<List<T>> mItems2;
    private Dialog mDialog;
    private NumberPicker mWheel1;
    private NumberPicker mWheel2;
    /** The first-level index whose items the second wheel shows. */
    private int mWheel2For;

    public OptionsPickerView(PickerOptions options) {
        mOptions = options;
    }

    /** One level of choices. */
    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null);
    }

    /** Two levels: options2Items.get(i) holds the choices under options1Items.get(i). */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        // This stub's setPicker takes at most two levels, while the library's OptionsPickerView
        // also has a three-level setPicker, so no third wheel is ever built and the third index it
        // reports is always 0.
        mItems1 = options1Items == null ? Collections.<T>emptyList() : options1Items;
        mItems2 = options2Items;
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    public void show() {
        if (mDialog == null) {
            mDialog = createDialog();
        }
        mDialog.show();
    }

    private Dialog createDialog() {
        Context context = mOptions.context;
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(mOptions.bgColor);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(mOptions.titleBgColor);
        int pad = dp(context, 12);
        TextView cancel = barText(context, "取消", mOptions.cancelColor, pad);
        // The title colour is fixed black in this stub, whereas the library's builder also offers
        // setTitleColor.
        TextView title = barText(context, mOptions.titleText, Color.BLACK, pad);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText(context, "确定", mOptions.submitColor, pad);
        titleBar.addView(cancel, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(submit, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(titleBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View divider = new View(context);
        divider.setBackgroundColor(mOptions.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        mWheel1 = newWheel(context);
        wheels.addView(mWheel1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        int index1 = clamp(mOptions.option1, mItems1.size());
        fill(mWheel1, mItems1, index1);
        if (mItems2 != null) {
            mWheel2 = newWheel(context);
            wheels.addView(mWheel2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            List<T> second = secondLevel(index1);
            fill(mWheel2, second, clamp(mOptions.option2, second.size()));
            mWheel2For = index1;
            mWheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    notifyChanged();
                }
            });
        }
        mWheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                followFirstWheel();
                notifyChanged();
            }
        });
        root.addView(wheels, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A first wheel set without a scroll (setValue) fires no change: catch up here.
                followFirstWheel();
                int o1 = mWheel1.getValue();
                boolean chosen = !mItems1.isEmpty()
                        && (mWheel2 == null || !secondLevel(o1).isEmpty());
                // A level with nothing in it leaves nothing to choose: the picker just closes.
                if (chosen && mOptions.selectListener != null) {
                    mOptions.selectListener.onOptionsSelect(o1, mWheel2 == null ? 0 : mWheel2.getValue(), 0, v);
                }
                dialog.dismiss();
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            if (mOptions.outSideColor != null) {
                window.setDimAmount(Color.alpha(mOptions.outSideColor) / 255f);
            }
        }
        return dialog;
    }

    /** Refills the second wheel with the items under the first wheel's selection, if it changed. */
    private void followFirstWheel() {
        int index1 = mWheel1.getValue();
        if (mWheel2 == null || index1 == mWheel2For) {
            return;
        }
        List<T> second = secondLevel(index1);
        int keep = mOptions.restoreItem ? 0 : mWheel2.getValue();
        fill(mWheel2, second, clamp(keep, second.size()));
        mWheel2For = index1;
    }

    private void notifyChanged() {
        if (mOptions.changeListener != null) {
            mOptions.changeListener.onOptionsSelectChanged(mWheel1.getValue(),
                    mWheel2 == null ? 0 : mWheel2.getValue(), 0);
        }
    }

    private List<T> secondLevel(int index1) {
        if (mItems2 == null || index1 < 0 || index1 >= mItems2.size() || mItems2.get(index1) == null) {
            return Collections.emptyList();
        }
        return mItems2.get(index1);
    }

    private NumberPicker newWheel(Context context) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker accepts a text size and colour only from Android 10 (API 29), so on older
        // devices contentTextSize and textColorCenter have no effect here, unlike the library's
        // wheel, which applies them on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    mOptions.contentTextSize, context.getResources().getDisplayMetrics()));
            wheel.setTextColor(mOptions.textColorCenter);
        }
        return wheel;
    }

    private void fill(NumberPicker wheel, List<T> items, int selected) {
        String[] labels = new String[Math.max(1, items.size())];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) {
            labels[i] = textOf(items.get(i));
        }
        // The old labels must go before the range shrinks, or NumberPicker rejects the range.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(selected);
        wheel.setWrapSelectorWheel(false);
        wheel.setEnabled(!items.isEmpty());
    }

    /** An item's getPickerViewText() when it has one, otherwise its toString(). */
    private static String textOf(Object item) {
        if (item == null) {
            return "";
        }
        try {
            Method m = item.getClass().getMethod("getPickerViewText");
            if (m.getReturnType() == String.class) {
                Object text = m.invoke(item);
                return text == null ? "" : (String) text;
            }
        } catch (ReflectiveOperationException ignored) {
            // No picker text: fall back to toString().
        }
        return String.valueOf(item);
    }

    private static int clamp(int index, int size) {
        return size == 0 ? 0 : Math.max(0, Math.min(index, size - 1));
    }

    private static TextView barText(Context context, String text, int color, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
