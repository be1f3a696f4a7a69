/*
 * Serializable type with no fields apart from a fixed serialVersionUID.
 */
package com.torlelin.cloudserver.api;

import java.io.Serializable;

public class CloudServerDeviceInfo implements Serializable {
	private static final long serialVersionUID = -5249973594516169095L;
}
