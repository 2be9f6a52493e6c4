package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.Patients;

import java.util.List;

public interface IYunBookBuildingDao {
    public Patients addYunBookbuilding(Patients patients);

    public void updatePatient(Patients patients,String id);

    public List<Patients> queryPatientWithQuery(MongoQuery mongoQuery);

    /**
     * The list is scoped to one hospital.
     */
    public List<String> getBirthIds(String hospitalId);

    public List<String> getBirthHusbands(String hospitalId);
    
    public Patients findOneById(String id);
}
