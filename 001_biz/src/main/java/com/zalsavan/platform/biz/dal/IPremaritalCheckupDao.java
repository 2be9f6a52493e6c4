/*
 * Declares create, read, update and delete access to PremaritalCheckup records by aid, plus count
 * and list lookups driven by a MongoQuery.
 */
package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.PremaritalCheckup;

import java.util.List;

/**
 * 婚前查体接口
 */
public interface IPremaritalCheckupDao {
	PremaritalCheckup addPremaritalCheckup(PremaritalCheckup premaritalCheckup);
	void updatePremaritalCheckup(PremaritalCheckup premaritalCheckup,String aid);
	void deletePremaritalCheckup(String aid);
	PremaritalCheckup getPremaritalCheckup(String aid);
	/**
	 * Returns a primitive int, so there is no null result, unlike the Integer counts elsewhere.
	 */
	int queryPremaritalCheckupCount(MongoQuery mongoQuery);
	List<PremaritalCheckup> queryPremaritalCheckup(MongoQuery mongoQuery);
	
}
