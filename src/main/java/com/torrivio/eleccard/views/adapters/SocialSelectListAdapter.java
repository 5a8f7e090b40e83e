/*
 * Text-only version of the menu: names and infos are read at the same position. names supplies
 * both the count and the item, and a holder keeps the two text views of each recycled row.
 */
package com.torrivio.eleccard.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.eleccard.R;

/**
 * Menu rows with a name and a short description, no icon. names and infos are parallel; the
 * count comes from names.
 */
public class SocialSelectListAdapter extends BaseAdapter {

    private Context context;
    private String[] names;
    /**
     * This must have at least names.length entries, since getView reads infos[position] for each
     * name.
     */
    private String[] infos;

    public SocialSelectListAdapter(Context context, String[] names, String[] infos) {
        this.context = context;
        this.names = names;
        this.infos = infos;
    }

    @Override
    public int getCount() {
        // names must not be null, since its length is read without a check.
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
        // Inflated only when there is no row to reuse; the holder then travels with the row as its
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_social_select_list, parent, false);
            holder = new ViewHolder();
            holder.txtName = (TextView) convertView.findViewById(R.id.txt_social_list_name);
            holder.txtInfo = (TextView) convertView.findViewById(R.id.txt_social_list_info);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.txtName.setText(names[position]);
        holder.txtInfo.setText(infos[position]);
        return convertView;
    }

    private class ViewHolder {
        TextView txtName;
        TextView txtInfo;
    }
}
