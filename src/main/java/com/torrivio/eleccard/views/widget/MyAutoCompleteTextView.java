/*
 * AutoCompleteTextView whose enoughToFilter always returns true. Filtering and the drop-down list
 * then run however short the typed text is, even when it is empty, and the completion threshold is
 * ignored.
 */
package com.torrivio.eleccard.views.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;

/**
 * @描述 AutoCompleteTextView 增加触发事件
 */
public class MyAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public MyAutoCompleteTextView(Context context) {
        super(context);
    }

    public MyAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyAutoCompleteTextView(Context context, AttributeSet attrs,int defStyle) {
        super(context, attrs,defStyle);
    }

    /**
     * @描述 总是允许过滤，输入长度不限都显示下拉列表
     */
    @Override
    public boolean enoughToFilter() {
        return true;
    }


}
