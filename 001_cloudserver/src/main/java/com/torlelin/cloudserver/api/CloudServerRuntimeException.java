/*
 * Unchecked exception with a message and an optional cause, so callers need not declare it.
 */
package com.torlelin.cloudserver.api;

public class CloudServerRuntimeException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public CloudServerRuntimeException(String message) {
		super(message);
	}

	public CloudServerRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}
}
