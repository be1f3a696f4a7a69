package com.torlelin.cloudserver.api;

import java.io.Serializable;

/**
 * Serializable type that holds only its fixed serialVersionUID and no other fields.
 */
public class CloudServerUserInfo implements Serializable {
	private static final long serialVersionUID = -44806004998280614L;
}
