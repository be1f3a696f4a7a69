/*
 * Serializable holder of packet counts and byte totals for one sampling timeframe, with download
 * and upload rates derived from those totals.
 */
package com.torlelin.cloudserver.api;

import java.io.Serializable;

public class NVStats implements Serializable {

	private static final long serialVersionUID = -2840368070934581296L;

	/**
	 * The factor is 1000/128 = 7.8125, which turns bytes per millisecond into kilobits per second
	 * (×1000 ms, ×8 bits, ÷1024).
	 */
	private static final double BytesPerMS_TO_KBitsPerSecond = 1000F / 128;

	/**
	 * Example: 12800 over 1000 gives 12.8 × 7.8125 = 100.0. A zero or negative time returns 0
	 * instead of dividing.
	 */
	private static double convert(double value, double time) {
		if (time <= 0) {
			return 0;
		}
		return (value / time) * BytesPerMS_TO_KBitsPerSecond;
	}

	public double getDownloadRate() {
		return convert(incomingtotal, timeframe);
	}

	public double getUploadRate() {
		return convert(outgoingtotal, timeframe);
	}

	public String id = "";
	public long incomingpackets = 0;
	public long outgoingpackets = 0;
	public long incomingtotal = 0;
	public long outgoingtotal = 0;
	public long timeframe = 0;

	@Override
	public String toString() {
		String str = "nv-stats[id=%s, incoming-packets=%d, outgoing-packets=%d, incoming-total=%d, outgoing-total=%d, timeframe=%d]";
		return String.format(str, id, incomingpackets, outgoingpackets,
				incomingtotal, outgoingtotal, timeframe);
	}

}
