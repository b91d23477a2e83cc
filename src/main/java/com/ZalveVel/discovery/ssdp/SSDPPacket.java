/*
 * Parses one datagram as UTF-8 into its first line and a case-insensitive header map, and keeps
 * the sender's address.
 */
package com.ZalveVel.discovery.ssdp;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

/**
 * One SSDP message: its start line, its headers (names case-insensitive) and its sender.
 */
public class SSDPPacket {
    public final String startLine;
    public final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    public final InetAddress sender;

    public SSDPPacket(DatagramPacket packet) {
        sender = packet.getAddress();
        String[] lines = new String(packet.getData(), packet.getOffset(), packet.getLength(), StandardCharsets.UTF_8)
                .split("\r?\n");
        startLine = lines[0].trim();
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            // Lines with no colon, or starting with one, are skipped, and a repeated header keeps
            // its last value. Only the first colon splits, so values that contain colons stay
            // whole.
            if (colon > 0) {
                headers.put(lines[i].substring(0, colon).trim(), lines[i].substring(colon + 1).trim());
            }
        }
    }

    public String getHeader(String name) {
        return headers.get(name);
    }
}
