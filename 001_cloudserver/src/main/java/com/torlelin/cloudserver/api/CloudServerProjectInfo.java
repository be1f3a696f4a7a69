/*
 * Serializable class that carries no data of its own, only a fixed serialVersionUID.
 */
package com.torlelin.cloudserver.api;

import java.io.Serializable;

public class CloudServerProjectInfo implements Serializable {
	private static final long serialVersionUID = -2286089484308857643L;
}
