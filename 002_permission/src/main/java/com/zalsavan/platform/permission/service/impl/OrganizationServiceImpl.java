/*
 * Manages organizations on the master mapper. Each add, update and delete records a sync entry
 * through ISyncDataDao, then calls rebuildDataPermissions with a null user id. That call rewrites
 * the organization map of each returned data permission model that has an area permission. Adding
 * also creates three fixed departments and copies six template roles, with their role-permission
 * maps, onto the new organization. Lookups set orgType to 1 for the types NY, FB, TY and JMQY, to
 * 0 for any other type and to -1 for a null type. The isstart flag lets rebuildDefaultRoles do its
 * work only once per instance.
 */
package com.zalsavan.platform.permission.service.impl;

import com.zalsavan.platform.beans.AddressBean;
import com.zalsavan.platform.biz.dal.ISyncDataDao;
import com.zalsavan.platform.biz.service.DataPermissionService;
import com.zalsavan.platform.common.enums.OrganizationTypeEnum;
import com.zalsavan.platform.common.enums.PermissionTypeEnums;
import com.zalsavan.platform.common.enums.YnEnums;
import com.zalsavan.platform.common.utils.JsonUtil;
import com.zalsavan.platform.permission.DataAccessLayerService;
import com.zalsavan.platform.permission.dao.master.MasterOrganizationMapper;
import com.zalsavan.platform.permission.model.Departments;
import com.zalsavan.platform.permission.model.Organization;
import com.zalsavan.platform.permission.model.OrganizationQuery;
import com.zalsavan.platform.permission.model.RolePermissionMaps;
import com.zalsavan.platform.permission.model.RolePermissionMapsQuery;
import com.zalsavan.platform.permission.model.Roles;
import com.zalsavan.platform.permission.service.DepartmentsService;
import com.zalsavan.platform.permission.service.OrganizationService;
import com.zalsavan.platform.permission.service.RolePermissionMapsService;
import com.zalsavan.platform.permission.service.RolesService;
import com.zalsavan.platform.pojo.DataPermissionsModel;
import com.zalsavan.platform.query.DataPermissionsModelQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("organizationServiceImpl1")
public class OrganizationServiceImpl extends DataAccessLayerService implements OrganizationService {

    /**
     * Master-side organization mapper, used for every read and write here, including the
     * organization searches inside rebuildDataPermissions.
     */
    @Autowired
    private MasterOrganizationMapper masterOrganizationMapper;

    /**
     * Used only by addDept to store the seeded departments.
     */
    @Autowired
    private DepartmentsService departmentsService;

    /**
     * Source of the template roles, and the target for their copies, in addDefaultRoles.
     */
    @Autowired
    private RolesService rolesService;

    /**
     * Reads the template roles' permission maps and stores the copies.
     */
    @Autowired
    private RolePermissionMapsService rolePermissionMapsService;

    @Autowired
    private ISyncDataDao iSyncDataDao;

    /**
     * Reads and stores the data permission models that rebuildDataPermissions rewrites.
     */
    @Autowired
    private DataPermissionService dataPermissionService;

    @Override
    public Integer addOrganization(Organization obj) {
        // The insert must fill obj's id, because the sync entry, the departments and the role
        // copies all read it, and it is the return value.
        masterOrganizationMapper.addOrganization(obj);
        iSyncDataDao.addSyncData("MysqlAdd", obj, obj.getId().toString());
        // Runs before the departments and roles are seeded; its errors are caught and printed, so
        // they never stop the seeding.
        rebuildDataPermissions(null);


        // Three departments under the new organization, each built by addDept.
        addDept("信息科", obj);
        addDept("儿科", obj);
        addDept("妇产科", obj);

        addDefaultRoles(obj);

        return obj.getId();
    }
    /**
     * Set before the loop and never cleared here, so only the first rebuildDefaultRoles call on
     * this instance does anything, even if that call fails part-way.
     */
    private boolean isstart = false;


    @Override
    public void rebuildDefaultRoles() {
        if (!isstart) {
            isstart = true;

            // No need is set, so the query is not paged and returns every organization with yn =
            // YES.
            OrganizationQuery query = new OrganizationQuery();
            query.setYn(YnEnums.YES.getId());

            List<Organization> list = masterOrganizationMapper.queryOrganization(query);
            for (Organization obj : list) {
                // Nothing checks for roles already copied, so each organization gets a further set
                // of six new roles on every run.
                addDefaultRoles(obj);
            }
        }
    }

    // Copies the template roles and their permission maps to the given organization
    private void addDefaultRoles(Organization obj) {

        // The six template roles are loaded by id on every call; a null result fails with
        // NullPointerException at roles.getId().
        List<Roles> rolesList = new ArrayList<Roles>();
        rolesList.add(rolesService.getRoles(87));
        rolesList.add(rolesService.getRoles(4));
        rolesList.add(rolesService.getRoles(46));
        rolesList.add(rolesService.getRoles(63));
        rolesList.add(rolesService.getRoles(48));
        rolesList.add(rolesService.getRoles(66));

        for (Roles roles : rolesList) {
            RolePermissionMapsQuery mapsQuery = new RolePermissionMapsQuery();
            mapsQuery.setYn(YnEnums.YES.getId());
            mapsQuery.setRoleId(roles.getId());

            // The maps are read under the template id before the next line clears that id; read
            // afterwards, they would be queried with a null id.
            List<RolePermissionMaps> mapsList = rolePermissionMapsService.queryRolePermissionMaps(mapsQuery);
            // The loaded template object is reused as the copy: with its id cleared, addRoles
            // inserts a new row, and the map copies below read roles.getId(), so that insert must
            // fill the id.
            roles.setId(null);
            roles.setPublishName(obj.getPublishName());
            roles.setPublishId(obj.getPublishId());
            roles.setOrgId(obj.getId());
            roles.setModified(new Date());
            roles.setCreated(roles.getModified());
            // mapsQuery still holds the template id, so for an organization named X and template
            // 87 the remark is X_87.
            roles.setRemarks(obj.getName() + "_" + mapsQuery.getRoleId());
            rolesService.addRoles(roles);

            for (RolePermissionMaps maps : mapsList) {
                // Each template map becomes a new row that points at the copied role instead of
                // the template.
                maps.setId(null);
                maps.setRoleId(roles.getId());
                rolePermissionMapsService.addRolePermissionMaps(maps);
            }
        }

    }

    /**
     * Builds one department with type 2, parentId 1, yn YES, the organization's id and publish
     * fields, and the organization's name as description. created and modified share one Date. obj
     * must already have its id.
     */
    private void addDept(String name, Organization obj) {
        Departments departments = new Departments();
        departments.setType(2);
        departments.setYn(YnEnums.YES.getId());
        departments.setCreated(new Date());
        departments.setModified(departments.getCreated());
        departments.setName(name);
        departments.setOrgId(obj.getId());
        departments.setParentId(1);
        departments.setPublishId(obj.getPublishId());
        departments.setPublishName(obj.getPublishName());
        departments.setDescription(obj.getName());
        departmentsService.addDepartments(departments);
    }

    @Override
    public void updateOrganization(Organization obj) {
        masterOrganizationMapper.updateOrganization(obj);
        iSyncDataDao.addSyncData("MysqlUpdate", obj, obj.getId().toString());
        // Same rebuild as on add, run after the sync entry.
        rebuildDataPermissions(null);
    }

    @Override
    public void deleteOrganization(Integer id) {
        masterOrganizationMapper.deleteOrganization(id);
        // The row is already deleted, so an empty Organization goes to the sync store with the id
        // string.
        iSyncDataDao.addSyncData("MysqlDel", new Organization(), id.toString());
        rebuildDataPermissions(null);
    }

    @Override
    public Organization getOrganization(Integer id) {
        // Returns null unchanged when no row matches. Otherwise orgType comes from type: a type
        // equal to FB's id gives 1, another non-null type gives 0 and a null type gives -1.
        Organization organization = masterOrganizationMapper.getOrganization(id);
        if (null != organization) {
            if (null != organization.getType()) {
                if (organization.getType().equals(OrganizationTypeEnum.NY.getId()) ||
                        organization.getType().equals(OrganizationTypeEnum.FB.getId()) ||
                        organization.getType().equals(OrganizationTypeEnum.TY.getId()) ||
                        organization.getType().equals(OrganizationTypeEnum.JMQY.getId())
                ) {
                    organization.setOrgType(1);
                } else {
                    organization.setOrgType(0);
                }
            } else {
                organization.setOrgType(-1);
            }
        }

        return organization;
    }

    @Override
    public int queryOrganizationCount(OrganizationQuery query) {
        return masterOrganizationMapper.queryOrganizationCount(query);
    }

    @Override
    public List<Organization> queryOrganization(OrganizationQuery query) {
        // With need set, the total count goes to mysqlBuild before the list query, as in the other
        // services.
        if (query.getNeed() != null) {
            query.mysqlBuild(masterOrganizationMapper.queryOrganizationCount(query));
        }
        List<Organization> organizations = masterOrganizationMapper.queryOrganization(query);
        // Each row gets orgType by the same rule as getOrganization; null rows are skipped.
        if (CollectionUtils.isNotEmpty(organizations)) {
            for (Organization organization : organizations) {
                if (null != organization) {
                    if (null != organization.getType()) {
                        if (organization.getType().equals(OrganizationTypeEnum.NY.getId()) ||
                                organization.getType().equals(OrganizationTypeEnum.FB.getId()) ||
                                organization.getType().equals(OrganizationTypeEnum.TY.getId()) ||
                                organization.getType().equals(OrganizationTypeEnum.JMQY.getId())
                        ) {
                            organization.setOrgType(1);
                        } else {
                            organization.setOrgType(0);
                        }
                    } else {
                        organization.setOrgType(-1);
                    }
                }

            }
        }

        return organizations;
    }

    @Override
    public List<String> queryProvinceIdByOrgId(List<Integer> orgIds) {
        return masterOrganizationMapper.queryProvinceIdByOrgId(orgIds);
    }

    @Override
    public List<Organization> queryHospital() {
        return masterOrganizationMapper.queryHospital();
    }

    @Override
    public List<Organization> queryHospitals(OrganizationQuery query) {
        // Counting and paging both keep to the four hospital types.
        query.setHospital(true);
        // The count also runs with hospital set, so the paging total comes from the same filtered
        // search.
        if (query.getNeed() != null) {
            query.mysqlBuild(queryOrganizationCount(query));
        }

        // Rows are filtered again here. Only the four hospital types are kept, each with orgType
        // 1; null rows and rows with another type or a null type are dropped.
        List<Organization> results = new ArrayList<>();

        List<Organization> organizations = masterOrganizationMapper.queryOrganization(query);
        if (CollectionUtils.isNotEmpty(organizations)) {
            for (Organization organization : organizations) {
                if (null != organization) {
                    if (null != organization.getType()) {
                        if (organization.getType().equals(OrganizationTypeEnum.NY.getId()) ||
                                organization.getType().equals(OrganizationTypeEnum.FB.getId()) ||
                                organization.getType().equals(OrganizationTypeEnum.TY.getId()) ||
                                organization.getType().equals(OrganizationTypeEnum.JMQY.getId())
                        ) {
                            organization.setOrgType(1);
                            results.add(organization);
                        }
                    }
                }

            }
        }

        return results;
    }

    @Override
    public void rebuildDataPermissions(Integer userId) {
        // Any exception is printed and swallowed, so add, update and delete return normally even
        // if the rebuild stops part-way; models already saved stay saved.
        try{
            DataPermissionsModelQuery permissionQuery = new DataPermissionsModelQuery();
            permissionQuery.setUserId(userId);
            // A null userId is passed through as is; which models come back is decided by
            // queryPermission.
            List<DataPermissionsModel> list = dataPermissionService.queryPermission(permissionQuery);

            for (DataPermissionsModel model : list) {
                // Models without an area permission are left untouched.
                if(StringUtils.isNotBlank(model.getAreaPermission())){
                    // The area permission is JSON for a list of AddressBean, each giving province,
                    // city, area and street ids through p, c, a and s.
                    List<AddressBean> addressBeanList = JsonUtil.toList(model.getAreaPermission(),AddressBean.class);

                    // Organization ids already in data are kept, so the rebuild only adds ids.
                    Set<String> organizationIds = new HashSet<>();
                    if(model.getData() != null) {
                        for (Object s : model.getData().keySet()) {
                            organizationIds.add(s.toString());
                        }
                    }
                    for(AddressBean addressBean : addressBeanList){
                        // Each address becomes one search for active organizations with those
                        // province, city, area and street ids.
                        OrganizationQuery query = new OrganizationQuery();
                        query.setProvinceId(addressBean.getP());
                        query.setCityId(addressBean.getC());
                        query.setAreaId(addressBean.getA());
                        query.setStreetId(addressBean.getS());
                        query.setYn(YnEnums.YES.getId());
                        List<Organization>  organizationList = masterOrganizationMapper.queryOrganization(query);
                        for(Organization o : organizationList){
                            if(!organizationIds.contains(o.getId().toString())){
                                organizationIds.add(o.getId().toString());
                            }
                        }
                    }

                    // A model without data has nothing to clear; addOnePer creates the map.
                    if(model.getData() != null) {
                        model.getData().clear();
                    }
                    // One SimplePermission of type ALL_HOSPITAL is shared by every entry. For
                    // example, data with key 5 plus an address matching organizations 7 and 9
                    // leaves three entries, 5, 7 and 9, each pointing at this object, so any
                    // earlier settings for 5 are replaced.
                    DataPermissionsModel.SimplePermission permission = new DataPermissionsModel.SimplePermission();
                    permission.setType(PermissionTypeEnums.ALL_HOSPITAL.getId());
                    for(String id : organizationIds){
                        model.addOnePer(id,permission);
                    }
                    // Saves the rewritten model.
                    dataPermissionService.updatePermission(model);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
