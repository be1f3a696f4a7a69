/*
 * Exception carrying a reservation's token cost and the tokens remaining.
 */
package com.torlelin.cloudserver.api;

public class NotEnoughTokensException extends CloudServerRuntimeException {

	private long tokens;
	private long cost;
	private static final long serialVersionUID = 1969821695957703381L;
	
	public NotEnoughTokensException(long tokens, long cost) {
		super("");
		this.tokens = tokens;
		this.cost = cost;		
	}
	
	@Override
	public String getMessage() {
		// The cost is formatted first, then the remaining tokens.
		return String.format("Reservation requires %d tokens. There are %d tokens left", cost, tokens);		
	}

}
