package com.torrivio.eleccard.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.model.DepartmentBean;

import java.util.List;

/**
 * Child list of the queue screen: the departments of the selected group, by name.
 */
public class DepartmentChildAdapter extends BaseAdapter {

    private Context context;
    private List<DepartmentBean.ListBean.DepartmentListBean> list;

    public DepartmentChildAdapter(Context context, List<DepartmentBean.ListBean.DepartmentListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A group without departments gives an empty list.
        return list == null ? 0 : list.size();
    }

    @Override
    public DepartmentBean.ListBean.DepartmentListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_department_child, parent, false);
            holder = new ViewHolder();
            holder.txtName = (TextView) convertView.findViewById(R.id.txt_department_child);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.txtName.setText(list.get(position).getDepartment_name());
        return convertView;
    }

    private class ViewHolder {
        TextView txtName;
    }
}
