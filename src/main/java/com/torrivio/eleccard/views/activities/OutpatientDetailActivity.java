/*
 * Shows the itemized outpatient payment lines passed in by the caller. onCreate inflates the
 * layout, sets the header, reads the "feeDetail" extra as a list of detail item beans and hands it
 * to an OutListDetailAdapter on the bound list view.
 */
package com.torrivio.eleccard.views.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.model.databean.OutpatientPayRecordDetailItemBean;
import com.torrivio.eleccard.views.adapters.OutListDetailAdapter;
import com.torrivio.eleccard.views.widget.HeaderBar;
import com.torrivio.eleccard.views.widget.ListViewForScrollView;

import java.util.List;

/**
 * 门诊详细账单
 */
public class OutpatientDetailActivity extends AppCompatActivity {
    @BindView(R.id.lst_infos)
    ListViewForScrollView lstInfos;
    @BindView(R.id.barCode)
    ImageView mBarCode;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    /**
     * Filled from the launching Intent in onCreate and shared with the adapter.
     */
    List<OutpatientPayRecordDetailItemBean> feeDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outpatient_detail);
        ButterKnife.bind(this);

        HeaderBar header = new HeaderBar(this);
        header.setDefaultBackIcon();
        header.setTitle("门诊缴费");


        // The cast is unchecked, so the sender must put a serializable List of
        // OutpatientPayRecordDetailItemBean under "feeDetail"; when the extra is absent this is
        // null, and null is handed to the adapter.
        feeDetail = (List<OutpatientPayRecordDetailItemBean>) getIntent().getSerializableExtra("feeDetail");
        OutListDetailAdapter adapter = new OutListDetailAdapter(this,feeDetail);
        // The list view is a ListViewForScrollView type, and the adapter built on feeDetail
        // supplies its rows.
        lstInfos.setAdapter(adapter);
    }
}
