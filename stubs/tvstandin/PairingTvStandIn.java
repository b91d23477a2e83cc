/*
 * Stand-in for an Android TV's pairing server (for tests): a TLS server on 127.0.0.1 with its own
 * self-signed certificate that pairs as a TV does, protocol V1 (4-byte length + JSON frames) or V2
 * (varint-delimited protobuf, read and written field by field here). It draws a random code, hands
 * it out through getCode(), and checks the secret it receives against its own computation.
 */
package tvstandin;

import com.ZalveVel.adapters.androidtv.ssl.AtvSSLSocket;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

/**
 * A background thread accepts one connection on a port the system picks, requires a client
 * certificate in the TLS handshake, then loops over the client's messages in the chosen protocol
 * until reading or parsing fails, which it records as closed. The configuration step derives alpha
 * and the code from both certificates' RSA keys and a fresh nonce, and the secret step compares
 * the received bytes with that alpha. Unlike a real TV, which keeps listening, it serves only this
 * first connection and accepts no other.
 */
public class PairingTvStandIn implements AutoCloseable {
    /** The steps received, in order: request, options, configuration, secret, cancel, closed. */
    public final List<String> steps = new CopyOnWriteArrayList<>();
    /** V1 only: when set, sent in place of the ack of the pairing request. */
    public volatile String firstReply;

    private final boolean v1;
    private final SSLServerSocket server;
    private volatile String code;
    private byte[] alpha;
    private volatile SSLSocket connection;

    public PairingTvStandIn(boolean v1) throws Exception {
        this.v1 = v1;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keyPair = generator.generateKeyPair();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(null, null);
        keyStore.setKeyEntry("tv", keyPair.getPrivate(), new char[0],
                new Certificate[]{AtvSSLSocket.selfSigned(keyPair, "CN=tv")});
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, new char[0]);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), new TrustManager[]{AtvSSLSocket.TRUST_ALL}, null);
        server = (SSLServerSocket) context.getServerSocketFactory().createServerSocket(0, 1,
                InetAddress.getByName("127.0.0.1"));
        server.setNeedClientAuth(true);
        Thread thread = new Thread(this::serve, "PairingTvStandIn");
        thread.setDaemon(true);
        thread.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** The code the TV shows, once the configuration is acknowledged. */
    public String getCode() {
        return code;
    }

    private void serve() {
        try (SSLSocket socket = (SSLSocket) server.accept()) {
            connection = socket;
            socket.startHandshake();
            Certificate client = socket.getSession().getPeerCertificates()[0];
            Certificate own = socket.getSession().getLocalCertificates()[0];
            if (v1) {
                serveV1(new DataInputStream(socket.getInputStream()), new DataOutputStream(socket.getOutputStream()),
                        client, own);
            } else {
                serveV2(socket.getInputStream(), socket.getOutputStream(), client, own);
            }
        } catch (Exception e) {
            steps.add("closed");
        }
    }

    /** Draws a nonce of nonceBytes bytes; the code is alpha's first byte and the nonce, in hex. */
    private void drawCode(Certificate client, Certificate own, int nonceBytes) throws Exception {
        byte[] nonce = new byte[nonceBytes];
        new SecureRandom().nextBytes(nonce);
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        for (Certificate certificate : new Certificate[]{client, own}) {
            RSAPublicKey key = (RSAPublicKey) certificate.getPublicKey();
            digest.update(unsigned(key.getModulus()));
            digest.update(unsigned(key.getPublicExponent()));
        }
        alpha = digest.digest(nonce);
        code = String.format("%02X", alpha[0]) + String.format("%0" + 2 * nonceBytes + "X", new BigInteger(1, nonce));
    }

    private static byte[] unsigned(BigInteger number) {
        byte[] bytes = number.toByteArray();
        return bytes[0] == 0 && bytes.length > 1 ? Arrays.copyOfRange(bytes, 1, bytes.length) : bytes;
    }

    private static final String[] V1_STEPS = {"request", "options", "configuration", "secret"};

    private void serveV1(DataInputStream in, DataOutputStream out, Certificate client, Certificate own) throws Exception {
        while (true) {
            byte[] frame = new byte[in.readInt()];
            in.readFully(frame);
            JSONObject message = new JSONObject(new String(frame, StandardCharsets.UTF_8));
            if (message.getInt("status") != 200) {
                steps.add("cancel");
                continue;
            }
            int type = message.getInt("type");
            int step = type / 10 - 1;
            steps.add(V1_STEPS[step]);
            JSONObject reply = new JSONObject().put("protocol_version", 1).put("status", 200);
            if (type == 10) {
                reply.put("type", 11);
            } else if (type == 20) {
                reply.put("type", 20).put("payload", message.getJSONObject("payload"));
            } else if (type == 30) {
                drawCode(client, own, 1);
                reply.put("type", 31);
            } else {
                boolean right = Arrays.equals(alpha, Base64.getDecoder().decode(
                        message.getJSONObject("payload").getString("secret")));
                reply.put("type", 41).put("status", right ? 200 : 402);
            }
            String text = type == 10 && firstReply != null ? firstReply : reply.toString();
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            out.writeInt(bytes.length);
            out.write(bytes);
            out.flush();
        }
    }

    private void serveV2(InputStream in, OutputStream out, Certificate client, Certificate own) throws Exception {
        while (true) {
            int first = in.read();
            if (first < 0) {
                throw new IOException("closed");
            }
            CodedInputStream message = CodedInputStream.newInstance(
                    in.readNBytes(CodedInputStream.readRawVarint32(first, in)));
            int status = 0;
            int step = 0;
            ByteString secret = ByteString.EMPTY;
            for (int tag = message.readTag(); tag != 0; tag = message.readTag()) {
                int field = tag >>> 3;
                if (field == 2) {
                    status = message.readInt32();
                } else if (field == 40) {
                    CodedInputStream inner = CodedInputStream.newInstance(message.readBytes().toByteArray());
                    if (inner.readTag() == (1 << 3 | 2)) {
                        secret = inner.readBytes();
                    }
                    step = field;
                } else if (field >= 10) {
                    message.readBytes();
                    step = field;
                } else {
                    message.skipField(tag);
                }
            }
            if (status != 200) {
                steps.add("cancel");
                continue;
            }
            steps.add(V1_STEPS[step / 10 - 1]);
            int replyStep = step == 10 ? 11 : step == 20 ? 20 : step == 30 ? 31 : 41;
            if (step == 30) {
                drawCode(client, own, 2);
            }
            boolean right = step != 40 || Arrays.equals(alpha, secret.toByteArray());
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream reply = CodedOutputStream.newInstance(bytes);
            reply.writeInt32(1, 2);
            reply.writeInt32(2, right ? 200 : 402);
            if (right) {
                // Each reply carries an empty message for its step; for the options step a real TV
                // states its own input encodings, while here the client's options are read and
                // dropped and nothing is offered back.
                reply.writeBytes(replyStep, ByteString.EMPTY);
            }
            reply.flush();
            CodedOutputStream framed = CodedOutputStream.newInstance(out);
            framed.writeUInt32NoTag(bytes.size());
            framed.writeRawBytes(bytes.toByteArray());
            framed.flush();
            out.flush();
        }
    }

    /** Stops listening and drops the connection, as a TV that goes away. */
    @Override
    public void close() throws IOException {
        server.close();
        if (connection != null) {
            connection.close();
        }
    }
}
