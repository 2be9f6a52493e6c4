/*
 * Gives MongoDB access to organization-group item records: list and count through a MongoQuery
 * wrapper and save one entity, all through the base DAO.
 */
package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.IOrganizationGroupsItemsDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.OrganizationGroupsItems;

import java.util.List;

import org.springframework.stereotype.Repository;

/***************************************************************************
 * @Package: com.zalsavan.platform.biz.dal.impl
 * @ClassName: OrganizationGroupsItemsDaoImpl
 */
@Repository("orgGroupsItemDao")
public class OrganizationGroupsItemsDaoImpl extends BaseMongoDAOImpl<OrganizationGroupsItems>
		implements IOrganizationGroupsItemsDao {

	@Override
	public List<OrganizationGroupsItems> queryList(MongoQuery mongoQuery) {
		return this.find(mongoQuery.convertToMongoQuery());
	}

	@Override
	public int count(MongoQuery mongoQuery) {
		// The converted argument selects the inherited count overload, so this does not recurse;
		// the cast narrows the result to int.
		return (int) this.count(mongoQuery.convertToMongoQuery());
	}

	@Override
	public OrganizationGroupsItems addOneEntity(OrganizationGroupsItems groupsItems) {
		// Returns whatever the base save returns.
		return this.save(groupsItems);
	}

}
