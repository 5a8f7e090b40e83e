/*
 * Feeds an ExpandableListView with account pay records grouped by month. Each MonthParentBean is a
 * group whose header shows its month, and the entries in its dataList are child rows showing a
 * name, two dates and a signed amount. Group and child views are reused through holders kept in
 * the view tag. Ids are plain positions, so hasStableIds returns false.
 */
package com.torrivio.eleccard.views.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import appframe.utils.DateUtils;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.model.MonthParentBean;
import com.torrivio.eleccard.model.SocialAccountPayRecordBean;

import java.util.List;

public class MyAdapter extends BaseExpandableListAdapter {
    List<MonthParentBean> list;
    Context context;

    public MyAdapter(Context context, List<MonthParentBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getGroupCount() {

        return list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Group and child lookups index straight into list and dataList, so dataList must be
        // non-null and positions must be in range.
        return list.get(groupPosition).dataList.size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).dataList.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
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
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        GroupViewHolder groupViewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.parent_month, null);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.txt_month = (TextView) view.findViewById(R.id.txt_month);
            view.setTag(groupViewHolder);
        } else
            groupViewHolder = (GroupViewHolder) view.getTag();
        MonthParentBean bean = list.get(groupPosition);
        // month is read as four year characters followed by two month characters, so it must be at
        // least six long or substring throws. A month in the current year drops the year from its
        // label; a month in any other year shows both parts.
        if (bean.month.substring(0, 4).equals(DateUtils.getCurrentYear())) {
            // Only group 0 is checked against the current month, so the label 本月 relies on the
            // newest month coming first. Any other current-year group shows its two month digits,
            // so 07 becomes 07月.
            if (groupPosition == 0 && bean.month.substring(4, 6).equals(DateUtils.getCurrentMonth()))
                groupViewHolder.txt_month.setText("本月");
            else
                groupViewHolder.txt_month.setText(bean.month.substring(4, 6) + "月");
        } else {
            // For another year the label joins both parts, so year characters YYYY with month 03
            // give YYYY年03月.
            groupViewHolder.txt_month.setText(bean.month.substring(0, 4) + "年" + bean.month.substring(4, 6) + "月");
        }
        return view;
    }

    class GroupViewHolder {
        TextView txt_month;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean b, View view, ViewGroup viewGroup) {
        ChileViewHolder chileViewHolder;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_social_pay_record, null);
            chileViewHolder = new ChileViewHolder();

            chileViewHolder.mIncomeCostType = (TextView) view.findViewById(R.id.income_cost_type);
            chileViewHolder.mMoney = (TextView) view.findViewById(R.id.money);
            chileViewHolder.time = (TextView) view.findViewById(R.id.time);
            chileViewHolder.szrq = (TextView) view.findViewById(R.id.szrq);
            chileViewHolder.mPayTypeIcon = (ImageView) view.findViewById(R.id.record_type_icon);

            view.setTag(chileViewHolder);
        } else {
            chileViewHolder = (ChileViewHolder) view.getTag();
        }

        SocialAccountPayRecordBean bean = list.get(groupPosition).dataList.get(childPosition);
        chileViewHolder.mIncomeCostType.setText(bean.getName());
        chileViewHolder.szrq.setText("账户变动日期：" + bean.szrq);
        chileViewHolder.time.setText("对应所属期：" + bean.szny);
        chileViewHolder.mIncomeCostType.setText(bean.name);
        chileViewHolder.mIncomeCostType.setText(bean.name);
        // isIncome decides the sign, icon and color together. Expenditures show a minus before je
        // in dark text and income shows a plus in red; je is printed as given, with no
        // reformatting.
        if (!bean.isIncome()) {
            //支出
            chileViewHolder.mPayTypeIcon.setImageResource(R.drawable.icon_expenditure);
            chileViewHolder.mMoney.setText("-" + bean.je);
            chileViewHolder.mMoney.setTextColor(ContextCompat.getColor(context, R.color.tx_color_333333));
        } else {
            chileViewHolder.mPayTypeIcon.setImageResource(R.drawable.icon_income);
            chileViewHolder.mMoney.setText("+" + bean.je);
            chileViewHolder.mMoney.setTextColor(ContextCompat.getColor(context, R.color.red_fb6e52));
        }
        // A new listener is set on each bind and replaces the one from the row's earlier use; it
        // captures this bind's final positions and only logs them.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("tag==", "groupPosition==" + groupPosition + "==childPosition==" + childPosition);
            }
        });
        return view;
    }

    class ChileViewHolder {
        TextView mIncomeCostType;//名称
        TextView szrq;//账户变动日期
        TextView time;//对应的所属期
        TextView mMoney;//金额
        ImageView mPayTypeIcon;//类型icon
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Returning false reports every child row as not selectable to the ExpandableListView.
        return false;
    }
}
