/*
 * Connects the seven view fields of GeneralClinicFragment to their layout ids when
 * ButterKnife.bind runs in onCreateView, and sets them all back to null in unbind.
 */
package com.torrivio.eleccard.views.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.widget.CircleImage;

public class GeneralClinicFragment_ViewBinding implements Unbinder
{
    private GeneralClinicFragment target;

    /**
     * findRequiredViewAsType throws, naming the field, when an id is missing from the inflated
     * layout or has another view type, so fragment_general_clinic must provide all seven views.
     */
    public GeneralClinicFragment_ViewBinding(GeneralClinicFragment target, View source)
    {
        this.target = target;

        // The logo view in the layout must be the app's CircleImage type, since initView loads it
        // through Glide as that field.
        target.mDepartmentLogo = Utils.findRequiredViewAsType(source, R.id.iv_department_logo,
                "field 'mDepartmentLogo'", CircleImage.class);
        target.mDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name,
                "field 'mDepartmentName'", TextView.class);
        target.mDepartmentAddress = Utils.findRequiredViewAsType(source, R.id.tv_department_address,
                "field 'mDepartmentAddress'", TextView.class);
        target.mDepartmentFeature = Utils.findRequiredViewAsType(source, R.id.depart_feature,
                "field 'mDepartmentFeature'", TextView.class);
        target.mAppointmentDataEmpty = Utils.findRequiredViewAsType(source, R.id.appointment_data_empty,
                "field 'mAppointmentDataEmpty'", TextView.class);
        target.mAppointmentListData = Utils.findRequiredViewAsType(source, R.id.rv_appointment_data,
                "field 'mAppointmentListData'", RecyclerView.class);
        target.mShowMoreArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow_des,
                "field 'mShowMoreArrow'", ImageView.class);
    }


    @Override
    public void unbind()
    {
        GeneralClinicFragment target = this.target;
        // A second unbind finds target already null and throws, because the reference is cleared
        // before the fields.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mDepartmentLogo = null;
        target.mDepartmentName = null;
        target.mDepartmentAddress = null;
        target.mDepartmentFeature = null;
        target.mAppointmentDataEmpty = null;
        target.mAppointmentListData = null;
        target.mShowMoreArrow = null;
    }
}
