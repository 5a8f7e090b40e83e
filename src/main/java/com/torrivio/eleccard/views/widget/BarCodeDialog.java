/*
 * Dialog that turns a text value into a barcode bitmap and shows it rotated sideways. setBarCode
 * stores the value and draws it straight away through showBarCode, which sizes the bitmap from the
 * screen dimensions. show turns the root view 90 degrees around its centre. In onClick, a click on
 * the hint hides the hint and reveals the barcode container, and a click on the container
 * dismisses the dialog.
 */
package com.torrivio.eleccard.views.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import appframe.utils.DisplayHelperUtils;
import appframe.utils.ZXingUtils;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;

public class BarCodeDialog extends Dialog{

    View mRootView;

    View mBarCodeContainer;

    ImageView mBarCode;

    View mHint;

    String mBarcodeContent;


    public BarCodeDialog(Context context){
        super(context, R.style.BarCodeDialogTheme);
    }

    public BarCodeDialog(Context context, int themeResId){
        super(context, themeResId);
    }

    protected BarCodeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_bar);
        ButterKnife.bind(this);
    }

    @Override
    public void show() {
        super.show();

        // A 1 ms rotation with fill-after keeps the root view turned 90 degrees about its own
        // centre as soon as the dialog appears, so the barcode lies along the long side of the
        // screen.
        RotateAnimation rotateAnim = new RotateAnimation(0.0f, 90.0f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        //设置动画执行的时间
        rotateAnim.setDuration(1);
        //动画执行完后是否停留在执行完的状态
        rotateAnim.setFillAfter(true);
        //开始执行动画
        mRootView.startAnimation(rotateAnim);
    }

    public void setBarCode(String value){
        // A null or empty value returns early, so the previous content and bitmap stay as they
        // are.
        if(TextUtils.isEmpty(value)) return;
        mBarcodeContent = value;
        showBarCode();
    }

    public void onClick(View view){
        switch (view.getId()){
            case R.id.code_container:
                dismiss();
                break;
            case R.id.hint:
                mHint.setVisibility(View.GONE);
                mBarCodeContainer.setVisibility(View.VISIBLE);
                break;
        }

    }

    protected void showBarCode(){
        // Width comes from the screen height and height from the screen width because the view is
        // rotated 90 degrees. For example, a 1920x1080 screen gives 1920*3/5 = 1152 by 1080/3 =
        // 360, using integer division.
        int barWidth = DisplayHelperUtils.getScreenHeight()*3/5;
        int barHeight = DisplayHelperUtils.getScreenWidth()/3;
        System.out.println("getScreenHeight:" + DisplayHelperUtils.getScreenHeight() + "----getScreenWidth:" + DisplayHelperUtils.getScreenWidth() );
        System.out.println("barWidth:" + barWidth + "----barHeight:" + barHeight );
        //生成条形码图片
        Bitmap bitmap = ZXingUtils.createBarcode(getContext(), mBarcodeContent, barWidth, barHeight, true);
        mBarCode.setImageBitmap(bitmap);
    }
}
