/*
 * Gives MongoDB access to organization-group records: query, add, lookup by id and count, each
 * delegating to the base DAO.
 */
package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.IOrganizationGroupsDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.OrganizationGroups;

import java.util.List;

import org.springframework.stereotype.Repository;

/***************************************************************************
 * @Package: com.zalsavan.platform.biz.dal.impl
 * @ClassName: OrganizationGroupsDaoImpl
 */
@Repository("organizationGroupsDao")
public class OrganizationGroupsDaoImpl extends BaseMongoDAOImpl<OrganizationGroups> implements IOrganizationGroupsDao {

	@Override
	public List<OrganizationGroups> queryByOwner(MongoQuery mongoQuery) {
		return this.find(mongoQuery.convertToMongoQuery());
	}

	@Override
	public OrganizationGroups addOneEntity(OrganizationGroups organizationGroups) {
		return this.save(organizationGroups);
	}

	@Override
	public OrganizationGroups findById(String id) {
		// Overrides the inherited lookup only to meet the interface; the body defers straight to
		// super.
		return super.findById(id);
	}

	@Override
	public int count(MongoQuery mongoQuery) {
		// The converted argument selects the inherited count overload, so this does not call
		// itself; the result is narrowed to int.
		return (int) this.count(mongoQuery.convertToMongoQuery());
	}

}
