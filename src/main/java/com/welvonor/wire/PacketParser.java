/*
 * Reads length-prefixed messages from an input stream on its own thread and hands each complete
 * message to a subclass. abort sets a volatile flag that run checks only before each message, so a
 * read that is already blocked keeps waiting until data or the end of the stream arrives.
 */
package com.welvonor.wire;

import java.io.IOException;
import java.io.InputStream;

public abstract class PacketParser extends Thread {
    private final InputStream mInputStream;
    private volatile boolean isAbort = false;

    public PacketParser(InputStream inputStream) {
        mInputStream = inputStream;
    }

    public void run() {
        while (true) {
            if (isAbort) {
                return;
            }

            try {
                // Each message is prefixed with a single length byte.
                int size = mInputStream.read();
                // read returns 0 to 255, or -1 at the end of the stream, so a message holds at
                // most 255 bytes.
                if (size < 0) {
                    throw new IOException("Stream closed while reading.");
                }
                byte[] buffer = new byte[size];
                int offset = 0;
                // read may return fewer bytes than requested, so this loop repeats until the
                // buffer is full; a size of zero skips the loop and delivers an empty array.
                while (offset < size) {
                    int length = mInputStream.read(buffer, offset, size - offset);
                    if (length >= 0) {
                        offset += length;
                    } else {
                        throw new IOException("Stream closed while reading.");
                    }
                }
                // Runs on this parser thread; a RuntimeException thrown from here is not caught
                // and ends the thread.
                messageBufferReceived(buffer);
            } catch (IOException e) {
                // The end of the stream, or a stream closed to end a read, ends the thread quietly.
                isAbort = true;
                return;
            }
        }
    }

    public void abort() {
        isAbort = true;
    }

    public abstract void messageBufferReceived(final byte[] data);
}
