/*
 * Manages DataPermissionsModel documents, registered as dataPermissionDao. Add, update, delete and
 * lookup work by id, with update and delete wrapping the id in a MongoQuery condition. List and
 * page queries convert a caller's MongoQuery and delegate to BaseMongoDAOImpl.
 */
package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.IDataPermissionDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.dao.operator.Page;
import com.zalsavan.platform.pojo.DataPermissionsModel;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("dataPermissionDao")
public class DataPermissionDaoImpl extends BaseMongoDAOImpl<DataPermissionsModel> implements IDataPermissionDao {

	@Override
	public DataPermissionsModel addPermission(DataPermissionsModel obj) {
		return this.save(obj);
	}

	@Override
	public void updatePermission(DataPermissionsModel obj, String id) {
		// Matches on the id argument, so obj's own id is not what selects the document.
		this.update(new MongoQuery(new MongoCondition("id", id, MongoOper.IS)).convertToMongoQuery(), obj);
	}

	@Override
	public void deletePermission(String id) {
		// Removes whatever matches the id; an unknown id deletes nothing.
		this.delete(new MongoQuery(new MongoCondition("id", id, MongoOper.IS)).convertToMongoQuery());
	}

	@Override
	public DataPermissionsModel getPermission(String id) {
		// Delegates straight to the inherited findById.
		return this.findById(id);
	}

	@Override
	public List<DataPermissionsModel> queryPermission(MongoQuery query) {
		return this.find(query.convertToMongoQuery());
	}

	@Override
	public Page<DataPermissionsModel> findPage(MongoQuery query) {
		// Resolves to the inherited findPage(Query) overload, not this method, because the
		// argument has already been converted to a Query.
		return this.findPage(query.convertToMongoQuery());
	}
}
