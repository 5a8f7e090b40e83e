/*
 * Shows a two-tile grid for the epidemic-period expense pre-review. Tile 0 opens
 * PretrialTypeActivity and tile 1 opens PretrialTypeSelectActivity. It reuses the
 * activity_chronicdisease layout, and it passes no extras and no state to either screen.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.adapters.SocialSelectGvAdapter;
import com.torrivio.eleccard.views.widget.CustomeGridView;
import com.torrivio.eleccard.views.widget.HeaderBar;

public class EpidemicActivity extends AppCompatActivity {


    @BindView(R.id.gv_chronicdisease)
    CustomeGridView gvChronicd;

    /**
     * icons, names and infos are parallel arrays indexed by tile position. They must stay the same
     * length, in the same order as the switch cases.
     */
    private int[] icons = {
            R.drawable.icon_cost,
            R.drawable.icon_plan};

    private String[] names = {
            "零星费用预审",
            "申报进度查询"};

    private String[] infos = {
            "在线快捷申报",
            "快速查询申报进度"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is shared with another screen, which is why the grid field is bound to
        // R.id.gv_chronicdisease.
        setContentView(R.layout.activity_chronicdisease);

        // Binding must follow setContentView so that gvChronicd exists before initViews uses it.
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("疫情期零星报销费用预审申请");

        initViews();

    }

    private void initViews() {

        SocialSelectGvAdapter adapter = new SocialSelectGvAdapter(this, icons, names, infos);
        gvChronicd.setAdapter(adapter);

        gvChronicd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Only positions 0 and 1 start a screen. Any other position does nothing.
                switch (position) {
                    case 0:
                        startActivity(new Intent(EpidemicActivity.this, PretrialTypeActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(EpidemicActivity.this, PretrialTypeSelectActivity.class));
                        break;
                }

            }
        });

    }
}
