package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.OrganizationGroups;

import java.util.List;

/**
 * @desc  机构分组Dao
 */
public interface IOrganizationGroupsDao {
	
	/**
     * 查询机构分组
     * @param  mongoQuery
     * @return 队列
	 */
	public List<OrganizationGroups> queryByOwner(MongoQuery mongoQuery);
	
	/**
	 * 保存机构分组
	 * @param  ogGroupsModel
	 * @return 机构分组实体
	 */
	public OrganizationGroups addOneEntity(OrganizationGroups ogGroupsModel);
	
	/**
	 * 获得条件记录数量
	 * @param  mongoQuery
	 * @return 记录数量
	 */
	public int count(MongoQuery mongoQuery);
	
	/**
	 * 通过aid查找机构分组
	 * @param  aid
	 * @return 机构分组实体
	 */
	public OrganizationGroups findById(String aid);
}
