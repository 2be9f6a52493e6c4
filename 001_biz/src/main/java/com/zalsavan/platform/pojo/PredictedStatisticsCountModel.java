package com.zalsavan.platform.pojo;

import java.io.Serializable;
import java.util.Date;

/**
 * Number of live patients whose next (predicted) check falls on one day; an
 * aggregation result, not stored.
 */
public class PredictedStatisticsCountModel implements Serializable {

	/**
	 * The fixed value keeps serialized results readable across field changes.
	 */
	private static final long serialVersionUID = 8479023355434945672L;

	/** Day of the predicted check. */
	private Date nextCheckTime;
	/** Number of patients. */
	private Integer count;

	public Date getNextCheckTime() {
		return nextCheckTime;
	}

	public void setNextCheckTime(Date nextCheckTime) {
		this.nextCheckTime = nextCheckTime;
	}

	/**
	 * Boxed, so this is null until set; unboxing it unchecked throws NullPointerException.
	 */
	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}
}
