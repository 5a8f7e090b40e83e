/*
 * Fills the department list under a chosen group: each row shows the department name of one
 * DepartmentListBean from the list handed to MyBaseAdapter, reusing recycled rows through a holder
 * kept as their tag.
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
 * Child list of the queue screen: the departments of the selected group, by name.
 */
public class DepartmentChildAdapter extends MyBaseAdapter<DepartmentBean.ListBean.DepartmentListBean> {

    private Context context;

    public DepartmentChildAdapter(Context context, List<DepartmentBean.ListBean.DepartmentListBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without attaching, because the list view attaches rows itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_department_child, parent, false);
            holder = new ViewHolder();
            holder.txtName = (TextView) convertView.findViewById(R.id.txt_department_child);
            convertView.setTag(holder);
        } else {
            // The tag set when the row was first inflated is its holder, so the TextView is found
            // without a new lookup.
            holder = (ViewHolder) convertView.getTag();
        }
        // Text is reset on every bind, so a recycled row never shows the department it showed
        // before.
        holder.txtName.setText(getItem(position).getDepartment_name());
        return convertView;
    }

    private class ViewHolder {
        TextView txtName;
    }
}
