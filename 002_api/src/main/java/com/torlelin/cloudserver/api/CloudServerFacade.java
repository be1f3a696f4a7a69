/*
 * Declares the operations a client invokes on the cloud server through the proxy made by
 * CloudServerClientFactory. These cover version checks, device reservation and release,
 * application install and removal, licensing, NV profiles, SIM cards, MSSB terminals, and user and
 * project lookups. Calls cross the network via HTTP invoker, so every parameter and return type
 * travels by Java serialization. The server resolves each call by method name and parameter types,
 * so renaming a method, reordering its parameters or changing a type breaks clients compiled
 * against the earlier interface. Server-side failures reach the caller as exceptions thrown from
 * the proxy.
 */
package com.torlelin.cloudserver.api;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public interface CloudServerFacade {

    public String getVersion();

    public boolean isClientVersionSupported(String clientVersion);

    public void reserveDevice(String name, String userName, String reservationDescription, DateTime startReservationTime,
                              DateTime endReservationTime, long durationInMinutes);

    /**
     * The overload below differs only by the trailing useProjectIdFromLogin flag. Each signature
     * is matched separately on the server, so both have to stay in step with the server's copy of
     * this interface.
     */
    public void releaseDevice(String userName, String deviceId, String reservationId, long durationInMinutes);

    public Collection<CloudServerReservationInfo> getDeviceReservations(String userName, long minutesBeforeNow);

    public Collection<CloudServerDeviceInfo> getDevices(long minutesBack);

    public void deleteReservation(String userName, DateTime from, DateTime until, long minutesBeforeNow);

    public Long getAvailibleLicenses();

    public CloudServerLicenseInfo checkLicense(Map<String, String> params);

    public CloudServerLicenseInfo checkLicenseExpiration();

    public byte[] getSigningDataFor(String deviceID);

    public Collection<CloudServerApplicationInfo> getApplications();

    public Collection<CloudServerApplicationInfo> getAllApplications();

    public void installCloudApplication(String reservationID, String deviceId, boolean resign, boolean isPrivate);

    /**
     * The two deprecated overloads are still part of the remote contract, so removing one breaks
     * any client that calls it. The four-argument form taking isPrivate is the one not deprecated.
     */
    @Deprecated
    public void installCloudApplicationByID(long reservationID, String deviceId, boolean resign);

    public void installCloudApplicationByID(long reservationID, String deviceId, boolean resign, boolean isPrivate);

    @Deprecated
    public void installCloudApplicationByID(long reservationID, String deviceId);

    public void uninstallCloudApplication(String deviceId, String cloudUuid, boolean preMonitoring);

    public String getBundleIdForApplication(String appName, String deviceId);

    public String extractRemoteLangfilesForApplication(String appName, String deviceId);

    public void updateDeviceInfo(CloudServerDeviceInfo deviceInfo);

    public int getDefualtReservationTimeInHours();

    /**
     * applyProfile and cancelProfileApply each exist with and without a trailing target name. Both
     * forms of each stay, because remote callers bind to the exact parameter list.
     */
    public void applyProfile(String profileID, String deviceId, String appName);

    public void applyProfile(String profileID, String deviceId, String appName, String agentName);

    public void cancelProfileApply(String deviceId);

    public void cancelProfileApply(String deviceId, String nvServerName);

    public Collection<CloudServerNVProfile> getNVProfiles();

    public Map<String, String> getCloudServerConfiguration();

    public void releaseDevice(String userName, String deviceId, String reservationId, long durationInMinutes, boolean useProjectIdFromLogin);

    public AudioLineInfo getAudioLineInfo(String deviceId);

    public NVStats getNVStats(String deviceId);

    /**
     * The map is serialized whole, so the map and its Date values must be serializable. HashMap
     * and Date both are.
     */
    public void sendLastDevicesInteractions(Map<String, Date> dateOfLastInteractions);

    public Collection<CloudServerProjectInfo> getCurrentUserProjects();

    public Collection<RestrictedAppInfo> getCurrentUserAndroidRestrictedApplications();

    public CloudServerUserInfo getCurrentUser();

    public boolean isCollectSupportDataAllowedForAnyUser();

    public void setCurrentReservationHost(String userName, String dhm);

    public List<CloudServerSim> getAllSimCardForAgent(String agent);

    void loadSimToDevice(String deviceId, CloudServerSim sim);

    void unLoadSimToDevice(String deviceId);

    List<CloudServerMssbTerminal> listMssbDevicesForDHM(String agent);

    void makeSureIosDeviceInitialized(String deviceId);

    boolean isMssbSupportForAgent(String dhmName);

    void initiateSMSToDevice(String senderId, String senderNumber, String message, String deviceId);

    void initiateCallToDevice(String destinationRealNumber, String destinationName, String deviceId, int delayInSec);

    String getSeeTestReporterUrl();
}
