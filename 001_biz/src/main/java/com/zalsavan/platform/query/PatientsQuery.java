package com.zalsavan.platform.query;

import com.zalsavan.platform.common.dao.BaseQuery;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;

import java.util.Date;

/**
 * Query over pregnancy records (Patients).
 * Each non-null field becomes one condition, joined with AND; sort and desc only order the results.
 */
public class PatientsQuery extends BaseQuery {

	/** Key. */
	private String id;
	/** Id of the person (PersonModel). */
	private String pid;
	/** Id of the record copies were made from. */
	private String source;
	/** Identity card number. */
	private String cardNo;
	/** "2" selects copies. */
	private String enable;
	/** 1 pregnant, 3 delivered. */
	private Integer type;
	/** End of the pregnancy; 0 while it goes on. */
	private Integer dueStatus;
	/** Last menses on or after this time. */
	private Date lastMensesStart;
	/** Last menses on or before this time. */
	private Date lastMensesEnd;
	/** Last menses before this time (the time itself excluded). */
	private Date lastMensesNeEnd;
	/** Soft delete flag (YnEnums). */
	private Integer yn;
	/** Field to order by. */
	private String sort;
	/** Non-empty to order descending. */
	private String desc;

	/**
	 * An empty string is not null, so it still adds an IS condition; with every field null no
	 * condition is added.
	 */
	public MongoQuery convertToQuery() {
		MongoCondition condition = MongoCondition.newInstance();
		if (null != id) {
			condition.and("id", id, MongoOper.IS);
		}
		if (null != pid) {
			condition.and("pid", pid, MongoOper.IS);
		}
		if (null != source) {
			condition.and("source", source, MongoOper.IS);
		}
		if (null != cardNo) {
			condition.and("cardNo", cardNo, MongoOper.IS);
		}
		if (null != enable) {
			condition.and("enable", enable, MongoOper.IS);
		}
		// enable is passed as a String and type and dueStatus as Integers; each value goes into
		// its condition with the type it has here.
		if (null != type) {
			condition.and("type", type, MongoOper.IS);
		}
		if (null != dueStatus) {
			condition.and("dueStatus", dueStatus, MongoOper.IS);
		}
		// The three lastMenses bounds all apply to the same field and are joined with AND, so
		// together they form a range. Example: start S and end E select S <= lastMenses <= E;
		// start S with neEnd E selects S <= lastMenses < E.
		if (null != lastMensesStart) {
			condition.and("lastMenses", lastMensesStart, MongoOper.GTE);
		}
		if (null != lastMensesEnd) {
			condition.and("lastMenses", lastMensesEnd, MongoOper.LTE);
		}
		// If lastMensesEnd and lastMensesNeEnd are both set, both conditions apply and the tighter
		// bound decides; with the same time in both, that time itself is excluded.
		if (null != lastMensesNeEnd) {
			condition.and("lastMenses", lastMensesNeEnd, MongoOper.LT);
		}
		if (null != yn) {
			condition.and("yn", yn, MongoOper.IS);
		}
		return condition.toMongoQuery();
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getEnable() {
		return enable;
	}

	public void setEnable(String enable) {
		this.enable = enable;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public Integer getDueStatus() {
		return dueStatus;
	}

	public void setDueStatus(Integer dueStatus) {
		this.dueStatus = dueStatus;
	}

	public Date getLastMensesStart() {
		return lastMensesStart;
	}

	public void setLastMensesStart(Date lastMensesStart) {
		this.lastMensesStart = lastMensesStart;
	}

	public Date getLastMensesEnd() {
		return lastMensesEnd;
	}

	public void setLastMensesEnd(Date lastMensesEnd) {
		this.lastMensesEnd = lastMensesEnd;
	}

	public Date getLastMensesNeEnd() {
		return lastMensesNeEnd;
	}

	public void setLastMensesNeEnd(Date lastMensesNeEnd) {
		this.lastMensesNeEnd = lastMensesNeEnd;
	}

	public Integer getYn() {
		return yn;
	}

	public void setYn(Integer yn) {
		this.yn = yn;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}
