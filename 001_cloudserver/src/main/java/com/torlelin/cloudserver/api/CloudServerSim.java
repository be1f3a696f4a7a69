/*
 * Serializable class with no state beyond a fixed serialVersionUID.
 */
package com.torlelin.cloudserver.api;

import java.io.Serializable;

public class CloudServerSim implements Serializable {
	private static final long serialVersionUID = -6426538909107131949L;
}
