/*
 * Shows a fixed list built from three parallel arrays, where each row takes its icon, name and
 * info text from the same index. getView reuses rows through a ViewHolder kept in the view tag.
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

public class MaskAppointmentAdapter extends BaseAdapter {
    private Context context;
    int[] icons;
    String[] names;
    String[] infos;
    public MaskAppointmentAdapter(Context context, int[] icons, String[] names, String[] infos) {
        this.context = context;
        this.icons = icons;
        this.names = names;
        this.infos = infos;


    }

    @Override
    public int getCount() {
        // The row count comes from names alone, so icons and infos must be at least as long, or
        // getView throws ArrayIndexOutOfBoundsException.
        return names.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not an array entry.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_mask, null);
            viewHolder = new ViewHolder();
            viewHolder.txtName = (TextView) view.findViewById(R.id.txt_name);
            viewHolder.imgName = (ImageView) view.findViewById(R.id.img_pic);
            viewHolder.txtInfo = (TextView) view.findViewById(R.id.txt_info);
            view.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) view.getTag();

        // Each icons entry must be a drawable resource id; it is set as the image view's
        // background rather than its image.
        viewHolder.imgName.setBackgroundResource(icons[i]);
        viewHolder.txtName.setText(names[i]);
        viewHolder.txtInfo.setText(infos[i]);
        return view;
    }

    private class ViewHolder{
        TextView txtName;
        ImageView imgName;
        TextView txtInfo;
    }
}
