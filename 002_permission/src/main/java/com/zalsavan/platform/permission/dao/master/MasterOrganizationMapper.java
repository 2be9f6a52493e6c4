/*
 * Declares insert, update, delete, fetch, count and list calls over Organization, plus two
 * lookups, mirroring OrganizationMapper in the slave package signature for signature.
 */
package com.zalsavan.platform.permission.dao.master;

import com.zalsavan.platform.permission.model.Organization;
import com.zalsavan.platform.permission.model.OrganizationQuery;

import java.util.List;

public interface MasterOrganizationMapper {

	/**
	 * Unlike the void writes elsewhere, the insert returns an Integer to its caller.
	 */
	Integer addOrganization(Organization Organization);
	
	void updateOrganization(Organization Organization);
	
	void deleteOrganization(Integer Id);
	
	Organization getOrganization(Integer Id);
	
	int queryOrganizationCount(OrganizationQuery organizationQuery);
	
	List<Organization> queryOrganization(OrganizationQuery organizationQuery);
	
	/**
	 * Takes a list of organization ids and returns plain strings, not entities.
	 */
	List<String> queryProvinceIdByOrgId(List<Integer> list);
	
	List<Organization> queryHospital();
}
