/*
 * Menu page for chronic-disease declarations. It shows three grid tiles and opens one of three
 * screens depending on which tile is tapped. The icons, names and infos arrays are read by
 * position, so they must stay the same length and in the same order as the switch cases.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.adapters.SocialSelectGvAdapter;
import com.torrivio.eleccard.views.widget.CustomeGridView;
import com.torrivio.eleccard.views.widget.HeaderBar;

/**
 * 慢性病一级页面
 */

public class ChronicdiseaseActivity extends AppCompatActivity {
    CustomeGridView gvChronicd;
    /**
     * Tile icons, in the same order as names and infos.
     */
    private int[] icons = {R.drawable.icon_declare, R.drawable.icon_declaration, R.drawable.icon_plan};
    private String[] names = {"已申报","申报慢性病","申报进度查询"};
    private String[] infos = {"已申报病种信息","在线快捷申报","快速查询申报进度"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chronicdisease);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("慢性病申报查询");

        // Runs after ButterKnife.bind so that gvChronicd is already set.
        initViews();
    }
    private void initViews() {
        gvChronicd.setAdapter(new SocialSelectGvAdapter(this, icons, names, infos));
        gvChronicd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 opens the declared list, 1 opens a new declaration and 2 opens the
                // progress query; any other position does nothing.
                switch (position) {
                    case 0:
                        startActivity(new Intent(ChronicdiseaseActivity.this, DeclaredActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(ChronicdiseaseActivity.this, DeclarationActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(ChronicdiseaseActivity.this, DeclareSelectActivity.class));
                        break;
                }
            }
        });
    }
}
