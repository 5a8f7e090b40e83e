/*
 * Supplies one of four fixed sets of help titles to a list view, one text row per title. The
 * constructor picks the set once from flag, and getCount and getView read only the chosen array
 * afterwards.
 */
package com.torrivio.eleccard.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrivio.eleccard.R;

public class HospitalHelpAdapter extends BaseAdapter {

	private Context context;
	private String helpInfo1[] = { "儿童医院门诊就诊流程",
			"儿童医院患者入出院流程", "儿童医院医保患者就医须知","儿童医院农保患者就医须知"};
	private String helpInfo2[] = { "如何预约挂号", "使用帮助内容2",
			"使用帮助内容3", "使用帮助内容4" };
	private String helpInfo3[] = { "医院总平面图", "1号楼楼层导航", "2号楼楼层导航",
			"3号楼楼层导航" };
	private String helpInfo4[] = { "扬州第一人民医院", "扬州第二人民医院",
			"扬州三人民医院", "扬州第四人民医院" };
	/**
	 * Kept as given, but only the constructor reads it, to pick helpInfo.
	 */
	private String flag;
	private String helpInfo[];
	
	public HospitalHelpAdapter(Context context,String flag) { 
		this.context = context;
		this.flag = flag;
		// "1", "2" and "3" select the first three sets. Any other non-null value falls through to
		// the fourth. A null flag throws NullPointerException here.
		if (flag.equals("1")) {
			helpInfo = helpInfo1;
		} else if (flag.equals("2")) {
			helpInfo = helpInfo2;
		} else if (flag.equals("3")) {
			helpInfo = helpInfo3;
		} else {
			helpInfo = helpInfo4;
		}
	}

	@Override
	public int getCount() {
		// Every set holds four titles, so the count is 4 for any flag.
		return helpInfo.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed as an Integer, not the title text.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		// A recycled row already carries its holder in its tag, so findViewById runs only when a
		// new row is inflated.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.item_hospital_help, null);
			holder = new ViewHolder();
			holder.txtName = (TextView) view.findViewById(R.id.txt_help_info);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		holder.txtName.setText(helpInfo[position]);
		return view;
	}

	private class ViewHolder {
		ImageView imgName;
		TextView txtName;
	}
}
