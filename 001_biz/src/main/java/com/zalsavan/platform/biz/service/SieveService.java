/*
 * Manages screening records of two kinds through one DAO: result records and SieveModel records,
 * the latter ranked for follow-up. handOrder gives each SieveModel an order value from its status,
 * the days since last menses, and its remark fields. correctSieveOrder recomputes that value for
 * active records with status O and saves them, and queryList1 sorts by it ascending and then by
 * modified. deleteSieve checks the apply-order DAO first and removes a parent's screening records
 * only when that parent has no active apply orders in the hospital.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.dal.ISieveApplyOrderDao;
import com.zalsavan.platform.biz.dal.ISieveDao;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.enums.ChanQResultEnums;
import com.zalsavan.platform.common.enums.SieveStatusEnums;
import com.zalsavan.platform.common.enums.YnEnums;
import com.zalsavan.platform.common.utils.DateUtil;
import com.zalsavan.platform.pojo.SieveApplyOrderModel;
import com.zalsavan.platform.pojo.SieveModel;
import com.zalsavan.platform.pojo.SieveResultModel;
import com.zalsavan.platform.query.SieveApplyOrderQuery;
import com.zalsavan.platform.query.SieveQuery;
import com.zalsavan.platform.query.SieveResultQuery;

import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;

@Service("sieveService")
public class SieveService {

    /**
     * Serves both SieveResultModel and SieveModel records.
     */
    @Autowired
    private ISieveDao iSieveDao;

    /**
     * Read only by deleteSieve, to check for existing apply orders.
     */
    @Autowired
    private ISieveApplyOrderDao sieveApplyOrderDao;

    public SieveResultModel addSieve(SieveResultModel obj) {
        obj.setModified(new Date());
        obj.setCreated(new Date());
        obj.setYn(YnEnums.YES.getId());
        return iSieveDao.addSieveResult(obj);
    }

    public SieveResultModel findById(String id) {
        return iSieveDao.findById(id);
    }

    public List<SieveResultModel> queryListSieveResult(SieveResultQuery sieveResultQuery) {
        return iSieveDao.queryListSieveResult(sieveResultQuery.convertToQuery());
    }


    public void updateOneChanQianDiaSieve(SieveModel sieveModel) {
        sieveModel.setModified(new Date());
        iSieveDao.updateChanQianSieve(sieveModel);
    }


    public void addChanQianSieve(SieveModel sieveModel) {
        sieveModel.setModified(new Date());
        sieveModel.setCreated(new Date());
        sieveModel.setYn(YnEnums.YES.getId());
        iSieveDao.addChanQianSieve(sieveModel);
    }

    public void update(MongoQuery mongoQuery, SieveResultModel sieveResultModel) {
        // The caller's query decides which result records match; no timestamp or yn is set here.
        iSieveDao.update(mongoQuery, sieveResultModel);
    }

    public List<SieveModel> queryList(SieveQuery sieveQuery) {
        MongoQuery mongoQuery = sieveQuery.convertToQuery();
        if (StringUtils.isNotEmpty(sieveQuery.getNeed())) {
            // Counting uses a freshly converted query, leaving mongoQuery untouched until start
            // and end are applied.
            int count = (int) iSieveDao.count(sieveQuery.convertToQuery());
            sieveQuery.mysqlBuild(count);
            mongoQuery.start(sieveQuery.getOffset()).end(sieveQuery.getLimit());
        }
        return iSieveDao.queryList(mongoQuery.addOrder(Sort.Direction.DESC, "modified"));
    }

    public SieveModel findOneById(String id) {
        return iSieveDao.findOneById(id);
    }

    public List<SieveModel> queryList1(SieveQuery sieveQuery,String filed) {
        MongoQuery mongoQuery = sieveQuery.convertToQuery();
        if (StringUtils.isNotEmpty(sieveQuery.getNeed())) {
            int count = (int) iSieveDao.count(sieveQuery.convertToQuery());
            sieveQuery.mysqlBuild(count);
            mongoQuery.start(sieveQuery.getOffset()).end(sieveQuery.getLimit());
        }
        // Ascending order puts ranks 1 to 4 from handOrder ahead of the default 100, and modified
        // descending sorts records within the same rank.
        return iSieveDao.queryList(mongoQuery.addOrder(Sort.Direction.ASC,"order").addOrder(Sort.Direction.DESC, "modified"));
    }

    public void deleteById(SieveQuery sieveQuery) {
        iSieveDao.deleteById(sieveQuery.convertToQuery());
    }

    public void deleteSieve(String parentId, String hospitalId, Date lastMenses) {
        // An empty parentId makes this method do nothing.
        if (StringUtils.isNotEmpty(parentId)) {
            SieveApplyOrderQuery sieveApplyOrderQuery = new SieveApplyOrderQuery();
            sieveApplyOrderQuery.setParentId(parentId);
            sieveApplyOrderQuery.setYn(YnEnums.YES.getId());
            sieveApplyOrderQuery.setHospitalId(hospitalId);
            List<SieveApplyOrderModel> list = sieveApplyOrderDao.queryList(sieveApplyOrderQuery.convertToQuery());
            // Any active apply order for the parent in this hospital keeps its screening records.
            // Only when none exists are the active SieveModel records matching the parent and
            // hospital deleted.
            if (CollectionUtils.isEmpty(list)) {
                SieveQuery sieveQuery = new SieveQuery();
                sieveQuery.setParentId(parentId);
                sieveQuery.setYn(YnEnums.YES.getId());
                sieveQuery.setHospitalId(hospitalId);
                this.deleteById(sieveQuery);
            }

        }
    }

    public void correctSieveOrder() {
        SieveQuery sieveQuery = new SieveQuery();
        sieveQuery.setYn(YnEnums.YES.getId());
        sieveQuery.setStatus(SieveStatusEnums.O.getId());
        // need is not set on this query before it goes through queryList. Each record returned is
        // re-ranked and saved with a fresh modified time.
        List<SieveModel> modelList = this.queryList(sieveQuery);
        if (CollectionUtils.isNotEmpty(modelList)) {
            for (SieveModel sieveModel : modelList) {
                handOrder(sieveModel);
                this.updateOneChanQianDiaSieve(sieveModel);
            }
        }
    }

    public static void handOrder(SieveModel sieveModel) {
        // days counts from last menses to now. The 140-day threshold applies only to the O and O1
        // branches.
        int days = DateUtil.getDays(sieveModel.getLastMenses(), new Date());
        // 100 is the rank for any record that meets none of the four cases below.
        int order = 100;
        // Branches are tried in order and the first match wins. For example, status O with last
        // menses 150 days ago, no remark type id and no detail gives 1. The same record with a
        // detail set falls through to 100, because the later branches need O2 or O3.
        if (null != sieveModel.getStatus() && sieveModel.getStatus().equals(SieveStatusEnums.O.getId()) && days >= 140 && StringUtils.isEmpty(sieveModel.getCsRemarkTypeId()) && StringUtils.isEmpty(sieveModel.getDetail())) {
            order = 1;
        } else if (null != sieveModel.getStatus() && sieveModel.getStatus().equals(SieveStatusEnums.O1.getId()) && days >= 140 && StringUtils.isEmpty(sieveModel.getCsRemarkTypeId()) && StringUtils.isEmpty(sieveModel.getDetail())) {
            order = 2;
        } else if (null != sieveModel.getStatus() && sieveModel.getStatus().equals(SieveStatusEnums.O2.getId()) && null != sieveModel.getZtfx() && sieveModel.getZtfx() >= 1) {
            order = 3;
        } else if (null != sieveModel.getStatus() && sieveModel.getStatus().equals(SieveStatusEnums.O3.getId()) && null != sieveModel.getCqResult() && sieveModel.getCqResult() == ChanQResultEnums.CqResult.O.getId()) {
            order = 4;
        }
        sieveModel.setOrder(order);
    }

}
