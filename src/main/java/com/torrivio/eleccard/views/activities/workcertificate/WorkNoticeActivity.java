/*
 * Shows a notice page whose HTML comes from the "content" intent extra, with a header titled from
 * the "title" extra. A checkbox gates the confirm button. Only once it is checked does a click
 * open the activity class named in the "activity" extra, passing along the Serializable "bean"
 * extra, and close this screen.
 */
package com.torrivio.eleccard.views.activities.workcertificate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.widget.HeaderBar;

import java.io.Serializable;

public class WorkNoticeActivity extends AppCompatActivity {

    CheckBox checkBox;
    Button btnNext;
    WebView content;
    /**
     * Stays null when the "activity" extra names no loadable class, and then confirm does nothing.
     */
    Class cc=null;
    Serializable bean;
    boolean hasChecked=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_notice);
        ButterKnife.bind(this);
        HeaderBar headerBar=new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle(getIntent().getStringExtra("title"));
        bean=getIntent().getSerializableExtra("bean");
        String con=getIntent().getStringExtra("content");
        try {
            // The class name must be fully qualified for Class.forName to find it.
            cc=Class.forName(getIntent().getStringExtra("activity"));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        content.getSettings().setDefaultTextEncodingName("UTF -8");
        content.loadData(con,"text/html; charset=UTF-8", null);
        // The button's look and clickability follow the checkbox state each time it changes.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                hasChecked=isChecked;
                if(isChecked){
                    btnNext.setBackgroundResource(R.drawable.selector_btn_login);
                    btnNext.setClickable(true);
                }else {
                    btnNext.setBackgroundResource(R.drawable.selector_gray_btn);
                    btnNext.setClickable(false);
                }
            }
        });
        // Unchecking an already-unchecked box fires no listener. The button is therefore greyed
        // and disabled directly here, after ButterKnife.bind, whose setOnClickListener call would
        // otherwise have left it clickable.
        checkBox.setChecked(false);
        btnNext.setBackgroundResource(R.drawable.selector_gray_btn);
        btnNext.setClickable(false);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                if (cc!=null){
                    startActivity(new Intent(this,cc).putExtra("bean",bean));
                    // finish() removes the notice screen, so going back from the next screen skips
                    // it.
                    finish();
                }
                break;
        }
    }
}
