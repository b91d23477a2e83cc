/*
 * Builds the V2 protobuf pairing messages. Each starts from protocol version 2 and STATUS_OK and
 * sets the one sub-message for its step. Options and configuration share a hexadecimal encoding of
 * SYMBOL_LENGTH symbols, and both state the input role.
 */
package com.ZalveVel.adapters.androidtv.message;

import android.os.Build;

import com.ZalveVel.model.PairingEncoding;
import com.ZalveVel.model.PairingMessage;
import com.google.protobuf.ByteString;

/**
 * The pairing messages of protocol V2.
 */
public final class PairingMessageFactory {
    /** Hexadecimal codes of six symbols: one byte of check, two of nonce. */
    public static final int SYMBOL_LENGTH = 6;

    private PairingMessageFactory() {
    }

    /**
     * Called afresh for each message, so the builders of different messages stay separate.
     */
    private static PairingMessage.Builder base() {
        return PairingMessage.newBuilder().setProtocolVersion(2).setStatus(PairingMessage.Status.STATUS_OK);
    }

    private static PairingEncoding encoding() {
        return PairingEncoding.newBuilder()
                .setType(PairingEncoding.EncodingType.ENCODING_TYPE_HEXADECIMAL)
                .setSymbolLength(SYMBOL_LENGTH)
                .build();
    }

    /**
     * PAIRING_REQUEST, OPTIONS or CONFIGURATION; any other type gives a message with no step.
     */
    public static PairingMessage getMessage(MessageType type) {
        // A null type throws NullPointerException at this switch.
        switch (type) {
            case PAIRING_REQUEST:
                // The service name differs from the V1 request's "androidtvremote". The client
                // name is this device's model from Build.MODEL.
                return base().setPairingRequest(PairingMessage.PairingRequest.newBuilder()
                        .setServiceName("atvremote").setClientName(Build.MODEL)).build();
            case OPTIONS:
                return base().setPairingOption(PairingMessage.PairingOption.newBuilder()
                        .addInputEncodings(encoding())
                        .setPreferredRole(PairingMessage.PairingOption.ROLE_TYPE_INPUT)).build();
            case CONFIGURATION:
                return base().setPairingConfiguration(PairingMessage.PairingConfiguration.newBuilder()
                        .setEncoding(encoding())
                        .setClientRole(PairingMessage.PairingOption.ROLE_TYPE_INPUT)).build();
            default:
                return base().build();
        }
    }

    public static PairingMessage getPairingSecretMessage(byte[] secret) {
        // ByteString.copyFrom copies the array, so later changes to secret do not alter the built
        // message.
        return base().setPairingSecret(PairingMessage.PairingSecret.newBuilder()
                .setSecret(ByteString.copyFrom(secret))).build();
    }
}
