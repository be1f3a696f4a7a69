/*
 * Exception describing a reservation that collides with an existing one. It stores the requester's
 * own window together with the conflicting window and that reservation's username, all in mutable
 * fields. getMessage reports only the conflicting user and window. The requester's window is
 * available only through its getters.
 */
package com.torlelin.cloudserver.api;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class ReservationTimeOverlappingException extends
		CloudServerRuntimeException {

	private static final long serialVersionUID = -5781952343830076306L;
	private DateTime myStartDateTime;
	private DateTime myEndDateTime;
	private DateTime overlapStartDateTime;
	private DateTime overlapEndDateTime;
	private String overlapUsername;

	public ReservationTimeOverlappingException(DateTime myStartDateTime,
			DateTime myEndDateTime, DateTime overlapStartDateTime,
			DateTime overlapEndDateTime, String overlapUsername) {
		super("");
		this.myStartDateTime = myStartDateTime;
		this.myEndDateTime = myEndDateTime;
		this.overlapStartDateTime = overlapStartDateTime;
		this.overlapEndDateTime = overlapEndDateTime;
		this.overlapUsername = overlapUsername;

	}

	/**
	 * Renders the time as year-month-day, then hours and minutes on a 24-hour clock, with seconds
	 * dropped. It uses the DateTime's own zone, because the formatter has no zone set. A null
	 * input gives null.
	 */
	public static String formatDateForDisplay(DateTime dateTime){
		if(dateTime == null){
			return null;
		}
		DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm");
		return fmt.print(dateTime);
	}
	
	/**
	 * If an overlap time or the username is null, string concatenation inserts the literal text
	 * "null" into the message.
	 */
	@Override
	public String getMessage() {
		return "Overlaps reservation of: " + overlapUsername + " From: "
				+ formatDateForDisplay(overlapStartDateTime) + " To: " + formatDateForDisplay(overlapEndDateTime);
	}

	public DateTime getMyStartDateTime() {
		return myStartDateTime;
	}

	public DateTime getMyEndDateTime() {
		return myEndDateTime;
	}

	public DateTime getOverlapStartDateTime() {
		return overlapStartDateTime;
	}

	public DateTime getOverlapEndDateTime() {
		return overlapEndDateTime;
	}

	public void setMyStartDateTime(DateTime myStartDateTime) {
		this.myStartDateTime = myStartDateTime;
	}

	public void setMyEndDateTime(DateTime myEndDateTime) {
		this.myEndDateTime = myEndDateTime;
	}

	public void setOverlapStartDateTime(DateTime overlapStartDateTime) {
		this.overlapStartDateTime = overlapStartDateTime;
	}

	public void setOverlapEndDateTime(DateTime overlapEndDateTime) {
		this.overlapEndDateTime = overlapEndDateTime;
	}

	public String getOverlapUsername() {
		return overlapUsername;
	}

	public void setOverlapUsername(String overlapUsername) {
		this.overlapUsername = overlapUsername;
	}
}
