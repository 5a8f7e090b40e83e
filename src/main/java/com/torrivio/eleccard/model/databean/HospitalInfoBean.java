/*
 * Hospital record that also tracks the user's bound area and the hospital's function list.
 * setFunctionList replaces the functions and then derives currentRegSubType, which
 * onlySubscription, onlyRegister and hasSubOrSubReg read. The area first exists as a saved id, and
 * needQueryHospitalArea reports when that id is set but no area object is attached yet. The name
 * helpers append the area name once an area is set.
 */
package com.torrivio.eleccard.model.databean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 医院信息
 * hospital_name
 * hospital_id
 * hospital_level
 */
public class HospitalInfoBean implements Serializable {
    public String hospital_name;
    public String hospital_level;
    public String hospital_id;
    public String p_hospital_id;
    public String id;
    public String request_url;
    public String has_hospital_area;//是否有新院区,1带有0不带
    public Boolean is_delete;
    public String address;
    public String logo;

    public String is_owner;//是否绑定;0无权，1自己,null:failed
    public String index_url;//首页
    public String currentRegSubType;//对应的功能，例如有subAndReg即用subscription,没有就register，没有一个都没有则隐藏

    /**
     * Starts empty and is refilled in place by setFunctionList; the null checks recreate it if it
     * is null.
     */
    private List<HospitalFunctionBean> mHospitalFunctions = new ArrayList<>();

    private HospitalAreaInfoBean mHospitalArea;//用户绑定的院区，为空则为整个医院，不为空则只能用该院区的东西
    private String mSavedHospitalAreaId;//保存的用户院区的Id

    public String getFullHospitalName() {
        // With hospital_name A and area_name B this gives A-B; without an area it is just A.
        return mHospitalArea == null ? hospital_name : hospital_name + "-" + mHospitalArea.area_name;
    }

    /**带减号的院区名字*/
    public String getExpandAreaName(){
        return mHospitalArea == null ? "" : "-" + mHospitalArea.area_name;
    }

    public void setHospitalArea(HospitalAreaInfoBean bean) {
        mHospitalArea = bean;
    }

    public void setSavedHospitalAreaId(String id) {
        mSavedHospitalAreaId = id;
    }

    public HospitalAreaInfoBean getHospitalArea() {
        return mHospitalArea;
    }

    /**
     * 当前是否需要查询院区
     *
     * @return
     */
    public boolean needQueryHospitalArea() {
        // True only while a saved id exists but no area object has been set; after setHospitalArea
        // with a non-null bean it turns false.
        return !TextUtils.isEmpty(mSavedHospitalAreaId) && mHospitalArea == null;
    }

    public String getSavedHospitalAreaId() {
        return mSavedHospitalAreaId;
    }

    public String getHospitalAreaId() {
        return mHospitalArea != null ? mHospitalArea.hospital_area_id : null;
    }

    public boolean hasFunctionList() {
        if (mHospitalFunctions == null) {
            mHospitalFunctions = new ArrayList<>();
        }
        System.out.println("mHospitalFunctions.size():" + mHospitalFunctions.size());
        return mHospitalFunctions.size() != 0;
    }

    public void setFunctionList(List<HospitalFunctionBean> list) {
        if (mHospitalFunctions == null) {
            mHospitalFunctions = new ArrayList<>();
        }
        // Clearing before addAll makes this a full replacement, and setSubRegState must run
        // afterwards so that currentRegSubType matches the new list.
        mHospitalFunctions.clear();
        mHospitalFunctions.addAll(list);
        setSubRegState();
    }

    public boolean onlySubscription() {
        return "subscription".equals(currentRegSubType) ? true : false;
    }

    public boolean onlyRegister() {
        return "register".equals(currentRegSubType) ? true : false;
    }

    public boolean hasSubOrSubReg() {
        return !TextUtils.isEmpty(currentRegSubType);
    }

    /**
     * Only the first entry with a matching code decides: if its status is not Boolean.TRUE the
     * loop breaks, so a later enabled duplicate is never seen. A null or empty code, or a null or
     * empty list, gives false.
     */
    public boolean isFunctionExist(String function_code) {
        if (!TextUtils.isEmpty(function_code) && mHospitalFunctions != null && mHospitalFunctions.size() != 0) {
            for (HospitalFunctionBean bean : mHospitalFunctions) {
                if (function_code.equals(bean.function_code)) {
                    if (Boolean.TRUE.equals(bean.function_status)) {
                        return true;
                    }
                    break;
                }
            }
        }
        return false;
    }

    private void setSubRegState() {
        // Reset to empty first, then picked by priority: subAndReg, then subscription, then
        // register. If none is enabled it stays empty and hasSubOrSubReg returns false.
        currentRegSubType = "";
        if (isFunctionExist("subAndReg")) {
            currentRegSubType = "subAndReg";
        } else if (isFunctionExist("subscription")) {
            currentRegSubType = "subscription";
        } else if (isFunctionExist("register")) {
            currentRegSubType = "register";
        }
    }

    public HospitalInfoBean() {

    }

    public HospitalInfoBean(String hospitalName, String hospitalLevel, String hospitalId, String request_url) {
        this.hospital_name = hospitalName;
        this.hospital_id = hospitalId;
        this.hospital_level = hospitalLevel;
        this.request_url = request_url;
    }

}
