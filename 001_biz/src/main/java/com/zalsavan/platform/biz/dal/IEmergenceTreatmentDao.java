/*
 * Declares fetch, add, update and delete by string id for EmergenceTreatmentModel records, plus
 * list and count lookups driven by a MongoQuery.
 */
package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.EmergenceTreatmentModel;

import java.util.List;

public interface IEmergenceTreatmentDao {
  public  EmergenceTreatmentModel getEmergenceTreatmentModel(String  id);
  /**
   * Returns void, so callers get no stored model back, unlike many add methods in these DAOs.
   */
  public  void addEmergenceTreatmentModel(EmergenceTreatmentModel emergenceTreatmentModel);
  public  void updateEmergenceTreatmentModel(EmergenceTreatmentModel emergenceTreatmentModel,String  id);
  public  void deleteEmergenceTreatmentModel(String  id);
  public List<EmergenceTreatmentModel> queryEmergenceTreatmentModel(MongoQuery mongoQuery);
  public  int queryEmergenceTreatmentModelCount(MongoQuery mongoQuery);
  
}
