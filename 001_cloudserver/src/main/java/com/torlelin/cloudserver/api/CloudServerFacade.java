/*
 * Remote interface of the cloud server. It is called through the HTTP invoker proxy that
 * CloudServerClientFactory builds, so arguments and results travel by Java serialization through
 * the request executor and invocation factory set up there. Its operations cover versions, device
 * reservation and release, device and application listing and installation, licenses, profiles,
 * audio lines, SIM cards, agent hosts, and the current user and projects. Several operations come
 * as overloads that differ only by extra flags or a trailing loginProjectId.
 */
package com.torlelin.cloudserver.api;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public interface CloudServerFacade {

	String getVersion();

	boolean isClientVersionSupported(String reporterVersion);

	/**
	 * The reservation period is passed as Joda DateTime start and end values together with the
	 * device udid and generation.
	 */
	void reserveDevice(String deviceUdid, String privateKey,
			String username, DateTime startDate, DateTime endDate, long generation);

	void releaseDevice(String deviceUdid, String privateKey, 
			String username, long reservationId);

	Collection<CloudServerReservationInfo> getDeviceReservations(
			String bundleId, long deviceGeneration);

	Collection<CloudServerDeviceInfo> getDevices(long deviceGeneration);

	void deleteReservation(String deviceUdid, DateTime startDate,
			DateTime endDate, long reservationId);

	/**
	 * Deprecated; license data is also available from checkLicense and checkLicenseExpiration,
	 * which return a CloudServerLicenseInfo.
	 */
	@Deprecated
	Long getAvailibleLicenses();

	CloudServerLicenseInfo checkLicense(Map<String, String> params);

	CloudServerLicenseInfo checkLicenseExpiration();

	byte[] getSigningDataFor(String privateKey);

	Collection<CloudServerApplicationInfo> getApplications();

	Collection<CloudServerApplicationInfo> getAllApplications();

	void installCloudApplication(String privateKey, String apkFileName,
			boolean isResign, boolean installSystem);
	
	/**
	 * Same as the overload above, with a trailing loginProjectId.
	 */
	void installCloudApplication(String privateKey, String apkFileName,
			boolean isResign, boolean installSystem, String loginProjectId);

	/**
	 * Deprecated; the non-deprecated overloads add an installUiAutomatorApp flag and, in one case,
	 * a loginProjectId.
	 */
	@Deprecated
	void installCloudApplicationByID(long id, String privateKey, boolean logoutAndInstallAutomatically);
	
	void installCloudApplicationByID(long id, String privateKey, boolean logoutAndInstallAutomatically, boolean installUiAutomatorApp, String loginProjectId);

	void installCloudApplicationByNameAndVersion(String name, String version, String privateKey,
			boolean logoutAndInstallAutomatically, boolean installUiAutomatorApp, String loginProjectId);

	void installCloudApplicationByID(long id, String privateKey, boolean logoutAndInstallAutomatically,
			boolean installUiAutomatorApp);
	
	/**
	 * Deprecated shortest overload, taking only the id and private key.
	 */
	@Deprecated
	void installCloudApplicationByID(long id, String privateKey);

	void uninstallCloudApplication(String apkFileName, String privateKey,
			boolean uninstallSystem);

	String getBundleIdForApplication(String privateKey,
			String appiumServerAddress);

	String extractRemoteLangfilesForApplication(String privateKey,
			String appiumServerAddress);
	
	void updateDeviceInfo(CloudServerDeviceInfo device);

	int getDefualtReservationTimeInHours();

	void applyProfile(String deviceUdid, String profileName, String uia);

	/**
	 * Same as the three-argument applyProfile, with a trailing loginProjectId.
	 */
	void applyProfile(String deviceUdid, String profileName, String uia,
			String loginProjectId);
	
	void cancelProfileApply(String deviceUdid);
	
	void cancelProfileApply(String deviceUdid, String uia);
	
	Collection<CloudServerNVProfile> getNVProfiles();

	Map<String, String> getCloudServerConfiguration();
	
	/**
	 * Overload of releaseDevice with an extra validateUser flag.
	 */
	void releaseDevice(String deviceUdid, String privateKey, 
			String username, long reservationId, boolean validateUser);

	AudioLineInfo getAudioLineInfo(String audioLineName);

	NVStats getNVStats(String agentHost);
	
	void sendLastDevicesInteractions(Map<String, Date> lastInteractions);
	Collection<CloudServerProjectInfo> getCurrentUserProjects();

	Collection<RestrictedAppInfo> getCurrentUserAndroidRestrictedApplications();

	CloudServerUserInfo getCurrentUser();

	boolean isCollectSupportDataAllowedForAnyUser();

	void setCurrentReservationHost(String agentHost, String loginProjectId);

	List<CloudServerSim> getAllSimCardForAgent(String agentHost);

	void loadSimToDevice(String deviceUdid, CloudServerSim sim);

	void unLoadSimToDevice(String deviceUdid);
	
	List<CloudServerMssbTerminal> listMssbDevicesForDHM(String agentHost);

	void makeSureIosDeviceInitialized(String udid);

	boolean isMssbSupportForAgent(String agentHost);

	void initiateSMSToDevice(String deviceUdid, String to, String message, String loginProjectId);

	void initiateCallToDevice(String deviceUdid, String to, String message, int duration);

	String getSeeTestReporterUrl();
	
	/**
	 * Unlike the String loginProjectId used elsewhere in this interface, the project id here is a
	 * long.
	 */
	CloudServerDeviceInfo getDevice(String deviceUdid, long loginProjectId);

}
