/*
 * Manages guideline records through IGuidelinesDao. List queries go straight to the DAO, while
 * single lookups by id are served from a Guava LoadingCache. Spring calls afterPropertiesSet once
 * the DAO is injected, and that call builds the cache, whose loader fetches a missing id from the
 * DAO, so getOneGuidelinesById depends on that step having run.
 */
package com.zalsavan.platform.biz.service;

import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.zalsavan.platform.biz.dal.IGuidelinesDao;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.utils.CacheHelper;
import com.zalsavan.platform.pojo.Guidelines;
import com.zalsavan.platform.query.GuidelinesQuery;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;

@Service(value = "guidelinesService")
public class GuidelinesService implements InitializingBean {

	/**
	 * Null until afterPropertiesSet runs; the keys are guideline ids.
	 */
	private LoadingCache<String, Guidelines> cached = null;

	@Autowired
	private IGuidelinesDao guidelinesDao;

	public void addGuidelines(Guidelines obj) {
		guidelinesDao.addGuidelines(obj);
	}

	public void updateGuidelines(Guidelines obj) {
		guidelinesDao.updateGuidelines(obj, obj.getId());
	}

	public List<Guidelines> queryGuidelines(GuidelinesQuery guidelinesQuery) {
		MongoQuery query = guidelinesQuery.convertToQuery();
		if (StringUtils.isNotEmpty(guidelinesQuery.getNeed())) {
			guidelinesQuery.mysqlBuild(guidelinesDao
					.queryGuidelinesCount(guidelinesQuery.convertToQuery()));
			query.start(guidelinesQuery.getOffset()).end(
					guidelinesQuery.getLimit());

		}
		return guidelinesDao.queryGuidelines(query.addOrder(Sort.Direction.ASC,
				"id"));
	}

	public Guidelines getOneGuidelinesById(String id) {
		// Any failure to load is swallowed and null is returned. Guava's LoadingCache rejects a
		// null from the loader by throwing, so an id the DAO cannot find also ends up here as
		// null.
		try {
			return cached.get(id);
		} catch (Exception e) {
			// 加载失败时返回null
		}
		return null;
	}

	@Override
	public void afterPropertiesSet() throws Exception {
		cached = CacheHelper.cached(
				new CacheLoader<String, Guidelines>() {
					@Override
					public Guidelines load(String key) throws Exception {
						return guidelinesDao.getOneGuidelinesById(key);
					}
				}, 400, 3);
	}

}
