/*
 * Reads and writes puerpera records through the injected DAO. Lookups work by id, by parent id or
 * by a converted query, and listings are either paged or a plain slice of all records. Both
 * listing paths sort ascending by id, so successive pages follow one fixed key.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.dal.IPuerperaDao;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.dao.operator.Page;
import com.zalsavan.platform.pojo.PuerperaModel;
import com.zalsavan.platform.query.PuerperaModelQuery;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;

@Service
public class PuerperaService {

    @Autowired
    private IPuerperaDao iPuerperaDao;

    public PuerperaModel addPuerpera(PuerperaModel obj) {
        return iPuerperaDao.addPuerpera(obj);
    }

    public void updatePuerpera(PuerperaModel obj) {
        // The model's own id selects the record to update, so obj must already carry it.
        iPuerperaDao.updatePuerpera(obj, obj.getId());
    }

    public List<PuerperaModel> queryPuerpera(PuerperaModelQuery puerperaQuery) {
        MongoQuery query = puerperaQuery.convertToQuery();
        if (StringUtils.isNotEmpty(puerperaQuery.getNeed())) {
            // The count uses a freshly converted query, not the one being paged. mysqlBuild
            // receives that total before offset and limit are read below.
            int count = iPuerperaDao.queryPuerperaCount(puerperaQuery.convertToQuery());
            puerperaQuery.mysqlBuild(count);
            query.start(puerperaQuery.getOffset()).end(puerperaQuery.getLimit());
        }
        return iPuerperaDao.queryPuerpera(query.addOrder(Sort.Direction.ASC, "id"));
    }

    public PuerperaModel findOnePuerperaByCardNo(PuerperaModelQuery puerperaQuery) {
        // No order or limit is added, so when several records match, the DAO's result order
        // decides which one is returned. An empty or absent result gives null.
        List<PuerperaModel> result = iPuerperaDao.queryPuerpera(puerperaQuery.convertToQuery());
        if (CollectionUtils.isNotEmpty(result)) {
            return result.get(0);
        }
        return null;
    }


    public PuerperaModel findOnePuerperaById(String id) {
        return iPuerperaDao.getPuerpera(id);
    }

    /**
     * 根据parentId查询
     */
    public List<PuerperaModel> queryByParentId(String parentId) {
        return iPuerperaDao.queryPuerpera(MongoCondition.newInstance("parentId", parentId, MongoOper.IS).toMongoQuery());
    }

    public Page<PuerperaModel> queryGuidesAndPage(int start, int end) {
        // start and end go straight onto an unfiltered query sorted ascending by id, and findPage
        // returns that slice as a Page.
        return iPuerperaDao.findPage(MongoCondition.newInstance().toMongoQuery().start(start).end(end).addOrder(Sort.Direction.ASC, "id"));
    }

}
