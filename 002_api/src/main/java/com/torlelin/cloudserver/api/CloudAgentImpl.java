/*
 * Holds one agent's description as values fixed at construction and hands them out through the
 * ICloudAgent getters, so each instance is a snapshot rather than a live view of the agent. Nearly
 * every getter returns its field unchanged. The one derived value is the tooltip, which is
 * computed from the display status. The display-status methods are not declared by the interface,
 * so they can be reached only through this concrete class.
 */
package com.torlelin.cloudserver.api;

import java.util.List;

public class CloudAgentImpl implements ICloudAgent {

	private final Long id;
	private final String name;
    private final String hostOrIp;
    private final String externalHostOrIp;
    private final String port;
    private final String externalPort;
	private final String location;
	private final String version;
    private final String osType;
    private final Long startupTimestamp;
	private final String statusForDisplay;
	private final String androidBluetoothPort;
	private final Object nvserver;

	private final boolean easter;
	private final boolean secured;
	private final boolean audio;
	private final boolean available;
	private final boolean cambrionixSupported;
	private final String cambrionixComPort;
	private final String nvServerName;
	/**
	 * The only field that is not final. The list given to the constructor is stored as passed,
	 * without a copy.
	 */
	private List<String> availableComPorts;
	private final String audioInLinesCommaSeparated;
	private final String audioOutLinesCommaSeparated;

	private final boolean mssbSupported;
	private final String mssbComPort;
	
	private final boolean warning;

	/**
	 * Arguments are positional, and their order differs from the field order: available comes
	 * between location and version, and mssbSupported, mssbComPort and warning come last. Many
	 * adjacent parameters are Strings, so swapping two of them still compiles. No argument is
	 * checked, so nulls are stored as given.
	 */
	public CloudAgentImpl(Long id, String name, String hostOrIp, String externalHostOrIp, String port, String externalPort,
						  String location, boolean available, String version, String osType, Long startupTimestamp, String statusForDisplay,
						  String androidBluetoothPort, Object nvserver, boolean easter, boolean secured, boolean audio, boolean cambrionixSupported, String cambrionixComPort, String nvServerName,
						  List<String> availableComPorts, String audioInLinesCommaSeparated, String audioOutLinesCommaSeparated, boolean mssbSupported, String mssbComPort, boolean warning) {
		this.id = id;
		this.name = name;
		this.hostOrIp = hostOrIp;
        this.externalHostOrIp = externalHostOrIp;
        this.port = port;
        this.externalPort = externalPort;
		this.location = location;
		this.available = available;
		this.version = version;
        this.osType = osType;
        this.startupTimestamp = startupTimestamp;
		this.statusForDisplay = statusForDisplay;
		this.androidBluetoothPort = androidBluetoothPort;
		this.nvserver = nvserver;
		this.easter = easter;
		this.secured = secured;
		this.audio = audio;
		this.cambrionixSupported = cambrionixSupported;
		this.cambrionixComPort = cambrionixComPort;
		this.nvServerName = nvServerName;
		this.availableComPorts = availableComPorts;
		this.audioInLinesCommaSeparated = audioInLinesCommaSeparated;
		this.audioOutLinesCommaSeparated = audioOutLinesCommaSeparated;
		this.mssbSupported = mssbSupported;
		this.mssbComPort = mssbComPort;
		this.warning = warning;
	}

	@Override
	public Long getId() {
		return id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getHostOrIp() {
		return hostOrIp;
	}
	
	@Override
	public String getExternalHostOrIp() {
		return externalHostOrIp;
	}

	@Override
	public boolean isAvailable() {
		return available;
	}

	@Override
	public String getPort() {
		return port;
	}
	
	@Override
	public String getExternalPort() {
		return externalPort;
	}

	@Override
	public String getLocation() {
		return location;
	}

	@Override
	public String getVersion() {
		return version;
	}

	@Override
	public Long getStartupTimestamp() {
		return startupTimestamp;
	}

	public String getStatusForDisplay() {
		return statusForDisplay;
	}

	/**
	 * Matches the substring "Version" case-sensitively. A status of "Version mismatch" yields the
	 * incompatibility message. Text such as "version mismatch", a null status or any other text
	 * yields an empty string, never null.
	 */
	public String getStatusTooltipForDisplay() {
		if (statusForDisplay != null && statusForDisplay.contains("Version")) {
			return "Device Host Machine version is not compatible";
		}
		return "";
	}

	@Override
	public String getAndroidBluetoothPort() {
		return androidBluetoothPort;
	}

	@Override
	public Object getNvserver() {
		return nvserver;
	}

	@Override
	public boolean isEaster() {
		return easter;
	}

	@Override
	public boolean isSecured() {
		return secured;
	}

	@Override
	public boolean isAudio() {
		return audio;
	}

	/**
	 * The primitive field is autoboxed on return, so this Boolean is never null. The same holds
	 * for getMssbSupported and isWarning, so callers can unbox these three without a null check.
	 */
	@Override
	public Boolean getCambrionixSupported() {
		return cambrionixSupported;
	}

	@Override
	public String getCambrionixComPort() {
		return cambrionixComPort;
	}
	
	@Override
	public String getNvServerName() {
		return nvServerName;
	}

	/**
	 * Returns the stored list itself, so a caller that modifies it, or modifies the list it
	 * originally passed in, changes what this agent reports.
	 */
	@Override
	public List<String> getAvailableComPorts() {
		return availableComPorts;
	}

	@Override
	public String getAudioInLinesCommaSeparated() {
		return audioInLinesCommaSeparated;
	}

	@Override
	public String getAudioOutLinesCommaSeparated() {
		return audioOutLinesCommaSeparated;
	}
	
	@Override
	public String getOsType() {
        return osType;
    }

	@Override
	public Boolean getMssbSupported() {
		return mssbSupported;
	}

	@Override
	public String getMssbComPort() {
		return mssbComPort;
	}

	@Override
	public Boolean isWarning() {
		return warning;
	}
}
