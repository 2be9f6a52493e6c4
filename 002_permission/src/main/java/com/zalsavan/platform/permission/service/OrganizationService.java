/*
 * Contract for organization records: create, update, delete and lookup, with addOrganization
 * returning the new id. It also covers hospital listings, province ids for a set of organizations,
 * and two maintenance calls that rebuild data permissions and default roles.
 */
package com.zalsavan.platform.permission.service;

import com.zalsavan.platform.permission.model.Organization;
import com.zalsavan.platform.permission.model.OrganizationQuery;

import java.util.List;

public interface OrganizationService {
	Integer addOrganization(Organization obj);
	void updateOrganization(Organization obj);
	void deleteOrganization(Integer id);
	Organization getOrganization(Integer id);
	int queryOrganizationCount(OrganizationQuery query);
	List<Organization> queryOrganization(OrganizationQuery query);

	/**
	 *  根据机构id查询所属省份id列表
	 */
	List<String> queryProvinceIdByOrgId(List<Integer> orgIds);

	List<Organization> queryHospital();
	List<Organization> queryHospitals(OrganizationQuery query);

	void rebuildDataPermissions(Integer userId);

    void rebuildDefaultRoles();
}
