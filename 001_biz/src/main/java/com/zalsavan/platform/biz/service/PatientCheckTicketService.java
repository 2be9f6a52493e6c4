/*
 * Service layer for patient check tickets that passes work to PatientCheckTicketDao, turning each
 * PatientCheckTicketQuery into a MongoQuery through convertToQuery. Redeeming a ticket by id
 * checks its stored status before stamping the consuming hospital and date. Cancelling looks up
 * the patient to get a pid, then modifies that patient's status-1 tickets to status 3. Listing can
 * page results from a prior count and falls back to descending id order.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.dal.IPatientDao;
import com.zalsavan.platform.biz.dal.PatientCheckTicketDao;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.PatientCheckTicket;
import com.zalsavan.platform.pojo.Patients;
import com.zalsavan.platform.query.PatientCheckTicketQuery;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;

@Service
public class PatientCheckTicketService {

    @Autowired
    private PatientCheckTicketDao patientCheckTicketDao;

    @Autowired
    private IPatientDao patientDao;

    public PatientCheckTicket addTicket(PatientCheckTicket obj) {
        return patientCheckTicketDao.addTicket(obj);
    }

    public void updateTicket(PatientCheckTicket obj) {
        patientCheckTicketDao.updateTicket(obj);
    }

    /**
     * Returns null on success and a message string otherwise; tickets stored with status 2, 3 or 4
     * are left untouched, while any other status is overwritten with the given one.
     */
    public String updateTicket(String id, Integer status, String consumeHospitalId) {
        PatientCheckTicket ticket = getTicket(id);
        if (ticket == null) {
            return "当前免费券不存在";
        }
        if (ticket.getStatus() == 2) {
            return "当前免费券已被使用";
        }
        if (ticket.getStatus() == 3) {
            return "当前免费券已经失效";
        }
        if (ticket.getStatus() == 4) {
            return "当前免费券已经失效";
        }
        ticket.setStatus(status);
        ticket.setConsumeHospitalId(consumeHospitalId);
        // The consume date is the server's current time at the moment of redemption.
        ticket.setConsumeDate(new Date());
        updateTicket(ticket);
        return null;
    }


    public void findAndModify(PatientCheckTicketQuery query, PatientCheckTicket ticket) {
        patientCheckTicketDao.findAndModify(query.convertToQuery(), ticket);
    }

    /**
     * The id is a patient id: the ticket filter uses the pid of the patient it resolves to, not
     * the id itself, and a null or empty id does nothing.
     */
    public void cancelCheckTicket(String consumerHospitalId, String id) {
        if (StringUtils.isNotEmpty(id)) {
            PatientCheckTicketQuery patientCheckTicketQuery = new PatientCheckTicketQuery();
            Patients pa = patientDao.getPatient(id);

            // Only tickets at status 1 match; findAndModify sets them to status 3 and records the
            // consuming hospital.
            patientCheckTicketQuery.setStatus(1);
            patientCheckTicketQuery.setPid(pa.getPid());

            PatientCheckTicket patientCheckTicket = new PatientCheckTicket();
            patientCheckTicket.setStatus(3);
            patientCheckTicket.setConsumeHospitalId(consumerHospitalId);
            findAndModify(patientCheckTicketQuery, patientCheckTicket);
        }
    }

    public PatientCheckTicket getTicket(String id) {
        return patientCheckTicketDao.getTicket(id);
    }

    public int queryTicketCount(PatientCheckTicketQuery query) {
        return patientCheckTicketDao.queryTicketCount(query.convertToQuery());
    }

    public List<PatientCheckTicket> queryTicket(PatientCheckTicketQuery ticketQuery) {
        MongoQuery query = ticketQuery.convertToQuery();
        // When need is set, the count runs on the unpaged filter first so mysqlBuild can derive
        // offset and limit, which then bound the query window.
        if (StringUtils.isNotEmpty(ticketQuery.getNeed())) {
            ticketQuery.mysqlBuild(patientCheckTicketDao.queryTicketCount(query));
            query.start(ticketQuery.getOffset()).end(ticketQuery.getLimit());
        }

        // A given sort field is applied ascending; without one, results come in descending id
        // order.
        if (!StringUtils.isEmpty(ticketQuery.getSort())) {
            return patientCheckTicketDao.queryTicket(query.addOrder(Sort.Direction.ASC,
                    ticketQuery.getSort()));
        } else {
            return patientCheckTicketDao.queryTicket(query.addOrder(Sort.Direction.DESC,
                    "id"));
        }

    }

    /**
     * Builds the filter from the four arguments, skips paging by clearing need, and always orders
     * by id descending.
     */
    public List<PatientCheckTicket> queryTicket(String patientId, String hospitalId, String consumeHospitalId, Integer status) {
        PatientCheckTicketQuery query = new PatientCheckTicketQuery();
        query.setNeed(null);
        query.setPatientId(patientId);
        query.setHospitalId(hospitalId);
        query.setConsumeHospitalId(consumeHospitalId);
        query.setStatus(status);
        return patientCheckTicketDao.queryTicket(query.convertToQuery().addOrder(Sort.Direction.DESC,
                "id"));
    }
}
