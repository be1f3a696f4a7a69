/*
 * Unit tests for value classes that need no server: the message texts of the reservation and token
 * exceptions, NVStats rates and toString, the argument checks of RestrictedAppInfo, and the status
 * tooltip of CloudAgentImpl.
 */
package com.torlelin.cloudserver.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.joda.time.DateTime;
import org.junit.jupiter.api.Test;

class ValuesTest {

	@Test
	void exceptionMessages() {
		DateTime start = new DateTime(2026, 1, 2, 3, 4);
		// A null end for the other reservation prints as null; the other dates print as
		// year-month-day hour:minute.
		assertEquals("Overlaps reservation of: other From: 2026-01-02 03:04 To: null",
				new ReservationTimeOverlappingException(start, start, start, null, "other").getMessage());
		// This message builds in the DateTime values by plain string concatenation, so they appear
		// in DateTime's default toString form and not in the format used above.
		assertEquals("Cannot reserve device for period from: " + start + " to: " + start
				+ " because device cleanup period overlaps with other reservation: other From: " + start + " To: " + start
				+ " Device cleanup period in minutes: 15",
				new CleanupPeriodOverlappingException(start, start, start, start, "other", 15L).getMessage());
		assertEquals("Reservation period exceeds maximum allowed duration: 8 hours.",
				new MaxReservationTimeExceededException(start, start, 8).getMessage());
		// The constructor takes the tokens left first and the tokens required second, so (2, 5)
		// means 5 are required and 2 are left.
		assertEquals("Reservation requires 5 tokens. There are 2 tokens left", new NotEnoughTokensException(2, 5).getMessage());
	}

	@Test
	void nvStatsRatesAreZeroWithoutTimeframe() {
		NVStats stats = new NVStats();
		stats.incomingtotal = 1280;
		stats.outgoingtotal = 640;
		// While timeframe is still 0, the rate is expected to be 0.0 instead of a division by
		// zero.
		assertEquals(0.0, stats.getDownloadRate());
		stats.timeframe = 1000;
		// 640 outgoing over a timeframe of 1000 gives 5.0, half the 10.0 that 1280 incoming gives
		// in the client factory test.
		assertEquals(5.0, stats.getUploadRate(), 1e-9);
		// The id was never set and prints as empty.
		assertEquals("nv-stats[id=, incoming-packets=0, outgoing-packets=0, incoming-total=1280, outgoing-total=640, timeframe=1000]",
				stats.toString());
	}

	@Test
	void restrictedAppInfoRefusesNulls() {
		// Each argument is null on its own in turn, and each must be reported with its own
		// message.
		assertEquals("Failed to get match-type argument",
				assertThrows(IllegalArgumentException.class, () -> new RestrictedAppInfo(null, "t", "r")).getMessage());
		assertEquals("Failed to get text argument",
				assertThrows(IllegalArgumentException.class, () -> new RestrictedAppInfo("m", null, "r")).getMessage());
		assertEquals("Failed to get reaction type argument",
				assertThrows(IllegalArgumentException.class, () -> new RestrictedAppInfo("m", "t", null)).getMessage());
	}

	@Test
	void agentStatusTooltip() {
		// Only the Version mismatch status gets a tooltip; other statuses and a null status give
		// an empty string, not null.
		assertEquals("Device Host Machine version is not compatible", agent("Version mismatch").getStatusTooltipForDisplay());
		assertEquals("", agent("Online").getStatusTooltipForDisplay());
		assertEquals("", agent(null).getStatusTooltipForDisplay());
	}

	/**
	 * Builds an agent in which only the status varies; all the other constructor arguments are
	 * fixed.
	 */
	private static CloudAgentImpl agent(String status) {
		return new CloudAgentImpl(1L, "agent", "host", "host", "8080", "8080", "lab", true, "1.0", "linux", 0L, status,
				null, null, false, false, false, false, null, null, null, null, null, false, null, false, true);
	}
}
