/*
 * Manages BasicConfig entries linked to each other through parentId; queryParentConfig returns
 * those whose parentId is "0". Single-entry reads go through a Guava LoadingCache built in
 * afterPropertiesSet and fall back to the DAO when the cache call fails. getAddressItems splits an
 * address string with AddressUtil. It then walks these entries level by level with
 * queryBasicConfig, narrowing each lookup by the id found one level up.
 */
package com.zalsavan.platform.biz.service;

import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.zalsavan.platform.biz.dal.IBasicConfigDao;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.dao.operator.Page;
import com.zalsavan.platform.common.enums.YnEnums;
import com.zalsavan.platform.common.result.BaseObjectResponse;
import com.zalsavan.platform.common.utils.AddressUtil;
import com.zalsavan.platform.common.utils.CacheHelper;
import com.zalsavan.platform.pojo.BasicConfig;
import com.zalsavan.platform.query.BasicConfigQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;

@Service("basicConfigService")
public class BasicConfigService implements InitializingBean {

    @Autowired
    private IBasicConfigDao basicConfigDao;


    /**
     * Null until Spring calls afterPropertiesSet; lookups made before that throw inside
     * getOneBasicConfigById and are served by the DAO fallback.
     */
    private LoadingCache<String, BasicConfig> cached = null;

    public void addBasicConfig(BasicConfig obj) {
        // Only adds stamp modifiedDate here, in epoch milliseconds; updateBasicConfig leaves it as
        // the caller set it.
        obj.setModifiedDate(System.currentTimeMillis());
        basicConfigDao.addBasicConfig(obj);
    }

    public void updateBasicConfig(BasicConfig obj) {
        basicConfigDao.updateBasicConfig(obj, obj.getId());
    }

    public List<BasicConfig> queryBasicConfig(BasicConfigQuery basicConfigQuery) {
        MongoQuery query = basicConfigQuery.convertToQuery();
        // Counted with a separate query so the page window below does not limit the total;
        // mysqlBuild derives offset and limit from that total.
        if (StringUtils.isNotEmpty(basicConfigQuery.getNeed())) {
            int count = basicConfigDao.queryBasicConfigCount(basicConfigQuery.convertToQuery());
            basicConfigQuery.mysqlBuild(count);
            query.start(basicConfigQuery.getOffset()).end(basicConfigQuery.getLimit());
        }
        // Sorted ascending by createDate, so each get(0) in getAddressItems picks the
        // earliest-created match.
        return basicConfigDao.queryBasicConfig(query.addOrder(Sort.Direction.ASC, "createDate"));
    }

    public void batchSave(Collection<BasicConfig> list) {
        basicConfigDao.batchSave(list);
    }


    public List<BasicConfig> queryParentConfig() {
        // Returns entries with parentId equal to the string "0" and yn YES, ordered by id.
        return basicConfigDao.queryBasicConfig(
                MongoCondition.newInstance("parentId", "0", MongoOper.IS)
                        .and("yn", YnEnums.YES.getId(), MongoOper.IS)
                        .toMongoQuery().addOrder(Sort.Direction.ASC, "id"));
    }

    public BasicConfig getOneBasicConfigById(String id) {
        // A Guava LoadingCache throws when its loader returns null or fails, and a null cache
        // field throws here too; each case falls back to a direct DAO read, so an unknown id
        // yields whatever the DAO returns.
        try {
            return cached.get(id);
        } catch (Exception e) {
            return basicConfigDao.getOneBasicConfigById(id);
        }
    }

    public List<BasicConfig> queryByParentId(String parentId) {
        // Same filter as queryParentConfig but for any parent id, with no sort order applied.
        return basicConfigDao.queryBasicConfig(
                MongoCondition.newInstance("parentId", parentId, MongoOper.IS)
                        .and("yn", YnEnums.YES.getId(), MongoOper.IS)
                        .toMongoQuery());
    }

    /**
     * 根据 start end 返回page对象
     *
     */
    public Page<BasicConfig> queryGuidesAndPage(int start, int end) {
        return basicConfigDao.findPage(MongoCondition.newInstance().toMongoQuery().start(start).end(end)
                .addOrder(Sort.Direction.ASC, "id"));
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        // Spring calls this after injection, so basicConfigDao is set by the time the loader runs;
        // each cache miss loads a single entry by id.
        cached = CacheHelper.cached(new CacheLoader<String, BasicConfig>() {
            @Override
            public BasicConfig load(String key) throws Exception {
                return basicConfigDao.getOneBasicConfigById(key);
            }
        }, 400, 3);
    }

    /**
     * 解析地址获取省市区县对应id
     * @param address
     * @return
     */
    public BaseObjectResponse getAddressItems(String address){
        Map<String, String> map = new HashMap<>();
        System.out.println(address);
        // Only a split of exactly four or five parts is resolved; any other result, including
        // null, leaves the map empty.
        List<String> items = AddressUtil.getAddress(address);
        System.out.println("result = " + items);
        BasicConfigQuery regionsQuery = new BasicConfigQuery();
        regionsQuery.setYn(YnEnums.YES.getId());
        // Four parts: part 0 is the province, part 1 is matched among the children of every city
        // under it, and that match supplies areaId and, through its parentId, cityId; part 2 is
        // then looked up under that area.
        if (items != null && items.size() == 4) {
            regionsQuery.setOrName(items.get(0));
            List<BasicConfig> provinceList = this.queryBasicConfig(regionsQuery);
            if (CollectionUtils.isNotEmpty(provinceList)) {
                // A fresh query drops the name filter, so all children of the province are listed
                // as candidate cities.
                regionsQuery = new BasicConfigQuery();
                regionsQuery.setParentId(provinceList.get(0).getId());
                map.put("provinceId" , provinceList.get(0).getId());
                List<BasicConfig> cityList = this.queryBasicConfig(regionsQuery);
                if (CollectionUtils.isNotEmpty(cityList)){
                    List<String> cityIds = new ArrayList<>();
                    for (BasicConfig basicConfig : cityList) {
                        cityIds.add(basicConfig.getId());
                    }
                    regionsQuery = new BasicConfigQuery();
                    regionsQuery.setOrName(items.get(1));
                    regionsQuery.setParentIds(cityIds);
                    List<BasicConfig> area = this.queryBasicConfig(regionsQuery);
                    if (CollectionUtils.isNotEmpty(area)){
                        map.put("cityId", area.get(0).getParentId());
                        map.put("areaId", area.get(0).getId());
                        regionsQuery = new BasicConfigQuery();
                        regionsQuery.setOrName(items.get(2));
                        regionsQuery.setParentId(area.get(0).getId());
                        List<BasicConfig> street = this.queryBasicConfig(regionsQuery);
                        if (CollectionUtils.isNotEmpty(street)){
                            map.put("streetId", street.get(0).getId());
                        }
                    }
                }
            }
            // The last part goes under "address" even when a level above found no match.
            map.put("address", items.get(items.size() - 1));
        } else if (items != null && items.size() == 5) {
            regionsQuery.setOrName(items.get(0));
            List<BasicConfig> provinceList = this.queryBasicConfig(regionsQuery);
            if (CollectionUtils.isNotEmpty(provinceList)) {
                map.put("provinceId" , provinceList.get(0).getId());
                regionsQuery = new BasicConfigQuery();
                regionsQuery.setParentId(provinceList.get(0).getId());
                regionsQuery.setOrName(items.get(1));
                List<BasicConfig> cityList = this.queryBasicConfig(regionsQuery);
                if (CollectionUtils.isNotEmpty(cityList)) {
                    map.put("cityId", cityList.get(0).getId());
                    regionsQuery = new BasicConfigQuery();
                    regionsQuery.setOrName(items.get(2));
                    regionsQuery.setParentId(cityList.get(0).getId());
                    List<BasicConfig> area = this.queryBasicConfig(regionsQuery);
                    if (CollectionUtils.isNotEmpty(area)) {
                        map.put("areaId", area.get(0).getId());
                        regionsQuery = new BasicConfigQuery();
                        regionsQuery.setOrName(items.get(3));
                        regionsQuery.setParentId(area.get(0).getId());
                        List<BasicConfig> street = this.queryBasicConfig(regionsQuery);
                        if (CollectionUtils.isNotEmpty(street)) {
                            map.put("streetId", street.get(0).getId());
                        }
                    }
                }
            }
            map.put("address", items.get(items.size() - 1));
        }
        // errorcode 0 is set however many ids were found, so callers see a failed match only as
        // keys missing from the map.
        BaseObjectResponse objectResponse = new BaseObjectResponse();
        objectResponse.setData(map);
        objectResponse.setErrorcode(0);
        objectResponse.setErrormsg("成功");
        return objectResponse;
    }
}
