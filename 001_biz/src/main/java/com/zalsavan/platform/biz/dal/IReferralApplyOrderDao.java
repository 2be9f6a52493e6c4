package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.ReferralApplyOrderModel;

import java.util.List;

/**
 * @desc  转诊申请单接口
 */
public interface IReferralApplyOrderDao {
	
	/**
	 * 添加转诊记录
	 */
	public ReferralApplyOrderModel addReferralApplyOrder(ReferralApplyOrderModel referralApplyOrderModel);
	
	/**
	 * 查询转诊记录
	 * @param mongoQuery
	 * @return List<ReferralApplyOrderModel>
	 */
	public List<ReferralApplyOrderModel> queryList(MongoQuery mongoQuery);
	
	/**
	 * 根据查询参数统计转诊记录条数
	 * @param mongoQuery
	 * @return
	 */
	public Integer count(MongoQuery mongoQuery);
	
	/**
	 * 更新转诊记录，mongoQuery是条件，referralApplyOrderModel是更新的值
	 * @param mongoQuery
	 * @param referralApplyOrderModel
	 */
	public void findAndModify(MongoQuery mongoQuery,ReferralApplyOrderModel referralApplyOrderModel);
	
	/**
	 * 更新转诊记录，referralApplyOrderModel是更新的值
	 * @param referralApplyOrderModel
	 */
	public void updateOne(ReferralApplyOrderModel referralApplyOrderModel);
}
