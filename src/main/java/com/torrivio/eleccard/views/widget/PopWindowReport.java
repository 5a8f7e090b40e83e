/*
 * Builds the popup that picks one of three report kinds and highlights the kind matching the given
 * title. The three option views are kept in static fields, so each call replaces the views stored
 * by the call before. All option and cancel clicks go to the caller's listener, which must dismiss
 * the window.
 */
package com.torrivio.eleccard.views.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torrivio.eleccard.R;

public class PopWindowReport {

    /**
     * Shared by every call: each call to createSelectFunctionPop overwrites these with the newest
     * popup's views.
     */
    static TextView txt_report;
    static TextView txt_hos_report;
    static TextView txt_body_report;

    /**
     * title must be non-null, since equals is called on it. It is compared with the text each
     * option already shows from the layout, so it must match that text exactly.
     */
    public static PopupWindow createSelectFunctionPop(final Context context, String title, View.OnClickListener onClickListener) {
        View view = View.inflate(context, R.layout.pop_select_report, null);
        txt_report = (TextView) view.findViewById(R.id.txt_report);
        txt_report.setOnClickListener(onClickListener);
        txt_hos_report = (TextView) view.findViewById(R.id.txt_hos_report);
        txt_hos_report.setOnClickListener(onClickListener);
        txt_body_report = (TextView) view.findViewById(R.id.txt_body_report);
        txt_body_report.setOnClickListener(onClickListener);

        // The matching option turns blue_00A1FE and the other two tx_color_666666; a title
        // matching none leaves the colors the layout gives them.
        if(title.equals(txt_report.getText().toString())){
            txt_report.setTextColor(context.getResources().getColor(R.color.blue_00A1FE));
            txt_hos_report.setTextColor(context.getResources().getColor(R.color.tx_color_666666));
            txt_body_report.setTextColor(context.getResources().getColor(R.color.tx_color_666666));
        }else if(title.equals(txt_hos_report.getText().toString())){
            txt_hos_report.setTextColor(context.getResources().getColor(R.color.blue_00A1FE));
            txt_report.setTextColor(context.getResources().getColor(R.color.tx_color_666666));
            txt_body_report.setTextColor(context.getResources().getColor(R.color.tx_color_666666));
        }else if(title.equals(txt_body_report.getText().toString())){
            txt_body_report.setTextColor(context.getResources().getColor(R.color.blue_00A1FE));
            txt_hos_report.setTextColor(context.getResources().getColor(R.color.tx_color_666666));
            txt_report.setTextColor(context.getResources().getColor(R.color.tx_color_666666));
        }
        view.findViewById(R.id.cancel).setOnClickListener(onClickListener);
        return createPop(view);
    }

    /**
     * Full width, content height, no animation style, and a background with zero alpha so only the
     * layout's own views show.
     */
    private static PopupWindow createPop(View view) {

        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        //实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00ffffff);
        //设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(dw);

        return popupWindow;
    }


}
