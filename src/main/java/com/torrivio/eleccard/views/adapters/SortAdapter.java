package com.torrivio.eleccard.views.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.model.databean.DepartmentCategory;

import java.util.List;

/**
 * Departments sorted by pinyin initial. The first row of each initial carries a letter header,
 * and a tap on a row goes to the OnCLick listener with the row's position.
 */
public class SortAdapter extends BaseAdapter {

    /** Section of a department whose name has no letter initial. */
    private static final char NO_LETTER = '#';

    private Context context;
    private List<DepartmentCategory> list;
    private OnCLick mOnClick;

    public interface OnCLick {
        void OnCLick(int position);
    }

    public SortAdapter(Context context, List<DepartmentCategory> list, OnCLick onClick) {
        this.context = context;
        this.list = list;
        this.mOnClick = onClick;
    }

    /**
     * Swaps in a new list (kept by reference); the caller calls notifyDataSetChanged.
     */
    public void setData(List<DepartmentCategory> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public DepartmentCategory getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * First position whose initial is the given letter (compared in upper case), or -1 if no
     * department starts with it.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            if (Character.toUpperCase(getSection(i)) == Character.toUpperCase(section)) {
                return i;
            }
        }
        return -1;
    }

    private char getSection(int position) {
        String letters = list.get(position).getSortLetters();
        return TextUtils.isEmpty(letters) ? NO_LETTER : letters.charAt(0);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sort_department, parent, false);
            holder = new ViewHolder();
            holder.txtLetter = (TextView) convertView.findViewById(R.id.txt_sort_letter);
            holder.txtName = (TextView) convertView.findViewById(R.id.txt_sort_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DepartmentCategory department = list.get(position);
        char section = getSection(position);
        // Only the first row of a letter shows the header.
        if (position == getPositionForSection(section)) {
            holder.txtLetter.setVisibility(View.VISIBLE);
            holder.txtLetter.setText(String.valueOf(section));
        } else {
            holder.txtLetter.setVisibility(View.GONE);
        }
        holder.txtName.setText(department.category_name);
        holder.txtName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClick != null) {
                    mOnClick.OnCLick(position);
                }
            }
        });
        return convertView;
    }

    private class ViewHolder {
        TextView txtLetter;
        TextView txtName;
    }
}
