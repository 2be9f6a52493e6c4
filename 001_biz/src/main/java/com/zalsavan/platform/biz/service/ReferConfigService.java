/*
 * Manages reference-value records: it adds, edits and soft-deletes them through the injected DAO
 * and lists them in pages. Writes stamp times as epoch milliseconds and replace null or empty
 * charRefer and emergencyChar with empty strings. Updates and deletes both go through updateRefer
 * with a query matching the record's id, and deletion only sets yn to NO.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.dal.ReferConfigDao;
import com.zalsavan.platform.biz.param.ReferConfigQuery;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.enums.YnEnums;
import com.zalsavan.platform.pojo.ReferValue;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;

@Service
public class ReferConfigService {

    @Autowired
    private ReferConfigDao referConfigDao;

    public ReferValue getReferValueById(String id){
        return referConfigDao.getReferValueById(id);
    }

    public List<ReferValue> queryRefer(ReferConfigQuery referConfigQuery) {
        MongoQuery mongoQuery = referConfigQuery.convertToQuery();
        // need is set just before the check, so the branch always runs and every listing is
        // counted and paged.
        referConfigQuery.setNeed("true");
        if (null != referConfigQuery.getNeed()) {
            int count = (int) referConfigDao.queryCount(mongoQuery);
            referConfigQuery.mysqlBuild(count);
            // Inside the paged branch, name ascending is added before the modifiedDate descending
            // order appended below.
            mongoQuery.start(referConfigQuery.getOffset()).end(referConfigQuery.getLimit()).addOrder(Sort.Direction.ASC, "name");
        }
        return referConfigDao.queryRefer(mongoQuery.addOrder(Sort.Direction.DESC, "modifiedDate"));
    }

    public void addRefer(ReferValue referValue) {
        // createDate and modifiedDate come from two currentTimeMillis calls and can differ by a
        // millisecond.
        referValue.setYn(YnEnums.YES.getId());
        referValue.setModifiedDate(System.currentTimeMillis());
        referValue.setCreateDate(System.currentTimeMillis());
        // Null and zero-length values are both turned into the empty string, so the model passed
        // on never holds null in these two fields.
        if (null == referValue.getCharRefer() || 0 == referValue.getCharRefer().length()) {
            referValue.setCharRefer("");
        }
        if (null == referValue.getEmergencyChar() || 0 == referValue.getEmergencyChar().length()) {
            referValue.setEmergencyChar("");
        }
        referConfigDao.addRefer(referValue);
    }

    public void updateRefer(ReferValue referValue) {
        if (null == referValue.getCharRefer() || 0 == referValue.getCharRefer().length()) {
            referValue.setCharRefer("");
        }
        if (null == referValue.getEmergencyChar() || 0 == referValue.getEmergencyChar().length()) {
            referValue.setEmergencyChar("");
        }
        // The match is on id only, with no yn condition, so a record whose yn is NO can still be
        // updated.
        MongoCondition mongoCondition = MongoCondition.newInstance("id", referValue.getId(), MongoOper.IS);
        referValue.setModifiedDate(System.currentTimeMillis());
        referConfigDao.updateRefer(mongoCondition.toMongoQuery(), referValue);
    }

    public void delRefer(ReferValue referValue) {
        MongoCondition mongoCondition = MongoCondition.newInstance();
        mongoCondition.and("id", referValue.getId(), MongoOper.IS);
        referValue.setModifiedDate(System.currentTimeMillis());
        // This is a soft delete: the whole passed model, with yn set to NO and a new modifiedDate,
        // is handed to updateRefer along with any other fields it carries.
        referValue.setYn(YnEnums.NO.getId());
        referConfigDao.updateRefer(mongoCondition.toMongoQuery(), referValue);
    }

}
