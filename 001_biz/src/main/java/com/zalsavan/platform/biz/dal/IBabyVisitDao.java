package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.dao.operator.Page;
import com.zalsavan.platform.pojo.BabyVisitModel;

import java.util.List;

/**
 * @className IBabyVisitDao
 * @classUse	婴幼儿随访接口
 */
public interface IBabyVisitDao {
	
	/**
	 * 添加婴幼儿随访
	 * @param babyVisitModel 婴幼儿随访实体
	 */
	public BabyVisitModel addOneBabyVisit(BabyVisitModel babyVisitModel);
	
	/**
	 * 更新婴幼儿随访
	 * @param babyVisitModel 婴幼儿随访实体
	 * @param aid
	 */
	public void updateOneBabyVisit(BabyVisitModel babyVisitModel,String aid);
	
	/**
	 * 获取婴幼儿随访
	 * @param aid
	 * @return
	 */
	public BabyVisitModel getOneBabyVisitById(String aid);
	/**
	 * 查询婴幼儿随访信息总数
	 * @param mongoQuery
	 * @return
	 */
	public int queryBabyVisitCount(MongoQuery mongoQuery);
	
	/**
	 * 查询婴幼儿随访信息列表
	 * @param mongoQuery
	 * @return
	 */
	public List<BabyVisitModel> queryBabyVisitWithQuery(MongoQuery mongoQuery);
	
	/**
	 * 分页查询婴幼儿随访信息
	 * @param mongoQuery
	 * @return
	 */
	public Page<BabyVisitModel> findPageWithQuery(MongoQuery mongoQuery);
	
	
}
