/*
 * Menu screen for remote medical filing, with a banner above a two-cell grid. The cells are built
 * from three parallel arrays of icons, titles and subtitles by SocialSelectGvAdapter. The grid's
 * click position picks the next screen: the filing form or the progress query.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.adapters.SocialSelectGvAdapter;
import com.torrivio.eleccard.views.widget.CustomeGridView;
import com.torrivio.eleccard.views.widget.HeaderBar;

public class OffsetMedicalMuxActivity extends AppCompatActivity {

    @BindView(R.id.gv_chronicdisease)
    CustomeGridView gvChronicd;

    @BindView(R.id.iv_banner)
    ImageView iv_banner;

    /**
     * Index i of each array describes grid cell i. The arrays must stay the same length, and in
     * the same order as the position cases in the click listener.
     */
    private int[] icons = { R.drawable.icon_yidijysq, R.drawable.icon_jinduchaxun };
    private String[] names = { "异地就医申报","申报进度查询" };
    private String[] infos = { "在线快捷申报","快速查询申报记录" };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chronicdisease);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("异地就医备案");
        initViews();
    }
    private void initViews() {
        iv_banner.setImageResource(R.drawable.banner_ydjy_android);
        SocialSelectGvAdapter adapter = new SocialSelectGvAdapter(this, icons, names, infos);
        gvChronicd.setAdapter(adapter);
        gvChronicd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Position 0 opens the filing request and position 1 the progress query; any other
                // position does nothing.
                switch (position){
                    case 0:
                        startActivity(new Intent(OffsetMedicalMuxActivity.this, OffsetMedicalRequestActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(OffsetMedicalMuxActivity.this, OffsetMedicalReqSelectActivity.class));
                        break;
                }
            }
        });
    }
}
