package com.zalsavan.platform.pojo;

import org.springframework.data.mongodb.core.mapping.Document;

import java.io.Serializable;
import java.util.Date;

/**
 * Referral apply order (转诊申请单) of a patient or a baby; the name, birth and contact
 * fields are copies of the patient's (or baby's and mother's) that PatientsService keeps current.
 */
@Document(collection = "lyms_referralapplyorder")
public class ReferralApplyOrderModel implements Serializable {

	/**
	 * Keep this value unchanged, or older serialized orders fail to deserialize.
	 */
	private static final long serialVersionUID = 6451236958712301004L;

	/**
	 * Spring Data maps id to the Mongo _id.
	 */
	private String id;
	/** Id of the patient or baby record referred */
	private String parentId;
	private String hospitalId;
	/** Order status; a new order starts at 1 */
	private Integer status;
	private String name;
	/**
	 * A Date also carries a time of day, so two births on the same day can differ.
	 */
	private Date birth;
	/** Sex of the baby */
	private Integer sex;
	private String cardNo;
	private String phone;
	/** Last menses of the patient */
	private Date lastMenses;
	/** Mother's name, for a baby's order */
	private String mname;
	/** Mother's card number, for a baby's order */
	private String mCardNo;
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

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Date getBirth() {
		return birth;
	}

	public void setBirth(Date birth) {
		this.birth = birth;
	}

	public Integer getSex() {
		return sex;
	}

	public void setSex(Integer sex) {
		this.sex = sex;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public Date getLastMenses() {
		return lastMenses;
	}

	public void setLastMenses(Date lastMenses) {
		this.lastMenses = lastMenses;
	}

	public String getMname() {
		return mname;
	}

	public void setMname(String mname) {
		this.mname = mname;
	}

	/**
	 * The lowercase m after get keeps the derived bean property name as mCardNo; renaming this to
	 * getMCardNo changes the name that bean and JSON tools derive, so the field no longer binds.
	 */
	public String getmCardNo() {
		return mCardNo;
	}

	/**
	 * Pairs with getmCardNo; both must keep the same lowercase m spelling.
	 */
	public void setmCardNo(String mCardNo) {
		this.mCardNo = mCardNo;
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
