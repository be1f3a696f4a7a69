/*
 * Serializable bean for one entry of the list returned by listMssbDevicesForDHM, holding an
 * availability flag, a device udid and a SIM card id.
 */
package com.torlelin.cloudserver.api;

import java.io.Serializable;

public class CloudServerMssbTerminal implements Serializable {
  private static final long serialVersionUID = -1204610398822534277L;
  private boolean available;
  private String deviceUdid;
  /**
   * Defaults to -1 until setSimCardId is called.
   */
  private long simCardId = -1;

  public CloudServerMssbTerminal() {

  }

  public boolean isAvailable() {
    return available;
  }

  public void setAvailable(boolean available) {
    this.available = available;
  }

  public String getDeviceUdid() {
    return deviceUdid;
  }

  public void setDeviceUdid(String deviceUdid) {
    this.deviceUdid = deviceUdid;
  }

  public long getSimCardId() {
    return simCardId;
  }

  public void setSimCardId(long simCardId) {
    this.simCardId = simCardId;
  }
}
