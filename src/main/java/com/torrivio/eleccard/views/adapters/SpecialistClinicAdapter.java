/*
 * Lists a department's doctors, each row with a photo, name, title, department, a foldable
 * specialty line, and either a horizontal list of bookable schedules or an empty notice.
 * createView reuses a ViewHolder kept in the row tag and fills it from the doctor bean. Toggling
 * the specialty refreshes the whole list. A tap on a schedule entry is passed, together with the
 * doctor's position, to the listener registered through setOnItemRecyclerClickListener.
 */
package com.torrivio.eleccard.views.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import appframe.utils.DisplayHelperUtils;
import appframe.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.base.MyBaseAdapter;
import com.torrivio.eleccard.model.databean.DepartmentDoctorScheduleInfoBean;
import com.torrivio.eleccard.model.databean.DepartmentScheduleInfoBean;
import com.torrivio.eleccard.views.widget.RecyclerViewsDecoration;

import java.util.ArrayList;
import java.util.List;

public class SpecialistClinicAdapter extends MyBaseAdapter<DepartmentDoctorScheduleInfoBean> {

    Context mContext;
    List<DepartmentScheduleInfoBean> list;
    ArrayList<DepartmentDoctorScheduleInfoBean> mDoctorList = new ArrayList<DepartmentDoctorScheduleInfoBean>();
    private RecyclerViewItemClickListener mRecyclerViewItemClickListener;
    /**
     * Width available to the specialty text: the screen width less two fixed dimensions. It is
     * used when deciding where to cut the text.
     */
    float mTextViewWidth;

    public SpecialistClinicAdapter(Context context, List<DepartmentDoctorScheduleInfoBean> dList) {
        super(dList);
        mContext = context;
        mTextViewWidth = DisplayHelperUtils.getScreenWidth()
                - mContext.getResources().getDimensionPixelSize(R.dimen.px30_common)
                - mContext.getResources().getDimensionPixelSize(R.dimen.px24_margin) ;
    }

    @Override
    public View createView(final int position, View vView, ViewGroup parent) {
        final ViewHolder holder;
        if (vView == null) {
            vView = View.inflate(mContext, R.layout.frag_special_clinic, null);
            holder = new ViewHolder(vView);
            vView.setTag(holder);

        } else {
            holder = (ViewHolder) vView.getTag();
        }

        final DepartmentDoctorScheduleInfoBean doctorsBean = getItem(position);

        // The text starts with the three-character label 擅长：, which is the range 0 to 3
        // highlighted below. An empty specialty is replaced by 暂无.
        String ellipsize = "擅长："+(TextUtils.isEmpty(doctorsBean.doctor_specialty)?"暂无":doctorsBean.doctor_specialty) ;
        String ret = StringUtils.getShowMoreSubString(holder.mDoctorDes, ellipsize, mTextViewWidth, 2, DisplayHelperUtils.getScreenWidth()/3);
        // When the helper returns the text unchanged, there is nothing to fold. The arrow is
        // hidden and any click listener left on a reused row is removed.
        if(ret.equals(ellipsize))
        {
            holder.mShowMoreArrow.setVisibility(View.INVISIBLE);
            holder.mDoctorDes.setOnClickListener(null);
            holder.mDoctorDes.setClickable(false);
        }
        else {
            // shouldEllipsisSpecialty picks the shortened or the full text and the matching down
            // or up arrow. The flag lives on the bean, so the fold state survives row reuse.
            ellipsize = doctorsBean.shouldEllipsisSpecialty ? StringUtils.getShowMoreSubString(holder.mDoctorDes, ellipsize, mTextViewWidth, 2,DisplayHelperUtils.getScreenWidth()/3)
                    : ellipsize;
                holder.mShowMoreArrow.setImageResource(doctorsBean.shouldEllipsisSpecialty ? R.drawable.icon_arrow_down : R.drawable.icon_arrow_up);
                holder.mShowMoreArrow.setVisibility(View.VISIBLE);

                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flipping the flag and refreshing runs createView again for the row,
                        // which then picks the other text and arrow.
                        doctorsBean.shouldEllipsisSpecialty = !doctorsBean.shouldEllipsisSpecialty;

                        notifyDataSetChanged();
                    }
                };
                holder.mShowMoreArrow.setOnClickListener(clickListener);
                holder.mDoctorDes.setOnClickListener(clickListener);

        }

        holder.mDoctorDes.setText(StringUtils.getHighLightText(ellipsize, ContextCompat.getColor(mContext, R.color.blue_00A1FE), 0, 3));
        holder.mDoctorName.setText(doctorsBean.doctor_name);
        holder.mDepartment.setText(doctorsBean.department_name);
		if(TextUtils.isEmpty(doctorsBean.cli_job_title)) {
			holder.mDoctorTitle.setVisibility(View.INVISIBLE);
		} else {
			holder.mDoctorTitle.setVisibility(View.VISIBLE);
			holder.mDoctorTitle.setText(doctorsBean.cli_job_title);
		}

        Glide.with(mContext).load(doctorsBean.photo == null ? "" : doctorsBean.photo).dontAnimate().placeholder(R.drawable.icon_default_man_1).into(holder.mDoctorLogo);

        if (doctorsBean.hasNum()) {

            // A new schedule adapter over the doctor's scheduleSourceList is built on every bind
            // and replaces the one a reused row held.
            HospitalDepartmentDataPagerAdapter hospitalDepartmentDataPagerAdapter = new HospitalDepartmentDataPagerAdapter(mContext, doctorsBean.scheduleSourceList);
            holder.mAppointmentData.setAdapter(hospitalDepartmentDataPagerAdapter);
            holder.mAppointmentData.setVisibility(View.VISIBLE);
            holder.mEmpty.setVisibility(View.GONE);
            hospitalDepartmentDataPagerAdapter.setOnItemClickListener(new HospitalDepartmentDataPagerAdapter.setOnRecyclerViewItemClickListener() {
                @Override
                public void onRecyclerViewItemClick(int item) {
                    // position is this bind's doctor row, captured as final, and item is the index
                    // within the nested list.
                    mRecyclerViewItemClickListener.onRecyclerViewItemClick(position, item);
                }
            });
        } else {
            holder.mAppointmentData.setVisibility(View.GONE);
            holder.mEmpty.setVisibility(View.VISIBLE);
        }

        return vView;
    }

    public void setOnItemRecyclerClickListener(RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.mRecyclerViewItemClickListener = recyclerViewItemClickListener;
    }


    public static abstract class RecyclerViewItemClickListener {
        public abstract void onRecyclerViewItemClick(int pos, int item);
    }


    /**
     * Holds one row's views. The constructor sets up the nested list once per inflated row, so
     * reused rows keep their horizontal layout and single decoration.
     */
    class ViewHolder {
        @BindView(R.id.iv_doctor_logo)
        ImageView mDoctorLogo;
        @BindView(R.id.tv_doctor_name)
        TextView mDoctorName;
		@BindView(R.id.doc_title)
		TextView mDoctorTitle;
        @BindView(R.id.tv_doctor_des)
        TextView mDoctorDes;
        @BindView(R.id.rv_appointment_data)
        RecyclerView mAppointmentData;
        @BindView(R.id.appointment_data_empty)
        TextView mEmpty;
        @BindView(R.id.iv_arrow_des)
        ImageView mShowMoreArrow;
        @BindView(R.id.tv_department)
        TextView mDepartment;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);

            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mAppointmentData.setLayoutManager(manager);
            RecyclerViewsDecoration recyclerViewsDecoration = new RecyclerViewsDecoration(mContext);
            mAppointmentData.addItemDecoration(recyclerViewsDecoration);
        }
    }
}
