package com.torrivio.eleccard.views.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrivio.eleccard.R;

/**
 * Title bar of a screen: a back button on the left, a centred title and an optional text button
 * on the right.
 * <p>
 * A layout places it as a view (its content is widget_header_bar). A screen then calls
 * {@code new HeaderBar(activity)} after setContentView: that instance drives the header views of
 * the activity's layout, i.e. the HeaderBar found there or, failing that, views with the title bar
 * ids (ll_back, back_img, toolbar_title, toolbar_right_tx).
 */
public class HeaderBar extends FrameLayout {

    private Activity mActivity;
    private View mBackLayout;
    private ImageView mBackImg;
    private TextView mTitle;
    private TextView mRightText;

    /**
     * Binds to the header of the activity behind the context, which must already have its
     * content view.
     */
    public HeaderBar(Context context) {
        super(context);
        mActivity = findActivity(context);
        if (mActivity != null) {
            View root = mActivity.getWindow().getDecorView();
            HeaderBar inLayout = findHeaderBar(mActivity.findViewById(R.id.headerBar), root);
            bindViews(inLayout != null ? inLayout : root);
        }
    }

    public HeaderBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_header_bar, this, true);
        mActivity = findActivity(context);
        bindViews(this);
    }

    public void setTitle(String title) {
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    public void setTitle(int resId) {
        setTitle(getContext().getString(resId));
    }

    /**
     * Shows the back button; tapping it finishes the activity.
     */
    public void setDefaultBackIcon() {
        setDefaultBackIcon(-1, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivity != null) {
                    mActivity.finish();
                }
            }
        });
    }

    /**
     * Shows the back button with the given icon (-1 keeps the default arrow) and click action.
     */
    public void setDefaultBackIcon(int iconResId, OnClickListener listener) {
        if (mBackImg != null) {
            if (iconResId != -1 && iconResId != 0) {
                mBackImg.setImageResource(iconResId);
            }
            mBackImg.setVisibility(VISIBLE);
        }
        View clickTarget = mBackLayout != null ? mBackLayout : mBackImg;
        if (clickTarget != null) {
            clickTarget.setVisibility(VISIBLE);
            clickTarget.setOnClickListener(listener);
        }
    }

    /**
     * Hides the back button, so the screen cannot be left from the header.
     */
    public void setBackImgInVisible() {
        if (mBackLayout != null) {
            mBackLayout.setVisibility(INVISIBLE);
            mBackLayout.setOnClickListener(null);
        }
        if (mBackImg != null) {
            mBackImg.setVisibility(INVISIBLE);
        }
    }

    /**
     * Shows a text button on the right of the header.
     */
    public void setRightText(String text, OnClickListener listener) {
        if (mRightText != null) {
            mRightText.setText(text);
            mRightText.setVisibility(VISIBLE);
            mRightText.setOnClickListener(listener);
        }
    }

    public void setRightText(int resId, OnClickListener listener) {
        setRightText(getContext().getString(resId), listener);
    }

    private void bindViews(View root) {
        mBackLayout = root.findViewById(R.id.ll_back);
        mBackImg = asType(root.findViewById(R.id.back_img), ImageView.class);
        mTitle = asType(root.findViewById(R.id.toolbar_title), TextView.class);
        mRightText = asType(root.findViewById(R.id.toolbar_right_tx), TextView.class);
    }

    private static <T> T asType(View view, Class<T> type) {
        return type.isInstance(view) ? type.cast(view) : null;
    }

    /**
     * The HeaderBar with the usual id, else the first HeaderBar in the view tree, else null.
     */
    private static HeaderBar findHeaderBar(View byId, View root) {
        if (byId instanceof HeaderBar) {
            return (HeaderBar) byId;
        }
        if (root instanceof HeaderBar) {
            return (HeaderBar) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                HeaderBar found = findHeaderBar(null, group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
