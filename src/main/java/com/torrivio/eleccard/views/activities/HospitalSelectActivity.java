/*
 * Lets the user pick a hospital by city, by a server keyword search or by a live local name
 * filter, and returns the choice to the caller. onCreate builds both adapters, attaches the
 * listeners and requests cities. The cities event fills the grid, selects the synthetic "all"
 * entry and requests its hospitals, and the hospitals event refreshes the list. Choosing an open
 * hospital sets RESULT_OK with that hospital under "Result" and finishes the activity.
 */
package com.torrivio.eleccard.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.AppointmentCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.databean.CityInfoBean;
import com.torrivio.eleccard.model.databean.HospitalInfoBean;
import com.torrivio.eleccard.stores.AppointStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.adapters.HospitalCityGvAdapter;
import com.torrivio.eleccard.views.adapters.HospitalSelectAdapter;
import com.torrivio.eleccard.views.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择医院
 */
public class HospitalSelectActivity extends BaseActivity<AppointmentCreator, AppointStore> {

    GridView gvSelectCity;
    ListView lstHospital;
    HospitalSelectAdapter mHospitalAdapter;
    EditText search;
    Button btnSearch;
    /**
     * Last hospital list loaded from the store. The text filter searches it, and each load
     * replaces it rather than appending to it.
     */
    private List<HospitalInfoBean> list = new ArrayList<>();

    /**
     * Reused buffer of filter matches, cleared at the start of every text change before it is
     * refilled.
     */
    private List<HospitalInfoBean> listSearch = new ArrayList<>();
    HospitalCityGvAdapter adapter;
    private String text;

    private List<CityInfoBean> listCity = new ArrayList<>();
    /**
     * Index into listCity of the selected city. It stays -1 until cities arrive, which keeps the
     * search button inert.
     */
    private int position = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_select);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("全部");
        // initViews must run before the city request, because the store events call setData on
        // both adapters that it creates.
        initViews();
        initAction();
        mActions.queryCityList();


    }

    private void initAction() {
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //参数为城市id和搜索内容两个参数
                if (position!=-1){
                    // Sends the typed keyword to the server for the selected city; at index 0 this
                    // is the single-space code of the "all" entry.
                    mActions.queryHospitalList(listCity.get(position).city_code, search.getText().toString());
                }
            }
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                text = search.getText().toString();
                if (listSearch.size()>0){
                    listSearch.clear();
                }
                //匹配后要置空以前的数据
                for (HospitalInfoBean infoBean : list){
                    // Case-sensitive substring match on the name. An empty box matches every
                    // hospital, so clearing the text shows the full list again.
                    if (infoBean.hospital_name.contains(text)){
                        listSearch.add(infoBean);
                    }
                }
                // The adapter now holds only the matches, and list taps index into whatever the
                // adapter holds.
                mHospitalAdapter.setData(listSearch);
            }
        });
    }

    @Override
    protected AppointStore createStore(Dispatcher dispatcher) {
        return new AppointStore(dispatcher);
    }

    @Override
    protected AppointmentCreator createAction(Dispatcher dispatcher) {
        return new AppointmentCreator(dispatcher);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case "request_start":
                showLoading("");
                break;
            case "request_end":
            case "common_fail":
                hideLoading();
                break;

            case "action_get_hospitallist":
                list = mStore.getHospitalInfoBeanList();
                mHospitalAdapter.setData(list);
                break;

            case "action_get_cities":
                CityInfoBean cityInfoBean = new CityInfoBean("全部");
                cityInfoBean.city_code = " ";
                listCity.add(cityInfoBean);
                listCity.addAll(mStore.getCityList());
                adapter.setData(listCity);
                if(listCity.size()>0){
                    // Selects the "all" entry, so the search button works before any grid tap.
                    position = 0;
                    mActions.queryHospitalList(listCity.get(0).city_code, "");
                }
                break;
        }
    }

    private void initViews() {
        adapter = new HospitalCityGvAdapter(this);
        gvSelectCity.setAdapter(adapter);
        gvSelectCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener parameter shadows the field, so the field is set through the
                // qualified this.
                HospitalSelectActivity.this.position = position;
                // Highlights the tapped cell, then reloads that city's hospitals with an empty
                // keyword, whatever the search box holds.
                adapter.getPosition(position);
                adapter.notifyDataSetChanged();
                mActions.queryHospitalList(adapter.getItem(position).city_code,"");
            }
        });


        mHospitalAdapter = new HospitalSelectAdapter(this);
        lstHospital.setAdapter(mHospitalAdapter);
        lstHospital.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HospitalInfoBean infoBean = mHospitalAdapter.getItem(position);
                // Hospitals flagged is_delete stay in the list but cannot be chosen; tapping one
                // only shows a not-yet-available dialog.
                if (infoBean.is_delete){
                    showDialog("该医院暂未开通");
                }else {

                    Intent intent = new Intent();
                    // The bean travels in the result intent under "Result", so HospitalInfoBean
                    // has to be a type that putExtra accepts, Serializable or Parcelable.
                    intent.putExtra("Result", infoBean);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

}
