/*
 * Service that forwards baby record create, read, update, delete, count and grouped-statistics
 * calls to IBabyDao. Its list method turns a BabyModelQuery into a MongoQuery and counts matches
 * when paging is requested. It then sorts descending, by a caller-chosen field or else by id. The
 * page methods sort ascending by id.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.dal.IBabyDao;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.dao.operator.Page;
import com.zalsavan.platform.pojo.BabyModel;
import com.zalsavan.platform.query.BabyModelQuery;

import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;

@Service
public class BabyService {

    @Autowired
    private IBabyDao iBabyDao;

    public BabyModel addOneBaby(BabyModel obj){
        return iBabyDao.addOneBaby(obj);
    }

    public void updateOneBaby(BabyModel obj,String id){
        iBabyDao.updateOneBaby(obj,id);
    }

    public void deleteBabyById(String id){
        iBabyDao.deleteBabyById(id);
    }

    public BabyModel getOneBabyById(String id){
        return iBabyDao.getOneBabyById(id);
    }


    /**
     * 查询儿童
     * @param babyQuery
     * @return
     */
    public List<BabyModel> queryBabyWithQuery(BabyModelQuery babyQuery) {
        // The count below uses a fresh convertToQuery, so the start and end added to this query do
        // not affect it; mysqlBuild must see the count before offset and limit are read.
        MongoQuery query = babyQuery.convertToQuery();
        if (StringUtils.isNotEmpty(babyQuery.getNeed())) {
            int count = iBabyDao.queryBabyCount(babyQuery.convertToQuery());
            babyQuery.mysqlBuild(count);
            query.start(babyQuery.getOffset()).end(babyQuery.getLimit());
        }
        // A non-empty order value sorts on that field descending; otherwise the sort is descending
        // by id.
        if (StringUtils.isNotEmpty(babyQuery.getOrder())) {
            return iBabyDao.queryBabyWithQuery(query.addOrder(Sort.Direction.DESC, babyQuery.getOrder()));
        }
        return iBabyDao.queryBabyWithQuery(query.addOrder(Sort.Direction.DESC, "id"));
    }

    public int queryBabyCount(BabyModelQuery babyQuery) {
        return iBabyDao.queryBabyCount(babyQuery.convertToQuery());
    }


    /**
     * 根据业务条件修改数据
     *
     * @param query
     * @param babyModel
     */
    public void findAndModify(MongoQuery query, BabyModel babyModel) {
        iBabyDao.findAndModify(query, babyModel);
    }

    public Page<BabyModel> findPageWithQuery(MongoQuery query) {
        return iBabyDao.findPageWithQuery(MongoCondition.newInstance().toMongoQuery().addOrder(Sort.Direction.ASC, "id"));
    }

    /**
     * @param start 开始
     * @param end   结束
     * @return
     */
    public Page<BabyModel> findPageWithQuery(int start, int end) {
        // Unfiltered query over every baby with the start and end window applied; the fixed
        // ascending id order keeps successive windows consistent.
        return iBabyDao.findPageWithQuery(MongoCondition.newInstance().toMongoQuery().start(start).end(end).addOrder(Sort.Direction.ASC, "id"));
    }

    /**
     * 系统管理员 儿童信息建档 机构-建档医生-按分组
     * 按机构-建档医生分组
     * @param babyModelQuery
     * @return
     */
    public List<HashMap> babyStatisticsManagerBuildDoctorGroup(BabyModelQuery babyModelQuery){
        return iBabyDao.babyStatisticsManagerBuildDoctorGroup(babyModelQuery.convertToQuery());
    }
}
