/*
 * Lists the help entries for one help type. The intent extra "HelpName" becomes the title, and
 * "HelpType" is handed to HospitalHelpAdapter to choose the rows. Tapping any row opens
 * HosHelpPictrueActivity.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.adapters.HospitalHelpAdapter;
import com.torrivio.eleccard.views.widget.HeaderBar;

public class HospitalHelpActivity extends AppCompatActivity {

    @BindView(R.id.lst_help)
    ListView lstView;

    /**
     * Holds the "HelpType" string read in onCreate. HospitalMainActivity sends "1", "2" or "3".
     */
    String helpType ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_help);

        ButterKnife.bind(this);
        // The extras must be read after binding and before the adapter is built, since the adapter
        // takes helpType.
        helpType = getIntent().getStringExtra("HelpType");
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle(getIntent().getStringExtra("HelpName"));

        lstView.setAdapter(new HospitalHelpAdapter(this,helpType));

        // The position is ignored: every row opens the same picture screen, with no extras.
        lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(HospitalHelpActivity.this,HosHelpPictrueActivity.class);
                startActivity(intent);
            }
        });
    }
}
