/*
 * Declares nextId, which yields an Integer for a given string key.
 */
package com.zalsavan.platform.biz.dal;

public interface PatientTicketIdDao {
    public Integer nextId(String key);
}
