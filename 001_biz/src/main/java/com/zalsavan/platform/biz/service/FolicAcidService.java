/*
 * Stores folic acid records through IFolicAcidDao. Lists come back in one of two ways: newest
 * created first with optional paging, or by a key and direction the caller chooses, without
 * paging.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.dal.IFolicAcidDao;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.utils.StringUtils;
import com.zalsavan.platform.pojo.FolicAcid;
import com.zalsavan.platform.query.FolicAcidQuery;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;

@Service(value = "folicAcidService")
public class FolicAcidService {
	@Autowired
	private IFolicAcidDao folicAcidDao;
	
	public FolicAcid addFolicAcid(FolicAcid obj) {
		return  folicAcidDao.addFolicAcid(obj);
	}

	public void updateFolicAcid(FolicAcid obj, String id) {
		folicAcidDao.updateFolicAcid(obj,id);
	}

	public FolicAcid getFolicAcid(String id) {
		return folicAcidDao.getFolicAcid(id);
	}


	public int queryFolicAcidCount(MongoQuery query) {
		return folicAcidDao.queryFolicAcidCount(query);
	}

	public List<FolicAcid> queryFolicAcid(FolicAcidQuery query) {
		MongoQuery mongoQuery = query.convertToQuery();
		if(StringUtils.isNotEmpty(query.getNeed())){
			// The count runs on mongoQuery before start and end are set, so it covers every match
			// rather than one page. mysqlBuild must receive it before getOffset and getLimit are
			// read.
			query.mysqlBuild(folicAcidDao.queryFolicAcidCount(mongoQuery));
			mongoQuery.start(query.getOffset()).end(query.getLimit());
		}
		return folicAcidDao.queryFolicAcid(mongoQuery.addOrder(Sort.Direction.DESC, "created"));
	}

	/**
	 * No paging is applied here even when need is set, and sortkey and sort are passed straight to
	 * addOrder.
	 */
	public List<FolicAcid> queryFolicAcidWithSort(FolicAcidQuery query,String sortkey, Sort.Direction sort) {
		MongoQuery mongoQuery = query.convertToQuery();
		return folicAcidDao.queryFolicAcid(mongoQuery.addOrder(sort, sortkey));
	}
}
