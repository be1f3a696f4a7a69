/*
 * Reservation-overlap exception for the case where the conflict comes from a device cleanup
 * period. Besides the requested and conflicting periods and the conflicting user name held by the
 * parent class, it carries the cleanup length in minutes. getMessage reports all of these values.
 */
package com.torlelin.cloudserver.api;

import org.joda.time.DateTime;

public class CleanupPeriodOverlappingException extends ReservationTimeOverlappingException {

	private static final long serialVersionUID = 382486862164062423L;
	
	private Long maxDeviceCleanupTimeInMinutes;
	
	public CleanupPeriodOverlappingException(DateTime myStartDateTime,
			DateTime myEndDateTime, DateTime overlapStartDateTime,
			DateTime overlapEndDateTime, String overlapUsername, Long maxDeviceCleanupTimeInMinutes) {
		super(myStartDateTime, myEndDateTime, overlapStartDateTime, overlapEndDateTime,
				overlapUsername);
		this.maxDeviceCleanupTimeInMinutes = maxDeviceCleanupTimeInMinutes;
	}
	
    /**
     * The text is rebuilt from the getters on each call, so a later
     * setMaxDeviceCleanupTimeInMinutes changes it, and a null cleanup time prints as "null".
     */
    @Override
    public String getMessage() {
    	return "Cannot reserve device for period from: " + this.getMyStartDateTime() + " to: " + this.getMyEndDateTime() + " because device cleanup period overlaps with other reservation: " +
    			this.getOverlapUsername() + " From: " + this.getOverlapStartDateTime() + " To: " + this.getOverlapEndDateTime() 
    			+ " Device cleanup period in minutes: " + this.getMaxDeviceCleanupTimeInMinutes();
    }

	public Long getMaxDeviceCleanupTimeInMinutes() {
		return maxDeviceCleanupTimeInMinutes;
	}

	public void setMaxDeviceCleanupTimeInMinutes(
			Long maxDeviceCleanupTimeInMinutes) {
		this.maxDeviceCleanupTimeInMinutes = maxDeviceCleanupTimeInMinutes;
	}
}
