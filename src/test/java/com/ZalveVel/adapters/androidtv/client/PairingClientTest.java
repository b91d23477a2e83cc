/*
 * Runs PairingClient under Robolectric against a local PairingTvStandIn for both protocol
 * versions. The listener records callbacks as strings, and tests wait on those strings or on the
 * steps the tv records through TestNetwork.await. The tests cover a successful pairing, wrong
 * codes, closing the session, a dropped connection, bad first replies that must fail exactly once,
 * and the gamma check in DeviceChallengeResponse. A wrong code is caught by the client on V1 and
 * by the tv's status on V2.
 */
package com.ZalveVel.adapters.androidtv.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ZalveVel.adapters.androidtv.ProtocolType;
import com.ZalveVel.adapters.androidtv.security.DeviceChallengeResponse;
import com.ZalveVel.adapters.androidtv.ssl.AtvSSLSocket;

import java.security.KeyPairGenerator;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.TestNetwork;
import tvstandin.PairingTvStandIn;

@RunWith(RobolectricTestRunner.class)
public class PairingClientTest {
    /**
     * Written by the listener and read by polling in the test, so a copy-on-write list lets
     * contains and stream run without locking.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private PairingTvStandIn tv;
    private PairingClient client;

    private final IConnectionProcedureListener listener = new IConnectionProcedureListener() {
        @Override
        public void onConnected() {
            events.add("connected");
        }

        @Override
        public void onFailure(String reason, boolean isException) {
            // The reason is dropped; tests match only on the exception flag, for example
            // "failure:true".
            events.add("failure:" + isException);
        }

        @Override
        public void onPairingRequest() {
            events.add("pairing request");
        }
    };

    @After
    public void tearDown() throws Exception {
        // tv is still null if a test failed before creating it.
        if (tv != null) {
            tv.close();
        }
    }

    private void await(String event) throws InterruptedException {
        TestNetwork.await(event, () -> events.contains(event));
    }

    private void connect(ProtocolType protocol) throws Exception {
        // The tv is told whether to speak V1.
        tv = new PairingTvStandIn(protocol == ProtocolType.V1);
        client = new PairingClient(RuntimeEnvironment.getApplication(), "127.0.0.1", tv.getPort(), listener, protocol);
        client.connect();
    }

    private void pairWith(ProtocolType protocol) throws Exception {
        connect(protocol);
        await("pairing request");
        client.continuePairing(tv.getCode());
        await("connected");
        // The cancel can arrive after "connected", so the test waits for it before checking the
        // order of the first five steps.
        TestNetwork.await("cancel after pairing", () -> tv.steps.contains("cancel"));
        assertEquals(Arrays.asList("request", "options", "configuration", "secret", "cancel"),
                new ArrayList<>(tv.steps).subList(0, 5));
        // events.toString() is the assertion message, so a failure shows every callback received.
        assertFalse(events.toString(), events.stream().anyMatch(e -> e.startsWith("failure")));
    }

    @Test
    public void v1PairsWithTheCodeTheTvShows() throws Exception {
        pairWith(ProtocolType.V1);
    }

    @Test
    public void v2PairsWithTheCodeTheTvShows() throws Exception {
        pairWith(ProtocolType.V2);
    }

    /** The code's first byte is the check; flipping it keeps the nonce but breaks the check. */
    private static String wrongCode(String code) {
        // Uppercase hex of the first byte XOR 0xFF: "A1B2C3" becomes "5EB2C3".
        return String.format("%02X", Integer.parseInt(code.substring(0, 2), 16) ^ 0xFF) + code.substring(2);
    }

    @Test
    public void v1WrongCodeFailsTheLocalCheckAndSendsNoSecret() throws Exception {
        connect(ProtocolType.V1);
        await("pairing request");
        // On V1 the client rejects the code itself, reporting isException true, and the tv never
        // receives a secret.
        client.continuePairing(wrongCode(tv.getCode()));
        await("failure:true");
        TestNetwork.await("cancel", () -> tv.steps.contains("cancel"));
        assertFalse(tv.steps.contains("secret"));
        assertFalse(events.contains("connected"));
    }

    @Test
    public void v2WrongCodeFailsOnTheTvsErrorStatus() throws Exception {
        connect(ProtocolType.V2);
        await("pairing request");
        String code = tv.getCode();
        // Flips the second byte instead of the first, for example "A1B2C3" becomes "A14DC3". The
        // secret then reaches the tv, and its error status arrives as failure:false.
        client.continuePairing(code.substring(0, 2) + wrongCode(code.substring(2, 4)) + code.substring(4));
        await("failure:false");
        assertTrue(tv.steps.contains("secret"));
        assertFalse(events.contains("connected"));
    }

    @Test
    public void closePairingSessionSendsTheCancelAndCloses() throws Exception {
        connect(ProtocolType.V2);
        await("pairing request");
        client.closePairingSession(false);
        TestNetwork.await("closed", () -> tv.steps.contains("closed"));
        // The step just before "closed" must be the cancel.
        assertEquals("cancel", tv.steps.get(tv.steps.size() - 2));
        // Continuing after the session is closed must fail with isException true.
        client.continuePairing(tv.getCode());
        await("failure:true");
    }

    /** Waits for the failure, then checks it was reported once and the V1 handler thread ended. */
    private void failsOnce() throws Exception {
        await("failure:false");
        // Waits up to 5 s; the handler thread must have ended by then.
        client.msgNetworkHandlerThread.join(5000);
        assertFalse(client.msgNetworkHandlerThread.isAlive());
        // Idles the main looper for 300 ms, so a second failure posted late would still be counted
        // below.
        for (long end = System.currentTimeMillis() + 300; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList("failure:false"),
                events.stream().filter(e -> e.startsWith("failure")).collect(Collectors.toList()));
    }

    private void firstReplyFails(String reply) throws Exception {
        tv = new PairingTvStandIn(true);
        // firstReply replaces the tv's first answer to the client.
        tv.firstReply = reply;
        client = new PairingClient(RuntimeEnvironment.getApplication(), "127.0.0.1", tv.getPort(), listener, ProtocolType.V1);
        client.connect();
        failsOnce();
        // The failure must come before any pairing request and before the options step.
        assertFalse(events.contains("pairing request"));
        assertFalse(tv.steps.contains("options"));
    }

    @Test
    public void theTvDroppingTheConnectionFailsOnce() throws Exception {
        for (ProtocolType protocol : new ProtocolType[]{ProtocolType.V1, ProtocolType.V2}) {
            // Cleared for each protocol, so failsOnce counts only this round's failures.
            events.clear();
            connect(protocol);
            await("pairing request");
            tv.close();
            failsOnce();
        }
    }

    @Test
    public void v1AckWithWrongTypeFails() throws Exception {
        // Type 20 where the other replies carry 11.
        firstReplyFails("{\"protocol_version\":1,\"status\":200,\"type\":20}");
    }

    @Test
    public void v1AckWithErrorStatusFails() throws Exception {
        firstReplyFails("{\"protocol_version\":1,\"status\":400,\"type\":11}");
    }

    @Test
    public void v1PayloadOverTheLimitFails() throws Exception {
        // A 1000-character pad pushes the reply past the client's size limit.
        char[] padding = new char[1000];
        Arrays.fill(padding, 'x');
        firstReplyFails("{\"protocol_version\":1,\"status\":200,\"type\":11,\"pad\":\"" + new String(padding) + "\"}");
    }

    @Test
    public void gammaChecksTheCodeAgainstAlphaOfItsNonce() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        Certificate clientCertificate = AtvSSLSocket.selfSigned(generator.generateKeyPair(), "CN=client");
        Certificate serverCertificate = AtvSSLSocket.selfSigned(generator.generateKeyPair(), "CN=server");
        DeviceChallengeResponse challenge = new DeviceChallengeResponse(clientCertificate, serverCertificate);
        byte[] nonce = {0x12, 0x34};
        byte[] alpha = challenge.getAlpha(nonce);
        // Two alpha bytes followed by the nonce; extractNonce must return the trailing two bytes.
        byte[] secret = {alpha[0], alpha[1], 0x12, 0x34};

        assertTrue(challenge.checkGamma(secret));
        assertTrue(Arrays.equals(nonce, challenge.extractNonce(secret)));
        // Flipping one bit of the alpha part must make the check fail.
        secret[1] ^= 1;
        assertFalse(challenge.checkGamma(secret));
        // Swapping client and server certificates changes alpha, so the same secret no longer
        // passes.
        assertFalse("the order of the certificates counts",
                new DeviceChallengeResponse(serverCertificate, clientCertificate).checkGamma(
                        new byte[]{alpha[0], alpha[1], 0x12, 0x34}));
    }
}
