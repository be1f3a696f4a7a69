/*
 * Serializable holder that pairs an input audio line with an output audio line, each described by
 * a name, a host and a port, all stored as strings. CloudServerFacade.getAudioLineInfo returns
 * instances of it, so it crosses the remoting boundary.
 */
package com.torlelin.cloudserver.api;

import java.io.Serializable;

public class AudioLineInfo implements Serializable {

  /**
   * A fixed serial version keeps serialized instances readable on both sides of the remote call
   * while the field set stays the same.
   */
  private static final long serialVersionUID = 2998610996982887634L;
  /**
   * Ports are kept as plain strings, so nothing here checks their format or range.
   */
  private String inLineName;
  private String inLineAudioHost;
  private String inLineAudioPort;
  private String outLineName;
  private String outLineAudioHost;
  private String outLineAudioPort;

  public String getInLineName() {
    return inLineName;
  }

  public void setInLineName(String inLineName) {
    this.inLineName = inLineName;
  }

  public String getInLineAudioHost() {
    return inLineAudioHost;
  }

  public void setInLineAudioHost(String inLineAudioHost) {
    this.inLineAudioHost = inLineAudioHost;
  }

  public String getInLineAudioPort() {
    return inLineAudioPort;
  }

  public void setInLineAudioPort(String inLineAudioPort) {
    this.inLineAudioPort = inLineAudioPort;
  }

  public String getOutLineName() {
    return outLineName;
  }

  public void setOutLineName(String outLineName) {
    this.outLineName = outLineName;
  }

  public String getOutLineAudioHost() {
    return outLineAudioHost;
  }

  public void setOutLineAudioHost(String outLineAudioHost) {
    this.outLineAudioHost = outLineAudioHost;
  }

  public String getOutLineAudioPort() {
    return outLineAudioPort;
  }

  public void setOutLineAudioPort(String outLineAudioPort) {
    this.outLineAudioPort = outLineAudioPort;
  }
}
