/*
 * Shows subscription and registration records in a RecyclerView. setData replaces the list and
 * redraws it, and each holder fills its texts from one SubscriptionRegisterInfoBean, keeping that
 * bean. The holder's button uses the kept bean to open AppointmentSelectDoctorActivity for the
 * same department, hospital and address. Taps on a row go to the OnItemClickListener with the row
 * position and its bean.
 */
package com.torrivio.eleccard.views.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.model.SubscriptionRegisterInfoBean;
import com.torrivio.eleccard.utils.StateBean;
import com.torrivio.eleccard.utils.StateUtils;
import com.torrivio.eleccard.views.activities.AppointmentSelectDoctorActivity;
import com.torrivio.eleccard.views.listeners.OnItemClickListener;

import java.util.List;

public class SubRegHistoryAdapter extends RecyclerView.Adapter<SubRegHistoryAdapter.SubRegHistoryHolder> {

	SubscriptionRegisterInfoBean bean;
	List<SubscriptionRegisterInfoBean> mSubRegHistoryList;
	OnItemClickListener<SubscriptionRegisterInfoBean> mListener;


	public void setOnItemClickListener(OnItemClickListener<SubscriptionRegisterInfoBean> l){
		mListener = l;
	}

	/**
	 * A null list is accepted; getItemCount then reports 0 rows.
	 */
	public void setData(List<SubscriptionRegisterInfoBean> list){
		this.mSubRegHistoryList = list;
		notifyDataSetChanged();
	}

	@Override
	public SubRegHistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new SubRegHistoryHolder(View.inflate(parent.getContext(), R.layout.item_subreg_history, null));
	}

	@Override
	public void onBindViewHolder(SubRegHistoryHolder holder, int position) {
		holder.setData(mSubRegHistoryList.get(position));
	}

	@Override
	public int getItemCount() {
		return mSubRegHistoryList == null ? 0 : mSubRegHistoryList.size();
	}

	class SubRegHistoryHolder extends RecyclerView.ViewHolder {

		private SubscriptionRegisterInfoBean bean;

		TextView mHospitalName;
		TextView mStatus;
		TextView mDepartmentName;
		TextView mClinicType;
		TextView mSeeDoctorTime;
		TextView mRegistrationFee;

		TextView txt_data_source;

		Button btnFastappointment;

		public SubRegHistoryHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			// The position is read when the tap happens, and NO_POSITION, a row with no current
			// adapter position, is ignored so no lookup runs with it.
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (null != mListener) {
						int adapterPosition = getAdapterPosition();
						if (adapterPosition == RecyclerView.NO_POSITION) {
							return;
						}
						mListener.onItemClick(adapterPosition, mSubRegHistoryList.get(adapterPosition));
					}
				}
			});

			// The button reads the bean saved by the latest setData, so it opens the record this
			// row shows at that moment.
			btnFastappointment.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent();
					i.setClass(mStatus.getContext(), AppointmentSelectDoctorActivity.class);
					i.putExtra("DepartmentId", bean.department_id);
					i.putExtra("HospitalId", bean.hospital_id);
					i.putExtra("category_address",bean.department_address);
					mStatus.getContext().startActivity(i);
				}
			});
		}

		public void setData(SubscriptionRegisterInfoBean info) {
			this.bean = info;
			Context context = mStatus.getContext();
			mHospitalName.setText(info.hospital_name);
			mDepartmentName.setText(info.department_name);
			// Clinic type and doctor name are joined by a "\b" character.
			mClinicType.setText(info.clinic_type + "\b" + info.doctor_name);
			mSeeDoctorTime.setText(info.clinic_date + " " + info.clinic_week + " " + info.clinic_time + " " + info.visit_time);
			// The fee is rendered in red through Html.fromHtml, followed by a fixed unit
			// character.
			mRegistrationFee.setText(Html.fromHtml("<font color='#FF0000'>" + info.sub_diagnostic_fee + "</font>元"));

			// data_source is compared with one fixed string to pick between two labels.
			if(info.data_source.equals("扬州智慧人社")){
				txt_data_source.setText("本平台预约挂号");
			}else{
				txt_data_source.setText("非本平台预约挂号");
			}

			// Type "2" uses the register state table and type "1" the subscription table. With any
			// other type, mStatus is cleared.
			if ("2".equals(info.type)) {
				StateBean registerStateBean = StateUtils.getRegisterStateString(info.status);
				mStatus.setText(registerStateBean.stateStr);
				mStatus.setTextColor(ContextCompat.getColor(context, registerStateBean.textColorIds));
			} else if ("1".equals(info.type)) {
				// For type "1", status "1" is rewritten to "7" on the bean itself before the
				// lookup. The label for "7" is shown, and the bean keeps "7" for later binds and
				// for click listeners.
				if (info.status.equals("1")) {
					info.status = "7";
				}
				StateBean subscriptionStateBean = StateUtils.getSubscriptionStateString(info.status);
				mStatus.setText(subscriptionStateBean.stateStr);
				mStatus.setTextColor(ContextCompat.getColor(context, subscriptionStateBean.textColorIds));
			} else {
				mStatus.setText("");
			}
		}

	}
}
