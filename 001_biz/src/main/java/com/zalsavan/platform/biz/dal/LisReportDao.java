/*
 * Declares storage for LisReport records: add one, fetch one by id, and count or list the records
 * a MongoQuery matches.
 */
package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.LisReport;

import java.util.List;

public interface LisReportDao {
    
    public LisReport addLisReport(LisReport lisReport);
    
    public LisReport getLisReport(String id);
    
    public int queryLisReportCount(MongoQuery mongoQuery);
    
    public List<LisReport> queryLisReport(MongoQuery mongoQuery);
}
