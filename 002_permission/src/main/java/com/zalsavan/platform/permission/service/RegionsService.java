/*
 * Contract for region records: add, update, delete, lookup by a String id, and a count and list
 * pair for paged searches.
 */
package com.zalsavan.platform.permission.service;

import com.zalsavan.platform.permission.model.Regions;
import com.zalsavan.platform.permission.model.RegionsQuery;

import java.util.List;

public interface RegionsService {
	void addRegions(Regions obj);
	void updateRegions(Regions obj);
	void deleteRegions(Integer id);
	Regions getRegions(String id);
	int queryRegionsCount(RegionsQuery query);
	List<Regions> queryRegions(RegionsQuery query);

}
