package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.Patients;

import java.util.List;

public interface IYunBookBuildingDao {
    public Patients addYunBookbuilding(Patients patients);

    public void updatePatient(Patients patients,String id);

    public List<Patients> queryPatientWithQuery(MongoQuery mongoQuery);

    /**
     * The ids of the patients born on the month-day dateStr, such as "3-5".
     */
    public List<String> getBirthIds(String dateStr);

    public List<String> getBirthHusbands(String dateStr);
    
    public Patients findOneById(String id);
}
