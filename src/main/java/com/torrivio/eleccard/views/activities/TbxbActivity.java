/*
 * Screen for applying to stop or continue social insurance and for looking up the latest
 * application. When it opens, it shows the user's name and masked ID number. Two pickers fill
 * tv_type, whose tag is set to the chosen index, and tv_area. The commit button checks these and
 * then calls mActions.tbxb. The search button calls tbxbSearh, and onStoreChange either shows the
 * first returned record or hides the result panel when nothing comes back.
 */
package com.torrivio.eleccard.views.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import appframe.utils.StringUtils;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.MainActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.BRDataBean;
import com.torrivio.eleccard.stores.MessageStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.widget.HeaderBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TbxbActivity extends BaseActivity<MainActionsCreator, MessageStore> {
    public TextView tv_type;
    public TextView tv_area;
    public TextView tv_id_card;
    public TextView tv_name;
    public TextView tv_area_re;
    public TextView tv_type_re;
    public TextView tv_time_re;
    public TextView tv_status_re;
    public TextView tv_time_review_re;
    public TextView tv_review_opinoin_re;
    /**
     * Result panel, visible only after a search that returns at least one record.
     */
    public ConstraintLayout cl_search_result;
    /**
     * Shown and hidden together with tv_area by the type picker.
     */
    public TextView tv_4;


    @Override
    protected MessageStore createStore(Dispatcher dispatcher) {
        return new MessageStore(dispatcher);
    }

    @Override
    protected MainActionsCreator createAction(Dispatcher dispatcher) {
        return new MainActionsCreator(dispatcher);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tbxb);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("扬州市社会保险停保续保办理申请");
        tv_name.setText(MyApplication.getInstance().getLoginInfo().name);
        tv_id_card.setText(StringUtils.hideMiddleString(MyApplication.getInstance().getLoginInfo().idCardNo, 2, 2));

    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent) {
        switch (changeEvent.getEventType()) {
            case "request_start":
                showLoading("");
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                hideLoading();
                showDialog((String) changeEvent.getEventData());
                break;
            case "ACTION_APPLYTBXB":
                hideLoading();
                showDialog("申请成功！");
                break;
            case "ACTION_SEARCHTBXB":
                hideLoading();
                // Only the first record is displayed, and its type "1" shows as 续保 while any other
                // value shows as 停保; a null or empty list hides the panel and says no application
                // was found.
                List<BRDataBean> list = (List<BRDataBean>) changeEvent.getEventData();
                if (list != null && list.size() > 0) {
                    cl_search_result.setVisibility(View.VISIBLE);
                    tv_area_re.setText(list.get(0).aaa027);
                    tv_type_re.setText("1".equals(list.get(0).type) ? "续保" : "停保");
                    tv_time_re.setText(list.get(0).aae036);
                    tv_status_re.setText(list.get(0).aae016);
                    tv_time_review_re.setText(list.get(0).aae015);
                    tv_review_opinoin_re.setText(list.get(0).errmsg);
                } else {
                    cl_search_result.setVisibility(View.GONE);
                    showDialog("未查询到您的申请记录！");
                }

                break;
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // tv_type's tag is the Integer index set by the type picker, so toString gives "0"
                // for 续保 and "1" for 停保; an area is required only for 续保.
                if (StringUtils.isBlank(tv_type.getText())) {
                    showDialog("请选择申请类型");
                } else if (tv_type.getTag().toString().equals("0") && StringUtils.isBlank(tv_area.getText())) {
                    showDialog("请选择所属区域");
                } else {
                    // Sends the area's display text, not its tag, and maps index 0 (续保) to type
                    // "1" and index 1 (停保) to "2"; for example, choosing 停保 sends "2" together
                    // with whatever tv_area holds.
                    mActions.tbxb(tv_area.getText().toString(), tv_type.getTag().toString().equals("0") ? "1" : "2");
                }
                break;
            case R.id.tv_area:
                //条件选择器
                ArrayList<String> tlist = new ArrayList<>(Arrays.asList("邗江", "高邮", "仪征", "江都", "宝应","大市"));
                ArrayList<String> area = new ArrayList<>(Arrays.asList("321003", "321084", "321081", "321088", "321023","321099"));

                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        tv_area.setText(tlist.get(options1));
                        tv_area.setTag(area.get(options1));
                    }
                }).setContentTextSize(20)
                        .setDividerColor(Color.LTGRAY)
                        .setSelectOptions(0, 1)
                        .setBgColor(Color.WHITE)
                        .setTitleBgColor(Color.WHITE)
                        .setCancelColor(Color.BLUE)
                        .setSubmitColor(Color.BLUE)
                        .setTextColorCenter(Color.BLACK)
                        .isRestoreItem(true)
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .setOutSideColor(0x00000000) //设置外部遮罩颜色
                        .build();

                pvOptions.setPicker(tlist);
                pvOptions.show();
                break;
            case R.id.tv_type:
                ArrayList<String> vList = new ArrayList<>(Arrays.asList("续保", "停保"));

                OptionsPickerView option = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        tv_type.setText(vList.get(options1));
                        // Choosing 停保 (index 1) hides the area row, since the commit check skips
                        // it for that type; choosing 续保 shows the row again and clears it, so the
                        // check asks for a fresh area choice.
                        tv_type.setTag(options1);
                        if (options1 == 1) {
                            tv_4.setVisibility(View.GONE);
                            tv_area.setVisibility(View.GONE);
                        } else {
                            tv_4.setVisibility(View.VISIBLE);
                            tv_area.setVisibility(View.VISIBLE);
                            tv_area.setText("");
                        }
                    }
                }).setContentTextSize(20)
                        .setDividerColor(Color.LTGRAY)
                        .setSelectOptions(0, 1)
                        .setBgColor(Color.WHITE)
                        .setTitleBgColor(Color.WHITE)
                        .setCancelColor(Color.BLUE)
                        .setSubmitColor(Color.BLUE)
                        .setTextColorCenter(Color.BLACK)
                        .isRestoreItem(true)
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .setOutSideColor(0x00000000) //设置外部遮罩颜色
                        .build();

                option.setPicker(vList);
                option.show();
                break;
            case R.id.btn_search:
                // The search needs no input, and its result arrives as the ACTION_SEARCHTBXB
                // event.
                mActions.tbxbSearh();
                break;
            default:
                break;

        }
    }
}
