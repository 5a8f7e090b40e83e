/*
 * Fills one certificate card per ProfessionalTitleBean. Each line is a fixed label followed by a
 * field value passed through StringUtils.nullToEmpty. The only choice made is which of two fields
 * supplies the issuing body. The holder keeps the six text views, so recycled cards skip the
 * lookups.
 */
package com.torrivio.eleccard.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.base.MyBaseAdapter;
import com.torrivio.eleccard.model.ProfessionalTitleBean;

import appframe.utils.StringUtils;

import java.util.List;

/**
 * One card per professional title certificate: holder, qualification, certificate number, work
 * unit, issuing body and date.
 */
public class TitleCertificateAdapter extends MyBaseAdapter<ProfessionalTitleBean> {

    private Context context;

    public TitleCertificateAdapter(Context context, List<ProfessionalTitleBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with attachToRoot false keeps the card's layout params, while the list
            // adds the card itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_title_certificate, parent, false);
            holder = new ViewHolder();
            holder.txtName = (TextView) convertView.findViewById(R.id.txt_title_user_name);
            holder.txtQualify = (TextView) convertView.findViewById(R.id.txt_title_qualify);
            holder.txtTitleNo = (TextView) convertView.findViewById(R.id.txt_title_no);
            holder.txtCompany = (TextView) convertView.findViewById(R.id.txt_title_company);
            holder.txtUnit = (TextView) convertView.findViewById(R.id.txt_title_unit);
            holder.txtDate = (TextView) convertView.findViewById(R.id.txt_title_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // All six lines are rewritten on each call, so a recycled card never keeps an earlier
        // certificate's text.
        ProfessionalTitleBean bean = getItem(position);
        // The labels are holder name, qualification, certificate number and work unit, each
        // followed by its value as received.
        holder.txtName.setText("姓名：" + StringUtils.nullToEmpty(bean.userName));
        holder.txtQualify.setText("职称资格：" + StringUtils.nullToEmpty(bean.technicalQualify));
        holder.txtTitleNo.setText("证书编号：" + StringUtils.nullToEmpty(bean.titleNo));
        holder.txtCompany.setText("工作单位：" + StringUtils.nullToEmpty(bean.workCompany));
        // Either field may hold the issuing body, depending on the reply.
        String unit = bean.certifyUnit != null ? bean.certifyUnit : bean.accreditationBody;
        holder.txtUnit.setText("发证机构：" + StringUtils.nullToEmpty(unit));
        holder.txtDate.setText("发证日期：" + StringUtils.nullToEmpty(bean.certifyDate));
        return convertView;
    }

    private class ViewHolder {
        TextView txtName;
        TextView txtQualify;
        TextView txtTitleNo;
        TextView txtCompany;
        TextView txtUnit;
        TextView txtDate;
    }
}
