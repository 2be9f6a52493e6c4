/*
 * Stores and reads person documents through the inherited Mongo base class. Additions go straight
 * to save, updates target one id through a MongoCondition, and queries are converted from the
 * project's MongoQuery into a native query before the base method runs.
 */
package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.IPersonDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.PersonModel;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository(value = "personDao")
public class PersonDaoImpl extends BaseMongoDAOImpl<PersonModel> implements IPersonDao {

    @Override
    public PersonModel addPerson(PersonModel model) {
        return save(model);
    }

    @Override
    public void updatePerson(PersonModel obj, String id) {
        // The id is matched as the plain string passed in; the IS operator gives an equality
        // match.
        MongoCondition condition = new MongoCondition("id", id, MongoOper.IS);
        MongoQuery query = new MongoQuery(condition);
        update(query.convertToMongoQuery(), obj);
    }

    @Override
    public List<PersonModel> queryPersons(MongoQuery mongoQuery) {
        return find(mongoQuery.convertToMongoQuery());
    }


}
