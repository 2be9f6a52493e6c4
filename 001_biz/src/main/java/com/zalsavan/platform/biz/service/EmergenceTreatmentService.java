/*
 * Reads and writes emergency treatment records through IEmergenceTreatmentDao. Both list queries
 * follow the same steps: convert the query, page it if asked, then sort descending. The first
 * overload sorts by id and the second by a field the caller names.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.dal.IEmergenceTreatmentDao;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.EmergenceTreatmentModel;
import com.zalsavan.platform.query.EmergenceTreatmentQuery;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;

@Service
public class EmergenceTreatmentService {
	
	@Autowired
	private IEmergenceTreatmentDao emergenceTreatmentDao;
	
	public EmergenceTreatmentModel getEmergenceTreatmentModel(String id) {
		return emergenceTreatmentDao.getEmergenceTreatmentModel(id);
	}

	public void addEmergenceTreatmentModel(EmergenceTreatmentModel obj) {
		emergenceTreatmentDao.addEmergenceTreatmentModel(obj);
	}

	public void updateEmergenceTreatmentModel(EmergenceTreatmentModel obj, String id) {
		emergenceTreatmentDao.updateEmergenceTreatmentModel(obj, id);
	}

	public void deleteEmergenceTreatmentModel(String id) {
		emergenceTreatmentDao.deleteEmergenceTreatmentModel(id);
	}

	public List<EmergenceTreatmentModel> queryEmergenceTreatmentModel(
			EmergenceTreatmentQuery query) {
		MongoQuery mongoQuery = query.convertToQuery();
        // Paging happens only when need is non-empty. The count of a freshly converted query goes
        // to mysqlBuild first, and only then are the offset and limit read back and set as start
        // and end.
        if (StringUtils.isNotEmpty(query.getNeed())) {
            query.mysqlBuild(emergenceTreatmentDao.queryEmergenceTreatmentModelCount(query.convertToQuery()));
            mongoQuery.start(query.getOffset()).end(query.getLimit());
        }
        // 按id倒序
        return emergenceTreatmentDao.queryEmergenceTreatmentModel(mongoQuery.addOrder(Sort.Direction.DESC, "id"));
	}

	/**
	 * 查询列表数据, 按传入的字段倒序
	 */
	public List<EmergenceTreatmentModel> queryEmergenceTreatmentModel(
			EmergenceTreatmentQuery query, String field) {
		// Uses the same paging rule as the overload above. With an empty need, every match is
		// returned, sorted by the given field descending.
		MongoQuery mongoQuery = query.convertToQuery();
        if (StringUtils.isNotEmpty(query.getNeed())) 
        {
            query.mysqlBuild(emergenceTreatmentDao.queryEmergenceTreatmentModelCount(query.convertToQuery()));
            mongoQuery.start(query.getOffset()).end(query.getLimit());
        }
        return emergenceTreatmentDao.queryEmergenceTreatmentModel(mongoQuery.addOrder(Sort.Direction.DESC, field));
	}

}
