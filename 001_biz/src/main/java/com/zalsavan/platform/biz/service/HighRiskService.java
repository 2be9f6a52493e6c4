/*
 * Saves and lists high-risk SMS push records through IHighRiskDao. queryHighRiskSmsByCond pages
 * when asked and sorts by created descending, while queryHighRiskCount returns the match count for
 * the same query type without paging.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.dal.IHighRiskDao;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.HighRiskSmsModel;
import com.zalsavan.platform.query.HighRiskSmsQuery;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;

/**
 * 高危推送短信服务.
 */
@Service(value = "highRiskService")
public class HighRiskService {

	@Autowired
	private IHighRiskDao highRiskDao;

    public HighRiskSmsModel addHighRiskSmsModel(HighRiskSmsModel highRiskSmsModel){
        return  highRiskDao.addHighRiskSmsModel(highRiskSmsModel);
    }

    public List<HighRiskSmsModel> queryHighRiskSmsByCond(HighRiskSmsQuery highRiskSmsQuery) {
        MongoQuery query = highRiskSmsQuery.convertToQuery();
        // A non-empty need turns paging on. The total from a freshly converted query is given to
        // mysqlBuild before the offset and limit are read and applied as start and end.
        if (StringUtils.isNotEmpty(highRiskSmsQuery.getNeed())) {
            highRiskSmsQuery.mysqlBuild(highRiskDao.queryHighRiskSmsCount(highRiskSmsQuery.convertToQuery()));
            query.start(highRiskSmsQuery.getOffset()).end(highRiskSmsQuery.getLimit());
        }
        return highRiskDao.queryHighRiskSmsByCond(query.addOrder(Sort.Direction.DESC, "created"));
    }

    public int queryHighRiskCount(HighRiskSmsQuery highRiskSmsQuery){
        return highRiskDao.queryHighRiskSmsCount(highRiskSmsQuery.convertToQuery());
    }
}
