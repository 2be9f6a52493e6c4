package com.zalsavan.platform.pojo;

import java.io.Serializable;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * The counter of ticket numbers of one key (a hospital).
 */
@Document(collection = "lyms_patient_ticket_id")
public class PatientTicketId implements Serializable {

	/**
	 * Changing this value breaks deserialization of instances serialized before the change.
	 */
	private static final long serialVersionUID = 4045038319259184944L;

	/** Key the counter belongs to, kept as the document id. */
	private String id;
	/** Last number handed out. */
	private Integer ticketId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Holds the last number handed out, not the next one. If number 41 was issued, it reads 41 and
	 * the next ticket gets 42.
	 */
	public Integer getTicketId() {
		return ticketId;
	}

	public void setTicketId(Integer ticketId) {
		this.ticketId = ticketId;
	}
}
