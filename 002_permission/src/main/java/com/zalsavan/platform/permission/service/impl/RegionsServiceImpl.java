/*
 * Spring service bean that passes region create, update, delete, single lookup and query calls
 * straight through to MasterRegionsMapper. Paged listing counts the matching rows first and hands
 * that total to the query before fetching the list.
 */
package com.zalsavan.platform.permission.service.impl;

import com.zalsavan.platform.permission.DataAccessLayerService;
import com.zalsavan.platform.permission.dao.master.MasterRegionsMapper;
import com.zalsavan.platform.permission.model.Regions;
import com.zalsavan.platform.permission.model.RegionsQuery;
import com.zalsavan.platform.permission.service.RegionsService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("regionsServiceImpl1")
public class RegionsServiceImpl extends DataAccessLayerService implements RegionsService{

	@Autowired
	private MasterRegionsMapper masterRegionsMapper;

	@Override
	public void addRegions(Regions obj) {
	    masterRegionsMapper.addRegions(obj);
	}

	@Override
	public void updateRegions(Regions obj) {
	      masterRegionsMapper.updateRegions(obj);
	}

	@Override
	public void deleteRegions(Integer id) {
	      masterRegionsMapper.deleteRegions(id);
	}

	@Override
	public Regions getRegions(String id) {
		// A null id returns null without calling the mapper; any other string, including an empty
		// one, goes to the mapper unchanged.
		if(id==null) {
		    return null;
		}
        return  masterRegionsMapper.getRegions(id);
		
	}
	
	@Override
	public int queryRegionsCount(RegionsQuery query) {
		return masterRegionsMapper.queryRegionsCount(query);
	}

	@Override
	public List<Regions> queryRegions(RegionsQuery query) {
		// Only when getNeed() is non-null: the count runs first and mysqlBuild gets that total on
		// the same query object, so whatever it sets is in place for the list fetch below.
		if (query.getNeed() != null) {
			query.mysqlBuild(queryRegionsCount(query));
		}

		return masterRegionsMapper.queryRegions(query);
	}

}
