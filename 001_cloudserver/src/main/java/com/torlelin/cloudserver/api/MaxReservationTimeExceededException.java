/*
 * Exception describing a reservation whose requested start-to-end window is longer than the
 * allowed number of hours. It keeps the requested window and the hour limit in mutable fields that
 * callers can read or change through the getters and setters. The user-facing text is built on
 * demand by the getMessage override.
 */
package com.torlelin.cloudserver.api;

import org.joda.time.DateTime;

public class MaxReservationTimeExceededException extends CloudServerRuntimeException {
    private static final long serialVersionUID = 1421327383452404707L;
    private DateTime reservationStartDateTime;
    private DateTime reservationEndDateTime;
    private int maxReservationTimeInHours;

    public MaxReservationTimeExceededException(DateTime reservationStartDateTime, DateTime reservationEndDateTime, int maxReservationTimeInHours) {
        // The base class gets an empty message, so callers should read the text from getMessage,
        // which is overridden below.
        super("");
        this.reservationStartDateTime = reservationStartDateTime;
        this.reservationEndDateTime = reservationEndDateTime;
        this.maxReservationTimeInHours = maxReservationTimeInHours;
    }

    /**
     * The message is rebuilt from the current field on each call, so a later
     * setMaxReservationTimeInHours changes it. Only the limit appears, never the start or end;
     * with a limit of 24 the text ends "24 hours.".
     */
    @Override
    public String getMessage() {
        return "Reservation period exceeds maximum allowed duration: " + maxReservationTimeInHours + " hours.";
    }

    public DateTime getReservationStartDateTime() {
        return reservationStartDateTime;
    }

    public DateTime getReservationEndDateTime() {
        return reservationEndDateTime;
    }

    public int getMaxReservationTimeInHours() {
        return maxReservationTimeInHours;
    }

    public void setReservationStartDateTime(DateTime reservationStartDateTime) {
        this.reservationStartDateTime = reservationStartDateTime;
    }

    public void setReservationEndDateTime(DateTime reservationEndDateTime) {
        this.reservationEndDateTime = reservationEndDateTime;
    }

    public void setMaxReservationTimeInHours(int maxReservationTimeInHours) {
        this.maxReservationTimeInHours = maxReservationTimeInHours;
    }
}
