/*
 * Records a found device's address and service type, from an NSD record (with name and port) or
 * from an SSDP packet (with location and USN). Fields the source lacks stay null, and port stays
 * 0.
 */
package com.ZalveVel.discovery.ssdp;

import android.net.nsd.NsdServiceInfo;

/**
 * A device found by SSDP or by NSD, with the service type it was found under.
 */
public class SSDPDevice {
    public final String ipAddress;
    public final String serviceType;
    public final String location;
    public final String usn;
    public final String name;
    public final int port;

    public SSDPDevice(NsdServiceInfo serviceInfo, String serviceType) {
        this.ipAddress = serviceInfo.getHost().getHostAddress();
        this.serviceType = serviceType;
        this.port = serviceInfo.getPort();
        this.name = serviceInfo.getServiceName();
        this.location = null;
        this.usn = null;
    }

    public SSDPDevice(SSDPPacket packet) {
        this.ipAddress = packet.sender.getHostAddress();
        String st = packet.getHeader("ST");
        // Search replies carry ST and notifications carry NT, so ST wins when both are present.
        this.serviceType = st != null ? st : packet.getHeader("NT");
        this.location = packet.getHeader("LOCATION");
        this.usn = packet.getHeader("USN");
        this.name = null;
        this.port = 0;
    }
}
