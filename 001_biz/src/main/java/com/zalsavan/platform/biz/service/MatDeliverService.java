/*
 * Saves delivery records through IMatDeliverDao, stamping yn, created and modified on insert and
 * refreshing modified on each update. query returns every match with the newest created first,
 * while pageQuery always pages and orders by dueDate1 descending.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.dal.IMatDeliverDao;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.enums.YnEnums;
import com.zalsavan.platform.pojo.MaternalDeliverModel;
import com.zalsavan.platform.query.MatDeliverQuery;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;

/**
 * 分娩记录 data service.
 */
@Service
public class MatDeliverService {
	
	@Autowired
	private IMatDeliverDao iMatDeliverDao;

	/**
	 * 新增
	 * @param deliverModel
	 * MaternalDeliverModel
	 */
	public MaternalDeliverModel addMatDeliver(MaternalDeliverModel deliverModel) {
		// New records start active with yn YES. created and modified come from two separate new
		// Date() calls, so they can differ by a millisecond.
		deliverModel.setYn(YnEnums.YES.getId());
		deliverModel.setCreated(new Date());
		deliverModel.setModified(new Date());
		return iMatDeliverDao.addMatDeliver(deliverModel);
	}

	/**
	 * 查询
	 * @param deliverQuery
	 * @return 分娩查询结果list(未开启分页).
	 * List<MaternalDeliverModel>
	 */
	public List<MaternalDeliverModel> query(MatDeliverQuery deliverQuery) {
		return iMatDeliverDao.queryWithList(deliverQuery.convertToQuery().addOrder(Sort.Direction.DESC, "created"));
	}

	public void deleteOne(String id) {
		iMatDeliverDao.deleteOne(id);
	}
	/**
	 * 更新记录
	 * @param deliverModel
	 */
	public void updateOne(MaternalDeliverModel deliverModel, String id) {
		deliverModel.setModified(new Date());
		iMatDeliverDao.updateOneById(deliverModel, id);
	}

	/**
	 * 返回查询出的条数.
	 * @param matDeliverQuery
	 * @return
	 * int
	 */
	public int count(MatDeliverQuery matDeliverQuery) {
		return iMatDeliverDao.queryCount(matDeliverQuery.convertToQuery());
	}

	public MaternalDeliverModel getOneMatDeliver(String id) {
		return iMatDeliverDao.getById(id);
	}

	public List<MaternalDeliverModel> pageQuery(MatDeliverQuery matDeliverQuery) {
		MongoQuery mongoQuery = matDeliverQuery.convertToQuery();
		// Unlike query, this method always pages. The count from iMatDeliverDao.count goes to
		// mysqlBuild first, and only then are the offset and limit read and applied as start and
		// end.
		matDeliverQuery.mysqlBuild(iMatDeliverDao.count(matDeliverQuery.convertToQuery()));
		mongoQuery.start(matDeliverQuery.getOffset()).end(matDeliverQuery.getLimit());
		return iMatDeliverDao.pageQuery(mongoQuery.addOrder(Sort.Direction.DESC, "dueDate1"));
	}
}
