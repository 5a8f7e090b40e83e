/*
 * Shows one declaration's details from the DieaseBean extra and turns its codes into labels.
 * Insurance type "20" reads as 城镇职工 and any other value as 城乡居民. The disease code is looked up in
 * the matching Constants id and name arrays through getName. CHECKTYPE values "0" to "4" map to
 * status texts. It extends AppCompatActivity and uses no store.
 */
package com.torrivio.eleccard.views.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.app.Constants;
import com.torrivio.eleccard.model.DieaseBean;
import com.torrivio.eleccard.views.widget.HeaderBar;

public class DeclareSelectDetailActivity extends AppCompatActivity {
    @BindView(R.id.dda001
    )
    TextView dda001;
    @BindView(R.id.AAB004
    )
    TextView yb_type;
    @BindView(R.id.KKZ001
    )
    TextView dis_type;
    @BindView(R.id.checktype
    )
    TextView checktype;
    @BindView(R.id.STATUS
    )
    TextView checkdetail;
    @BindView(R.id.aab043
    )
    TextView aab043;
    @BindView(R.id.aab036
    )
    TextView aab036;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_declare_select_detail);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("申报进度查询");
        // The bean's fields are read directly, so the extra is expected to be present.
        DieaseBean bean = (DieaseBean) getIntent().getSerializableExtra("DieaseBean");
        dda001.setText(bean.DDA001);
        if (bean.YB_TYPE.equals("20")){
            // Shows the code and its label joined by "\b", for example 20 then 城镇职工.
            yb_type.setText(bean.YB_TYPE+"\b"+"城镇职工");
            dis_type.setText(bean.DIS_TYPE+"\b"+getName(Constants.DIS_TYPE_TOWN_ID,Constants.DIS_TYPE_TOWN,bean.DIS_TYPE));
        }else{
            yb_type.setText(bean.YB_TYPE+"\b"+"城乡居民");
            dis_type.setText(bean.DIS_TYPE+"\b"+getName(Constants.DIS_TYPE_VOLLEY_ID,Constants.DIS_TYPE_VOLLEY,bean.DIS_TYPE));
        }
//        {"0":"资料不全需补正","1":"通过","2":"不通过","3":"需体检","4":"未审核"}
        switch (bean.CHECKTYPE) {
            // A CHECKTYPE outside "0" to "4" leaves the view with the text from the layout.
            case "0":
                checktype.setText("资料不全需补正");
                break;
            case "1":
                checktype.setText("通过");
                break;
            case "2":
                checktype.setText("不通过");
                break;
            case "3":
                checktype.setText("需体检");
                break;
            case "4":
                checktype.setText("未审核");
                break;
        }

        checkdetail.setText(bean.CHECKDETAIL);
        aab043.setText(bean.AAB043);
        aab036.setText(bean.AAB036);

    }
    /**
     * Linear search over parallel arrays: a code equal to id[3] returns name[3]; a null or unknown
     * code returns "".
     */
    public static String getName(String[] id,String[] name,String code){
        for(int i=0;i<id.length;i++){
            if(code!=null&&code.equals(id[i])){
                return name[i];
            }
        }
        return "";
    }

}
