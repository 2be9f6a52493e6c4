package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.PatientTicketIdDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.pojo.PatientTicketId;

import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.mongodb.core.query.Update;
import org.springframework.stereotype.Repository;

/***************************************************************************
 * @Package: com.zalsavan.platform.biz.dal.impl
 * @ClassName: PatientTicketIdDaoImpl
 */
@Repository("patientTicketIdDao")
public class PatientTicketIdDaoImpl extends BaseMongoDAOImpl<PatientTicketId> implements
		PatientTicketIdDao {

	/**
	 * Synchronized, so two first calls for a new table cannot both start its counter at 1.
	 */
	@Override
	public synchronized Integer nextId(String tableName) {
		// Stays 0 only if neither branch assigns a value.
		Integer id = 0;
		
		// The table name itself is the document id, so each table keeps its own counter.
		PatientTicketId ticketId = findById(tableName);
		
		if(ticketId == null){
			// first id for this table starts at 1
			ticketId = new PatientTicketId();
			ticketId.setId(tableName);
			// The first number for a new table is 1; the next call on it returns 2.
			ticketId.setTicketId(1);
			this.save(ticketId);
			id=1;
		}else{
			// increment the stored counter and read back the new value
			synchronized (PatientTicketIdDaoImpl.class) {
				Update update = new Update();
				update.inc("ticketId", 1);
				// inc increases the stored counter by 1 on the server, e.g. from 5 to 6.
				this.mongoTemplate.updateMulti(new Query(Criteria.where("_id").is(tableName)), update, "lyms_patient_ticket_id");
				// The value is read back after the increment, inside the same lock, so it is the
				// counter after this call's step.
				ticketId = findById(tableName);
				id = ticketId.getTicketId();
			}
		}
		
		return id;
	}

}
