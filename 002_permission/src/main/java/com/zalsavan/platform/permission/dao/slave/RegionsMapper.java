/*
 * Declares insert, update, delete, fetch, count and list calls over Regions, matching
 * MasterRegionsMapper.
 */
package com.zalsavan.platform.permission.dao.slave;

import com.zalsavan.platform.permission.model.Regions;
import com.zalsavan.platform.permission.model.RegionsQuery;

import java.util.List;

/** DAO接口
 * 地区
 */
public interface RegionsMapper {

	void addRegions(Regions Regions);
	
	void updateRegions(Regions Regions);
	
	void deleteRegions(Integer Id);
	
	/**
	 * Fetch takes a String region code while delete takes an Integer id.
	 */
	Regions getRegions(String regionCode);
	
	int queryRegionsCount(RegionsQuery regionsQuery);
	
	List<Regions> queryRegions(RegionsQuery regionsQuery);
}
