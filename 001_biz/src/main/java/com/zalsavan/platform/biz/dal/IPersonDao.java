package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.PersonModel;

import java.util.List;

/**
 * @className IPersonDao
 * @classUse 人员操作接口
 */

public interface IPersonDao {
	/**
	 * 保存人员信息
	 */
	public PersonModel addPerson(PersonModel personModel);
	 /**
	  * 更新人员信息
	 * @param personModel
	 * @param aid
	 */
	public void updatePerson(PersonModel personModel,String aid);
	
	/**
	 * 查询人员信息
	 * @param mongoQuery
	 * @return
	 */
	public List<PersonModel> queryPersons(MongoQuery mongoQuery);
}
