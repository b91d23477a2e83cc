package com.ZalveVel.adapters.androidtv.security;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;

/**
 * The pairing secret's arithmetic. A code is a check part followed by a nonce; alpha of the nonce
 * is SHA-256 over the client's RSA modulus and exponent, the server's, then the nonce, and the check
 * part is alpha's first bytes.
 */
public class DeviceChallengeResponse {
    private final RSAPublicKey clientKey;
    private final RSAPublicKey serverKey;

    public DeviceChallengeResponse(Certificate clientCertificate, Certificate serverCertificate) {
        this.clientKey = (RSAPublicKey) clientCertificate.getPublicKey();
        this.serverKey = (RSAPublicKey) serverCertificate.getPublicKey();
    }

    public byte[] getAlpha(byte[] nonce) throws NoSuchAlgorithmException {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        for (BigInteger number : new BigInteger[]{clientKey.getModulus(), clientKey.getPublicExponent(),
                serverKey.getModulus(), serverKey.getPublicExponent()}) {
            byte[] bytes = number.abs().toByteArray();
            // toByteArray adds a zero byte before a high first bit; it is not part of the number.
            int start = 0;
            while (start < bytes.length - 1 && bytes[start] == 0) {
                start++;
            }
            data.write(bytes, start, bytes.length - start);
        }
        data.write(nonce, 0, nonce.length);
        return MessageDigest.getInstance("SHA-256").digest(data.toByteArray());
    }

    /** The secret's second half. */
    public byte[] extractNonce(byte[] secret) {
        return Arrays.copyOfRange(secret, secret.length / 2, secret.length);
    }

    /** True when the secret's first half is the start of the alpha of its nonce. */
    public boolean checkGamma(byte[] secret) throws NoSuchAlgorithmException {
        byte[] gamma = Arrays.copyOfRange(secret, 0, secret.length / 2);
        byte[] alpha = getAlpha(extractNonce(secret));
        return gamma.length > 0 && Arrays.equals(gamma, Arrays.copyOf(alpha, gamma.length));
    }
}
