/*
 * Declares the read side of an agent host: identity, addresses, ports, version and hardware
 * settings, with setNewUiAutomatorEnabled as the only setter. CloudAgentImpl implements it. Some
 * flags return primitive boolean and others boxed Boolean, so callers that unbox the Boolean ones
 * must handle a possible null.
 */
package com.torlelin.cloudserver.api;

import java.util.List;

public interface ICloudAgent {

	Long getId();

	String getName();

	String getHostOrIp();

	String getExternalHostOrIp();

	boolean isAvailable();

	String getPort();

	String getExternalPort();

	String getLocation();

	String getVersion();

	String getOsType();

	Long getStartupTimestamp();

	String getAndroidBluetoothPort();

	Object getNvserver();

	boolean isEaster();

	boolean isSecured();

	boolean isAudio();

	Boolean getCambrionixSupported();

	String getCambrionixComPort();

	String getNvServerName();

	List<String> getAvailableComPorts();

	String getAudioInLinesCommaSeparated();

	String getAudioOutLinesCommaSeparated();

	Boolean getMssbSupported();

	String getMssbComPort();

	Boolean isWarning();

	void setNewUiAutomatorEnabled(Boolean newUiAutomatorEnabled);

	Boolean isNewUiAutomatorEnabled();

	Boolean isEnabled();

}
