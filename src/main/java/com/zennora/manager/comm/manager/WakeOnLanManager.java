package com.zennora.manager.comm.manager;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.regex.Pattern;

/**
 * Sends the wake-on-LAN magic packet: six 0xFF bytes, then the target MAC sixteen times
 * (102 bytes), as one UDP datagram.
 */
public final class WakeOnLanManager {

    public enum WakeState {
        SUCCESS, UNKNOWNHOST, FAILED
    }

    /** Six hex pairs, all separated by ":" or all by "-". */
    private static final Pattern MAC_PATTERN =
            Pattern.compile("[0-9A-Fa-f]{2}([:-])[0-9A-Fa-f]{2}(\\1[0-9A-Fa-f]{2}){4}");

    private WakeOnLanManager() {
    }

    /**
     * Blocks while the host is resolved and the packet sent, so call it off the main thread.
     *
     * @return FAILED for a malformed MAC, a port outside 1..65535 or a failed send; UNKNOWNHOST
     * when the host does not resolve
     */
    public static WakeState sendMagicPacket(String macAddress, String host, String port) {
        byte[] mac = parseMac(macAddress);
        int portNumber = parsePort(port);
        if (mac == null || portNumber < 0 || host == null) {
            return WakeState.FAILED;
        }
        InetAddress address;
        try {
            address = InetAddress.getByName(host.trim());
        } catch (UnknownHostException e) {
            return WakeState.UNKNOWNHOST;
        }
        byte[] packet = new byte[6 + 16 * mac.length];
        for (int i = 0; i < 6; i++) {
            packet[i] = (byte) 0xFF;
        }
        for (int i = 6; i < packet.length; i += mac.length) {
            System.arraycopy(mac, 0, packet, i, mac.length);
        }
        DatagramSocket socket = null;
        try {
            socket = new DatagramSocket();
            socket.setBroadcast(true);
            socket.send(new DatagramPacket(packet, packet.length, address, portNumber));
            return WakeState.SUCCESS;
        } catch (IOException | SecurityException e) {
            return WakeState.FAILED;
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
    }

    private static byte[] parseMac(String macAddress) {
        if (macAddress == null || !MAC_PATTERN.matcher(macAddress.trim()).matches()) {
            return null;
        }
        String[] parts = macAddress.trim().split("[:-]");
        byte[] mac = new byte[6];
        for (int i = 0; i < 6; i++) {
            mac[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return mac;
    }

    /** Returns -1 for anything that is not a port number. */
    private static int parsePort(String port) {
        try {
            int value = Integer.parseInt(port == null ? "" : port.trim());
            return value >= 1 && value <= 65535 ? value : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
