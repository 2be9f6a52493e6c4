package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.pojo.BCInventoryModel;

import java.util.List;

/**
 * Batch persistence for BCInventoryModel records; there are no single-record methods.
 */
public interface BCInventoryDao {

    void batchSave(List<BCInventoryModel> inventoryModel);

    /**
     * Deletes the records with the given codes; the first argument is also a BCInventoryModel.
     */
    void batchDelete(BCInventoryModel bcInventoryModel,List<Long> codeList);
}
