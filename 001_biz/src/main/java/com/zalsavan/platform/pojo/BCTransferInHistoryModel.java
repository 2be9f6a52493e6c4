package com.zalsavan.platform.pojo;

import java.io.Serializable;
import java.util.Date;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * One transfer-in of blood cards; cancelling it updates status.
 */
@Document(collection = "lyms_bctransferinhistory")
public class BCTransferInHistoryModel implements Serializable {

	private static final long serialVersionUID = 4743995199340379593L;

	/** Key, kept as the document id. */
	private String id;
	/** Time of the transfer-in. */
	private Date inDate;
	/** Status of the transfer-in, changed on cancel. */
	private Integer status;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Date getInDate() {
		return inDate;
	}

	public void setInDate(Date inDate) {
		this.inDate = inDate;
	}

	public Integer getStatus() {
		return status;
	}

	/**
	 * Cancelling changes this value instead of removing the document, so the history keeps
	 * cancelled transfer-ins.
	 */
	public void setStatus(Integer status) {
		this.status = status;
	}
}
