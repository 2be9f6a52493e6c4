/*
 * Spring service for SMS templates that delegates to ISmsTemplateDao. querySmsTemplates returns
 * templates newest-first by created, and pages them only when the query asks for it.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.dal.ISmsTemplateDao;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.SmsTemplateModel;
import com.zalsavan.platform.query.SmsTemplateQuery;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;

@Service("smsTemplateService")
public class SmsTemplateService {
	
	@Autowired
	private ISmsTemplateDao smsTemplateDao;
	
	public SmsTemplateModel addSmsTemplate(SmsTemplateModel model) {
		return smsTemplateDao.addSmsTemplate(model);
	}
	public void updateSmsTemplate(SmsTemplateModel model , String id) {
		smsTemplateDao.updateSmsTemplate(model,id);
	}

	public List<SmsTemplateModel> querySmsTemplates(SmsTemplateQuery templateQuery) {
		MongoQuery query = templateQuery.convertToQuery();
		// Paging is used only when need is non-empty. The total is counted first and passed to
		// mysqlBuild, and only after that are getOffset and getLimit read to set the range on the
		// query.
		if(StringUtils.isNotEmpty(templateQuery.getNeed())){
			templateQuery.mysqlBuild(smsTemplateDao.queryBabyManageCount(templateQuery.convertToQuery()));
			query.start(templateQuery.getOffset()).end(templateQuery.getLimit());
		}
		// Sorting by created descending puts the most recently created templates first.
		return smsTemplateDao.querySmsTemplates(query.addOrder(Sort.Direction.DESC,"created"));
	}

	public void deleteTempById(String id) {
		smsTemplateDao.deleteTempById(id);
	}
}
