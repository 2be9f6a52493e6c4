package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.OrganizationGroupsItems;

import java.util.List;

/**
 * @desc  机构分组明细
 */
public interface IOrganizationGroupsItemsDao {
	
	/**
     * 查询机构分组
     * @param  mongoQuery
     * @return 队列
	 */
	public List<OrganizationGroupsItems> queryList(MongoQuery mongoQuery);
	
	/**
	 * 查询机构分组的个数
	 * @param  mongoQuery
	 * @return 个数
	 */
	public int count(MongoQuery mongoQuery);
	
	/**
	 * 保存机构分组明细
	 * @param  ogGroupsItemsModel
	 * @return OrganizationGroupsItems
	 */
	public OrganizationGroupsItems addOneEntity(OrganizationGroupsItems ogGroupsItemsModel);
}
