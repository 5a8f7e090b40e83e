/*
 * Lists second-level departments and shows the name of the department at each position. createView
 * inflates a new row or reuses one, and keeps its ButterKnife-bound ViewHolder in the view tag.
 */
package com.torrivio.eleccard.views.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.base.MyBaseAdapter;
import com.torrivio.eleccard.model.DepartmentBean;

import java.util.List;

/**
 * desc  :二级科室adapter
 */
public class IntelligentSecondDepartmentAdapter extends MyBaseAdapter<DepartmentBean.ListBean.DepartmentListBean> {
    private Context mContext;

    public IntelligentSecondDepartmentAdapter(Context context, List<DepartmentBean.ListBean.DepartmentListBean> mDataList) {
        super(mDataList);
        this.mContext = context;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available, so a new row and holder are made;
        // otherwise the holder stored in the tag is reused.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_hospital_first_department, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        //隐藏分割线
        viewHolder.mViewLine.setVisibility(View.GONE);

        DepartmentBean.ListBean.DepartmentListBean item = getItem(position);
        viewHolder.mDepartmentName.setText(item.getDepartment_name());
        // The color is set on every bind, so a recycled row never keeps a color from an earlier
        // use.
        viewHolder.mDepartmentName.setTextColor(ContextCompat.getColor(mContext, R.color.tx_color_333333));
        return convertView;
    }

    /**
     * ButterKnife.bind fills these fields by view id through the binding class, so their names and
     * types must match what that class assigns.
     */
    static class ViewHolder {
        View mViewLine;
        ImageView mDepartmentIcon;
        TextView mDepartmentName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
