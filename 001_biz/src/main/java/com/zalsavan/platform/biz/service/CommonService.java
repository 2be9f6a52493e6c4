/*
 * Turns lists of BasicConfig ids into display data, reading each entry through
 * BasicConfigService's cached lookup. resloveFactor joins distinct names into one comma-separated
 * string. The two findRiskLevel overloads take a list or a JSON array string and build
 * name-and-color maps that filter deduplicates. calculateRiskScore sums the entries' codes and
 * collects their distinct parent ids.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.common.enums.RiskDefaultTypeEnum;
import com.zalsavan.platform.common.utils.ExceptionUtils;
import com.zalsavan.platform.common.utils.JsonUtil;
import com.zalsavan.platform.pojo.BasicConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 儿童--app参数 公共self
 */
@Service
public class CommonService {

    @Autowired
    private BasicConfigService basicConfigService;


    /**
     * Empty ids and ids with no entry are skipped; for ids a, b, a naming X, Y, X the result is
     * "X,Y", and a null or empty list gives "".
     */
    public String resloveFactor(List<String> factor) {
        String result = "";
        if (CollectionUtils.isNotEmpty(factor)) {
            StringBuilder sb = new StringBuilder(56);
            for (String id : factor) {
                if (StringUtils.isNotEmpty(id)) {
                    BasicConfig basicConfig = basicConfigService.getOneBasicConfigById(id);
                    // The indexOf check skips a name already in the buffer. It matches whole
                    // comma-ended names, so with "AB" already added, "A" is still added.
                    if (null != basicConfig && ("," + sb).indexOf("," + basicConfig.getName() + ",") == -1) {
                        sb.append(basicConfig.getName()).append(',');
                    }
                }
            }
            // Every append ends with a comma, so the last one is cut; the else branch only covers
            // an empty buffer.
            if (sb.toString().endsWith(",")) {
                result = sb.substring(0, sb.length() - 1);
            } else {
                result = sb.toString();
            }
        }
        return result;
    }

    public List findRiskLevel(List<String> riskLevel) {
        List level = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(riskLevel)) {
            // Any exception ends the loop early; maps added before it are kept and returned after
            // filtering, and the error is passed to ExceptionUtils.
            try {
                {
                    for (String str : riskLevel) {
                        BasicConfig basicConfig = basicConfigService.getOneBasicConfigById(str);
                        if (null != basicConfig) {
                            Map map = new HashMap<>();
                            String name = basicConfig.getName();
                            // replace removes every occurrence of the marker, so both the shown
                            // name and the color lookup use the bare level name.
                            if (name.indexOf("预警") > -1) {
                                name = name.replace("预警", "");
                            }
                            map.put("name", name);
                            map.put("color", "risk_" + RiskDefaultTypeEnum.getColor(name));
                            level.add(map);
                        }
                    }
                }
            } catch (Exception e) {
                ExceptionUtils.catchException(e, "patients.getRiskLevelId error.");
            }
        }
        return filter(level);
    }

    public List findRiskLevel(String riskLevel) {
        List level = new ArrayList<>();
        if (StringUtils.isNotEmpty(riskLevel)) {
            try {
                // riskLevel must be a JSON array of id strings; a parse failure lands in the catch
                // and yields an empty list.
                List<String> list = (List<String>) JsonUtil.jkstr2Obj(riskLevel, List.class);
                for (String str : list) {
                    BasicConfig basicConfig = basicConfigService.getOneBasicConfigById(str);
                    if (null != basicConfig) {
                        Map map = new HashMap<>();
                        String name = basicConfig.getName();
                        if (name.indexOf("预警") > -1) {
                            name = name.replace("预警", "");
                        }
                        map.put("name", name);
                        map.put("color", "risk_" + RiskDefaultTypeEnum.getColor(name));
                        level.add(map);
                    }
                }
            } catch (Exception e) {
                ExceptionUtils.catchException(e, "patients.getRiskLevelId error.");
            }
        }
        return filter(level);
    }

    /**
     * Keeps the first map for each name and drops later maps with an equal name, preserving input
     * order.
     */
    public static List filter(List<Map> level) {
        List list = new ArrayList();
        List addedNames = new ArrayList();
        for (Map map : level) {
            if (!addedNames.contains(map.get("name"))) {
                list.add(map);
                addedNames.add(map.get("name"));
            }
        }
        return list;
    }

    public Map calculateRiskScore(List riskList) {
        Map result = new HashMap<>();
        int score = 0;
        List<String> levelList = new ArrayList<>();
        // riskList must not be null; null elements are skipped, and each other element is used as
        // an id through its toString.
        for (int i = 0; i < riskList.size(); i++) {
            Object obj = riskList.get(i);
            if (null != obj) {
                BasicConfig basicConfig = basicConfigService.getOneBasicConfigById(obj.toString());
                if (null != basicConfig) {
                    if (null != basicConfig.getCode()) {
                        // Each code is parsed as an integer; a non-numeric code throws
                        // NumberFormatException, which is not caught here.
                        score += Integer.valueOf(basicConfig.getCode());
                    }
                    // The parent entry's id is recorded once: two factors with codes "5" and "10"
                    // under the same parent P give score 15 and levelList [P].
                    basicConfig = basicConfigService.getOneBasicConfigById(basicConfig.getParentId());
                    if (null != basicConfig && !levelList.contains(basicConfig.getId())) {
                        levelList.add(basicConfig.getId());
                    }
                }
            }
        }
        result.put("score", score);
        result.put("levelList", levelList);
        return result;
    }

}
