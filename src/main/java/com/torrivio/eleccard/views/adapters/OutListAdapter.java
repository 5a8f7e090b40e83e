/*
 * Lists clinic visits from a list held by reference: each row shows department, doctor, date,
 * clinic number and an amount prefixed with ¥ and formatted by formatAmount. A missing doctor name
 * or clinic number prints as a blank rather than "null", and empty or non-numeric amounts are
 * shown without throwing.
 */
package com.torrivio.eleccard.views.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.model.databean.OutpatientClinicNoBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * The patient's clinic visits with something to pay: department, doctor, visit date, clinic
 * number and the amount due.
 */
public class OutListAdapter extends BaseAdapter {

    private Context context;
    /**
     * May be null; getCount then reports no rows.
     */
    private List<OutpatientClinicNoBean> list;

    public OutListAdapter(Context context, List<OutpatientClinicNoBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Only swaps the reference; the caller calls notifyDataSetChanged.
     */
    public void setList(List<OutpatientClinicNoBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public OutpatientClinicNoBean getItem(int position) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_out_list, parent, false);
            holder = new ViewHolder();
            holder.txtDepartment = (TextView) convertView.findViewById(R.id.txt_out_department);
            holder.txtDoctor = (TextView) convertView.findViewById(R.id.txt_out_doctor);
            holder.txtDate = (TextView) convertView.findViewById(R.id.txt_out_date);
            holder.txtClinicNo = (TextView) convertView.findViewById(R.id.txt_out_clinic_no);
            holder.txtAmount = (TextView) convertView.findViewById(R.id.txt_out_amount);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OutpatientClinicNoBean bean = list.get(position);
        holder.txtDepartment.setText(bean.department_name);
        // An empty or null doctor name leaves the line blank instead of showing the label alone.
        holder.txtDoctor.setText(TextUtils.isEmpty(bean.doctor_name) ? "" : "医生：" + bean.doctor_name);
        holder.txtDate.setText(bean.clinic_date);
        // A null clinic number still shows the label, followed by nothing.
        holder.txtClinicNo.setText("门诊号：" + (bean.clinic_no == null ? "" : bean.clinic_no));
        // totle_amt is text; for example "12.345" is shown as "¥12.35".
        holder.txtAmount.setText("¥" + formatAmount(bean.totle_amt));
        return convertView;
    }

    /**
     * Two decimals, half up ("5" gives "5.00"); text that is not a number is shown as it is.
     */
    private String formatAmount(String amount) {
        // null or "" yields "0.00", so a missing amount reads as zero.
        if (TextUtils.isEmpty(amount)) {
            return "0.00";
        }
        try {
            // trim accepts padded text, so " 7 " gives "7.00"; exponent input is accepted too, so
            // "1E+3" gives "1000.00".
            return new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            // Non-numeric text such as "abc" is shown unchanged after the ¥ sign.
            return amount;
        }
    }

    private class ViewHolder {
        TextView txtDepartment;
        TextView txtDoctor;
        TextView txtDate;
        TextView txtClinicNo;
        TextView txtAmount;
    }
}
