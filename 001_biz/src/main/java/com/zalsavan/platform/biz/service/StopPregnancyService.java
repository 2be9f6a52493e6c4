/*
 * Spring service that passes stop-pregnancy records between callers and IStopPregnancyDao. Each
 * query method turns its StopPregQuery into a Mongo query with convertToQuery before handing it to
 * the DAO.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.dal.IStopPregnancyDao;
import com.zalsavan.platform.pojo.StopPregModel;
import com.zalsavan.platform.query.StopPregQuery;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("stopPregnancyService")
public class StopPregnancyService {
	
	@Autowired
	private IStopPregnancyDao stopPregnancyDao;
	
	
	
	public List<StopPregModel> queryStopPreg(StopPregQuery stopPregQuery) {
		return stopPregnancyDao.queryStopPreg(stopPregQuery.convertToQuery());
	}


	public StopPregModel addStopPreg(StopPregModel model) {
		return stopPregnancyDao.addStopPreg(model);
	}
	public void updateStopPreg(StopPregModel model , String id) {
		stopPregnancyDao.updateStopPreg(model,id);
	}


	/**
	 * Counts the records that match the same criteria queryStopPreg would use.
	 */
	public Integer count(StopPregQuery stopPregQuery) {
		return stopPregnancyDao.count(stopPregQuery.convertToQuery());
	}
}
