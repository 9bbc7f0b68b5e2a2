package com.zennora.manager.comm.manager;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Sends the wake-on-LAN magic packet: six 0xFF bytes, then the target MAC sixteen times
 * (102 bytes), as one UDP datagram.
 */
public final class WakeOnLanManager {

    public enum WakeState {
        SUCCESS, UNKNOWNHOST, FAILED
    }

    private WakeOnLanManager() {
    }

    /**
     * Blocks while the host is resolved and the packet sent, so call it off the main thread.
     *
     * @return FAILED for a MAC that is not six hex pairs, a bad port or a failed send;
     * UNKNOWNHOST when the host does not resolve
     */
    public static WakeState sendMagicPacket(String mac, String host, String port) {
        if (!mac.matches("([0-9A-Fa-f]{2}[:-]){5}[0-9A-Fa-f]{2}")) {
            return WakeState.FAILED;
        }
        byte[] packet = new byte[102];
        for (int i = 0; i < packet.length; i++) {
            packet[i] = (byte) (i < 6 ? 0xFF : Integer.parseInt(mac.substring(i % 6 * 3, i % 6 * 3 + 2), 16));
        }
        DatagramSocket socket = null;
        try {
            InetAddress address = InetAddress.getByName(host.trim());
            socket = new DatagramSocket();
            socket.setBroadcast(true);
            socket.send(new DatagramPacket(packet, packet.length, address, Integer.parseInt(port.trim())));
            return WakeState.SUCCESS;
        } catch (UnknownHostException e) {
            return WakeState.UNKNOWNHOST;
        } catch (Exception e) {
            return WakeState.FAILED;
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
    }
}
