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
 * Parent list of the queue screen: one row per department group, showing its category name.
 */
public class DepartmentAdapter extends BaseAdapter {

    private Context context;
    private List<DepartmentBean.ListBean> list;

    public DepartmentAdapter(Context context, List<DepartmentBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public DepartmentBean.ListBean getItem(int position) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_department_parent, parent, false);
            holder = new ViewHolder();
            holder.txtName = (TextView) convertView.findViewById(R.id.txt_department_parent);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.txtName.setText(list.get(position).getCategory_name());
        return convertView;
    }

    private class ViewHolder {
        TextView txtName;
    }
}
