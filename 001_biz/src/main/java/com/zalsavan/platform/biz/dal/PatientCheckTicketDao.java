/*
 * Declares storage for PatientCheckTicket records. Callers can add, update and fetch a ticket by
 * id, count or list tickets by a MongoQuery, and apply a ticket to a query's match.
 */
package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.PatientCheckTicket;

import java.util.List;

public interface PatientCheckTicketDao {
    PatientCheckTicket addTicket(PatientCheckTicket ticket);
    
    void updateTicket(PatientCheckTicket ticket);
    
    PatientCheckTicket getTicket(String id);
    
    int queryTicketCount(MongoQuery query);
    
    List<PatientCheckTicket> queryTicket(MongoQuery query);
    
    /**
     * Unlike updateTicket, this takes a MongoQuery that picks the target, and it returns nothing.
     */
    void findAndModify(MongoQuery query, PatientCheckTicket ticket);
    
}
