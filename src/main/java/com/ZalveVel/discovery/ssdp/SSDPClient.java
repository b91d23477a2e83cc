/*
 * Uses two sockets for SSDP. A datagram socket bound to the given local address on a free port
 * sends M-SEARCH requests to the multicast group and receives the unicast replies. A multicast
 * socket on port 1900, joined to the group on that address's interface, receives notifications.
 * Each receive blocks until a datagram arrives, and close leaves the group and then closes both
 * sockets.
 */
package com.ZalveVel.discovery.ssdp;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;

/**
 * Sends SSDP searches from the local address and receives both the unicast answers and the
 * multicast notifications of the group.
 */
public class SSDPClient {
    public static final String MULTICAST_ADDRESS = "239.255.255.250";
    public static final int PORT = 1900;

    private final DatagramSocket datagramSocket;
    private final MulticastSocket multicastSocket;
    private final InetSocketAddress group;
    private final NetworkInterface networkInterface;

    public SSDPClient(InetAddress local) throws IOException {
        group = new InetSocketAddress(InetAddress.getByName(MULTICAST_ADDRESS), PORT);
        networkInterface = NetworkInterface.getByInetAddress(local);
        datagramSocket = new DatagramSocket(new InetSocketAddress(local, 0));
        multicastSocket = new MulticastSocket(PORT);
        multicastSocket.joinGroup(group, networkInterface);
    }

    public static String getSSDPSearchMessage(String searchTarget) {
        // MX: 2 lets devices spread their replies over up to two seconds. The empty line after ST
        // ends the request.
        return "M-SEARCH * HTTP/1.1\r\n"
                + "HOST: " + MULTICAST_ADDRESS + ":" + PORT + "\r\n"
                + "MAN: \"ssdp:discover\"\r\n"
                + "MX: 2\r\n"
                + "ST: " + searchTarget + "\r\n\r\n";
    }

    public void send(String message) throws IOException {
        byte[] data = message.getBytes(StandardCharsets.UTF_8);
        datagramSocket.send(new DatagramPacket(data, data.length, group));
    }

    public DatagramPacket responseReceive() throws IOException {
        return receive(datagramSocket);
    }

    public DatagramPacket multicastReceive() throws IOException {
        return receive(multicastSocket);
    }

    private static DatagramPacket receive(DatagramSocket socket) throws IOException {
        // A datagram longer than 2048 bytes is cut to the buffer, and getLength gives the bytes
        // actually kept.
        byte[] buffer = new byte[2048];
        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
        socket.receive(packet);
        return packet;
    }

    /**
     * False once either socket is closed.
     */
    public boolean isConnected() {
        return !datagramSocket.isClosed() && !multicastSocket.isClosed();
    }

    public void close() {
        try {
            multicastSocket.leaveGroup(group, networkInterface);
        } catch (IOException ignored) {
            // The socket is closed below either way.
        }
        multicastSocket.close();
        datagramSocket.close();
    }
}
