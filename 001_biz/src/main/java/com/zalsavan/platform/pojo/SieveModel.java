package com.zalsavan.platform.pojo;

import org.springframework.data.mongodb.core.mapping.Document;

import java.io.Serializable;
import java.util.Date;

/**
 * Prenatal screening (产前筛查) record of a patient; SieveService.handOrder ranks it into order by
 * status and the days since last menses.
 */
@Document(collection = "lyms_sieve")
public class SieveModel implements Serializable {

	/**
	 * Keep this value unchanged for serialized copies.
	 */
	private static final long serialVersionUID = 6451236958712301006L;

	/**
	 * Spring Data maps id to the Mongo _id.
	 */
	private String id;
	/** Id of the patient record this belongs to */
	private String parentId;
	private String hospitalId;
	private String name;
	private String phone;
	private String cardNo;
	/**
	 * This is the base for the day count used in ranking; for example, lastMenses 70 days before
	 * today gives 70 days, that is 10 weeks.
	 */
	private Date lastMenses;
	/** Pregnancy age at screening; PatientsService refreshes it with a day count */
	private Integer dueWeek;
	/** SieveStatusEnums id */
	private Integer status;
	/** Prenatal diagnosis (产前诊断) status */
	private Integer cqStatus;
	/** Prenatal diagnosis result, ChanQResultEnums.CqResult id */
	private Integer cqResult;
	/** Remark type of the screening */
	private String csRemarkTypeId;
	private String detail;
	/** Screening flag; handOrder ranks status O2 with ztfx of at least 1 third */
	private Integer ztfx;
	/** Rank for listing, 1 first, 100 last */
	private Integer order;
	/** Origin: "0" the daily job, "1" an edit of the patient */
	private String from;
	/** Soft delete flag, YnEnums YES (1) live, NO (0) deleted */
	private Integer yn;
	private Date created;
	private Date modified;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public Date getLastMenses() {
		return lastMenses;
	}

	public void setLastMenses(Date lastMenses) {
		this.lastMenses = lastMenses;
	}

	/**
	 * The unit depends on the writer, weeks at screening and days after a refresh, so compare
	 * values only from the same writer.
	 */
	public Integer getDueWeek() {
		return dueWeek;
	}

	public void setDueWeek(Integer dueWeek) {
		this.dueWeek = dueWeek;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Integer getCqStatus() {
		return cqStatus;
	}

	public void setCqStatus(Integer cqStatus) {
		this.cqStatus = cqStatus;
	}

	public Integer getCqResult() {
		return cqResult;
	}

	public void setCqResult(Integer cqResult) {
		this.cqResult = cqResult;
	}

	public String getCsRemarkTypeId() {
		return csRemarkTypeId;
	}

	public void setCsRemarkTypeId(String csRemarkTypeId) {
		this.csRemarkTypeId = csRemarkTypeId;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public Integer getZtfx() {
		return ztfx;
	}

	public void setZtfx(Integer ztfx) {
		this.ztfx = ztfx;
	}

	/**
	 * Boxed, so records never ranked hold null. In an ascending Mongo sort null comes before
	 * numbers, so such records list ahead of rank 1.
	 */
	public Integer getOrder() {
		return order;
	}

	public void setOrder(Integer order) {
		this.order = order;
	}

	/**
	 * A String, so the origin must be queried as "0" or "1"; the number 0 matches no document.
	 */
	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public Integer getYn() {
		return yn;
	}

	public void setYn(Integer yn) {
		this.yn = yn;
	}

	public Date getCreated() {
		return created;
	}

	public void setCreated(Date created) {
		this.created = created;
	}

	public Date getModified() {
		return modified;
	}

	public void setModified(Date modified) {
		this.modified = modified;
	}
}
