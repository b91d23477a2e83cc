/*
 * Opens TLS sockets to one host and port, presenting a client certificate from a PKCS12 keystore
 * in the app's files directory. That keystore is made on first use: a 2048-bit RSA key pair with a
 * self-signed certificate under one alias. Each getSocket call loads or creates the keystore,
 * builds a TLS context with TRUST_ALL, connects and runs the handshake before returning.
 */
package com.ZalveVel.adapters.androidtv.ssl;

import android.content.Context;
import android.os.Handler;

import com.ZalveVel.adapters.androidtv.ProtocolType;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * A TLS connection to the TV that presents this app's own client certificate, a self-signed RSA
 * key pair made once and kept in the app's private files, and accepts the TV's self-signed
 * certificate.
 */
public class AtvSSLSocket {
    private static final String KEYSTORE_FILE = "atvremote.p12";
    private static final String ALIAS = "atvremote";
    /**
     * One password opens both the keystore file and its key entry. Changing it makes an existing
     * file fail to load.
     */
    private static final char[] PASSWORD = "atvremote".toCharArray();

    private final Context context;
    private final String host;
    private final int port;

    public AtvSSLSocket(Context context, String host, int port, Handler handler, ProtocolType protocolType) {
        this.context = context;
        this.host = host;
        this.port = port;
    }

    /** Connects and completes the handshake. */
    public SSLSocket getSocket() throws IOException, GeneralSecurityException {
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(getKeyStore(context), PASSWORD);
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(keyManagers.getKeyManagers(), new TrustManager[]{TRUST_ALL}, null);
        SSLSocket socket = (SSLSocket) sslContext.getSocketFactory().createSocket(host, port);
        // The handshake runs here, so handshake errors throw from getSocket. The returned socket
        // already has a session whose certificates PairingContext can read.
        socket.startHandshake();
        return socket;
    }

    /** Accepts any certificate: TVs present self-signed ones. */
    public static final X509TrustManager TRUST_ALL = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    };

    /**
     * Synchronized so that two sockets opened at once cannot both create and write the file. An
     * existing file is loaded as is. Otherwise one key entry with a one-certificate chain is
     * stored under ALIAS and written out, so later calls reuse that key pair.
     */
    private static synchronized KeyStore getKeyStore(Context context) throws IOException, GeneralSecurityException {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        File file = new File(context.getFilesDir(), KEYSTORE_FILE);
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                keyStore.load(in, PASSWORD);
            }
            return keyStore;
        }
        // load(null, null) initializes an empty store, which KeyStore requires before setKeyEntry.
        keyStore.load(null, null);
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keyPair = generator.generateKeyPair();
        keyStore.setKeyEntry(ALIAS, keyPair.getPrivate(), PASSWORD,
                new Certificate[]{selfSigned(keyPair, "CN=atvremote")});
        try (OutputStream out = new FileOutputStream(file)) {
            keyStore.store(out, PASSWORD);
        }
        return keyStore;
    }

    /** A certificate for the key pair, signed by itself, valid for ten years from now. */
    public static X509Certificate selfSigned(KeyPair keyPair, String name) throws GeneralSecurityException {
        X500Name subject = new X500Name(name);
        // The current time in milliseconds also serves as the serial number.
        long now = System.currentTimeMillis();
        try {
            // Issuer and subject are the same name, and the certificate is signed with the pair's
            // own private key. Validity runs from one day (86,400,000 ms) before now to 3,650 days
            // after. The product is computed in long because the last factor is long.
            return new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(subject,
                    BigInteger.valueOf(now), new Date(now - 86_400_000L), new Date(now + 10 * 365 * 86_400_000L),
                    subject, keyPair.getPublic())
                    .build(new JcaContentSignerBuilder("SHA256withRSA").build(keyPair.getPrivate())));
        } catch (OperatorCreationException e) {
            throw new GeneralSecurityException(e);
        }
    }
}
