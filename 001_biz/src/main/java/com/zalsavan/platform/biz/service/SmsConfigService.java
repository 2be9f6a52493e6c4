/*
 * Spring service over ISmsConfigDao that reads and writes per-hospital SMS configuration records.
 * Most methods hand a converted SmsConfigQuery or a model straight to the DAO. updateDeptPrefix
 * keeps a JSON array of {deptPrefix, deptId, hospitalId} entries in the deptPrefix field of the
 * hospital's active record, and creates that record when the hospital has none.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.dal.ISmsConfigDao;
import com.zalsavan.platform.common.enums.YnEnums;
import com.zalsavan.platform.common.utils.JsonUtil;
import com.zalsavan.platform.common.utils.StringUtils;
import com.zalsavan.platform.pojo.SmsConfigModel;
import com.zalsavan.platform.query.SmsConfigQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("smsConfigService")
public class SmsConfigService {
	
	@Autowired
	private ISmsConfigDao smsConfigDao;
	
	public List<SmsConfigModel> querySmsConfigByHid(SmsConfigQuery smsConfigQuery) {
		return smsConfigDao.querySmsConfigByHid(smsConfigQuery.convertToQuery());
	}
	
	/**
	 * Calls the same DAO method as querySmsConfigByHid, so both methods return the same results
	 * for the same query.
	 */
	public List<SmsConfigModel> querySmsConfig(SmsConfigQuery smsConfigQuery) {
		return smsConfigDao.querySmsConfigByHid(smsConfigQuery.convertToQuery());
	}

	public SmsConfigModel addSmsConfig(SmsConfigModel model) {
		return smsConfigDao.addSmsConfig(model);
	}
	public void updateSmsConfig(SmsConfigModel model , String id) {
		smsConfigDao.updateSmsConfig(model,id);
	}

	/**
	 * Returns the new record's id only when it had to create a config; when an active config
	 * already existed it edits that config's prefix list and returns an empty string.
	 */
	public String updateDeptPrefix(String hid, Integer deptId, String deptPrefix) {
		SmsConfigQuery query = new SmsConfigQuery();
		query.setYn(YnEnums.YES.getId());
		query.setHospitalId(hid);
		SmsConfigModel updateModel = new SmsConfigModel();
		List<SmsConfigModel> configs = querySmsConfigByHid(query);
		if (CollectionUtils.isNotEmpty(configs)) {
			List<Map> list = new ArrayList<>();
			// Only the first active record's deptPrefix JSON is read; a null first element or an
			// empty prefix leaves the list empty, which leads to the append branch below.
			if (configs.get(0) != null && StringUtils.isNotEmpty(configs.get(0).getDeptPrefix()))
				list = JsonUtil.toList(configs.get(0).getDeptPrefix(), Map.class);
			if (CollectionUtils.isNotEmpty(list)) {
				boolean isExist = false;
				for (Map dept : list) {
					// Both sides are compared through String.valueOf, so Integer 7 matches any
					// stored deptId whose string form is "7". Every matching entry is overwritten,
					// not just the first. A null deptId never matches and ends up appended as a
					// new entry.
					if (deptId != null&&String.valueOf(deptId).equals(String.valueOf(dept.get("deptId")))) {
						dept.put("deptPrefix", deptPrefix);
						isExist = true;
					}
				}
				// No entry matched, so a new entry is appended. For example, with stored
				// [{deptId:3}] and deptId 5, the list becomes [{deptId:3}, {deptId:5, deptPrefix,
				// hospitalId}].
				if (!isExist) {
					Map preMap = new HashMap();
					preMap.put("deptPrefix", deptPrefix);
					preMap.put("deptId", deptId);
					preMap.put("hospitalId", hid);
					list.add(preMap);
				}
			} else {
				Map preMap = new HashMap();
				preMap.put("deptPrefix", deptPrefix);
				preMap.put("deptId", deptId);
				preMap.put("hospitalId", hid);
				list.add(preMap);
			}
			updateModel.setDeptPrefix(JsonUtil.array2JsonString(list));
			// The update is addressed by hospital id, and updateModel carries only the rebuilt
			// deptPrefix JSON.
			smsConfigDao.updateDeptPrefix(hid, updateModel);
		}else{
			List<Map> list = new ArrayList<>();
			SmsConfigModel model = new SmsConfigModel();
			model.setHospitalId(hid);
			model.setYn(YnEnums.YES.getId());
			// A config created here starts as active with prefixType 0 and a single department
			// entry.
			model.setPrefixType(0);
			Map preMap = new HashMap();
			preMap.put("deptPrefix", deptPrefix);
			preMap.put("deptId", deptId);
			preMap.put("hospitalId", hid);
			list.add(preMap);
			model.setDeptPrefix(JsonUtil.array2JsonString(list));
			model = this.addSmsConfig(model);
			return model.getId();
		}
		return "";
	}
}
