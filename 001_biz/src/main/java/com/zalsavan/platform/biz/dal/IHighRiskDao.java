package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.HighRiskSmsModel;

import java.util.List;

/**
 * @className IHighRiskDao
 * @classUse 高危短信接口
 */

public interface IHighRiskDao {
	
	/**
	 * 高危短信添加
	 * @param highRiskSmsModel
	 * @return
	 */
	public HighRiskSmsModel addHighRiskSmsModel(HighRiskSmsModel highRiskSmsModel);
	
	/**
	 * 查询高危短信记录总数
	 * @param mongoQuery
	 * @return
	 */
	public int queryHighRiskSmsCount(MongoQuery mongoQuery);
	
	/**
	 * 高危短信查询List类型
	 * @param mongoQuery
	 * @return
	 */
	public List<HighRiskSmsModel> queryHighRiskSmsByCond(MongoQuery mongoQuery);
}
