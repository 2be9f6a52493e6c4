package com.zalsavan.platform.permission.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A user (table users). loginCenterId links the user to the login center account.
 */
public class Users implements Serializable {

	/**
	 * Fixed at 1; changing it makes instances serialized earlier unreadable by this class.
	 */
	private static final long serialVersionUID = 1L;

	private Integer id; // primary key, generated on insert
	private String name; // user name
	/**
	 * The mapper looks users up by this id and returns a list, not a single user.
	 */
	private Integer loginCenterId; // account id in the login center
	private Integer yn; // soft delete flag, YnEnums: 1 live, 0 deleted
	private Date created; // creation time
	private Date modified; // last modification time

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getLoginCenterId() {
		return loginCenterId;
	}

	public void setLoginCenterId(Integer loginCenterId) {
		this.loginCenterId = loginCenterId;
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
