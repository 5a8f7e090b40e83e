/*
 * Hospital home screen with eight tiles. It reads a HospitalInfoBean from the intent extra
 * "HospitalInfoBean" and uses its hospital_name as the title. Tile taps start other screens: three
 * tiles open HospitalHelpActivity with a help type and name, one passes the bean on to
 * AppointmentSelectDepartActivity, and the rest go through setActivity with no extras.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.model.databean.HospitalInfoBean;
import com.torrivio.eleccard.views.adapters.HospitalMainGvAdapter;
import com.torrivio.eleccard.views.widget.HeaderBar;

public class HospitalMainActivity extends AppCompatActivity {


    @BindView(R.id.gv_hospital)
    GridView gvHospital;

    /**
     * icons and names are parallel arrays of eight entries. Index i is both tile i and the switch
     * case it triggers.
     */
    private int[] icons = {
            R.drawable.icon_introduce,
            R.drawable.icon_department,
            R.drawable.icon_doctorsrecommend,
            R.drawable.icon_floorguide,
            R.drawable.icon_medicalguide,
            R.drawable.icon_hospitalmap,
            R.drawable.icon_news,
            R.drawable.icon_usinghelp
    };


    private String[] names = {
            "医院介绍",
            "特色科室",
            "名医推荐",
            "楼层导航",
            "就医指南",
            "医院地图",
            "新闻动态",
            "使用帮助",
    };

    /**
     * Set from the intent in onCreate. Only tile 2 forwards it.
     */
    HospitalInfoBean bean ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_main);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        // The caller must put a HospitalInfoBean under this key, since its name is read right away
        // for the title.
        bean = (HospitalInfoBean)getIntent().getSerializableExtra("HospitalInfoBean");
        headerBar.setTitle(bean.hospital_name);
        initData();

    }


    private void initData() {
        HospitalMainGvAdapter adapter = new HospitalMainGvAdapter(this, icons, names);
        gvHospital.setAdapter(adapter);
        gvHospital.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A fresh intent is made on each tap. Only the cases that add extras use it.
                Intent intent = new Intent();
                switch (position){
                    case 0:
                        setActivity(HospitalInfoActivity.class);
                        break;
                    case 1:
                        setActivity(DepartmentSelectActivity.class);
                        break;
                    case 2:
                        intent.setClass(HospitalMainActivity.this,AppointmentSelectDepartActivity.class);
                        intent.putExtra("HospitalInfoBean",bean);
                        startActivity(intent);
                        break;
                    case 3:
                        // Help types do not follow tile order: tile 3 sends "3", tile 4 sends "1"
                        // and tile 7 sends "2". HelpName repeats the tile's own label for the
                        // title.
                        intent.setClass(HospitalMainActivity.this,HospitalHelpActivity.class);
                        intent.putExtra("HelpType","3");
                        intent.putExtra("HelpName","楼层导航");
                        startActivity(intent);
                        break;
                    case 4:
                        intent.setClass(HospitalMainActivity.this,HospitalHelpActivity.class);
                        intent.putExtra("HelpType","1");
                        intent.putExtra("HelpName","就医指南");
                        startActivity(intent);
                        break;
                    case 5:
                        setActivity(HospitalMapActivity.class);
                        break;
                    case 6:
                        setActivity(HospitalNewsActivity.class);
                        break;
                    case 7:
                        intent.setClass(HospitalMainActivity.this,HospitalHelpActivity.class);
                        intent.putExtra("HelpType","2");
                        intent.putExtra("HelpName","使用帮助");
                        startActivity(intent);
                        break;
                }
            }
        });

    }


    /**
     * Opens the given screen with an empty intent, so targets started this way get neither the
     * bean nor any other extra.
     */
    private void setActivity(Class<?> clz){
        Intent intent = new Intent();
        intent.setClass(HospitalMainActivity.this, clz);
        startActivity(intent);
    }






}
