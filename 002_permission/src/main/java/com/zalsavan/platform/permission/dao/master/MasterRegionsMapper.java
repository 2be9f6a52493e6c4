/*
 * Declares insert, update, delete, fetch, count and list calls over Regions, matching
 * RegionsMapper in the slave package.
 */
package com.zalsavan.platform.permission.dao.master;

import com.zalsavan.platform.permission.model.Regions;
import com.zalsavan.platform.permission.model.RegionsQuery;

import java.util.List;

public interface MasterRegionsMapper {

	void addRegions(Regions Regions);
	
	void updateRegions(Regions Regions);
	
	void deleteRegions(Integer Id);
	
	/**
	 * Fetch takes a String key while delete takes an Integer.
	 */
	Regions getRegions(String Id);
	
	int queryRegionsCount(RegionsQuery regionsQuery);
	
	List<Regions> queryRegions(RegionsQuery regionsQuery);
}
