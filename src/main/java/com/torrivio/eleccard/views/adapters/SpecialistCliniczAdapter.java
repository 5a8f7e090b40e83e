/*
 * Fills the rows of a doctor list from DoctorListBean items, reusing row views through a holder
 * stored as the view's tag. Each row shows a summary text that can be shortened and expanded by
 * tapping the text or its arrow. The expanded or shortened state is kept on the bean, and each tap
 * flips it and redraws the whole list. When a doctor has schedule entries, a horizontal nested
 * list shows them through HospitalDepartmentDataZPagerAdapter. A tap on an entry reaches the
 * listener given to setOnItemRecyclerClickListener as the doctor row position plus the entry
 * position.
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

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.base.MyBaseAdapter;
import com.torrivio.eleccard.model.databean.ZDepartmentScheduleInFoBean;
import com.torrivio.eleccard.views.widget.RecyclerViewsDecoration;

import java.util.ArrayList;
import java.util.List;

public class SpecialistCliniczAdapter extends MyBaseAdapter<ZDepartmentScheduleInFoBean.DoctorListBean> {

	ArrayList<ZDepartmentScheduleInFoBean.DoctorListBean> mDoctorList = new ArrayList<>();
List <ZDepartmentScheduleInFoBean> list;
	/**
	 * Receives taps on schedule entries: position is the doctor row, recyclerViewItemPositon is
	 * the entry inside that row's nested list.
	 */
	public abstract static class RecyclerViewItemClickListener
	{
		public abstract void onRecyclerViewItemClick(int position,int recyclerViewItemPositon);
	}

	private RecyclerViewItemClickListener mRecyclerViewItemClickListener;
	public void setOnItemRecyclerClickListener(RecyclerViewItemClickListener listener)
	{
		mRecyclerViewItemClickListener = listener;
	}
	float mTextViewWidth;

	Context mContext;


	public SpecialistCliniczAdapter(Context context, List<ZDepartmentScheduleInFoBean.DoctorListBean> doctors) {
		super(doctors);

		this.mContext = context;

		// Width available to the summary text, which is the screen width minus two margin
		// dimensions. It is computed once here and used each time the shortened text is measured.
		mTextViewWidth = DisplayHelperUtils.getScreenWidth() - mContext.getResources().getDimensionPixelSize(R.dimen.px30_common)
				- mContext.getResources().getDimensionPixelSize(R.dimen.px24_margin);
	}

	@Override
	public View createView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A fresh row is inflated and its holder stored as the tag; a recycled row already carries
		// its holder.
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.frag_special_clinic, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final ZDepartmentScheduleInFoBean.DoctorListBean doctorsBean = getItem(position);
		// The summary is a fixed prefix followed by doctor_summary, or by a fixed placeholder when
		// doctor_summary is empty.
		String Specialty = "擅长："+(TextUtils.isEmpty(doctorsBean.doctor_summary)?"暂无":doctorsBean.doctor_summary);

		// The shortened form is measured against the text view with the width above, a limit of 2
		// and a third of the screen width. If it comes back equal to the full text, the text
		// already fits and no toggle is offered.
		String elipsisSpecialty = StringUtils.getShowMoreSubString(holder.mDoctorDes, Specialty,
				mTextViewWidth, 2, DisplayHelperUtils.getScreenWidth()/3);

		if (elipsisSpecialty.equals(Specialty)) {
			// 如果这种情况，不给点击任何地方收拢切换.
			holder.mShowMoreArrow.setVisibility(View.INVISIBLE);
			// Listeners are removed here because a recycled row may still hold the toggle listener
			// of an earlier doctor whose text was longer.
			holder.mDoctorDes.setOnClickListener(null);
			holder.mDoctorDes.setClickable(false);
		} else {

			// In the shortened state the shown text is swapped for the shortened form and the
			// arrow points down. In the expanded state the full text stays and the arrow points
			// up.
			if (doctorsBean.shouldEllipsisSpecialty) {
				Specialty = StringUtils.getShowMoreSubString(holder.mDoctorDes, Specialty,
						mTextViewWidth, 2, DisplayHelperUtils.getScreenWidth()/3);
				holder.mShowMoreArrow.setImageResource(R.drawable.icon_arrow_down);
				holder.mShowMoreArrow.setVisibility(View.VISIBLE);
			} else {
				holder.mShowMoreArrow.setImageResource(R.drawable.icon_arrow_up);
				holder.mShowMoreArrow.setVisibility(View.VISIBLE);
			}
			// The flag is kept on the bean and not on the recycled view, so a doctor's state
			// survives scrolling; notifyDataSetChanged rebinds every row to apply it.
			View.OnClickListener l = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					doctorsBean.shouldEllipsisSpecialty = !doctorsBean.shouldEllipsisSpecialty;
					notifyDataSetChanged();
				}
			};

			holder.mShowMoreArrow.setOnClickListener(l);
			holder.mDoctorDes.setOnClickListener(l);
		}

		// Characters 0 to 3 are coloured blue, which is the length of the prefix added above.
		holder.mDoctorDes.setText(StringUtils.getHighLightText(Specialty, ContextCompat.getColor(mContext,R.color.blue_00A1FE), 0, 3));
		holder.mDoctorName.setText(doctorsBean.doctor_name);
		holder.mDepartment.setText(doctorsBean.department_name);
		if(TextUtils.isEmpty(doctorsBean.cli_job_title)){
			// INVISIBLE, not GONE, so the title keeps its space in the row.
			holder.mDoctorTitle.setVisibility(View.INVISIBLE);
		}else{
			holder.mDoctorTitle.setVisibility(View.VISIBLE);
			holder.mDoctorTitle.setText(doctorsBean.cli_job_title);
		}
		 Glide.with(mContext).load(doctorsBean.photo == null ? "" : doctorsBean.photo)
				.dontAnimate().placeholder(R.drawable.icon_default_man_1)
				.into(holder.mDoctorLogo);
		// A new schedule adapter is built on every bind, so the nested list always shows this
		// doctor's scheduleSourceList. Without entries the nested list is hidden and the empty
		// text is shown.
		if (doctorsBean.hasNum()) {
			HospitalDepartmentDataZPagerAdapter hospitalDepartmentDataPagerAdapter =
					new HospitalDepartmentDataZPagerAdapter(mContext, doctorsBean.scheduleSourceList);
			holder.mAppointmentData.setAdapter(hospitalDepartmentDataPagerAdapter);
			holder.mAppointmentData.setVisibility(View.VISIBLE);
			holder.mEmpty.setVisibility(View.GONE);

			hospitalDepartmentDataPagerAdapter.setOnItemClickListener(new HospitalDepartmentDataZPagerAdapter.setOnRecyclerViewItemClickListener() {
				@Override
				public void onRecyclerViewItemClick(int recyclerViewItemPositon) {

					// position is the createView argument this view was bound with; a rebind
					// installs a new inner adapter with the new position.
					mRecyclerViewItemClickListener.onRecyclerViewItemClick(position,recyclerViewItemPositon);
				}
			});
		} else {
			holder.mAppointmentData.setVisibility(View.GONE);
			holder.mEmpty.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	class ViewHolder {

		ImageView mDoctorLogo;
		TextView mDoctorName;
		TextView mDoctorTitle;

		TextView mDoctorDes;
		RecyclerView mAppointmentData;
		TextView mEmpty;

		ImageView mShowMoreArrow;

		TextView mDepartment;

		/**
		 * The layout manager and decoration are set once per inflated row and not on each bind, so
		 * recycled rows don't stack extra decorations.
		 */
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
			LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
			mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
			mAppointmentData.setLayoutManager(mLayoutManager);
			RecyclerViewsDecoration recyclerViewsDecoration = new RecyclerViewsDecoration(mContext);
			mAppointmentData.addItemDecoration(recyclerViewsDecoration);
		}
	}
}
