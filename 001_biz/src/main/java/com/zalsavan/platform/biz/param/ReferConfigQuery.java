/*
 * Turns referral configuration search parameters into a MongoQuery in convertToQuery, adding one
 * AND-ed condition for each parameter that is set and skipping the null ones. Coded values choose
 * both the field and the test. codeType selects which field the keyword is LIKE-matched on, and
 * referVal and emergencyVal each choose between a not-empty test and an empty test.
 */
package com.zalsavan.platform.biz.param;

import com.zalsavan.platform.common.dao.BaseQuery;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;

import javax.validation.constraints.NotNull;

public class ReferConfigQuery extends BaseQuery {
	/**
	 * The annotation takes effect only where bean validation runs; convertToQuery itself treats a
	 * null hospitalId as no filter.
	 */
	@NotNull(message = "医院ID不能为空")
	private Integer hospitalId;
	private String id;// 主键
	private Integer codeType;//1诊断编码 2综合征编码  3 名称
	private String keyword;
	private Integer referVal;//转诊值  1 有  2 无
	private Integer emergencyVal;// 急救值  1 有  2 无
	private Integer yn;
	
	public MongoQuery convertToQuery() {
		MongoCondition condition = MongoCondition.newInstance();
		if (null != hospitalId) {
			condition.and("hospitalId", hospitalId, MongoOper.IS);
		}
		// Both codeType and keyword must be set, and a codeType other than 1, 2 or 3 adds nothing;
		// for example codeType 2 with keyword O24 adds standardCode LIKE O24.
		if (null != codeType && null != keyword) {
			if (1 == codeType) {
				condition.and("code", keyword, MongoOper.LIKE);
			} else if (2 == codeType) {
				condition.and("standardCode", keyword, MongoOper.LIKE);
			} else if (3 == codeType) {
				condition.and("name", keyword, MongoOper.LIKE);
			}
		}
		// 转诊值 
		if (null != referVal) {
			// Value 1 requires charRefer to differ from the empty string, and value 2 requires it
			// to equal the empty string; any other value adds no condition.
			if (1 == referVal) {
				condition.and("charRefer", "", MongoOper.NE);
			} else if (2 == referVal) {
				condition.and("charRefer", "", MongoOper.IS);
			}
		}
		
		if (null != emergencyVal) {
			// Same 1 and 2 scheme as referVal, applied to emergencyChar.
			if (1 == emergencyVal) {
				condition.and("emergencyChar", "", MongoOper.NE);
			} else if (2 == emergencyVal) {
				condition.and("emergencyChar", "", MongoOper.IS);
			}
		}
		
		if (null != yn) {
			condition.and("yn", yn, MongoOper.IS);
		}
		if (null != id) {
			condition.and("id", id, MongoOper.IS);
		}
		
		return condition.toMongoQuery();
	}

	
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public Integer getYn() {
		return yn;
	}
	public void setYn(Integer yn) {
		this.yn = yn;
	}
	public Integer getHospitalId() {
		return hospitalId;
	}
	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}
	public Integer getCodeType() {
		return codeType;
	}
	public void setCodeType(Integer codeType) {
		this.codeType = codeType;
	}
	@Override
	public String getKeyword() {
		return keyword;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public Integer getReferVal() {
		return referVal;
	}
	public void setReferVal(Integer referVal) {
		this.referVal = referVal;
	}
	public Integer getEmergencyVal() {
		return emergencyVal;
	}
	public void setEmergencyVal(Integer emergencyVal) {
		this.emergencyVal = emergencyVal;
	}
	
	

}
