package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.PostReviewModel;

import java.util.Date;
import java.util.List;

/**
 * @className IPostReviewDao
 * @classUse 产后检查
 */

public interface IPostReviewDao {

	/**
	 * 保存产后检查信息
	 * @param postReview 产后检查的实体
	 */
	public PostReviewModel addPostReview(PostReviewModel postReview);

	/**
	 * 根据aid查询
	 * @param aid
	 * @return PostReviewModel
	 */
	public PostReviewModel findOneById(String  aid);
	/**
	 * 查询产后检查信息
	 * @param mongoQuery
	 */
	public List<PostReviewModel> findWithList(MongoQuery mongoQuery);

	/**
	 * 根据Id更新产后检查的孕妇
	 * @param postReview  产后检查的实体
	 * @param aid 孕妇aid
	 */
	public void updatePostById(PostReviewModel postReview,String aid);
	
	/**
	 * 查询列表的数量
	 * @param mongoQuery
	 * @return count
	 */
	public int queryCount(MongoQuery mongoQuery);
	
	/**
	 *  删除产后检查的具体信息
	 * @param aid;
	 */
	public void deleteOneById(String aid);
	
	/**
	 * 获取产后检查预约表中的信息
	 * @param date
	 * @param hospitalId
	 * @return List<PostReviewModel>
	 */
	public List<PostReviewModel> queryPostOrder(Date date,String hospitalId);
	
	/**
	 * 获取产后检查预约表中的信息
	 * @param date
	 * @param hospitalId
	 * @param parentId
	 * @return List<PostReviewModel>
	 */
	public List<PostReviewModel> queryPostOrder(Date date,String hospitalId,String parentId);
}
