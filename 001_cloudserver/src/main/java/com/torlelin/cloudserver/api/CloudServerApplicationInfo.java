/*
 * Serializable class that holds no state apart from its fixed serialVersionUID.
 */
package com.torlelin.cloudserver.api;

import java.io.Serializable;

public class CloudServerApplicationInfo implements Serializable {
	private static final long serialVersionUID = -247972953446530156L;
}
