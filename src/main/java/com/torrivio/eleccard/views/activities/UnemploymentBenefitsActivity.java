/*
 * Shows a benefit claim form pre-filled from an EntrepreneurshipBean passed in the launching
 * Intent, and submits it through EntrepreneurshipCreator. Clicks forwarded by the generated
 * binding reach onClick, which either submits, opens a province-city-district wheel, or asks for
 * the towns of the chosen district. Answers come back asynchronously as StoreChangeEvents in
 * onStoreChange, which builds option pickers for towns and for banks. The paths share state
 * through view tags (et_adde holds the district id, et_street the town code) and through BANK_NO.
 * The confirm button stays disabled until the check box is ticked.
 */
package com.torrivio.eleccard.views.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import appframe.utils.LogUtils;
import appframe.utils.StringUtils;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.EntrepreneurshipCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.EntrepreneurshipBean;
import com.torrivio.eleccard.model.LocalEntreBean;
import com.torrivio.eleccard.model.ProvinceBean;
import com.torrivio.eleccard.stores.EntrepreneurshipStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.widget.HeaderBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The type parameters fix the types of mActions and mStore used below, which createAction and
 * createStore supply.
 */
public class UnemploymentBenefitsActivity extends BaseActivity<EntrepreneurshipCreator,EntrepreneurshipStore>{

    /**
     * These views are assigned by UnemploymentBenefitsActivity_ViewBinding when ButterKnife.bind
     * runs in onCreate, so they are null before that call and after unbind.
     */
    CheckBox checkBox;
    /**
     * Written only by the check-box listener in onCreate.
     */
    boolean hasChecked = true;
    Button btnNext;
    TextView tvName;
    TextView name;
    TextView tvId;
    TextView idCard;
    TextView tvPhone;
    TextView phone;
    TextView tvWay;
    TextView channel;
    TextView tvWay2;
    TextView channel2;
    TextView tvWay3;
    TextView channel3;
    TextView tvWay4;
    TextView channel4;
    TextView tvWay5;
    TextView channel5;
    TextView tvWay6;
    TextView channel6;
    TextView tvWay7;
    EditText channel7;
    TextView tvInfo;
    EditText etPhoneNumber;
    TextView tvInfo2;
    /**
     * Created once in onCreate and given a fresh CityConfig on every tap of the address field.
     */
    CityPickerView mPicker;
    /**
     * Its tag carries the district id set by the city picker; a null tag means no district was
     * chosen, and submit refuses to run.
     */
    TextView et_adde;
    /**
     * Its tag holds the AAA102 code of the chosen town; it may stay null, in which case an empty
     * string is submitted.
     */
    TextView et_street;
    EditText etAddrs;
    /**
     * onCreate reads its fields with no null check, so the launching Intent must include this
     * extra.
     */
    private EntrepreneurshipBean entrepreneurshipBean;
    private List<LocalEntreBean> localEntreBeanList;
    private List<LocalEntreBean> localEntreBeanList2;
    /**
     * Bank list taken from the store; index-aligned with options4Items so a picker index maps
     * straight to a bank code.
     */
    private List<LocalEntreBean> localEntreBeanList3;
    /**
     * Rebuilt each time a bank list arrives.
     */
    private OptionsPickerView pvOptions;

    /**
     * Binds views, reads the bean, wires the check box and bank field, then warns when bank
     * details are blank.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unemployment_benefits);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("失业金申领");
        initViews();
        // Must run before the bean fields are copied into the views below.
        entrepreneurshipBean =(EntrepreneurshipBean )getIntent().getSerializableExtra("entrepreneurshipBean");
        // 是否勾选按钮
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The button is restyled and made clickable only while ticked; with
                // setClickable(false) a tap no longer reaches onClick through the binding's
                // listener.
                hasChecked = isChecked;
                if (isChecked) {
                    btnNext.setBackgroundResource(R.drawable.selector_btn_login);
                    btnNext.setClickable(true);
                }else {
                    btnNext.setBackgroundResource(R.drawable.selector_gray_btn);
                    btnNext.setClickable(false);
                }
            }
        });
        // The button is also greyed explicitly, because setChecked(false) fires the listener only
        // when the box was checked before.
        checkBox.setChecked(false);
        btnNext.setBackgroundResource(R.drawable.selector_gray_btn);
        btnNext.setClickable(false);

        // Copies bean fields into the read-only display views; a null field leaves its view empty.
        name.setText(entrepreneurshipBean.AAC003);
        idCard.setText(entrepreneurshipBean.AAE135);
        phone.setText(entrepreneurshipBean.HDBXJBZ);
        channel.setText(entrepreneurshipBean.HDLQQX);
        channel2.setText(entrepreneurshipBean.DYXS_KSSJ);
        channel3.setText(entrepreneurshipBean.DYXS_JSSJ);
        channel4.setText(entrepreneurshipBean.AGENCY);
        channel5.setText(entrepreneurshipBean.AGENCY_TEL);
        // An empty account leaves channel7 with whatever the layout gave it, so the user can type
        // one in.
        if (!TextUtils.isEmpty(entrepreneurshipBean.BANK_ACCOUNT)) {
            channel7.setText(entrepreneurshipBean.BANK_ACCOUNT);
        }
        //选中银行的局部更新
        if (!TextUtils.isEmpty(entrepreneurshipBean.BANK_NAME) && !TextUtils.isEmpty(entrepreneurshipBean.BANK_NO)){
            // When both name and code exist, BANK_NO is seeded here, so submitting without opening
            // the bank picker still sends the stored code.
            channel6.setText(entrepreneurshipBean.BANK_NAME);
            BANK_NO = entrepreneurshipBean.BANK_NO;
        }else {
            channel6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    flag = "BAMK_NO";
                    mActions.dataDictionary(flag);
                }
            });
        }
        // Tapping the bank field requests the bank dictionary; the answer arrives as the
        // URL_QRY_ALL_DATADICTIONARY_BAMK_NO event in onStoreChange.
        channel6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag = "BAMK_NO";
                mActions.dataDictionary(flag);
            }
        });
        // One picker instance for the screen, initialised with this activity as its context.
        mPicker = new CityPickerView();
        mPicker.init(this);
        // Only a warning: the form stays open and usable when the bank account or bank code is
        // blank.
        if (StringUtils.isBlank(entrepreneurshipBean.BANK_ACCOUNT) || StringUtils.isBlank(entrepreneurshipBean.BANK_NO)) {
            showDialog("你的社保卡金融功能未开通或是信息有误，请检查！");
        }
    }

    private void initViews() {

    }

    /**
     * Receives every click forwarded by the binding class; the view id selects the action. view is
     * final because the city listener writes its text and tag.
     */
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // A district is the only required selection here; the town and the detailed
                // address may be empty.
                if (et_adde.getTag() == null) {
                    showDialog("请先选择地址信息!");
                    return;
                }
                // Arguments in order: bank code, account text, phone, district id, detail address,
                // town code or "", and the bean's AAA027. BANK_NO is passed as it stands, from the
                // bean or the bank picker.
                mActions.claimUnemployment(BANK_NO, channel7.getText().toString(), etPhoneNumber.getText().toString(),
                                            et_adde.getTag().toString(),etAddrs.getText().toString(),
                                            et_street.getTag() == null ? "" : et_street.getTag().toString(), entrepreneurshipBean.AAA027);
                break;
            case R.id.et_adde:
                // The config is rebuilt on every tap, with a three-level province-city-district
                // wheel opening on a fixed default province and city.
                CityConfig config = new CityConfig.Builder()
                        .title("选择地址")//标题
                        .titleTextSize(18)//对话框的大小
                        .titleTextColor("#585858")//标题的颜色
                        .titleBackgroundColor("#E9E9E9")//对话窗背景颜色
                        .confirTextColor("#585858")//确认按钮的颜色
                        .confirmText("确认")//确认按钮的文字
                        .confirmTextSize(18)//确认按钮的大小
                        .cancelTextColor("#585858")//取消的字体颜色
                        .cancelText("取消")//取消的文字
                        .cancelTextSize(18)//取消的按钮大小
                        .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)//设置级别
                        .showBackground(true) //弹出时背景是否要阴影
                        .visibleItemsCount(7)//显示几个Item
                        .province("江苏省")//默认显示的省份
                        .city("扬州市")//默认显示的城市
                        .provinceCyclic(true)//省份pick是否循环滚动
                        .cityCyclic(true)//城市pick是否循环滚动
                        .districtCyclic(true)//地区选择picker是否循环滚动
                        .setCustomItemLayout(R.layout.item_city)//自定义item的布局
                        .setCustomItemTextViewId(R.id.item_city_name_tv)//自定义item布局里的textViewid
                        .drawShadows(false)//是否需要阴影
                        .setLineColor("#00A1FE")//中间分割线的颜色
                        .setLineHeigh(5)//中间分割线的高度
                        .setShowGAT(true)//是否显示港澳台数据"台湾、香港、澳门"

                        .build();

                mPicker.setConfig(config);
                mPicker.showCityPicker();

                // Registering after showCityPicker still works, because a selection needs a later
                // user action on the dialog.
                mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(com.lljjcoder.bean.ProvinceBean provinceBean, CityBean cityBean, DistrictBean districtBean) {
                        // com.lljjcoder.bean.ProvinceBean 省份信息对象
                        // CityBean 城市信息对象
                        // DistrictBean 地区信息对象
                        super.onSelected(provinceBean,cityBean,districtBean);
                        ((TextView)view).setText(provinceBean+"-"+cityBean+"-"+districtBean);
                        // The tag holds the district id that both submit and the town lookup read.
                        // The street text and tag are cleared because a town picked earlier belonged
                        // to the former district.
                        view.setTag(districtBean.getId());
                        et_street.setText("");
                        et_street.setTag(null);
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling keeps the previous district text and tag unchanged.
                        super.onCancel();
                    }
                });
                break;
            case R.id.et_street:
                // The text is set together with the tag in onSelected, so non-empty text normally
                // means a district id exists. The TOWN request uses that id, and its answer
                // arrives as ACTION_DATADICTIONARY.
                if(et_adde.getText().length()==0){
                    showDialog("请先选择地址信息!");
                    return;
                }
                //乡镇
                mActions.dataDictionary("TOWN",(String)et_adde.getTag());
                break;
        }
    }

    /**
     * Overwritten with "BAMK_NO" when the bank field is tapped, and passed to dataDictionary.
     */
    private String flag="AREA_1";
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Display entries for the bank picker, filled in the same loop as localEntreBeanList3.
     */
    private ArrayList<ProvinceBean> options4Items = new ArrayList<>();
    /**
     * Bank code sent on submit; null until the bean or the bank picker supplies one.
     */
    private String BANK_NO;



    /**
     * Factory hook that builds the store on the dispatcher it is given.
     */
    @Override
    protected EntrepreneurshipStore createStore(Dispatcher dispatcher) {
        return new EntrepreneurshipStore(dispatcher);
    }

    /**
     * Factory hook that builds the action creator on the same kind of dispatcher, so its actions
     * reach the store.
     */
    @Override
    protected EntrepreneurshipCreator createAction(Dispatcher dispatcher) {
        return new EntrepreneurshipCreator(dispatcher);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case "request_start":
                // request_start and request_end bracket each call with the loading indicator;
                // common_fail hides it itself, then shows the event data, which must be a String.
                showLoading("");
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                hideLoading();
                showDialog((String)event.getEventData());
                break;
            case "rest/employment/claimUnemployment":
                // A successful claim closes the form after a short toast.
                Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
                break;
            case "ACTION_DATADICTIONARY":
                //乡镇
                HashMap eventData = (HashMap)event.getEventData();
                if (eventData==null ||!"TOWN".equalsIgnoreCase((String)eventData.get("AAA100"))){
                    showDialog("发生未知错误，请稍候重试");
                    return;
                }

                final List<LocalEntreBean> town = ((List<LocalEntreBean>)eventData.get("success_data"));
                // With no towns the street stays unset and the user is told to use the detailed
                // address field instead.
                if (town==null || town.size()==0){
                    showDialog("没有查询到此区域的街道，请在下面的详细地址中补充！");
                    return;
                }
                // tlist is parallel to town, so one index gives both the label and the code;
                // picking entry 2 sets the text from tlist.get(2) and the tag from
                // town.get(2).AAA102.
                final List<String> tlist = new ArrayList<>();
                for(LocalEntreBean localEntreBean:town){
                    tlist.add(localEntreBean.AAA103);
                }
                // A new single-wheel picker is built for every town response.
                OptionsPickerView tpvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        final String tx1 = tlist.get(options1);
                        et_street.setText(tx1);
                        et_street.setTag(town.get(options1).AAA102);
                        LogUtils.d("et_street.ta:::"+(String)et_street.getTag());
                    }
                })
                        .setContentTextSize(20)//设置滚轮文字大小
                        .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                        .setSelectOptions(0, 1)//默认选中项
                        .setBgColor(Color.WHITE)
                        .setTitleBgColor(Color.WHITE)
                        .setCancelColor(Color.BLUE)
                        .setSubmitColor(Color.BLUE)
                        .setTextColorCenter(Color.BLACK)
                        .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .setOutSideColor(0x00000000) //设置外部遮罩颜色
                        .build();
                // Passing one list gives one wheel, so option2 and options3 in the callback are
                // not read.
                tpvOptions.setPicker(tlist);
                tpvOptions.show();
                break;
            case "rest/employment/URL_QRY_ALL_DATADICTIONARY_BAMK_NO":
                // The bank list comes from the store getter, not from the event data.
                // options4Items is cleared first so repeated taps don't add duplicate entries.
                localEntreBeanList3 = mStore.getLocalEntreBeanList2();
                options4Items.clear();
                for (int i =0;i<localEntreBeanList3.size();i++){
                    LocalEntreBean localEntreBean = localEntreBeanList3.get(i);
                    // Only AAA103 varies per entry; the other constructor arguments are the same
                    // for every bank.
                    options4Items.add(new ProvinceBean(0,localEntreBean.AAA103,"描述部分","其他数据"));
                }
                pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String tx = options4Items.get(options1).getPickerViewText();
                        // options1 is valid for both options4Items and localEntreBeanList3 because
                        // both were filled in the same loop, so BANK_NO gets the matching AAA102.
                        channel6.setText(tx);
                        //银行的代码
                        BANK_NO = localEntreBeanList3.get(options1).AAA102;
                    }
                })
                        .setContentTextSize(20)//设置滚轮文字大小
                        .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                        .setSelectOptions(0, 1)//默认选中项
                        .setBgColor(Color.WHITE)
                        .setTitleBgColor(Color.WHITE)
                        .setCancelColor(Color.BLUE)
                        .setSubmitColor(Color.BLUE)
                        .setTextColorCenter(Color.BLACK)
                        .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .setOutSideColor(0x00000000) //设置外部遮罩颜色
                        .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                            @Override
                            public void onOptionsSelectChanged(int options1, int option2, int options3) {

                            }
                        })
                        .build();
                // The list is attached just before showing, so the picker reflects the latest
                // response.
                pvOptions.setPicker(options4Items);
                pvOptions.show();
                break;
        }
    }
}
