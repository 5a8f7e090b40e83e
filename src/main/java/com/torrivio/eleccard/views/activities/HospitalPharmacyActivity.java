/*
 * Lets the user mark a default hospital (flag "1") or pharmacy (any other flag). Loading takes two
 * store round trips. initView asks for cities, and the "action_get_cities" event prepends an "all"
 * entry and asks for the hospitals of the first entry. The "action_get_hospitallist" event then
 * builds the adapter, restores the saved default and attaches the click listener. Check taps come
 * back from the adapter through onCheckClick.
 */
package com.torrivio.eleccard.views.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import appframe.utils.SharedPreferencesUtils;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.AppointmentCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.databean.CityInfoBean;
import com.torrivio.eleccard.model.databean.HospitalInfoBean;
import com.torrivio.eleccard.stores.AppointStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.adapters.HosPharmacyAdapter;
import com.torrivio.eleccard.views.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

public class HospitalPharmacyActivity extends BaseActivity<AppointmentCreator, AppointStore> implements HosPharmacyAdapter.CheckClick {


    ListView lstHospitalpharmacy;

    HosPharmacyAdapter adapter;

    boolean isDefult;
    String flag;
    private List<CityInfoBean> listCity = new ArrayList<>();
    int defaultPosition = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_pharmacy);
        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        flag = getIntent().getStringExtra("flag");
        if (flag.equals("1")) {
            headerBar.setTitle("常用医院设置");
        }else {
            headerBar.setTitle("常用药店设置");
        }
        initView();

    }

    @Override
    protected AppointStore createStore(Dispatcher dispatcher) {
        return new AppointStore(dispatcher);
    }

    @Override
    protected AppointmentCreator createAction(Dispatcher dispatcher) {
        return new AppointmentCreator(dispatcher);
    }
    private void initView() {
        mActions.queryCityList();


    }

    @Override
    public void onCheckClick(int position, boolean isCheck) {
        // The adapter gets the inverted state, so tapping an unchecked row (isCheck false) passes
        // true; notifyDataSetChanged then redraws the rows with the new selection.
        adapter.getPosition(position,!isCheck);
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case "request_start":
                showLoading("");
                break;
            // Both a normal end and a failure hide the loading indicator, so it does not stay up
            // after an error.
            case "request_end":
            case "common_fail":
                hideLoading();
                break;

            case "action_get_hospitallist":
                // Final because the click listener below captures it, so clicks index into this
                // loaded list.
                final List<HospitalInfoBean> list = mStore.getHospitalInfoBeanList();
                adapter =  new HosPharmacyAdapter(this, list, this);
                lstHospitalpharmacy.setAdapter(adapter);

                // Restores the saved default. The row index under "isDefult" (-1 when absent) and
                // the flag under "isDefulted" (false when absent) go to the adapter before the
                // redraw.
                adapter.getPosition(SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getInt("isDefult",defaultPosition),SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getBoolean("isDefulted",false));//返回默认医院位置
                adapter.notifyDataSetChanged();
                lstHospitalpharmacy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                        // Only a row whose name equals this fixed string reacts, with a
                        // not-yet-available dialog; taps on other rows do nothing here.
                        if (list.get(position).hospital_name.equals("仪征市人民医院")){
                            showDialog("该医院暂未开通");

                        }
                    }
                });
                break;

            case "action_get_cities":
                // This first entry carries a single-space city code, which queryHospitalList
                // receives, together with an empty keyword, when the "all" entry is requested.
                CityInfoBean cityInfoBean = new CityInfoBean("全部");
                cityInfoBean.city_code = " ";
                listCity.add(cityInfoBean);
                listCity.addAll(mStore.getCityList());
                if(listCity.size()>0){
                    mActions.queryHospitalList(listCity.get(0).city_code, "");
                }
                break;
        }
    }
}
