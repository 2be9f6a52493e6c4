/*
 * Stores and reads post-review records through the injected DAO, stamping status and timestamps on
 * writes and building paged, newest-first list queries. A PostReviewQuery converts itself into a
 * MongoQuery. When its need field is non-empty, the total is counted first and handed to
 * mysqlBuild, and the query's offset and limit are then applied before the list is fetched.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.dal.IPostReviewDao;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.enums.YnEnums;
import com.zalsavan.platform.pojo.PostReviewModel;
import com.zalsavan.platform.query.PostReviewQuery;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;

@Service
public class PostReviewService {

    @Autowired
    private IPostReviewDao postReviewDao;

    public PostReviewModel addPostReview(PostReviewModel postReviewModel){
        // New records are always marked active with the YES id. created and modified come from two
        // separate Date calls, so they can differ by a millisecond.
        postReviewModel.setYn(YnEnums.YES.getId());
        postReviewModel.setCreated(new Date());
        postReviewModel.setModified(new Date());
        return postReviewDao.addPostReview(postReviewModel);
    }

    public PostReviewModel findOneById(String id){
        return postReviewDao.findOneById(id);
    }

    public List<PostReviewModel> findWithList(PostReviewQuery postReviewQuery){
        // Counting and paging share this one MongoQuery object, so the total is taken before start
        // and end are set on it.
        MongoQuery query = postReviewQuery.convertToQuery();
        if(StringUtils.isNotEmpty(postReviewQuery.getNeed())){
            int count = postReviewDao.queryCount(query);
            postReviewQuery.mysqlBuild(count);
            query.start(postReviewQuery.getOffset()).end(postReviewQuery.getLimit());
        }
        // The paged and unpaged paths both sort newest first by created.
        return postReviewDao.findWithList(query.addOrder(Sort.Direction.DESC,"created"));
    }

    public List<PostReviewModel> findWithList(MongoQuery mongoQuery){
        return postReviewDao.findWithList(mongoQuery);
    }

    public Integer count(PostReviewQuery postReviewQuery) {
        return postReviewDao.queryCount(postReviewQuery.convertToQuery());
    }

    public void updatePostById(PostReviewModel postReviewModel,String id){
        // Only modified is refreshed here; created and yn keep whatever the caller set.
        postReviewModel.setModified(new Date());
        postReviewDao.updatePostById(postReviewModel,id);
    }

    public void deleteOneById(String id) {
        postReviewDao.deleteOneById(id);
    }

    public List<PostReviewModel> queryPostOrder(Date orderDate ,String hospitalId){
        return postReviewDao.queryPostOrder(orderDate,hospitalId);
    }
    public List<PostReviewModel> queryPostOrder(Date dueDate ,String hospitalId ,String pid){
        return postReviewDao.queryPostOrder(dueDate,hospitalId,pid);
    }

}
