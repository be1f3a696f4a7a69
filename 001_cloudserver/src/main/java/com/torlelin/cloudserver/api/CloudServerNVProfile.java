/*
 * Serializable holder of one profile name, returned in the collection from getNVProfiles; only the
 * constructor sets the name.
 */
package com.torlelin.cloudserver.api;

import java.io.Serializable;

public class CloudServerNVProfile implements Serializable {
	private static final long serialVersionUID = -1704621321917724033L;
	private String mName;
	
	public CloudServerNVProfile(String name) {
		mName = name;
	}
	
	public String getName() {
		return mName;
	}
}
