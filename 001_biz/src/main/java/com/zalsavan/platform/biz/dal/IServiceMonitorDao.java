package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.dao.operator.Page;
import com.zalsavan.platform.pojo.ServiceMonitor;

import java.util.List;

/**
 * @className IServiceMonitorDao
 * @classUse 功能接口
 */
public interface IServiceMonitorDao {

	/**
	 * ServiceMonitor records are keyed by id, not aid.
	 */
	public ServiceMonitor add (ServiceMonitor serviceMonitor);
	
	/**
	 * Updates the record identified by id with the given values.
	 */
	public void update(ServiceMonitor serviceMonitor, String id);
	
	public ServiceMonitor getById(String id);
	
	public int queryCount(MongoQuery query);
	
	public List<ServiceMonitor> query(MongoQuery query);
	
	/**
	 * Paged form of query, using the same MongoQuery filters.
	 */
	public Page<ServiceMonitor> findWithPage(MongoQuery query);
}
