package com.zalsavan.platform.beans;

import java.io.Serializable;

/**
 * One area of an area-based data permission: province, city, area and street ids, any of which
 * may be unset.
 */
public class AddressBean implements Serializable {

	/**
	 * Fixed serial version; changing it stops beans serialized under the old value from being read
	 * back.
	 */
	private static final long serialVersionUID = 5160392745120186230L;

	/** Province id. */
	private String p;
	/** City id. */
	private String c;
	/** Area (district or county) id. */
	private String a;
	/** Street id. */
	private String s;

	public String getP() {
		return p;
	}

	public void setP(String p) {
		this.p = p;
	}

	public String getC() {
		return c;
	}

	public void setC(String c) {
		this.c = c;
	}

	public String getA() {
		return a;
	}

	public void setA(String a) {
		this.a = a;
	}

	public String getS() {
		return s;
	}

	public void setS(String s) {
		this.s = s;
	}
}
