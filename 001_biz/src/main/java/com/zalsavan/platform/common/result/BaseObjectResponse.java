package com.zalsavan.platform.common.result;

import java.io.Serializable;

/**
 * A response carrying one data object with an error code (0 for success) and message.
 */
public class BaseObjectResponse implements Serializable {

	private static final long serialVersionUID = -3482470621589047311L;

	/**
	 * Defaults to 0, so a new response reads as success until a code is set.
	 */
	private int errorcode;
	private String errormsg;
	/**
	 * Typed as Object, so the shape of data in the response depends on what the caller puts in.
	 */
	private Object data;

	public int getErrorcode() {
		return errorcode;
	}

	public void setErrorcode(int errorcode) {
		this.errorcode = errorcode;
	}

	public String getErrormsg() {
		return errormsg;
	}

	public void setErrormsg(String errormsg) {
		this.errormsg = errormsg;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}
}
