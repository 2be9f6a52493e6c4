package com.zalsavan.platform.query;

import com.zalsavan.platform.common.dao.BaseQuery;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;

/**
 * Query over antenatal check list rows (AntExRecordModel, AntExPRecordModel).
 * Each non-null field becomes one condition, joined with AND.
 */
public class AntExRecordQuery extends BaseQuery {

	/** Id of the person (PersonModel). */
	private String pid;
	/** Id of the pregnancy record (Patients). */
	private String parentId;
	/** Id of the examination the row was made from. */
	private String fId;
	/** Examining doctor (checkDoctor). */
	private String cId;

	/**
	 * A null field adds no condition; when all four are null, no filter is added at all.
	 */
	public MongoQuery convertToQuery() {
		MongoCondition condition = MongoCondition.newInstance();
		if (null != pid) {
			condition.and("pid", pid, MongoOper.IS);
		}
		if (null != parentId) {
			condition.and("parentId", parentId, MongoOper.IS);
		}
		if (null != fId) {
			condition.and("fId", fId, MongoOper.IS);
		}
		if (null != cId) {
			// The field is cId here but checkDoctor in the document, so renaming either side
			// silently stops the match.
			condition.and("checkDoctor", cId, MongoOper.IS);
		}
		return condition.toMongoQuery();
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	/**
	 * The lowercase f after get keeps the derived bean property name as fId; setfId and getcId
	 * follow the same rule.
	 */
	public String getfId() {
		return fId;
	}

	public void setfId(String fId) {
		this.fId = fId;
	}

	public String getcId() {
		return cId;
	}

	public void setcId(String cId) {
		this.cId = cId;
	}
}
