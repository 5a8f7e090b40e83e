/*
 * Holds lookup data for the offset medical screens, filled from dispatched actions: each handled
 * type copies or reshapes success_data into public fields, then passes the same type string to
 * emitStoreChange. Code and label lists become parallel String arrays, and the city list becomes
 * provinces plus a same-indexed list of city-name lists. Fields are replaced on each matching
 * action, so readers see only the latest response.
 */
package com.torrivio.eleccard.stores;

import com.torrivio.eleccard.actions.Action;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.OffsetMedicalComBean;

import java.util.ArrayList;
import java.util.List;

public class OffsetMedicalStore extends Store {
	/**
	 * Parallel arrays: docTypeCode[i] pairs with docType[i], and regTypeCode[i] pairs with
	 * regType[i] and info[i]; each array is null until its action first arrives, and an empty list
	 * gives zero-length arrays.
	 */
	public String[] docTypeCode,docType,info;
	public String[] ybTypeCode,ybType;
	public String[] regTypeCode,regType;
	public List<String> provinces = new ArrayList<String>();
	/**
	 * citys.get(i) lists the cities under provinces.get(i); both lists are cleared and refilled
	 * together, so their sizes stay equal.
	 */
	public List<List<String>> citys = new ArrayList<List<String>>();
	public List<OffsetMedicalComBean> reqList;
	public OffsetMedicalStore(Dispatcher dispatcher) {
		super(dispatcher);
	}
	
	@Override
	@Subscribe
	public void onAction(Action action){
		switch (action.getType()) {
		case "request_start":
			emitStoreChange("request_start");
			break;
		case "request_end":
			emitStoreChange("request_end");
			break;
		case "common_fail":
			emitStoreChange("common_fail", action.getData().get("error_msg"));
			break;
		case "action_addplacedoctor":
			emitStoreChange("action_addplacedoctor");
			break;
		case "action_getplacedoctorcheck":
			reqList = (List<OffsetMedicalComBean>) action.getData().get("success_data");
			emitStoreChange("action_getplacedoctorcheck");
			break;
		case "action_getybtype":
			List<OffsetMedicalComBean> list = (List<OffsetMedicalComBean>) action.getData().get("success_data");
			ybTypeCode = new String[list.size()];
			ybType = new String[list.size()];
			// Switch cases share one block scope, which is why the counters in the later cases use
			// other names.
			int i = 0;
			for(OffsetMedicalComBean bean : list){
				ybTypeCode[i] = bean.AAA102;
				ybType[i] = bean.AAA103;
				i++;
			}
			emitStoreChange("action_getybtype");
			break;
		case "action_getcity":
			List<OffsetMedicalComBean> city_list = (List<OffsetMedicalComBean>) action.getData().get("success_data");
			// level 1 entries are provinces; level 2 entries are cities grouped under their parent province
			provinces.clear();
			citys.clear();
			// The outer pass picks each level 1 entry and the inner pass scans the whole list for
			// its children, so cost is quadratic and output follows input order. Example: [P1 code
			// A lv1, C1 parent A lv2, P2 code B lv1] gives provinces [P1, P2] and citys [[C1],
			// []]; a level 2 entry whose parent matches no province is dropped.
			for (int j = 0; j < city_list.size(); j++) {
				if("1".equals(city_list.get(j).CITY_LV)){
					provinces.add(city_list.get(j).CITY_NAME);
					List<String> citys2 = new ArrayList<String>();
					for (int k = 0; k < city_list.size(); k++) {
						if("2".equals(city_list.get(k).CITY_LV) && city_list.get(j).CITY_CODE.equals(city_list.get(k).CITY_PARENT)){
							citys2.add(city_list.get(k).CITY_NAME);
						}
					}
					citys.add(citys2);
				}
			}
			emitStoreChange("action_getcity");
			break;
		case "action_getdoctortype":
			List<OffsetMedicalComBean> docList = (List<OffsetMedicalComBean>) action.getData().get("success_data");
			docTypeCode = new String[docList.size()];
			docType = new String[docList.size()];
			int j = 0;
			for(OffsetMedicalComBean bean : docList){
				docTypeCode[j] = bean.AAA102;
				docType[j] = bean.AAA103;
				j++;
			}
			emitStoreChange("action_getdoctortype");
			break;
		case "action_getregistertype":
			List<OffsetMedicalComBean> regList = (List<OffsetMedicalComBean>) action.getData().get("success_data");
			regTypeCode = new String[regList.size()];
			regType = new String[regList.size()];
			info = new String[regList.size()];
			int k = 0;
			for(OffsetMedicalComBean bean : regList){
				regTypeCode[k] = bean.AAA102;
				info[k] = bean.AAE013;
				regType[k] = bean.AAA103;
				k++;
			}
			emitStoreChange("action_getregistertype");
			break;
		default:
			break;
		}
	}
}
