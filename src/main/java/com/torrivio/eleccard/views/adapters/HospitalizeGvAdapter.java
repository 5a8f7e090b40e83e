package com.torrivio.eleccard.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrivio.eleccard.R;

/**
 * Hospital hub cells (booking, payment, reports ...): icon above name. icons and names are
 * parallel; the count comes from names.
 */
public class HospitalizeGvAdapter extends BaseAdapter {

    private Context context;
    private int[] icons;
    private String[] names;

    public HospitalizeGvAdapter(Context context, int[] icons, String[] names) {
        this.context = context;
        this.icons = icons;
        this.names = names;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hospitalize_gv, parent, false);
            holder = new ViewHolder();
            holder.imgIcon = (ImageView) convertView.findViewById(R.id.img_hospitalize_menu);
            holder.txtName = (TextView) convertView.findViewById(R.id.txt_hospitalize_menu);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.imgIcon.setImageResource(icons[position]);
        holder.txtName.setText(names[position]);
        return convertView;
    }

    private class ViewHolder {
        ImageView imgIcon;
        TextView txtName;
    }
}
