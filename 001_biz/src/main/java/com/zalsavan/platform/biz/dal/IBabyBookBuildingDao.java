package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.BabyCheckModel;
import com.zalsavan.platform.pojo.BabyModel;
import com.zalsavan.platform.pojo.FmRecordModel;

import java.util.Date;
import java.util.List;

/**
 * @className IBabyBookBuildingDao
 * @classUse 婴儿建档接口
 */

public interface IBabyBookBuildingDao {
	
	/**
	 * 保存婴儿
	 * @param babyModel 婴儿实体
	 */
	public BabyModel addBaby(BabyModel babyModel);

	/**
	 * 更新婴儿
	 * @param babyModel
	 * @param aid
	 */
	public void updateBaby(BabyModel babyModel,String aid);
	
	/**
	 * 查询婴儿列表
	 * @param mongoQuery mongo 查询参数
	 * @return
	 */
	public List<BabyModel> queryBabyWithQuery(MongoQuery mongoQuery);
	
	/**
	 * 查询婴儿主页统计
	 * @param mongoQuery mongo 查询参数
	 * @return
	 */
	public int queryBabyManageCount(MongoQuery mongoQuery);
	
	/**
	 * 查询婴儿出院随访预约
	 * @param date
	 * @param hospitalId
	 * @return
	 */
	public List<BabyCheckModel> queryBabyYuYueRecord(Date date, String hospitalId);
	
	/**
	 * 根据预约时间查询(预约的婴儿)
	 * @param date 随访时间
	 * @return
	 */
	public List<BabyCheckModel> queryBabyOrder(Date date,String hospitalId,String buildId);
	
	/**
	 * 获取dateStr下所有出生的婴儿
	 * @param dateStr
	 * @return
	 */
	public List<String> getBirthBabies(String dateStr);
	
	/**
	 * 更新婴儿最后随访信息
	 * @param babyCheckModel
	 */
	public void updateBabyLastGrowth(BabyCheckModel babyCheckModel);
	
	/**
	 * 添加加密历史记录
	 * @param fmrecordModel
	 */
	public void saveFmrecord(FmRecordModel fmrecordModel);
	
	/**
	 * 查询加密历史记录
	 * @param mongoQuery
	 * @return
	 */
	public List<FmRecordModel> queryFmHistoryData(MongoQuery mongoQuery);
	
	/**
	 * 删除加密历史记录
	 * @param mongoQuery
	 */
	public void deleteFmHistoryRecord(MongoQuery mongoQuery);
}
