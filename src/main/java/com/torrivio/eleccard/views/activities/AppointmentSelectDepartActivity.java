/*
 * Lets the user pick a department of the hospital passed in the intent, then opens the doctor
 * screen for it. On create it either asks for a hospital area in a dialog or, for the hospital IDs
 * "yzzyyadmin" and "yzsfybjyadmin", queries all departments with no area. Each edit of the search
 * box repeats that query with the typed text. Results come back as store events in onStoreChange,
 * which flattens the list for those two IDs, sets sort letters through filterData, sorts the list
 * and hands it to the adapter. The chosen area and department are also saved in shared
 * preferences, where the doctor screen reads the area back.
 */
package com.torrivio.eleccard.views.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import appframe.utils.SharedPreferencesUtils;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.AppointmentCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.databean.DepartmentCategory;
import com.torrivio.eleccard.model.databean.HospitalInfoBean;
import com.torrivio.eleccard.stores.AppointStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.adapters.SortAdapter;
import com.torrivio.eleccard.views.widget.CharacterParser;
import com.torrivio.eleccard.views.widget.HeaderBar;
import com.torrivio.eleccard.views.widget.LetterView;
import com.torrivio.eleccard.views.widget.PinyinComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppointmentSelectDepartActivity extends BaseActivity<AppointmentCreator, AppointStore> implements SortAdapter.OnCLick {

    /**
     * Area ID sent with every area-based query. The area dialog sets it, or it is set to an empty
     * string for the two hospital IDs that skip the area choice.
     */
    String hospital_area_id;
    ListView listDepartment;
    LetterView sidrBar;
    EditText edtSearch;
    TextView hos_area;

    HospitalInfoBean mHospitalInfoBean;
    /**
     * Null until the first department result arrives. OnCLick indexes this list with adapter row
     * positions.
     */
    List<DepartmentCategory> mFilteredDepartmentList;         // 显示的数据列表 进行过滤后的显示
    private SortAdapter mDepartmentAdapter;
    private CharacterParser characterParser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_select_depart);
        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        // The intent must carry a HospitalInfoBean under this key. Its name becomes the header
        // title and its ID decides which query path is taken below.
        mHospitalInfoBean = (HospitalInfoBean) getIntent().getSerializableExtra("HospitalInfoBean");
        headerBar.setTitle(mHospitalInfoBean.hospital_name);
        headerBar.setRightText("历史记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AppointmentSelectDepartActivity.this, MyAppointmentRegisterActivity.class);
                intent.putExtra("where_from", 100103);
                startActivity(intent);
            }
        });

        //实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();

        // 设置右侧[A-Z]快速导航栏触摸监听
        sidrBar.setOnTouchingLetterChangedListener(new LetterView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = mDepartmentAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    listDepartment.setSelection(position);
                }

            }
        });

        // These two hospital IDs are queried without any area. The area label is hidden and an
        // empty area ID is saved, overwriting any area saved earlier, so the doctor screen reads
        // it back as empty.
        if (mHospitalInfoBean.hospital_id.equals("yzzyyadmin")||mHospitalInfoBean.hospital_id.equals("yzsfybjyadmin")) {
            mActions.queryAllDepartment(mHospitalInfoBean.hospital_id,"","");
            hospital_area_id="";
            hos_area.setVisibility(View.GONE);
            SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("hospital_area_id", "");
        }else {
            // All other hospitals wait for the user to choose an area; the department query is
            // sent from the dialog's click handlers.
            showHospitalAreaSelectDialog(mHospitalInfoBean);
        }

        // Runs right after the query or the dialog is issued. The adapter it builds starts with
        // the still-null list and gets rows only through setData.
        initData();
    }

    /**
     * 设置各科室的排序首字母，并更新右侧字母栏
     */
    private List<DepartmentCategory> filterData(List<DepartmentCategory> list) {
        // Works on the list in place and returns that same object; null yields a new empty list.
        // Each department's spelling from characterParser.getSelling is cut to its first character
        // and upper-cased, and that letter is stored as the sort letter when it is A–Z. For
        // example, a spelling "neike" gives "N". Every first character goes to the side bar in
        // incoming order, with non-letters and duplicates included.
        List<String> lista = new ArrayList<>();
        List<DepartmentCategory> filterDateList = list;
        if (filterDateList == null) {
            return new ArrayList<>();
        }

        for (int i = 0; i < list.size(); i++) {
            //汉字转换成拼音
            DepartmentCategory department = list.get(i);
            String pinyin = characterParser.getSelling(department.category_name);
            // This one department name has its spelling forced to "d", so it is indexed under D
            // whatever getSelling returns.
            if (department.category_name.equals("癫痫门诊")) {
                pinyin = "d";
            }
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                department.setSortLetters(sortString.toUpperCase());
            }
            lista.add(sortString.toUpperCase());
        }
        sidrBar.setLetter(lista);
        return filterDateList;
    }


    /**
     * 选择院区
     */
    public void showHospitalAreaSelectDialog(HospitalInfoBean hospitalInfoBean) {
        // The dialog is not cancelable, so a touch outside cannot close it without a choice. The
        // key listener below handles Back by finishing the activity instead.
        final AlertDialog dialog = new AlertDialog.Builder(this).setCancelable(false).create();
        View view = getLayoutInflater().inflate(R.layout.dialog_select_hos, null);
        TextView txt_east = (TextView) view.findViewById(R.id.txt_east);
        txt_east.setText("东院区(示例路1号)");

        TextView txt_west = (TextView) view.findViewById(R.id.txt_west);
        txt_west.setText("西院区(示例路2号)");

        txt_east.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // 东院区
                mActions.queryDepartmentList(mHospitalInfoBean.hospital_id, "288888", "");
                // The area ID, the label, the query and the saved preference all use one value,
                // "288888" for the east area. The west handler mirrors this with "299999", which
                // is also the default the doctor screen falls back to.
                hospital_area_id = "288888";
                hos_area.setText("东院区");
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("hospital_area_id", "288888");
            }
        });

        txt_west.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                hos_area.setText("西院区");
                hospital_area_id = "299999";
                mActions.queryDepartmentList(mHospitalInfoBean.hospital_id, "299999", "");
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("hospital_area_id", "299999");
            }
        });

        dialog.setView(view);
        // Back closes the whole screen rather than leaving it with no area chosen. Returning true
        // consumes the key, and all other keys fall through to default handling.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    AppointmentSelectDepartActivity.this.finish();
                    return true;
                } else {
                    return false; //默认返回 false
                }
            }
        });

        dialog.show();
    }

    @Override
    protected AppointStore createStore(Dispatcher dispatcher) {
        return new AppointStore(dispatcher);
    }

    @Override
    protected AppointmentCreator createAction(Dispatcher dispatcher) {
        return new AppointmentCreator(dispatcher);
    }

    private void initData() {
        // 设置适配器
        mDepartmentAdapter = new SortAdapter(this, mFilteredDepartmentList, this);
        listDepartment.setAdapter(mDepartmentAdapter);

        // 院区切换
        hos_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mHospitalInfoBean.hospital_id.equals("yzzyyadmin")||mHospitalInfoBean.hospital_id.equals("yzsfybjyadmin")) {
                    showHospitalAreaSelectDialog(mHospitalInfoBean);
                }
            }
        });

        /**
         * 根据输入框输入值的改变来过滤搜索
         */
        edtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit re-queries through the store with the full box text instead of
                // filtering locally. The two special hospital IDs query all departments with an
                // empty area, and the rest use the area chosen in the dialog.
                if (mHospitalInfoBean.hospital_id.equals("yzzyyadmin")||mHospitalInfoBean.hospital_id.equals("yzsfybjyadmin")) {
                    mActions.queryAllDepartment(mHospitalInfoBean.hospital_id,"", edtSearch.getText().toString());
                } else {
                    mActions.queryDepartmentList(mHospitalInfoBean.hospital_id, hospital_area_id, edtSearch.getText().toString());
                }
            }
        });
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {

            case "action_get_departmentlist":
                // The store's latest result. The shown list is rebuilt from it on every response.
                List<DepartmentCategory> mDepartmentList = mStore.getDepartmentCategoryList();
                if (mHospitalInfoBean.hospital_id.equals("yzzyyadmin")||mHospitalInfoBean.hospital_id.equals("yzsfybjyadmin")) {
                    // For the two special IDs the result holds categories. Their child departments
                    // are lifted into one flat list, each wrapped as a DepartmentCategory built
                    // from the child's department_id and department_name. For example, two
                    // categories with 3 and 2 children give 5 rows.
                    List<DepartmentCategory> allDepartmentListNoparent = new ArrayList<>();
                    for (int i = 0; i < mDepartmentList.size(); i++) {
                        DepartmentCategory departmentCategory = mDepartmentList.get(i);
                        for (int j = 0; j < departmentCategory.departmentList.size(); j++) {
                            DepartmentCategory departmentCategoryNoparent = new DepartmentCategory(departmentCategory.departmentList.get(j).department_id, departmentCategory.departmentList.get(j).department_name);
                            allDepartmentListNoparent.add(departmentCategoryNoparent);
                        }
                    }
                    mFilteredDepartmentList = filterData(allDepartmentListNoparent);
                } else {
                    mFilteredDepartmentList = filterData(mDepartmentList);
                }
                // Sorting runs after filterData, so each entry already carries its sort letter
                // when PinyinComparator orders the list for the adapter.
                Collections.sort(mFilteredDepartmentList, new PinyinComparator());
                mDepartmentAdapter.setData(mFilteredDepartmentList);
                mDepartmentAdapter.notifyDataSetChanged();
                break;
            case "request_start":
                showLoading("");
                break;
            case "request_end":
                hideLoading();
                break;
            // A failure also hides the loading indicator and shows the event data, cast to String,
            // in a dialog.
            case "common_fail":
                hideLoading();
                showDialog((String) event.getEventData());
                break;
            default:
        }
    }

    @Override
    public void OnCLick(int position) {
        // position indexes mFilteredDepartmentList, so it relies on the adapter showing that list
        // in the same order. The department ID is saved in preferences and passed, with the
        // category address, under the extras DepartmentId and category_address that
        // AppointmentSelectDoctorActivity reads.
        SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("department_id", mFilteredDepartmentList.get(position).id);
        Intent intent = new Intent(AppointmentSelectDepartActivity.this, AppointmentSelectDoctorActivity.class);
        intent.putExtra("DepartmentId", mFilteredDepartmentList.get(position).id);
        intent.putExtra("category_address", mFilteredDepartmentList.get(position).category_address);
        startActivity(intent);
    }
}
