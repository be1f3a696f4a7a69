/*
 * The library's example: signs in, prints the cloud server's version, reserves a device for the next hour,
 * shows why a second, overlapping reservation is refused, and releases the device.
 */
package com.torlelin.cloudserver.example;

import com.torlelin.cloudserver.api.CloudServerClientFactory;
import com.torlelin.cloudserver.api.CloudServerFacade;
import com.torlelin.cloudserver.api.CloudServerRuntimeException;
import org.joda.time.DateTime;

public class CloudServerExample {
	private static final String DEVICE_UDID = "example-device";
	private static final String PRIVATE_KEY = "example-key";

	public static void main(String[] args) {
		// Three to five arguments and a port made only of digits are accepted; anything else
		// prints the usage and returns before any server is contacted.
		if (args.length < 3 || args.length > 5 || !args[1].matches("\\d+")) {
			System.out.println("usage: host port user password [loginProjectId] | host port accessKey");
			return;
		}
		// With only an access key there is no user name, so null is passed as the user to the
		// reservation calls.
		String username = args.length > 3 ? args[2] : null;
		// The number of arguments picks the sign-in: 3 means an access key, 4 a user and password,
		// and 5 adds a login project id.
		if (args.length == 3) {
			CloudServerClientFactory.setCredentials(args[2]);
		} else if (args.length == 4) {
			CloudServerClientFactory.setCredentials(username, args[3]);
		} else {
			CloudServerClientFactory.setCredentials(username, args[3], args[4], true);
		}
		CloudServerFacade facade = CloudServerClientFactory.create(args[0], Integer.parseInt(args[1]));
		System.out.println("Cloud server version: " + facade.getVersion());

		// The start is now, so the first reservation runs from now to one hour later.
		DateTime start = DateTime.now();
		facade.reserveDevice(DEVICE_UDID, PRIVATE_KEY, username, start, start.plusHours(1), 0);
		System.out.println("Reserved " + DEVICE_UDID + " for the next hour");
		try {
			// Minutes 30 to 90 overlap the first reservation's 0 to 60, so the server is expected
			// to refuse this one; only a CloudServerRuntimeException is caught, and any other
			// failure ends the program.
			facade.reserveDevice(DEVICE_UDID, PRIVATE_KEY, username, start.plusMinutes(30), start.plusMinutes(90), 0);
		} catch (CloudServerRuntimeException e) {
			System.out.println("Second reservation refused: " + e.getMessage());
		}
		// Uses the same device, key and user as the reservation made above.
		facade.releaseDevice(DEVICE_UDID, PRIVATE_KEY, username, 0);
		System.out.println("Released " + DEVICE_UDID);
	}
}
