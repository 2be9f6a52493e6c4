package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.ResidentsArchiveModel;

import java.util.List;

/**
 * @className IResidentsArchiveDao
 * @classUse 居民档案
 */

public interface IResidentsArchiveDao {

	/**
	 * 添加居民档案信息
	 */
	public ResidentsArchiveModel addResident(ResidentsArchiveModel resident);
	
	/**
	 * 更新居民档案
	 * @param resident
	 * @param aid
	 */
	public void updateResident(ResidentsArchiveModel resident,String aid);
	
	/**
	 * 删除居民档案
	 * @param aid
	 */
	public void deleteResident(String aid);
	
	/**
	 * 根据aid获取该居民的档案
	 * @param aid
	 * @return
	 */
	public ResidentsArchiveModel getResident(String aid);
	
	/**
	 * 查询居民档案的数量
	 * @param mongoQuery
	 * @return
	 */
	public int queryResidentCount(MongoQuery mongoQuery);
	
	/**
	 * 查询居民档案
	 * @param mongoQuery
	 * @return
	 */
	public List<ResidentsArchiveModel> queryResident(MongoQuery mongoQuery);
	
}
