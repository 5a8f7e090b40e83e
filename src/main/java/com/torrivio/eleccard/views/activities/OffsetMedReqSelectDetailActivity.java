/*
 * Displays one remote-medical filing record passed in under the extra "bean". Most fields are
 * copied straight into bound text views. The insurance type and the review status codes are turned
 * into fixed labels, and the status also gets a color. A static helper looks up a name from two
 * parallel arrays.
 */
package com.torrivio.eleccard.views.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import appframe.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.model.OffsetMedicalComBean;
import com.torrivio.eleccard.views.widget.HeaderBar;

public class OffsetMedReqSelectDetailActivity extends AppCompatActivity {


    @BindView(R.id.aac003)
    TextView aac003;

    @BindView(R.id.AAB004)
    TextView yb_type;

    @BindView(R.id.tv_doctor_type)
    TextView tv_doctor_type;

    @BindView(R.id.tv_reg_type)
    TextView tv_reg_type;

    @BindView(R.id.tv_city)
    TextView tv_city;

    @BindView(R.id.checktype)
    TextView checktype;

    @BindView(R.id.STATUS)
    TextView checkdetail;

    @BindView(R.id.aab043)
    TextView aab043;

    @BindView(R.id.aab036)
    TextView aab036;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offsetmed_select_detail);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("申报进度查询");
        // The screen needs the caller to supply the bean, because every field below is read from
        // it directly.
        OffsetMedicalComBean detailBean= (OffsetMedicalComBean) getIntent().getSerializableExtra("bean");
        aac003.setText(detailBean.AAC003);
        tv_doctor_type.setText(StringUtils.getJYType(detailBean.DOCTOR_TYPE));
        tv_reg_type.setText(StringUtils.getRegType(detailBean.REG_TYPE));
        tv_city.setText(detailBean.CITY);
        // Only "20" gets the employee label; any other value, such as "10", shows the residents
        // label.
        if(detailBean.YB_TYPE.equals("20")){
            yb_type.setText("城镇职工");
        }else{
            yb_type.setText("城乡居民");
        }
        // Codes "0" to "4" map to fixed labels. "3" sets no color, so it keeps the view's current
        // color, and any other code leaves the layout text unchanged.
        switch (detailBean.CHECKTYPE){
            case "0":
                checktype.setText("资料不全需补正");
                checktype.setTextColor(getResources().getColor(R.color.red));
                break;
            case "1":
                checktype.setText("通过");
                checktype.setTextColor(getResources().getColor(R.color.green_4DD963));
                break;
            case "2":
                checktype.setText("不通过");
                checktype.setTextColor(getResources().getColor(R.color.red));
                break;
            case "3":
                checktype.setText("需体检");
                break;
            case "4":
                checktype.setText("未审核");
                checktype.setTextColor(getResources().getColor(R.color.blueLight));
                break;
        }
        checkdetail.setText(detailBean.CHECKDETAIL);
        aab043.setText(detailBean.AAB043);
        aab036.setText(detailBean.AAE036);

    }

    /**
     * Scans idCards in order and returns the name at the same index as the first match. For
     * example, idCards {"a","b"} with names {"X","Y"} and id "b" gives "Y". A null id or no match
     * gives "", and names must be at least as long as idCards up to the matching index.
     */
    public static String getName(String[] idCards, String[] names, String id) {
        for (int i = 0; i < idCards.length; i++) {
            if (id != null && id.equals(idCards[i]))
                return names[i];
        }
        return "";
    }

}
