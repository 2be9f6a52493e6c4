/*
 * Thin service over IPersonDao: it adds persons, updates one by a given id, and lists persons
 * matching a converted PersonModelQuery. PatientsService uses the query and update methods to move
 * a person's type along with the patient.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.dal.IPersonDao;
import com.zalsavan.platform.pojo.PersonModel;
import com.zalsavan.platform.query.PersonModelQuery;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PersonService {

    @Autowired
    private IPersonDao personDao;

    /**
     * 添加产检人员
     * @param obj
     * @return
     */
    public PersonModel addPerson(PersonModel obj) {
        return personDao.addPerson(obj);
    }

    /**
     * 更新产检人员
     * @param obj
     */
    public void updatePerson(PersonModel obj,String id) {
        // The id argument selects the record, independent of any id obj carries.
        personDao.updatePerson(obj, id);
    }

    public List<PersonModel> queryPersons(PersonModelQuery personModelQuery) {
        return personDao.queryPersons(personModelQuery.convertToQuery());
    }
}
