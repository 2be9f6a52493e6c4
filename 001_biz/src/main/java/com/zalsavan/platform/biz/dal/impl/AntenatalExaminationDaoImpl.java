/*
 * Stores AntenatalExaminationModel records through BaseMongoDAOImpl, with basic add, update,
 * delete, get, count, list and page methods delegated to the base class. The two
 * queryYuyueAntenatalExamination overloads aggregate the lyms_antex collection by parentId through
 * the inherited mongoTemplate. They then query Patients and this model's own records again to
 * decide, per parent, whether a next check is booked. updatePatientAbortion writes to the
 * collection mapped for AntExChuModel, not this DAO's own model.
 */
package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.IAntenatalExaminationDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.dao.operator.Page;
import com.zalsavan.platform.common.enums.YnEnums;
import com.zalsavan.platform.pojo.AntExChuModel;
import com.zalsavan.platform.pojo.AntenatalExaminationModel;
import com.zalsavan.platform.pojo.Patients;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.data.domain.Sort;
import org.springframework.data.mongodb.core.aggregation.Aggregation;
import org.springframework.data.mongodb.core.aggregation.AggregationOperation;
import org.springframework.data.mongodb.core.aggregation.AggregationResults;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.mongodb.core.query.Update;
import org.springframework.stereotype.Repository;

/**
 * 产检dao层实现
 */
@Repository("antExDao")
public class AntenatalExaminationDaoImpl extends BaseMongoDAOImpl<AntenatalExaminationModel> implements IAntenatalExaminationDao {

    @Override
    public AntenatalExaminationModel addOneAntenatalExamination(AntenatalExaminationModel antenatalExamination) {
        return save(antenatalExamination);
    }

    @Override
    public void updateAntenatalExamination(AntenatalExaminationModel antenatalExamination, String id) {
        // Sets modified to the current time before the update, replacing any value the caller set.
        antenatalExamination.setModified(new Date());
        update(new MongoQuery(new MongoCondition("id", id, MongoOper.IS)).convertToMongoQuery(), antenatalExamination);
    }

    @Override
    public void deleteAntenatalExamination(String id) {
        // Deletes by an "id" IS condition, so only the record with that id is targeted.
        delete(new MongoQuery(new MongoCondition("id", id, MongoOper.IS)).convertToMongoQuery());
    }

    @Override
    public AntenatalExaminationModel getAntenatalExamination(String id) {
        return findById(id);
    }

    @Override
    public int queryAntenatalExaminationCount(MongoQuery mongoQuery) {
        // Narrows the base long count to int, so a count above Integer.MAX_VALUE wraps.
        return (int) count(mongoQuery.convertToMongoQuery());
    }

    @Override
    public List<AntenatalExaminationModel> queryAntenatalExamination(MongoQuery mongoQuery) {
        return find(mongoQuery.convertToMongoQuery());
    }

    @Override
    public Page<AntenatalExaminationModel> findPage(MongoQuery mongoQuery) {
        // The argument is the converted query, so this call goes to the inherited findPage
        // overload and not back into this method.
        return findPage(mongoQuery.convertToMongoQuery());
    }

    @Override
    public List<AntenatalExaminationModel> queryYuyueAntenatalExamination(Date yuYueDate, String hospitalId) {
        // Builds the date filter: nextCheckTime equal to yuYueDate, or nextCheckTime absent.
        // Records of both kinds enter the grouping.
        Criteria criteria = new Criteria();
        Criteria onDate = Criteria.where("nextCheckTime").is(yuYueDate);
        Criteria noDate = Criteria.where("nextCheckTime").exists(false);
        criteria.orOperator(onDate,noDate);
        // Adds the hospital and yn = YES filters, AND-ed with the date alternatives above.
        AggregationOperation match = Aggregation.match(Criteria.where("hospitalId").is(hospitalId).and("yn").is(YnEnums.YES.getId()).andOperator(criteria));
        // Collapses the matched records to one document per parentId, keeping only the latest
        // created. Every other field of the mapped model stays unset.
        AggregationOperation group = Aggregation.group("parentId").max("created").as("created");
        Aggregation aggregation = Aggregation.newAggregation(match, group);
        AggregationResults<AntenatalExaminationModel> result = mongoTemplate.aggregate(aggregation, "lyms_antex", AntenatalExaminationModel.class);
        List<AntenatalExaminationModel> fuzs = result.getMappedResults();
        List<AntenatalExaminationModel> yuyues = new ArrayList<>();
        for (AntenatalExaminationModel f : fuzs){
            // After grouping, _id holds the parentId value, so getId here yields the parent's id
            // and not an exam id.
            String parentId = f.getId();
            //判断病人是否存在
            MongoCondition patientCondition = MongoCondition.newInstance("_id", parentId, MongoOper.IS).and("yn", YnEnums.YES.getId(), MongoOper.IS).and("type", 1, MongoOper.IS);
            MongoQuery patientQuery = patientCondition.toMongoQuery().addOrder(Sort.Direction.DESC, "created");
            List<Patients> patientses = mongoTemplate.find(patientQuery.convertToMongoQuery(), Patients.class);
            // Groups whose parent has no such patient are dropped from the result.
            if(CollectionUtils.isNotEmpty(patientses)){
                // Loads all of the parent's live exams, newest first, with no hospital or date
                // filter. So the newest exam may differ from those that matched the aggregation.
                MongoCondition condition = MongoCondition.newInstance("parentId", parentId, MongoOper.IS).and("yn", YnEnums.YES.getId(), MongoOper.IS);
                MongoQuery query = condition.toMongoQuery().addOrder(Sort.Direction.DESC, "created");
                List<AntenatalExaminationModel> results = find(query.convertToMongoQuery());
                // Keeps the group only if the parent's newest exam has a nextCheckTime. For
                // example, exam A on day 1 has nextCheckTime = yuYueDate and exam B on day 2 has
                // none; both match, B is newest, so the group is dropped. If B instead has a
                // different nextCheckTime, only A matches, yet the group is kept because B is
                // non-null.
                if(CollectionUtils.isNotEmpty(results) && results.get(0).getNextCheckTime() != null){
                    yuyues.add(f);
                }
            }
        }
        // Each returned model carries only the parentId as id and the latest created. Every group
        // costs two extra queries, one for the patient and one for the exams.
        return yuyues;
    }

    /**
     * 某个病人是否下次产检
     * @param startDate
     * @param hospitalId
     * @param parentId
     * @return
     */
    @Override
    public List<AntenatalExaminationModel> queryYuyueAntenatalExamination(Date startDate, String hospitalId, String parentId) {
        // Matches this parent's live records at the hospital whose nextCheckTime is on or after
        // startDate.
        AggregationOperation match = Aggregation.match(Criteria.where("nextCheckTime").gte(startDate).and("parentId").is(parentId).and("hospitalId").is(hospitalId).and("yn").is(YnEnums.YES.getId()));
        AggregationOperation group = Aggregation.group("parentId").max("created").as("created");
        Aggregation aggregation = Aggregation.newAggregation(match, group);
        // The aggregation runs before the patient check, and its result is returned unless the
        // check below returns an empty list.
        AggregationResults<AntenatalExaminationModel> result = mongoTemplate.aggregate(aggregation, "lyms_antex", AntenatalExaminationModel.class);
        //判断病人是否存在
        MongoCondition patientCondition = MongoCondition.newInstance("_id", parentId, MongoOper.IS).and("yn", YnEnums.YES.getId(), MongoOper.IS).and("type", 1, MongoOper.IS);
        MongoQuery patientQuery = patientCondition.toMongoQuery().addOrder(Sort.Direction.DESC, "created");
        List<Patients> patientses = mongoTemplate.find(patientQuery.convertToMongoQuery(), Patients.class);
        // When no live type-1 patient with this id exists, the booking check is skipped and the
        // aggregation result is returned unchanged.
        if(CollectionUtils.isNotEmpty(patientses)){
            //判断是否进行下次预约
            MongoCondition condition = MongoCondition.newInstance("parentId", parentId, MongoOper.IS).and("yn", YnEnums.YES.getId(), MongoOper.IS);
            MongoQuery query = condition.toMongoQuery().addOrder(Sort.Direction.DESC, "created");
            List<AntenatalExaminationModel> results = find(query.convertToMongoQuery());
            // If the parent's newest live exam, from any hospital, has no nextCheckTime, the
            // result is forced empty even when older exams matched.
            if(CollectionUtils.isNotEmpty(results) && results.get(0).getNextCheckTime() ==null){
                return new ArrayList<>();
            }
        }
        // Holds at most one model, since the match fixes parentId. Its id is the parentId and
        // created is the latest matched created.
        return result.getMappedResults();
    }

    @Override
    public void updatePatientAbortion(String id, Integer abortionZR, Integer abortionRG) {
        // Updates the first document whose id matches, in the collection mapped for AntExChuModel.
        // It sets abortionZR and abortionRG and leaves the other fields untouched.
        mongoTemplate.updateFirst(new Query(Criteria.where("id").is(id)), Update.update("abortionZR",abortionZR).set("abortionRG",abortionRG),AntExChuModel.class);
    }
}
