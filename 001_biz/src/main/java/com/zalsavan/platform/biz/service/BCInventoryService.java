/*
 * Passes batch saves and batch deletes of inventory records straight to BCInventoryDao, adding no
 * checks or timestamps.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.dal.BCInventoryDao;
import com.zalsavan.platform.pojo.BCInventoryModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BCInventoryService {

    @Autowired
    private BCInventoryDao bcInventoryDao;

    /**
     * 批量保存库存
     * @param bcInventoryModelList
     */
    public void batchSave(List<BCInventoryModel> bcInventoryModelList) {
        bcInventoryDao.batchSave(bcInventoryModelList);
    }

    /**
     * The model and the code list are both forwarded unchanged; nothing here guards against a null
     * or empty list.
     */
    public void batchDelete(BCInventoryModel bcInventoryModel, List<Long> codeList) {
        bcInventoryDao.batchDelete(bcInventoryModel,codeList);
    }
}
