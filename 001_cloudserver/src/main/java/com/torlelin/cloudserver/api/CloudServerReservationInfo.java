/*
 * Serializable type that declares nothing but its fixed serialVersionUID.
 */
package com.torlelin.cloudserver.api;

import java.io.Serializable;

public class CloudServerReservationInfo implements Serializable {
	private static final long serialVersionUID = 1975455556000477391L;
}
