/*
 * Shows the hospitals from the latest setData call, one row per entry. The name, level and address
 * come straight from HospitalInfoBean, the closed label follows is_delete, and Glide loads the
 * logo. getCount is zero before any data arrives and when null is passed, and getItem returns the
 * bean behind a clicked row.
 */
package com.torrivio.eleccard.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.model.databean.HospitalInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Hospital rows: logo, name, level and address. Hospitals flagged is_delete are marked as not
 * yet open. Empty until setData is called.
 */
public class HospitalSelectAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts as an empty list so the adapter can be attached before any data arrives.
     */
    private List<HospitalInfoBean> list = new ArrayList<>();

    public HospitalSelectAdapter(Context context) {
        this.context = context;
    }

    /**
     * Shows the given hospitals (kept by reference) and redraws.
     */
    public void setData(List<HospitalInfoBean> list) {
        this.list = list;
        // Redraws at once, unlike OutListAdapter.setList, which leaves that to the caller.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list from setData counts as empty instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public HospitalInfoBean getItem(int position) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hospital_select, parent, false);
            holder = new ViewHolder();
            holder.imgLogo = (ImageView) convertView.findViewById(R.id.img_hospital_logo);
            holder.txtName = (TextView) convertView.findViewById(R.id.txt_hospital_name);
            holder.txtLevel = (TextView) convertView.findViewById(R.id.txt_hospital_level);
            holder.txtAddress = (TextView) convertView.findViewById(R.id.txt_hospital_address);
            holder.txtClosed = (TextView) convertView.findViewById(R.id.txt_hospital_closed);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field is bound again on each call, so a recycled row carries nothing of the
        // hospital it showed before.
        HospitalInfoBean bean = list.get(position);
        holder.txtName.setText(bean.hospital_name);
        holder.txtLevel.setText(bean.hospital_level);
        holder.txtAddress.setText(bean.address);
        // is_delete is a Boolean and may be missing in the reply.
        holder.txtClosed.setVisibility(Boolean.TRUE.equals(bean.is_delete) ? View.VISIBLE : View.GONE);
        // Glide replaces any earlier request on this ImageView, so a recycled row does not end up
        // with a stale logo; if loading fails, the icon_hospital_lv drawable is shown.
        Glide.with(context)
                .load(bean.logo)
                .error(R.drawable.icon_hospital_lv)
                .into(holder.imgLogo);
        return convertView;
    }

    private class ViewHolder {
        ImageView imgLogo;
        TextView txtName;
        TextView txtLevel;
        TextView txtAddress;
        TextView txtClosed;
    }
}
