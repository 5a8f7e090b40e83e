/*
 * Static factories that build the app's popup windows and date pickers. Each popup factory
 * inflates a layout, wires its clicks and passes the view to the private createPop, which sets
 * full width, content height, outside touch, focus and a transparent background. Some factories
 * send every click, including backdrop and cancel, to the caller's listener, so the caller must
 * tell the views apart by id and dismiss the window itself. Others capture the new PopupWindow in
 * anonymous listeners and dismiss it on their own. The caller still has to show the returned
 * window.
 */
package com.torrivio.eleccard.views.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import appframe.utils.StringUtils;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.adapters.DisTypeAdapter;
import com.torrivio.eleccard.views.widget.pickerview.TimePickerView;
import com.torrivio.eleccard.views.widget.pickerview.TimePickerView.OnTimeSelectListener;
import com.torrivio.eleccard.views.widget.pickerview.TimePickerView.Type;

import java.util.Date;

public class PopWindowGenerator {
    /**
     * Defaults the picker type to year-month-day and delegates to the three-argument overload.
     */
    public static TimePickerView createTimePickerView(Context context, OnTimeSelectListener onTimeSelectListener){
        return createTimePickerView(context,onTimeSelectListener, Type.YEAR_MONTH_DAY);
    }


    /**
     * Builds a picker whose range runs from year 1900 up to the current moment, opens on now, does
     * not wrap its wheels and closes when the shade is tapped; the chosen time goes to
     * onTimeSelectListener.
     */
    public static TimePickerView createTimePickerView(Context context, OnTimeSelectListener onTimeSelectListener,Type type){
        TimePickerView timePickerView = new TimePickerView(context, type);
        // One Date both ends the range and sets the first selection, so the picker opens on the
        // latest moment it allows.
        Date startDate = new Date();
        // 设置可以选择的时间范围
        timePickerView.setRange(1900, startDate);
        // 设置选择的时间
        timePickerView.setTime(startDate);
        timePickerView.setCyclic(false);
        //设置点击阴影消失
        timePickerView.setCancelable(true);
        timePickerView.setOnTimeSelectListener(onTimeSelectListener);
        return timePickerView;
    }

    /**
     * Same setup as the Date-bounded overload, but the range is given in whole years from
     * beginYear to endYear; the first selection is still the current moment.
     */
    public static TimePickerView createTimePickerView(Context context, OnTimeSelectListener onTimeSelectListener, Type type, int beginYear, int endYear){
        TimePickerView timePickerView = new TimePickerView(context, type);
        Date startDate = new Date();
        // 设置可以选择的时间范围
        timePickerView.setRange(beginYear, endYear);
        // 设置选择的时间
        timePickerView.setTime(startDate);
        timePickerView.setCyclic(false);
        //设置点击阴影消失
        timePickerView.setCancelable(true);
        timePickerView.setOnTimeSelectListener(onTimeSelectListener);
        return timePickerView;
    }

    /**
     * The photograph, albums and cancel views and the root_view backdrop all share one listener,
     * so the caller tells them apart by view id and dismisses the window itself.
     */
    public static PopupWindow createSelectPhotoPop(Context context, View.OnClickListener onClickListener) {
        View view = View.inflate(context, R.layout.pop_select_photo, null);
        view.findViewById(R.id.photograph).setOnClickListener(onClickListener);
        view.findViewById(R.id.albums).setOnClickListener(onClickListener);
        view.findViewById(R.id.cancel).setOnClickListener(onClickListener);
        view.findViewById(R.id.root_view).setOnClickListener(onClickListener);
        return createPop(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, -1);
    }

    /**
     * amount must be non-null, because a switch on a String throws NullPointerException on null;
     * an amount other than "50", "200" or "500" leaves the drawables the layout gives the three
     * options.
     */
    public static PopupWindow createNoPasswordPayAmountSelectPop(Context context, View.OnClickListener onClickListener, String amount) {
        View view = View.inflate(context, R.layout.pop_no_password_amount, null);
        TextView btn_50 = (TextView) view.findViewById(R.id.btn_50);
        TextView btn_200 = (TextView) view.findViewById(R.id.btn_200);
        TextView btn_500 = (TextView) view.findViewById(R.id.btn_500);

        Drawable drawableS = context.getResources().getDrawable(R.drawable.check_square_s);
        int minWidth_s = drawableS.getMinimumWidth();
        int minHeight_s = drawableS.getMinimumHeight();
        drawableS.setBounds(0, 0, minWidth_s, minHeight_s);
        Drawable drawableN = context.getResources().getDrawable(R.drawable.check_square_n);
        // setCompoundDrawables draws by bounds, so both drawables get the selected mark's size;
        // the text keeps its place when the mark changes.
        drawableN.setBounds(0, 0, drawableS.getMinimumWidth(), drawableS.getMinimumHeight());

        // The option matching amount gets check_square_s on its right side and the other two get
        // check_square_n, e.g. "200" marks only btn_200.
        switch (amount) {
            case "50":
                btn_50.setCompoundDrawables(null, null, drawableS, null);
                btn_200.setCompoundDrawables(null, null, drawableN, null);
                btn_500.setCompoundDrawables(null, null, drawableN, null);
                break;
            case "200":
                btn_200.setCompoundDrawables(null, null, drawableS, null);
                btn_50.setCompoundDrawables(null, null, drawableN, null);
                btn_500.setCompoundDrawables(null, null, drawableN, null);
                break;
            case "500":
                btn_500.setCompoundDrawables(null, null, drawableS, null);
                btn_200.setCompoundDrawables(null, null, drawableN, null);
                btn_50.setCompoundDrawables(null, null, drawableN, null);
        }

        // The options only report the click; the marks stay as set from amount at creation unless
        // the caller changes them.
        btn_50.setOnClickListener(onClickListener);
        btn_200.setOnClickListener(onClickListener);
        btn_500.setOnClickListener(onClickListener);

        return createPop(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, -1);

    }

    /**
     * Reuses the pop_select_sex layout and swaps its two option texts for leftText and rightText;
     * both options, cancel and the backdrop all report to the one listener.
     */
    public static PopupWindow createChannelYBPop(Context context, String leftText, String rightText,View.OnClickListener onClickListener) {
        View view = View.inflate(context, R.layout.pop_select_sex, null);
        TextView tv_app = (TextView) view.findViewById(R.id.tv_app);
        TextView tv_win = (TextView) view.findViewById(R.id.tv_win);
        tv_app.setText(leftText);
        tv_win.setText(rightText);
        tv_app.setOnClickListener(onClickListener);
        tv_win.setOnClickListener(onClickListener);

        view.findViewById(R.id.cancel).setOnClickListener(onClickListener);
        view.findViewById(R.id.root_view).setOnClickListener(onClickListener);

        return createPop(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, -1);
    }
    /**
     * The list rows come from a DisTypeAdapter built on disType; row clicks go to
     * onItemClickListener and the cancel button to ButtonListener, and neither closes the window
     * here.
     */
    public static PopupWindow createDisTypePop(Context context, String disType, AdapterView.OnItemClickListener onItemClickListener, View.OnClickListener ButtonListener) {
        View view = View.inflate(context, R.layout.pop_select_distype, null);
        ListView lst_distype = (ListView) view.findViewById(R.id.lst_distype);
        DisTypeAdapter disTypeAdapter = new DisTypeAdapter(context,disType);
        lst_distype.setAdapter(disTypeAdapter);
        lst_distype.setOnItemClickListener(onItemClickListener);
        view.findViewById(R.id.cancel).setOnClickListener(ButtonListener);
        return createPop(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, -1);
    }

    /**
     * Fills at most eight fixed slots; more than eight names run past the eight-slot arrays and
     * throw ArrayIndexOutOfBoundsException.
     */
    public static PopupWindow createCommPop(Context context, View.OnClickListener onClickListener, String... popName) {
        View view = View.inflate(context, R.layout.pop_select_com, null);
        TextView tv_pop01 = (TextView) view.findViewById(R.id.tv_pop01);
        TextView tv_pop02 = (TextView) view.findViewById(R.id.tv_pop02);
        TextView tv_pop03 = (TextView) view.findViewById(R.id.tv_pop03);
        TextView tv_pop04 = (TextView) view.findViewById(R.id.tv_pop04);
        TextView tv_pop05 = (TextView) view.findViewById(R.id.tv_pop05);
        TextView tv_pop06 = (TextView) view.findViewById(R.id.tv_pop06);
        TextView tv_pop07 = (TextView) view.findViewById(R.id.tv_pop07);
        TextView tv_pop08 = (TextView) view.findViewById(R.id.tv_pop08);

        View view_line01 = view.findViewById(R.id.view_line01);
        View view_line02 = view.findViewById(R.id.view_line02);
        View view_line03 = view.findViewById(R.id.view_line03);
        View view_line04 = view.findViewById(R.id.view_line04);
        View view_line05 = view.findViewById(R.id.view_line05);
        View view_line06 = view.findViewById(R.id.view_line06);
        View view_line07 = view.findViewById(R.id.view_line07);
        View view_line08 = view.findViewById(R.id.view_line08);

        TextView[] textViews = {tv_pop01, tv_pop02, tv_pop03, tv_pop04, tv_pop05, tv_pop06, tv_pop07, tv_pop08};
        View[] views = {view_line01, view_line02, view_line03, view_line04, view_line05, view_line06, view_line07, view_line08};


        // i walks popName backwards while j walks the slots forwards, so the last name lands in
        // the first slot: for ("A","B","C"), tv_pop01 shows "C", tv_pop02 "B" and tv_pop03 "A".
        // Each filled slot's separator line is shown too, and unused slots keep the visibility
        // their layout gives them.
        for (int i = popName.length - 1, j = 0; i >= 0; i--, j++) {
            textViews[j].setText(popName[i]);
            textViews[j].setOnClickListener(onClickListener);
            textViews[j].setVisibility(View.VISIBLE);
            views[j].setVisibility(View.VISIBLE);
        }

        view.findViewById(R.id.cancel).setOnClickListener(onClickListener);
        view.findViewById(R.id.root_view).setOnClickListener(onClickListener);

        return createPop(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, -1);
    }

    /**
     * 带标题的选择弹出框，选项按传入顺序逐个添加
     */
    public static PopupWindow createCommPopView(Context context, String title, View.OnClickListener onClickListener, String... popName) {
        // Unlike createCommPop, rows are inflated at run time in the order given, so there is no
        // fixed limit on the count.
        View view = View.inflate(context, R.layout.pop_select_com_title, null);
        // The window is made before the listeners so the anonymous classes below can capture pw
        // and dismiss it.
        PopupWindow pw = createPop(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, -1);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        LinearLayout lin_tv = (LinearLayout) view.findViewById(R.id.view_add);
        View view_blank = view.findViewById(R.id.view_blank);
        // A blank title is set to GONE, so the header takes no space.
        if(!StringUtils.isBlank(title)){
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }else{
            tv_title.setVisibility(View.GONE);
        }

        view_blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pw.dismiss();
            }
        });

        // Each name gets its own pop_select_com_items row, appended to view_add; row clicks go to
        // the caller's listener and do not close the window, so the caller must.
        for (int i = 0; i < popName.length; i++) {
            View view_tv = View.inflate(context, R.layout.pop_select_com_items, null);
            TextView tv_item = (TextView) view_tv.findViewById(R.id.tv_item1);
            tv_item.setText(popName[i]);
            tv_item.setOnClickListener(onClickListener);
            lin_tv.addView(view_tv);
        }

        // Cancel and the blank area close the window without telling the caller.
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pw.dismiss();
            }
        });

        return pw;
    }

    /**
     * 完成块的弹出框
     */
    public static PopupWindow createOkPopView(Context context, String msg) {
        // A one-message notice; its OK button only dismisses and reports nothing back.
        View view = View.inflate(context, R.layout.pop_ok, null);
        PopupWindow pw = createPop(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, -1);
        TextView btn_ok = (TextView) view.findViewById(R.id.btn_ok);
        TextView txt_info = (TextView) view.findViewById(R.id.txt_info);
        txt_info.setText(msg);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pw.dismiss();
            }
        });
        return pw;
    }

    /**
     * A text-entry popup: submit passes the text to mPopViewInputListener and then closes, while
     * cancel and the two blank areas just close.
     */
    public static PopupWindow createEditPopView(Context context, String oldContent
            ,PopViewInputListener mPopViewInputListener){
        View view = View.inflate(context, R.layout.pop_input, null);
        PopupWindow pw = createPop(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, -1);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        EditText et_value = (EditText)view.findViewById(R.id.et_value);
        Button btn_submit = (Button) view.findViewById(R.id.btn_submit);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        View view_blank = view.findViewById(R.id.view_blank);
        View view_blank2 = view.findViewById(R.id.view_blank2);

        // With prefilled content, submit starts enabled with the login selector and cancel turns
        // gray; otherwise the button state from pop_input stays until the first edit.
        if(!StringUtils.isBlank(oldContent)){
            et_value.setText(oldContent);
            btn_submit.setEnabled(true);
            btn_submit.setBackground(context.getDrawable(R.drawable.selector_btn_login));
            btn_cancel.setBackground(context.getDrawable(R.drawable.selector_gray_btn));
        }

        view_blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pw.dismiss();
            }
        });

        view_blank2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pw.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pw.dismiss();
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text that StringUtils.isBlank rejects only raises a Toast, and the window stays
                // open for correction.
                if(!StringUtils.isBlank(et_value.getText())){
                    mPopViewInputListener.onGetValue(et_value.getText().toString());
                    pw.dismiss();
                }else{
                    Toast.makeText(context, "请完成填写", Toast.LENGTH_LONG).show();
                }
            }
        });

        et_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text disables submit and swaps the backgrounds, so cancel shows the login
                // selector and submit gray; any non-empty text restores the state used for
                // prefilled content.
                if(s.toString().length()==0){
                    btn_submit.setEnabled(false);
                    btn_submit.setBackground(context.getDrawable(R.drawable.selector_gray_btn));
                    btn_cancel.setBackground(context.getDrawable(R.drawable.selector_btn_login));
                }else{
                    btn_submit.setEnabled(true);
                    btn_submit.setBackground(context.getDrawable(R.drawable.selector_btn_login));
                    btn_cancel.setBackground(context.getDrawable(R.drawable.selector_gray_btn));
                }
            }
        });

        return pw;
    }

    /**
     * A style of -1 keeps the default animation; every call in this class passes -1.
     */
    private static PopupWindow createPop(View view, int width, int height, int style) {

        // The window is built non-focusable and then made focusable, so it takes focus when shown.
        PopupWindow popupWindow = new PopupWindow(view, width, height, false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        if (style != -1) {
            popupWindow.setAnimationStyle(style);
        }
        //实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        //设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(dw);

        return popupWindow;
    }

    /**
     * Callback for createEditPopView; it receives the entered text only when submit accepts it.
     */
    public interface PopViewInputListener {
        void onGetValue(String content);
    }


}
