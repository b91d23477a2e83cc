package com.ZalveVel.adapters.androidtv.security;

import java.security.cert.Certificate;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

/**
 * The certificates of the two ends of a pairing connection.
 */
public class PairingContext {
    private final Certificate clientCertificate;
    private final Certificate serverCertificate;

    private PairingContext(Certificate clientCertificate, Certificate serverCertificate) {
        this.clientCertificate = clientCertificate;
        this.serverCertificate = serverCertificate;
    }

    /**
     * isServer tells which end this socket is: the local certificate is the client's unless this
     * end is the server.
     */
    public static PairingContext fromSslSocket(SSLSocket socket, boolean isServer) throws SSLException {
        SSLSession session = socket.getSession();
        Certificate[] local = session.getLocalCertificates();
        if (local == null || local.length == 0) {
            throw new SSLException("No local certificate.");
        }
        Certificate peer = session.getPeerCertificates()[0];
        return isServer ? new PairingContext(peer, local[0]) : new PairingContext(local[0], peer);
    }

    public Certificate getClientCertificate() {
        return clientCertificate;
    }

    public Certificate getServerCertificate() {
        return serverCertificate;
    }
}
