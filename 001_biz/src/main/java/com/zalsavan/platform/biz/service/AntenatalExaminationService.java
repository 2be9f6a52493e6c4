/*
 * Stores and reads two kinds of antenatal records, examinations and AntExChu records, each through
 * its own DAO, and stamps created and modified times on writes. updateAntExRecord ties them to
 * AntExRecordService. It loads one source record, converts it to a summary record, and then either
 * updates the summary rows already keyed by that source id or adds a new one. Reads of
 * examinations by parent keep only live (yn YES) rows, newest created first.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.dal.IAntExChuDao;
import com.zalsavan.platform.biz.dal.IAntenatalExaminationDao;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.enums.YnEnums;
import com.zalsavan.platform.pojo.AntExChuModel;
import com.zalsavan.platform.pojo.AntExRecordModel;
import com.zalsavan.platform.pojo.AntenatalExaminationModel;
import com.zalsavan.platform.query.AntExChuQuery;
import com.zalsavan.platform.query.AntExRecordQuery;

import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class AntenatalExaminationService {

    @Autowired
    private IAntenatalExaminationDao iAntenatalExaminationDao;

    @Autowired
    private IAntExChuDao iAntExChuDao;

    @Autowired
    private AntExRecordService antExRecordService;


    /**
     * A null parentId fails the Spring assertion with IllegalArgumentException before any query
     * runs.
     */
    public List<AntenatalExaminationModel> findAllByParentId(String parentId) {
        Assert.notNull(parentId, "findAllByParentId parentId must not be null.");
        MongoCondition condition = MongoCondition.newInstance("parentId", parentId, MongoOper.IS).and("yn", YnEnums.YES.getId(), MongoOper.IS);
        return iAntenatalExaminationDao.queryAntenatalExamination(condition
                .toMongoQuery().addOrder(Sort.Direction.DESC, "created"));
    }


    /**
     * The count and query wrappers pass the caller's query straight through, with no yn filter or
     * ordering added.
     */
    public int queryAntenatalExaminationCount(MongoQuery query) {
        return iAntenatalExaminationDao.queryAntenatalExaminationCount(query);
    }

    public int queryAntExChuCount(MongoQuery query) {
        return iAntExChuDao.count(query);
    }


    public List<AntenatalExaminationModel> queryAntenatalExamination(MongoQuery query) {
        return iAntenatalExaminationDao.queryAntenatalExamination(query);
    }

    public AntenatalExaminationModel findOneById(String id) {
        Assert.notNull(id, "findOneById id must not be null.");
        return iAntenatalExaminationDao.getAntenatalExamination(id);
    }

    /**
     * created and modified come from two separate new Date() calls, so they may differ by a
     * millisecond. The model the DAO returns is handed back.
     */
    public AntenatalExaminationModel addOneBabyAnt(AntenatalExaminationModel babyVisitModel) {
        Assert.notNull(babyVisitModel, "addOneBabyAnt babyVisitModel must not be null.");
        babyVisitModel.setCreated(new Date());
        babyVisitModel.setModified(new Date());
        return iAntenatalExaminationDao.addOneAntenatalExamination(babyVisitModel);
    }

    /**
     * Syncs the summary record keyed by fId with the source record. When rows with that fId exist,
     * all are updated; otherwise a new one is added, one row per source record as
     * syncAntRecordToList builds them. A null conversion result writes nothing.
     */
    public void updateAntExRecord(String id,int type){
        AntExRecordModel antExRecordModel = null;
        // type 2 reads an antenatal examination, any other type an AntExChu record
        if(type == 2) {
            // findOneById and findOne both assert the id, so a null id throws on either branch
            // before any conversion.
            AntenatalExaminationModel ant = findOneById(id);
            antExRecordModel = antExRecordService.convert(ant);
        } else {
            AntExChuModel chu = findOne(id);
            antExRecordModel = antExRecordService.convert(chu);
        }
        if(null != antExRecordModel) {
            AntExRecordQuery antExRecordQuery = new AntExRecordQuery();
            antExRecordQuery.setfId(id);
            List<AntExRecordModel> list = antExRecordService.queryAntExRecords(antExRecordQuery);
            // The query holds only fId at this point, so batchUpdate writes the converted values
            // to every row already tied to this source record.
            if(CollectionUtils.isNotEmpty(list)){
                antExRecordService.batchUpdate(antExRecordModel,antExRecordQuery);
            } else {
                // The count reuses the same query object, so it filters on fId together with
                // parentId and cId (the check doctor). The record is stamped with a created date
                // and added only when that count is null or zero.
                antExRecordQuery.setParentId(antExRecordModel.getParentId());
                antExRecordQuery.setcId(antExRecordModel.getCheckDoctor());
                Integer count = antExRecordService.count(antExRecordQuery);
                if(null == count || 0 == count){
                    antExRecordModel.setCreated(new Date());
                    antExRecordService.addOneRecord(antExRecordModel);
                }
            }
        }
    }

    /**
     * Only id is asserted, so a null model fails at setModified with NullPointerException. Only
     * modified is stamped; created stays as the caller left it.
     */
    public void updateOneAnt(AntenatalExaminationModel babyVisitModel,String id) {
        Assert.notNull(id, "updateOneAnt id must not be null.");
        babyVisitModel.setModified(new Date());
        iAntenatalExaminationDao.updateAntenatalExamination(babyVisitModel, id);
    }

    public AntExChuModel findOne(String id) {
        Assert.notNull(id, "findOne id must not be null.");
        return iAntExChuDao.findOneById(id);
    }
    
    /**
     * Unlike findOne, there is no null check on id here; only modified is stamped before the DAO
     * update.
     */
    public void updateAntExChu(AntExChuModel antExChuModel,String id) {
        antExChuModel.setModified(new Date());
        iAntExChuDao.updateOneAntEx(antExChuModel,id);
    }


    public AntExChuModel addOneAntEx(AntExChuModel obj) {
        obj.setCreated(new Date());
        obj.setModified(new Date());
        return iAntExChuDao.addOneAntEx(obj);
    }    

    /**
     * This overload sorts newest created first. The MongoQuery overload below passes the caller's
     * query unchanged, so any ordering must already be on it.
     */
    public List<AntExChuModel> queryAntExChu(AntExChuQuery antExChuQuery) {
        return iAntExChuDao.query(antExChuQuery.convertToQuery().addOrder(Sort.Direction.DESC,"created"));
    }

    public List<AntExChuModel> queryAntExChu(MongoQuery mongoQuery) {
        return iAntExChuDao.query(mongoQuery);
    }

    public List<AntenatalExaminationModel> queryYuyueAntenatalExamination(Date yuYueDate, String hospitalId) {
        return iAntenatalExaminationDao.queryYuyueAntenatalExamination(yuYueDate, hospitalId);
    }

    public List<AntenatalExaminationModel> queryYuyueAntenatalExamination(Date startDate, String hospitalId, String pid) {
        return iAntenatalExaminationDao.queryYuyueAntenatalExamination(startDate, hospitalId, pid);
    }
    
    /**
     * Adds a newest-created-first order to the caller's query and returns the whole list, so the
     * latest examination is the first element.
     */
    public List<AntenatalExaminationModel> queryLastAntenatalExamination(MongoQuery query) {
        return iAntenatalExaminationDao.queryAntenatalExamination(query.addOrder(Sort.Direction.DESC, "created"));
    }

    public void updatePatientAbortion(String id, Integer abortionZR, Integer abortionRG){
        iAntenatalExaminationDao.updatePatientAbortion(id, abortionZR, abortionRG);
    }
}
