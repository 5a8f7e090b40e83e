/*
 * ProgressDialog that swaps in the dialog_loading layout and shows the text passed to its
 * constructor. It turns off back-key and outside-touch cancel, so only code that calls dismiss can
 * close it.
 */
package com.torrivio.eleccard.views.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.torrivio.eleccard.R;

/**
 * Des: 加载提示框
 */
public class LoadingDialog extends ProgressDialog {
    /**
     * Held until onCreate, because loading_tx only exists once setContentView has run there.
     */
    String strText;

    public LoadingDialog(Context context, int theme, String text) {
        super(context, theme);
        this.strText = text;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_loading);
        TextView tx = (TextView) findViewById(R.id.loading_tx);
        tx.setText(strText);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

    }


}
