/*
 * Lets the signed-in user pick a report category and open the report list for that category.
 * onCreate binds the views, puts the current hospital's name in the header, and shows the user's
 * name and a masked ID number from the stored login info. A popup opened from the selector row
 * sets three things together: the category label, the scope code, and whether the inpatient/exam
 * number row is visible. The report button then hands only the current scope code to
 * ReportListActivity.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.model.LoginInfoBean;
import com.torrivio.eleccard.views.widget.HeaderBar;
import com.torrivio.eleccard.views.widget.PopWindowReport;

public class ReportActivity extends AppCompatActivity{

    @BindView(R.id.rl_select)
    RelativeLayout relativeLayout;//下拉菜单的锚点位置

    @BindView(R.id.report_type)
    TextView report_type;//门急诊住院体检报告切换

    @BindView(R.id.ll_hos_body)
    LinearLayout ll_hos_body;

    @BindView(R.id.txt_patient_name)
    TextView txtPatientName;
    @BindView(R.id.txt_id_card)
    TextView txtIdCard;
    @BindView(R.id.txt_hos_body)
    EditText txtHosBody;

    @BindView(R.id.tv_hos_body)
    TextView tv_hos_body;

    /**
     * Scope code sent to the report list: "1" for outpatient (the default), "2" for inpatient, "3"
     * for physical exam. Only the popup's choices change it.
     */
    String report_scope = "1";
    /**
     * Holds the popup currently on screen so the item listener can dismiss it. A new popup is
     * built on each tap of the selector row.
     */
    PopupWindow mPop;
    String patient_id ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);

        initViews();

        LoginInfoBean loginInfoBean = MyApplication.getInstance().getLoginInfo();
        String name = loginInfoBean.name;

        txtPatientName.setText(loginInfoBean.name);
        // Keeps the first and last four characters with ten asterisks between them, so an
        // 18-character ID still shows as 18 characters, for example "ABCD**********WXYZ". The ID
        // needs at least four characters, or substring throws.
        txtIdCard.setText(loginInfoBean.idCardNo.substring(0,4)+"**********"+loginInfoBean.idCardNo.substring(loginInfoBean.idCardNo.length()-4,loginInfoBean.idCardNo.length()));

    }

    private void initViews() {
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle(MyApplication.getInstance().getCurrentHospital().hospital_name);
        headerBar.setDefaultBackIcon();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_select:
                // Each handled choice updates the label, the scope code and the extra-number row
                // as a group, then dismisses the popup. A click from any other id only dismisses
                // it.
                mPop = PopWindowReport.createSelectFunctionPop(this, report_type.getText().toString(),new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()){
                            case R.id.txt_report:
                                report_type.setText("门诊报告");
                                report_scope = "1";
                                // Outpatient reports take no extra number, so the inpatient/exam
                                // input row is hidden.
                                ll_hos_body.setVisibility(View.GONE);
                                break;
                            case R.id.txt_hos_report:
                                report_type.setText("住院报告");
                                report_scope = "2";
                                ll_hos_body.setVisibility(View.VISIBLE);
                                // Inpatient and exam share one input row; only its caption and
                                // hint change between the two.
                                tv_hos_body.setText("住院号：");
                                txtHosBody.setHint("请填写住院号");
                                break;
                            case R.id.txt_body_report:
                                report_type.setText("体检报告");
                                report_scope = "3";
                                ll_hos_body.setVisibility(View.VISIBLE);
                                tv_hos_body.setText("体检号：");
                                txtHosBody.setHint("请填写体检号");
                                break;
                        }
                        mPop.dismiss();
                    }
                });
                // Shown in the selector row's window, at the bottom, with no offset.
                mPop.showAtLocation(relativeLayout, Gravity.BOTTOM, 0, 0);
                break;

            case R.id.btn_report:
                Intent intent = new Intent(this, ReportListActivity.class);
                // Only the scope code travels with the intent, under the key "report_scope".
                intent.putExtra("report_scope",report_scope);
                startActivity(intent);
                break;
        }
    }

}
