// Stand-in for the maker's network discovery library (not served): one host found on the local
// network.
package com.zennora.netdiscovery.data;

public class HostInfo {
    /** Dotted IPv4 address. */
    public String ipAddress;
    /** MAC address from the ARP table, or null when it is not known. */
    public String hardwareAddress;
    /** Name from a reverse lookup; the IP address when there is none. */
    public String hostName;
    /** Maker of the network card; always null here (no vendor database). */
    public String vendor;
}
