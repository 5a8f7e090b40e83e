/*
 * Feeds strings to a drop-down and filters them by case-insensitive substring. transforData must
 * supply the list before the adapter is drawn, because getCount and getView read mObjects
 * directly. The first filter run copies mObjects into mOriginalValues. Every later filter matches
 * against that copy, and a later transforData call does not change it. publishResults then
 * replaces mObjects with the matches.
 */
package com.torrivio.eleccard.views.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.torrivio.eleccard.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 绑定 文本框
 */
public class MyFliterAdapter extends BaseAdapter implements Filterable{
    private List<String> mObjects;
    private CustomFilter mFilter;
    private Context mContext;
    /**
     * Filled once, from whatever mObjects holds at the first filter run.
     */
    private ArrayList<String> mOriginalValues;
    private final Object mLock = new Object();

    public MyFliterAdapter(Context context){
        this.mContext=context;
        mFilter=new CustomFilter();
    }
    /**
     * Replaces the shown list outright and redraws.
     */
    public void transforData(List<String> list){
        this.mObjects=list;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return mObjects.size();
    }

    @Override
    public String getItem(int position) {
        return mObjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses convertView through its ViewHolder, so tv_item is looked up once per inflated row.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.myfliter_item, null);
            holder.content= (TextView) convertView
                    .findViewById(R.id.tv_item);
            convertView.setTag(holder);
        } else {
            // 取出holder
            holder = (ViewHolder) convertView.getTag();
        }
        holder.content.setText(mObjects.get(position));
        return convertView;
    }
    class ViewHolder {
        TextView content;
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }
    private class CustomFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {


            FilterResults results = new FilterResults();

            // The lock covers only making this copy; the reads below take no lock.
            if (mOriginalValues == null) {
                synchronized (mLock) {
                    mOriginalValues = new ArrayList<String>(mObjects);
                }
            }



            final int count = mOriginalValues.size();
            final ArrayList<String> newValues = new ArrayList<String>();

            for (int i = 0; i < count; i++) {
                final String value = mOriginalValues.get(i);
                if (value != null && constraint!=null) {
                    if (value.toLowerCase().contains(constraint.toString().toLowerCase())) {
                        newValues.add(value);
                    }
                }
            }

            results.values = newValues;
            results.count = newValues.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            mObjects = (List<String>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
