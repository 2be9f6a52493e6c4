/*
 * Stores patient check tickets in MongoDB through the base DAO: add, update by the ticket's own
 * id, lookup, count, list and a bulk update, with queries converted from the MongoQuery wrapper.
 */
package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.PatientCheckTicketDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.PatientCheckTicket;

import java.util.List;

import org.springframework.stereotype.Repository;

/***************************************************************************
 * @Package: com.zalsavan.platform.biz.dal.impl
 * @ClassName: PatientCheckTicketDaoImpl
 */
@Repository("patientCheckTicketDao")
public class PatientCheckTicketDaoImpl extends BaseMongoDAOImpl<PatientCheckTicket>
		implements PatientCheckTicketDao {

	@Override
	public PatientCheckTicket addTicket(PatientCheckTicket obj) {
		return this.save(obj);
	}

	@Override
	public void updateTicket(PatientCheckTicket obj) {
		// The filter uses obj's own id, so the ticket must carry its id for the right stored
		// record to be matched.
		this.update(new MongoQuery(new MongoCondition("id", obj.getId(), MongoOper.IS))
				.convertToMongoQuery(), obj);

	}

	@Override
	public PatientCheckTicket getTicket(String id) {

		return this.findById(id);
	}

	@Override
	public int queryTicketCount(MongoQuery query) {

		return (int) this.count(query.convertToMongoQuery());
	}

	@Override
	public List<PatientCheckTicket> queryTicket(MongoQuery query) {
		return this.find(query.convertToMongoQuery());
	}

	@Override
	public void findAndModify(MongoQuery query, PatientCheckTicket ticket) {
		// Despite the method name, this applies ticket to every document the query matches through
		// updateMulti and returns nothing.
		this.updateMulti(query.convertToMongoQuery(), ticket);
	}

}
