/*
 * Footer row for a paged list that holds a hint text and a progress bar, inflated from
 * R.layout.footer by both constructors. setState maps a state constant to one of three fixed hint
 * texts. setBottomMargin and getBottomMargin read and write the inner content view's bottom
 * margin, and hide and show toggle that content view.
 */
package com.torrivio.eleccard.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torrivio.eleccard.R;

public class Footer extends LinearLayout {

    /**
     * Only STATE_READY and STATE_END get their own text in setState; STATE_NORMAL, STATE_LOADING
     * and any other value fall back to the default text.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_LOADING = 2;
    public static final int STATE_END = 3;
    private ProgressBar mProgressBar;
    private TextView mHintView;
    private Context mContext;
    private View mContentView;

    public Footer(Context context) {
        super(context);
        initView(context);
    }

    public Footer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Set to the default text in initView and to the caller's text in setFootTextView; setState
     * changes the displayed text without updating this field.
     */
    private String hint;

    public void setFootTextView(String hint) {
        this.hint =hint;
        mHintView.setText(hint);
    }


    /**
     * 设置状态
     *
     * @param state 状态
     */
    public void setState(int state) {
        // Both views are reset first and then every branch makes the hint visible again, so the
        // progress bar always ends up invisible after setState.
        mHintView.setVisibility(INVISIBLE);
        mProgressBar.setVisibility(INVISIBLE);
        if (state == STATE_READY) {
            mHintView.setVisibility(VISIBLE);
            mHintView.setText("松开载入更多");
        } else if (state == STATE_END) {
            mHintView.setVisibility(VISIBLE);
            mHintView.setText("已经全部加载完毕");
        } else {
            mHintView.setVisibility(VISIBLE);
            mHintView.setText("查看更多");
        }
    }

    public void setBottomMargin(int height) {
        Log.e("===footer==",height+"");
        // The cast needs footer_content's parent to be a LinearLayout, otherwise it throws
        // ClassCastException.
        LayoutParams lp = (LayoutParams) mContentView
                .getLayoutParams();
        lp.bottomMargin = height;
        mContentView.setLayoutParams(lp);
    }

    /** 获取底部margin */
    public int getBottomMargin() {
        LayoutParams lp = (LayoutParams) mContentView
                .getLayoutParams();
        return lp.bottomMargin;
    }

    /**
     * normal status
     */
    public void normal() {
        // Only the hint's visibility changes here; its text and the progress bar are left as they
        // were.
        mHintView.setVisibility(View.VISIBLE);

    }

    /**
     * loading status
     */
    public void loading() {
        mHintView.setVisibility(View.VISIBLE);
    }

    /**
     * hide footer
     */
    public void hide() {
        mContentView.setVisibility(View.GONE);
    }

    /**
     * show footer
     */
    public void show() {
        mContentView.setVisibility(View.VISIBLE);
    }

    private void initView(Context context) {
        mContext = context;
        hint = "查看更多";
        // Inflating with a null root drops the layout's root params, so match-parent width and
        // wrap-content height are set explicitly after addView.
        LinearLayout moreView = (LinearLayout) LayoutInflater.from(mContext)
                .inflate(R.layout.footer, null);
        addView(moreView);
        moreView.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mContentView = moreView.findViewById(R.id.footer_content);
        mProgressBar = (ProgressBar) moreView.findViewById(R.id.footer_progressbar);
        mHintView = (TextView) moreView.findViewById(R.id.footer_hint_textview);
    }

}
