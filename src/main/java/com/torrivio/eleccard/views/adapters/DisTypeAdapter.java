package com.torrivio.eleccard.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.app.Constants;

/**
 * Disease types for the insurance type chosen by the caller: "20" lists the town residents'
 * types, "10" the pretrial visit types, any other value the workers' types. Row i matches index i
 * of the name and id arrays the callers read on a click.
 */
public class DisTypeAdapter extends BaseAdapter {

    private Context context;
    private String[] names;

    public DisTypeAdapter(Context context, String disType) {
        this.context = context;
        if ("20".equals(disType)) {
            names = Constants.DIS_TYPE_TOWN;
        } else if ("10".equals(disType)) {
            names = Constants.PRE_TYPE_VOLLEY;
        } else {
            names = Constants.DIS_TYPE_VOLLEY;
        }
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public String getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        // The pretrial screen reads the id as the row index.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dis_type, parent, false);
            holder = new ViewHolder();
            holder.txtName = (TextView) convertView.findViewById(R.id.txt_dis_type);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.txtName.setText(names[position]);
        return convertView;
    }

    private class ViewHolder {
        TextView txtName;
    }
}
