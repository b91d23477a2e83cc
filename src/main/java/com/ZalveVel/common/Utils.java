/*
 * Static helpers for hex and big-endian byte conversions, for starting a named thread, and for
 * reading this device's Wi-Fi IPv4 address.
 */
package com.ZalveVel.common;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.net.InetAddress;
import java.net.UnknownHostException;

public final class Utils {

    private Utils() {
    }

    /**
     * "0A1B" becomes {0x0A, 0x1B}. A string of odd length or with a character that is not a hex
     * digit throws IllegalArgumentException.
     */
    public static byte[] hexStringToBytes(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("Odd length: " + hex);
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("Not hex: " + hex);
            }
            // For "0A": high 0 and low 10 give (0<<4)|10 = 0x0A. "FF" gives 255, stored as byte
            // -1.
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }

    /**
     * Most significant byte first: 258 gives {0, 0, 1, 2}.
     */
    public static byte[] intToBigEndianIntBytes(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    /**
     * Reads the first four bytes as an unsigned big-endian value, so four 0xFF bytes give
     * 4294967295, not -1. The & 0xFF stops sign extension. Fewer than four bytes throws
     * ArrayIndexOutOfBoundsException, and any bytes after the fourth are ignored.
     */
    public static long intBigEndianBytesToLong(byte[] bytes) {
        long value = 0;
        for (int i = 0; i < 4; i++) {
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }

    public static void runOnThread(Runnable runnable, String name) {
        new Thread(runnable, name).start();
    }

    /**
     * This device's Wi-Fi address, or null when Wi-Fi has none.
     */
    public static InetAddress getIpAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int ip = wifiManager.getConnectionInfo().getIpAddress();
        if (ip == 0) {
            return null;
        }
        // For example, ip 0x0100A8C0 gives the bytes C0, A8, 00, 01, which is 192.168.0.1.
        try {
            // WifiInfo gives the address in little-endian order.
            return InetAddress.getByAddress(new byte[]{(byte) ip, (byte) (ip >>> 8), (byte) (ip >>> 16), (byte) (ip >>> 24)});
        } catch (UnknownHostException e) {
            return null;
        }
    }
}
