/*
 * Feeds an ExpandableListView with consumption records grouped by month. Each group is a
 * MonthConsumeParentBean whose month string becomes the header, and each child is a
 * SocialConsumeBean from that group's dataList. Group and child rows are inflated once and then
 * reused through holders stored in the view tag, so every bind step must reset whatever it may
 * change later. The child row takes its amount and label from its nested ConsumeBean list, and the
 * last child of each group hides its divider.
 */
package com.torrivio.eleccard.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import appframe.utils.DateUtils;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.model.ConsumeBean;
import com.torrivio.eleccard.model.MonthConsumeParentBean;
import com.torrivio.eleccard.model.SocialConsumeBean;

import java.util.List;

public class ConsumeListAdapter extends BaseExpandableListAdapter {

    private Context ctx;
    /**
     * Kept by reference, not copied, and every count and bind call reads it live. For that reason
     * no group may be null and each group's dataList must be non-null.
     */
    List<MonthConsumeParentBean> list;

    public ConsumeListAdapter(Context ctx, List<MonthConsumeParentBean> list) {
        this.ctx = ctx;
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return list.get(groupPosition).dataList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are only positions, which is why hasStableIds returns false: an id names a slot, not
        // a record, and it shifts when the list changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        // A null convertView means no recycled row is available. The holder caches the lookup so
        // that recycled rows skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.parent_month, null);
            holder = new GroupViewHolder();
            holder.txt_month = convertView.findViewById(R.id.txt_month);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        MonthConsumeParentBean data = list.get(groupPosition);
        // month is read as characters 0–3 for the year and 5–6 for the month, so it needs at least
        // seven characters or substring throws. In the current year, group 0 with the current
        // month reads 本月 (this month), and any other group keeps its two-digit month, such as 05月.
        // A different year shows the whole month string followed by 月.
        if (data.month.substring(0, 4).equals(DateUtils.getCurrentYear())) {
            if (groupPosition == 0 && data.month.substring(5, 7).equals(DateUtils.getCurrentMonth())) {
                holder.txt_month.setText("本月");
            } else {
                holder.txt_month.setText(data.month.substring(5, 7) + "月");
            }
        } else {
            holder.txt_month.setText(data.month + "月");
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChileViewHolder cHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.item_consume_list, null);
            cHolder = new ChileViewHolder();

            cHolder.bke022 = convertView.findViewById(R.id.bke022);
            cHolder.fyze = convertView.findViewById(R.id.fyze);
            cHolder.yllx = convertView.findViewById(R.id.yllx);
            cHolder.jzdw = convertView.findViewById(R.id.jzdw);
            cHolder.txt_fyze = convertView.findViewById(R.id.txt_fyze);
            cHolder.line = convertView.findViewById(R.id.line);

            convertView.setTag(cHolder);
        } else {
            cHolder = (ChileViewHolder) convertView.getTag();
        }
        // Assumes childPosition is inside this group's dataList. data.list must be non-null for
        // the loop below.
        SocialConsumeBean data = list.get(groupPosition).dataList.get(childPosition);
        List<ConsumeBean> dataList = data.list;
        cHolder.bke022.setText(data.bke022);
        // There is no break, so if several entries have fybm "YB00" the last one wins. If none
        // matches, fyze and txt_fyze stay empty.
        cHolder.fyze.setText("");
        cHolder.txt_fyze.setText("");
        // Every fee entry of the record is scanned, and fybm is compared by calling equals on the
        // entry, so a null fybm throws NullPointerException.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).fybm.equals("YB00")) {
                cHolder.fyze.setText("¥" + dataList.get(i).fyje);
                cHolder.txt_fyze.setText(dataList.get(i).fylx);
            }
        }
        cHolder.yllx.setText(data.yllx);
        cHolder.jzdw.setText(data.jzdw);

        // Set back to visible first because a recycled row may have been the last child of another
        // group and still be hidden. The last index is size - 1: in a group of three children,
        // child 2 hides its divider.
        cHolder.line.setVisibility(View.VISIBLE);
        if (childPosition == list.get(groupPosition).dataList.size() - 1) {
            cHolder.line.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the six child views of one row so that a recycled row is rebound without new lookups.
     */
    private class ChileViewHolder {
        TextView bke022;
        TextView fyze;
        TextView yllx;
        TextView jzdw, txt_fyze;
        View line;
    }

    class GroupViewHolder {
        TextView txt_month;
    }

}
