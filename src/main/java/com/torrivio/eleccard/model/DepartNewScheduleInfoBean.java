/*
 * Department schedule record holding descriptive fields, five period lists of ListBean slots,
 * general and visit-time schedules, and per-doctor schedule info. getLst chooses one period list
 * in a fixed priority. getDepartmentSchedule and departmentHasNum look only at the first doctor's
 * source list to tell whether any source is marked with has_num "1".
 */
package com.torrivio.eleccard.model;

import com.torrivio.eleccard.model.databean.DepartmentDoctorScheduleInfoBean;
import com.torrivio.eleccard.model.databean.DepartmentGeneralScheduleBean;
import com.torrivio.eleccard.model.databean.DepartmentScheduleSourceBean;
import com.torrivio.eleccard.model.databean.VisitTimeBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DepartNewScheduleInfoBean implements Serializable {
	public String department_name;
	public String department_address;
	public String department_feature;
	public String hospital_area_id;
	public String department_id;
	public String department_code;
	public boolean hasScheduleFlag;
	public List<ListBean> zbList;
	public List<ListBean> ybList;
	public List<ListBean> xwList;
	public List<ListBean> zwList;
	public List<ListBean> swList;
	/**
	 * 取第一位医生的排班号源，没有医生时返回null
	 */
	public List<DepartmentScheduleSourceBean> getDepartmentSchedule(){
		// A null or empty doctorList gives null rather than an empty list; doctors after the first
		// are never consulted.
		if(doctorList == null || doctorList.size()==0){
			return null;
		}
		return doctorList.get(0).scheduleSourceList;
	}
	public List<DepartmentGeneralScheduleBean> generalScheduleList;
	/**
	 * 按swList、xwList、zwList、ybList、zbList的顺序返回第一个非空列表
	 */
	public List<ListBean> getLst(){
		// A null period list is skipped like an empty one. When all lists are empty,
		// a new empty list is returned rather than null. Otherwise the bean's own list is
		// returned, so changing it changes the bean.
		List<ListBean> lst = new ArrayList<>();
		if(swList != null && swList.size()>0)
		{
			lst=swList;
		}
		else if(xwList != null && xwList.size()>0)
		{
			lst=xwList;
		}
		else if(zwList != null && zwList.size()>0)
		{
			lst=zwList;
		}
		else if(ybList != null && ybList.size()>0)
		{
			lst=ybList;
		}
		else if(zbList != null && zbList.size()>0){
			lst=zbList;
		}
		return lst;
	}
	public List<VisitTimeBean> scheduleTimelist;//中普病房排班
	public List<DepartmentDoctorScheduleInfoBean> doctorList;


	/**
	 * 中普病房余号查询接口 是否是可预约 返回字段
	 * 0: 近期无号源，敬请期待，
     * 1: 此接口为中普病房余号查询，无法确定是否可网上预约，
     * 2: 支持预约并可以看号源信息
     * 3: 只支持预约，不可以看号源信息
     */
	public String isQryVisitTime;

	public String department_summary;
	public String department_logo;
	/**
	 * Defaults to true; this class never changes it.
	 */
	public boolean shouldEllipsisSpecialty = true;//科室描述换行标志位
	
	

	/**
	 * 该科室排班是否有号源
	 */
	public boolean departmentHasNum(){
		// Returns true at the first source whose has_num equals "1". Comparing on the literal
		// makes a null has_num count as no. For example, has_num values "0" and "1" give true,
		// while "0" alone or no doctors gives false.
		List<DepartmentScheduleSourceBean>  departmentScheduleSourceBeanList = getDepartmentSchedule();
		if(departmentScheduleSourceBeanList == null || departmentScheduleSourceBeanList.size() ==0){
			return false;
		}else{
			int size = departmentScheduleSourceBeanList.size();
			for(int i=0;i<size;i++){
				if("1".equals(departmentScheduleSourceBeanList.get(i).has_num)){
					return true;
				}
			}
			return false;
		}
	}
}
