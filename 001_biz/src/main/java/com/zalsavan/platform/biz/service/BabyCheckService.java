/*
 * Thin service layer over IBabyCheckDao, plus two exact-match lookups that go through IBabyHwDao
 * and IBabyAwDao. Most methods turn a BabyCheckModelQuery into a MongoQuery with convertToQuery
 * and hand it straight to the check DAO. The two lookups instead build MongoCondition filters
 * field by field. Deleting a record reuses the update path and only flips its yn flag. Paged
 * listing counts matches with one query and fetches the page with another.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.dal.IBabyAwDao;
import com.zalsavan.platform.biz.dal.IBabyCheckDao;
import com.zalsavan.platform.biz.dal.IBabyHwDao;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.enums.YnEnums;
import com.zalsavan.platform.pojo.AwModel;
import com.zalsavan.platform.pojo.BabyCheckModel;
import com.zalsavan.platform.pojo.BabyModel;
import com.zalsavan.platform.pojo.HwModel;
import com.zalsavan.platform.query.BabyCheckModelQuery;

import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;

@Service("babyCheckService")
public class BabyCheckService {

    @Autowired
    private IBabyCheckDao babyCheckDao;
    @Autowired
    private IBabyHwDao babyHwDao;
    @Autowired
    private IBabyAwDao babyAwDao;

    public void updateBabyCheck(BabyCheckModel model, String id) {
        babyCheckDao.updateBabyCheck(model, id);
    }

    public BabyCheckModel addBabyCheck(BabyCheckModel model) {
        return babyCheckDao.addBabyCheck(model);
    }


    /**
     * Soft delete: a model holding only the id and yn set to NO is written through
     * updateBabyCheck, so the record stays stored with its yn flag changed.
     */
    public void deleteBabyCheckById(String id) {
        BabyCheckModel obj = new BabyCheckModel();
        obj.setYn(YnEnums.NO.getId());
        obj.setId(id);
        babyCheckDao.updateBabyCheck(obj, id);
    }


    /**
     * 查询 儿童检查记录
     *
     * @return
     */
    public List<BabyCheckModel> queryBabyCheckRecord(BabyCheckModelQuery babyQuery) {
        // The page query and the count query come from two separate convertToQuery calls, so the
        // start and end added to this one do not limit the count.
        MongoQuery query = babyQuery.convertToQuery();
        if (StringUtils.isNotEmpty(babyQuery.getNeed())) {
            int count = babyCheckDao.queryBabyCheckCount(babyQuery.convertToQuery());
            // getOffset and getLimit are read only after mysqlBuild has been given the total, so
            // this call must come before the start/end line.
            babyQuery.mysqlBuild(count);
            query.start(babyQuery.getOffset()).end(babyQuery.getLimit());
        }
        // Results are ordered newest first by the created field whether or not paging was
        // requested.
        return babyCheckDao.queryBabyCheckRecord(query.addOrder(Sort.Direction.DESC, "created"));
    }


    /**
     * Same filter as the method above, but the caller chooses the sort field and direction, and no
     * paging is applied.
     */
    public List<BabyCheckModel> queryBabyCheckRecord(BabyCheckModelQuery query, String sortkey, Sort.Direction sort) {
        return babyCheckDao.queryBabyCheckRecord(query.convertToQuery().addOrder(sort, sortkey));
    }

    /**
     * 通过身高查询返回标准
     *
     * @param height
     * @return 全部参数都必填
     */
    public List<HwModel> queryHWByHeight(Double height, Integer sex) {
        // Both height and sex must match exactly (MongoOper.IS); a null argument is passed into
        // the condition as given.
        MongoCondition condition = MongoCondition.newInstance();
        condition = condition.and("height", height, MongoOper.IS);
        condition = condition.and("sex", sex, MongoOper.IS);
        return babyHwDao.queryHWByHeight(condition.toMongoQuery());
    }

    /**
     * Exact match on age, sex and type, run through babyAwDao.queryAwByHeight.
     */
    public List<AwModel> queryBabyHealthConfig(Integer age, Integer sex, Integer type) {
        MongoCondition condition = MongoCondition.newInstance();
        condition = condition.and("age", age, MongoOper.IS);
        condition = condition.and("sex", sex, MongoOper.IS);
        condition = condition.and("type", type, MongoOper.IS);
        return babyAwDao.queryAwByHeight(condition.toMongoQuery());
    }

    /**
     * Overload that matches ageType instead of age and also requires an exact height; it uses the
     * same babyAwDao query method as the one above.
     */
    public List<AwModel> queryBabyHealthConfig(Integer ageType, Integer sex, Integer type, Double height) {
        MongoCondition condition = MongoCondition.newInstance();
        condition = condition.and("ageType", ageType, MongoOper.IS);
        condition = condition.and("sex", sex, MongoOper.IS);
        condition = condition.and("type", type, MongoOper.IS);
        condition = condition.and("height", height, MongoOper.IS);
        return babyAwDao.queryAwByHeight(condition.toMongoQuery());
    }


    /**
     * 通过儿童id查询最后一条
     *
     * @return
     */
    public List<BabyCheckModel> queryLastCheck(List<String> ids) {
        return babyCheckDao.queryLastCheck(ids);
    }

    public List<BabyCheckModel> queryLastDiagnoseCheck(List<String> ids) {
        return babyCheckDao.queryLastDiagnoseCheck(ids);
    }


    public int queryBabyCheckCount(BabyCheckModelQuery babyQuery) {
        // Counts with the same filter queryBabyCheckRecord uses, without its page window.
        return babyCheckDao.queryBabyCheckCount(babyQuery.convertToQuery());
    }

    /**
     * Selects the check records to update by build id rather than by record id.
     */
    public void updateBabyCheckByBuildId(BabyCheckModel checkModel, String buildId) {
        babyCheckDao.updateBabyCheckByBuildId(checkModel, buildId);
    }

    /**
     * 系统管理员 随访管理---按机构-检查医生分组
     *
     * @param babyCheckModelQuery
     * @return
     */
    public List<HashMap> babyStatisticsManagerCheckDoctorGroup(BabyCheckModelQuery babyCheckModelQuery) {
        return babyCheckDao.babyStatisticsManagerCheckDoctorGroup(babyCheckModelQuery.convertToQuery());
    }

    /**
     * 系统管理员 随访管理---按机构-周岁别分组
     *
     * @param babyCheckModelQuery
     * @return
     */
    public List<HashMap> babyStatisticsManagerWeekAgeGroup(BabyCheckModelQuery babyCheckModelQuery) {
        return babyCheckDao.babyStatisticsManagerWeekAgeGroup(babyCheckModelQuery.convertToQuery());
    }

    public void updateBabyCheckBirthByBuild(BabyModel babyModel) {
        babyCheckDao.updateBabyCheckBirthByBuild(babyModel);
    }
}
