/*
 * Hands out per-hospital patient ticket ids. The DAO supplies the next integer, which is
 * zero-padded to at least seven digits, so 42 becomes "0000042" while 12345678 stays eight digits.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.dal.PatientTicketIdDao;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("autoIncermentService")
public class AutoIncermentService {

    @Autowired
    private PatientTicketIdDao patientTicketIdDao;

    /**
     * 获取某个医院下的next(PatientTickeId)
     * @param hospital
     * @return
     */
    public String nextPatientTicketId(String hospital) {
        Integer id = patientTicketIdDao.nextId(hospital);
        return String.format("%07d",id);
    }
}
