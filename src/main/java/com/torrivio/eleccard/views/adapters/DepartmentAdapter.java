/*
 * Fills a list of department groups: each row shows the category name of one
 * DepartmentBean.ListBean, and a holder kept as the row's tag lets a recycled row skip the view
 * lookup.
 */
package com.torrivio.eleccard.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.base.MyBaseAdapter;
import com.torrivio.eleccard.model.DepartmentBean;

import java.util.List;

/**
 * Parent list of the queue screen: one row per department group, showing its category name.
 */
public class DepartmentAdapter extends MyBaseAdapter<DepartmentBean.ListBean> {

    /**
     * Used only to obtain a LayoutInflater for new rows.
     */
    private Context context;

    public DepartmentAdapter(Context context, List<DepartmentBean.ListBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // convertView is null when there is no row to recycle; the row is then inflated with
        // parent for layout params but not attached, and its holder is stored as the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_department_parent, parent, false);
            holder = new ViewHolder();
            holder.txtName = (TextView) convertView.findViewById(R.id.txt_department_parent);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder as tag, so no findViewById is needed.
            holder = (ViewHolder) convertView.getTag();
        }
        // The row text comes from the item MyBaseAdapter returns for this position.
        holder.txtName.setText(getItem(position).getCategory_name());
        return convertView;
    }

    private class ViewHolder {
        TextView txtName;
    }
}
