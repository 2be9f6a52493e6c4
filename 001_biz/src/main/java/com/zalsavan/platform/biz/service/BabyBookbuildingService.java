/*
 * Manages baby records through IBabyBookBuildingDao: adding, soft deleting, updating and querying,
 * plus appointment lookups and fetal monitoring report history. updateBaseData copies edited base
 * data between a record and its linked copies, which point back to their origin through source.
 * When the edited record is the origin, it also refreshes referral data through PatientsService.
 * Condition queries count and page only when the query object's need is non-empty.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.dal.IBabyBookBuildingDao;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.enums.YnEnums;
import com.zalsavan.platform.pojo.BabyCheckModel;
import com.zalsavan.platform.pojo.BabyModel;
import com.zalsavan.platform.pojo.FmRecordModel;
import com.zalsavan.platform.query.BabyModelQuery;

import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;

@Service("babyBookbuildingService")
public class BabyBookbuildingService {

    @Autowired
    private IBabyBookBuildingDao babyBookBuildingDao;
    @Autowired
    private PatientsService patientsService;

    public BabyModel addBabyBookbuilding(BabyModel babyModel) {
        return  babyBookBuildingDao.addBaby(babyModel);
    }

    /**
     * Soft delete: instead of removing the record, it updates it with a model that carries only
     * the id and yn set to NO.
     */
    public void deleteBabyById(String id) {
        BabyModel obj = new BabyModel();
        obj.setYn(YnEnums.NO.getId());
        obj.setId(id);
        babyBookBuildingDao.updateBaby(obj, id);
    }

    /**
     * The id argument overrides any id already on the model.
     */
    public void updateBabyBuild(BabyModel model, String id) {
        model.setId(id);
        babyBookBuildingDao.updateBaby(model, id);
    }

    /**
     * Looks the record up by babyModel's id and returns quietly when none is found. That record
     * itself is not written here, only the records linked to it.
     */
    public void updateBaseData(BabyModel babyModel) {
        BabyModelQuery babyModelQuery = new BabyModelQuery();
        babyModelQuery.setId(babyModel.getId());
        List<BabyModel> babies = queryBabyBuildByCond(babyModelQuery);
        if(CollectionUtils.isEmpty(babies)){
            return;
        }
        BabyModel baby = babies.get(0);
        //当前病例不是备份的病例
        if(StringUtils.isEmpty(baby.getSource())){
            // Finds the copies of this record: same pid, enable "2", yn YES, and source equal to
            // this record's id. The id is cleared so it no longer narrows the search.
            babyModelQuery.setId(null);
            babyModelQuery.setPid(baby.getPid());
            babyModelQuery.setEnable("2");
            babyModelQuery.setYn(YnEnums.YES.getId());
            babyModelQuery.setSource(baby.getId());
            babies = queryBabyBuildByCond(babyModelQuery);
            if(CollectionUtils.isNotEmpty(babies)){
                for(BabyModel linkedBaby : babies){
                    // babyModel is reused for each copy. Its id, hospitalId and created are
                    // replaced with the copy's so those fields are kept while the rest is
                    // overwritten, and after the loop babyModel carries the last copy's id.
                    babyModel.setId(linkedBaby.getId());
                    babyModel.setHospitalId(linkedBaby.getHospitalId());
                    babyModel.setCreated(linkedBaby.getCreated());
                    updateBabyBuild(babyModel,babyModel.getId());
                    //更新转诊表中的病例信息
                    patientsService.updateRefer(babyModel);
                }
            }
        }else{
            // A copy updates its origin, found by the id in source with yn YES, in the same way;
            // referral data is not refreshed on this path.
            babyModelQuery.setId(baby.getSource());
            babyModelQuery.setYn(YnEnums.YES.getId());
            babies = queryBabyBuildByCond(babyModelQuery);
            if(CollectionUtils.isNotEmpty(babies)){
                for(BabyModel linkedBaby : babies){
                    babyModel.setId(linkedBaby.getId());
                    babyModel.setHospitalId(linkedBaby.getHospitalId());
                    babyModel.setCreated(linkedBaby.getCreated());
                    updateBabyBuild(babyModel,babyModel.getId());
                }
            }
        }
    }

    /**
     * When need is non-empty, a separately converted query is counted for mysqlBuild, and the
     * resulting offset and limit go on the first query. Results come newest created first.
     */
    public List<BabyModel> queryBabyBuildByCond(BabyModelQuery babyQuery) {
        MongoQuery query = babyQuery.convertToQuery();
        if(StringUtils.isNotEmpty(babyQuery.getNeed())){
            babyQuery.mysqlBuild(babyBookBuildingDao.queryBabyManageCount(babyQuery.convertToQuery()));
            query.start(babyQuery.getOffset()).end(babyQuery.getLimit());
        }
        return babyBookBuildingDao.queryBabyWithQuery(query.addOrder(Sort.Direction.DESC,"created"));
    }

    /**
     * Same counting and paging as above, but ordered by the caller's sort key and direction.
     */
    public List<BabyModel> queryBabyBuildByCond(BabyModelQuery babyQuery, String sortkey, Sort.Direction sort) {
        MongoQuery query = babyQuery.convertToQuery();
        if(StringUtils.isNotEmpty(babyQuery.getNeed())){
            babyQuery.mysqlBuild(babyBookBuildingDao.queryBabyManageCount(babyQuery.convertToQuery()));
            query.start(babyQuery.getOffset()).end(babyQuery.getLimit());
        }
        return babyBookBuildingDao.queryBabyWithQuery(query.addOrder(sort,sortkey));
    }


    public int queryBabyCount(BabyModelQuery babyQuery){
        return babyBookBuildingDao.queryBabyManageCount(babyQuery.convertToQuery());
    }

    public List<BabyCheckModel> queryBabyYuYueRecord(Date yuYueDate, String hospitalId) {
        return babyBookBuildingDao.queryBabyYuYueRecord(yuYueDate, hospitalId);
    }

    public List<BabyCheckModel> queryBabyOrder(Date startDate, String hospitalId, String pid) {
        return babyBookBuildingDao.queryBabyOrder(startDate, hospitalId, pid);
    }

    public List<String> getBirthBabies(String startDate) {
        return babyBookBuildingDao.getBirthBabies(startDate);
    }

    public void updateBabyLastGrowth(BabyCheckModel babyCheckModel) {
        babyBookBuildingDao.updateBabyLastGrowth(babyCheckModel);
    }

    /**
     * 保存胎心监护报告历史记录
     * @param fmRecordModel
     */
    public void saveFmrecord(FmRecordModel fmRecordModel) {
        babyBookBuildingDao.saveFmrecord(fmRecordModel);
    }

    public List<FmRecordModel> queryFmHistoryData(MongoQuery query) {
        return babyBookBuildingDao.queryFmHistoryData(query);
    }

    public void deleteFmHistoryRecord(MongoQuery mongoQuery) {
        babyBookBuildingDao.deleteFmHistoryRecord(mongoQuery);
    }

}
