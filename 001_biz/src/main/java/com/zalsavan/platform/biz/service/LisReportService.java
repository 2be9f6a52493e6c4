/*
 * A thin wrapper over LisReportDao for report records. Each LisReportQuery is converted with
 * convertToQuery before counting or listing, and reports are inserted exactly as given.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.dal.LisReportDao;
import com.zalsavan.platform.pojo.LisReport;
import com.zalsavan.platform.query.LisReportQuery;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 检验报告service.
 */
@Service("lisReportService")
public class LisReportService {
	@Autowired
	private LisReportDao lisReportDao;
	/**
	 * 查询条数
	 * @param query
	 * @return
	 */
	public int queryLisReportCount(LisReportQuery query) {
		return lisReportDao.queryLisReportCount(query.convertToQuery());
	}
	
	/**
	 * 查询
	 * @param query
	 * @return
	 */
	public List<LisReport> queryLisReport(LisReportQuery query){
		// No ordering or paging is added here, so the result reflects only what convertToQuery
		// produces.
		return lisReportDao.queryLisReport(query.convertToQuery());
	}
	
	/**
	 * 插入
	 * @param report
	 */
	public void addLisReport(LisReport report) {
		lisReportDao.addLisReport(report);
	}
	
	

}
