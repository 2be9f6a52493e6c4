package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.AwModel;

import java.util.List;

/**
 * @className IBabyAwDao
 * @classUse 婴儿的权重参考表
 */

public interface IBabyAwDao {
	
	/**
	 * 根据身高查询所有的可用的权重值的记录 
	 * @param query  mongo查询参数
	 * @return
	 */
	public List<AwModel> queryAwByHeight(MongoQuery query);

}
