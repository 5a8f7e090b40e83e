/*
 * Shows one declaration record from the list screen as read-only text. onCreate reads a
 * DieasePreBean from the launching intent under the key "DieaseBean", copies its fields into text
 * views, and turns the type and review-status codes into labels. The view fields are filled by
 * ButterKnife.bind using the matching _ViewBinding class. The static getName helper is a
 * stand-alone lookup, and onCreate does not call it.
 */
package com.torrivio.eleccard.views.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import appframe.utils.StringUtils;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.model.DieasePreBean;
import com.torrivio.eleccard.views.widget.HeaderBar;

/**
 * 申报进度查询
 */

public class PretrialTypeDetailActivity extends AppCompatActivity {

    TextView dda001;

    TextView yb_type;

    TextView dis_type;

    TextView checktype;
    TextView checkdetail;

    TextView aab043;

    TextView aab044;

    TextView aab036;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pretrial_select_detail );
        // Binding must come after setContentView so the view lookups find the inflated layout.
        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this );
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("申报进度查询" );
        // The extra must be present. A missing extra gives a null bean, and the first field access
        // then throws.
        DieasePreBean dieasePreBean = (DieasePreBean)getIntent().getSerializableExtra("DieaseBean" );
        dda001.setText(dieasePreBean.AAC003);
        // AAE135 passes through StringUtils.hideMiddleString with 4 and 4 before display.
        yb_type.setText(StringUtils.hideMiddleString(dieasePreBean.AAE135, 4, 4 ));
        dis_type.setText(dieasePreBean.PHONE);
        // Any TYPE other than "1", including an empty string, shows the second label. equals is
        // called on TYPE, so TYPE must not be null.
        if (dieasePreBean.TYPE.equals("1" )) {
            checktype.setText("门诊" );
        } else {
            checktype.setText("非因外伤住院" );
        }
        // Only "1", "2" and "3" change the status view. Any other code leaves the layout's default
        // text and color, and SH_STATUS must not be null.
        if (dieasePreBean.SH_STATUS.equals("1" )){
            checkdetail.setTextColor(getResources().getColor(R.color.blue_00A1FE));
            checkdetail.setText("待审核" );

        }else if(dieasePreBean.SH_STATUS.equals("2" ))
        {
            checkdetail.setTextColor(getResources().getColor(R.color.blue_00A1FE));
            checkdetail.setText("审核通过" );
        }else if(dieasePreBean.SH_STATUS.equals("3" )){
            checkdetail.setTextColor(getResources().getColor(R.color.red_fb6e52));
            checkdetail.setText("未通过" );
        }
        aab043.setText(dieasePreBean.SH_DETAIL);
        aab044.setText(dieasePreBean.AAB043);
        aab036.setText(dieasePreBean.AAB042);

    }

    /**
     * Linear search over data1 for id that returns the entry at the same index in data2. For
     * example, data1 {"1","2"}, data2 {"A","B"} and id "2" give "B". A null id or no match gives
     * an empty string. data2 must be at least as long as the matched index.
     */
    public static String getName(String[] data1, String[] data2, String id) {
        for (int i = 0; i < data1.length; i++) {
            if (id != null && id.equals(data1[i])) {
                return data2[i];
            }
        }
        return "";
    }
}
