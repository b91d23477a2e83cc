/*
 * Stand-in for a TV's SSDP side (for tests and the README's start): a device on a loopback address
 * that answers an M-SEARCH for one of its targets by unicast to the searcher, and sends
 * ssdp:alive and ssdp:byebye NOTIFYs when asked.
 */
package tvstandin;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

public class SsdpStandIn implements AutoCloseable {
    private static final InetSocketAddress GROUP = new InetSocketAddress("239.255.255.250", 1900);

    private final List<String> targets;
    private final String location;
    private final String uuid = UUID.randomUUID().toString();
    private final MulticastSocket listener;
    private final DatagramSocket sender;
    private final NetworkInterface loopback;

    /** address: a loopback address such as 127.0.0.1; location: what the answers name. */
    public SsdpStandIn(String address, List<String> targets, String location) throws IOException {
        this.targets = targets;
        this.location = location;
        loopback = NetworkInterface.getByInetAddress(InetAddress.getLoopbackAddress());
        sender = new DatagramSocket(new InetSocketAddress(address, 0));
        listener = new MulticastSocket(GROUP.getPort());
        listener.joinGroup(GROUP, loopback);
        Thread thread = new Thread(this::answer, "SsdpStandIn");
        thread.setDaemon(true);
        thread.start();
    }

    private void answer() {
        byte[] buffer = new byte[2048];
        while (!listener.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                listener.receive(packet);
                String text = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                if (!text.startsWith("M-SEARCH")) {
                    continue;
                }
                for (String line : text.split("\r\n")) {
                    if (line.regionMatches(true, 0, "ST:", 0, 3) && targets.contains(line.substring(3).trim())) {
                        String target = line.substring(3).trim();
                        send("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nST: " + target + "\r\n"
                                + "USN: uuid:" + uuid + "::" + target + "\r\nLOCATION: " + location + "\r\n\r\n",
                                packet.getSocketAddress());
                    }
                }
            } catch (IOException e) {
                // Closed, or a packet that could not be answered.
            }
        }
    }

    private void send(String message, SocketAddress to) throws IOException {
        byte[] data = message.getBytes(StandardCharsets.UTF_8);
        sender.send(new DatagramPacket(data, data.length, to));
    }

    /** Sends a NOTIFY for each target: ssdp:alive, or ssdp:byebye. */
    public void notify(boolean alive) throws IOException {
        for (String target : targets) {
            send("NOTIFY * HTTP/1.1\r\nHOST: 239.255.255.250:1900\r\nNT: " + target + "\r\nNTS: "
                    + (alive ? "ssdp:alive" : "ssdp:byebye") + "\r\nUSN: uuid:" + uuid + "::" + target + "\r\n"
                    + "LOCATION: " + location + "\r\n\r\n", GROUP);
        }
    }

    @Override
    public void close() {
        listener.close();
        sender.close();
    }
}
