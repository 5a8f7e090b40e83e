/*
 * Builds icon-and-text menu cells from three arrays read at the same position. getCount and
 * getItem read only names, so the cell count and the item for a position come from it. getView
 * reads that same index from icons and infos as well.
 */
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
 * Menu cells with an icon, a name and a short description. icons, names and infos are parallel;
 * the count comes from names.
 */
public class SocialSelectGvAdapter extends BaseAdapter {

    private Context context;
    /**
     * Drawable resource ids. This must have at least names.length entries, since getView reads
     * icons[position] for each cell.
     */
    private int[] icons;
    private String[] names;
    /**
     * The same length rule as icons applies here.
     */
    private String[] infos;

    public SocialSelectGvAdapter(Context context, int[] icons, String[] names, String[] infos) {
        this.context = context;
        this.icons = icons;
        this.names = names;
        this.infos = infos;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        // The item for a position is its name string, not the icon or the info text.
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes if the arrays are rebuilt in another order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder is created and stored as the tag only when a cell is first inflated; reused
        // cells give it back through getTag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_social_select_gv, parent, false);
            holder = new ViewHolder();
            holder.imgIcon = (ImageView) convertView.findViewById(R.id.img_social_select);
            holder.txtName = (TextView) convertView.findViewById(R.id.txt_social_select_name);
            holder.txtInfo = (TextView) convertView.findViewById(R.id.txt_social_select_info);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.imgIcon.setImageResource(icons[position]);
        holder.txtName.setText(names[position]);
        holder.txtInfo.setText(infos[position]);
        return convertView;
    }

    private class ViewHolder {
        ImageView imgIcon;
        TextView txtName;
        TextView txtInfo;
    }
}
