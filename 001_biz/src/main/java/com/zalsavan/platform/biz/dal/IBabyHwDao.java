package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.HwModel;

import java.util.List;

/**
 * @className IBabyHwDao
 */

public interface IBabyHwDao {
	
	/**
	 * 根据婴儿的性别和身高查询体重评价标准 
	 * @param query
	 * @return
	 */
	public List<HwModel> queryHWByHeight(MongoQuery query);

}
