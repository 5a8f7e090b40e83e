/*
 * Shows department category names in a list and highlights at most one row, the one whose index
 * was last passed to setSelectedItemIndex. Items come from the list handed to MyBaseAdapter.
 * createView reuses or inflates a row, then styles it by comparing its position with the stored
 * index. Changing the index redraws every row.
 */
package com.torrivio.eleccard.views.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.base.MyBaseAdapter;
import com.torrivio.eleccard.model.DepartmentBean;
import com.torrivio.eleccard.views.widget.CircleImage;

import java.util.List;

public class IntelligentFirstDepartmentAdapter extends MyBaseAdapter<DepartmentBean.ListBean> {
    private Context mContext;
    /**
     * Position of the highlighted row. The initial -1 matches no position, so nothing is
     * highlighted until setSelectedItemIndex is called.
     */
    private int index = -1;

    static class ViewHolder {
        @BindView(R.id.view_line)
        View mViewLine;
        @BindView(R.id.doctor_department_icon)
        CircleImage mDepartmentIcon;
        @BindView(R.id.doctor_department)
        TextView mDepartmentName;
        @BindView(R.id.ll_department_item)
        LinearLayout mDepartmentItem;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    public IntelligentFirstDepartmentAdapter(Context context, List<DepartmentBean.ListBean> lists) {
        super(lists);
        mContext = context;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already holds its ViewHolder as a tag, so the view lookups run only for
        // newly inflated rows.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_hospital_first_department, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DepartmentBean.ListBean listBean = getItem(position);

        // Both branches set line visibility, background and text colour. A recycled row therefore
        // never keeps the styling of the position it showed before.
        if (index == position) {
            holder.mViewLine.setVisibility(View.VISIBLE);
            holder.mDepartmentItem.setBackgroundColor(Color.WHITE);
            holder.mDepartmentName.setTextColor(ContextCompat.getColor(mContext, R.color.tx_color_2579fc));
        } else {
            holder.mViewLine.setVisibility(View.GONE);
            // Colour value 0 is fully transparent, so unselected rows show whatever lies behind
            // them.
            holder.mDepartmentItem.setBackgroundColor(0);
            holder.mDepartmentName.setTextColor(ContextCompat.getColor(mContext, R.color.tx_color_666666));
        }
        // The icon is hidden on every row, selected or not.
        holder.mDepartmentIcon.setVisibility(View.GONE);
        holder.mDepartmentName.setText(listBean.getCategory_name());
        return convertView;
    }

    public void setSelectedItemIndex(int index) {
        this.index = index;
        // All rows are redrawn, because the previously highlighted row must lose its styling as
        // well as the new one gaining it.
        notifyDataSetChanged();
    }
}
