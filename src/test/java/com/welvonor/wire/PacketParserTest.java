/*
 * Tests PacketParser, a thread that reads messages from a stream, each a one-byte length followed
 * by that many body bytes, and passes each body to messageBufferReceived. The helper collects the
 * bodies and captures uncaught exceptions, so a crash on the parser thread fails the test. One
 * test hands out two bytes per read to show that messages are assembled across short reads and
 * that a truncated last message ends the thread quietly. The other uses a pipe to show that abort
 * stops the parser between messages.
 */
package com.welvonor.wire;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class PacketParserTest {
    private final List<byte[]> messages = new CopyOnWriteArrayList<>();
    private final AtomicReference<Throwable> failure = new AtomicReference<>();

    private PacketParser parser(InputStream in) {
        PacketParser parser = new PacketParser(in) {
            @Override
            public void messageBufferReceived(byte[] data) {
                messages.add(data);
            }
        };
        // Exceptions on the parser thread would otherwise only be printed, so the handler saves
        // them for assertNull.
        parser.setUncaughtExceptionHandler((thread, e) -> failure.set(e));
        return parser;
    }

    /** Hands out at most two bytes a read. */
    private static InputStream trickle(byte[] data) {
        // Caps only the array read at two bytes; the single-byte read() is left unchanged.
        return new ByteArrayInputStream(data) {
            @Override
            public synchronized int read(byte[] b, int off, int len) {
                return super.read(b, off, Math.min(len, 2));
            }
        };
    }

    @Test
    public void readsShortReadMessagesAndEndsOnATruncatedOne() throws Exception {
        // Trace: 3 gives [1,2,3], 0 gives an empty body, and 5 gives [10..14]. Length 4 is
        // followed by only one byte, so the stream ends mid-message and that message is never
        // delivered.
        PacketParser parser = parser(trickle(new byte[]{3, 1, 2, 3, 0, 5, 10, 11, 12, 13, 14, 4, 9}));
        parser.start();
        parser.join(5000);

        assertEquals(3, messages.size());
        assertArrayEquals(new byte[]{1, 2, 3}, messages.get(0));
        assertArrayEquals(new byte[0], messages.get(1));
        assertArrayEquals(new byte[]{10, 11, 12, 13, 14}, messages.get(2));
        assertFalse(parser.isAlive());
        assertNull(failure.get());
    }

    @Test
    public void abortStopsBeforeTheNextMessage() throws Exception {
        PipedOutputStream out = new PipedOutputStream();
        PacketParser parser = parser(new PipedInputStream(out));
        parser.start();
        out.write(new byte[]{1, 7});
        out.flush();
        // Polls for up to 5 s until the first message, [7], arrives, so abort is called while the
        // parser waits for the next length.
        long end = System.currentTimeMillis() + 5000;
        while (messages.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        parser.abort();
        // The read already waiting delivers one more message; then the parser stops without
        // reading the next one or meeting the end of the stream.
        out.write(new byte[]{1, 8, 1, 9});
        out.close();
        // The timed join lets the test finish and fail on the assertions if the parser kept
        // running.
        parser.join(5000);

        assertEquals(2, messages.size());
        assertArrayEquals(new byte[]{8}, messages.get(1));
        assertNull(failure.get());
    }
}
