/*
 * Keeps community area configuration records in the store through CommunityConfigDao and deletes
 * them softly through the yn flag. Writes stamp modifiedDate before saving. queryCommunity builds
 * a condition from whichever optional fields of a CommunityQuery are set, limits it to yn YES
 * records, and sorts the newest modifiedDate first, so records marked deleted drop out of both
 * lookups.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.dal.CommunityConfigDao;
import com.zalsavan.platform.biz.param.CommunityQuery;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.enums.YnEnums;
import com.zalsavan.platform.pojo.CommunityConfig;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;

@Service(value = "communityConfig")
public class CommunityConfigService {
    @Autowired
    private CommunityConfigDao communityConfigDao;

    /**
     * 添加区域
     * @param communityConfig 区域配置实体
     */
    public void appendCommunity(CommunityConfig communityConfig) {
        // The timestamp is in epoch milliseconds and is the key queryCommunity sorts on, newest
        // first.
        communityConfig.setModifiedDate(System.currentTimeMillis());
        communityConfigDao.addArea(communityConfig);
    }

    /**
     * 删除区域
     * @param communityConfig  区域实体
     */
    public void deleteCommunity(CommunityConfig communityConfig) {
        // Deletion is soft: the record stays but is marked yn NO. The update is matched on id, so
        // the entity passed in must carry its id, and queryCommunity and getCommunityById then
        // skip the record because they only return yn YES.
        communityConfig.setYn(YnEnums.NO.getId());
        this.communityConfigDao.updateArea(MongoCondition.newInstance("id", communityConfig.getId(), MongoOper.IS)
                .toMongoQuery(), communityConfig);
    }

    /**
     * 修改区域
     * @param communityConfig  区域实体
     */
    public void updateCommunity(CommunityConfig communityConfig) {
        // Refreshed on every edit, so an updated area moves to the front of queryCommunity's
        // newest-first order.
        communityConfig.setModifiedDate(System.currentTimeMillis());
        this.communityConfigDao.updateArea(MongoCondition.newInstance("id", communityConfig.getId(), MongoOper.IS)
                .toMongoQuery(), communityConfig);
    }


    /**
     * 查询区域
     *
     * @param communityQuery the community query
     * @return list
     */
    public List<CommunityConfig> queryCommunity(CommunityQuery communityQuery) {
        MongoCondition mongoCondition = MongoCondition.newInstance();
        if(null != communityQuery.getGxxq()) {
            mongoCondition = new MongoCondition("gxxq", communityQuery.getGxxq(), MongoOper.LIKE);
        }

        if(null != communityQuery.getKeyword()) {
            mongoCondition = mongoCondition.orCondition(new MongoCondition("name",communityQuery.getKeyword(),MongoOper.LIKE),
                    new MongoCondition("gxxq",communityQuery.getKeyword(),MongoOper.LIKE));
        }
        if(null != communityQuery.getIsGxxqNull()){
            mongoCondition = new MongoCondition("gxxq", "", MongoOper.NE);

        }
        mongoCondition.and("yn", YnEnums.YES.getId(), MongoOper.IS);
        // When either id is given, areas must contain every value in the list. For example,
        // orgAreaId "a" and id "b" give the list ["a", "b"], which matches only records whose
        // areas hold both values.
        if(null != communityQuery.getId() || null != communityQuery.getOrgAreaId()) {
            List<String> list = new ArrayList<>();
            if(null != communityQuery.getOrgAreaId()) {
                list.add(communityQuery.getOrgAreaId());
            }
            if(null != communityQuery.getId()){
                list.add(communityQuery.getId());
            }
            mongoCondition = mongoCondition.andCondition(new MongoCondition("areas", list, MongoOper.ALL));
        }
        MongoQuery mongoQuery = mongoCondition.toMongoQuery();

        // Paging applies only when a limit is set. The total count is passed to mysqlBuild first,
        // and the offset and limit are read from the query object only after that.
        if(null != communityQuery.getLimit()) {
            communityQuery.mysqlBuild((int)communityConfigDao.queryCount(mongoQuery));
            mongoQuery.start(communityQuery.getOffset()).end(communityQuery.getLimit());
        }
        return this.communityConfigDao.queryArea(mongoQuery.addOrder(Sort.Direction.DESC, "modifiedDate"));
    }
    
    public CommunityConfig getCommunityById(String id){
    	MongoCondition mongoCondition=MongoCondition.newInstance();
    	mongoCondition.andCondition(new MongoCondition("yn", YnEnums.YES.getId(), MongoOper.IS)
    			.and("id", id, MongoOper.IS));
    	MongoQuery query = mongoCondition.toMongoQuery();
    	List<CommunityConfig> list=communityConfigDao.queryArea(query);
    	// Returns the first match, or null when no active record has this id.
    	if(list.size()>0){
    		return list.get(0);
    	}
    	return null;
    	
    }
}
