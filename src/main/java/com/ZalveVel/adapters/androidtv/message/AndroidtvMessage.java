/*
 * Builds each V1 pairing step as a MessageWrapper around JSON with protocol_version 1, a status
 * and the step's MessageType code, plus an optional payload. The wrapper turns that JSON into the
 * UTF-8 bytes to send. The cancel is the one message that depends on the protocol: for anything
 * but V1 it is the protobuf bytes of a PairingMessage with version 2 and an error status.
 */
package com.ZalveVel.adapters.androidtv.message;

import android.os.Build;
import android.util.Base64;

import com.ZalveVel.adapters.androidtv.ProtocolType;
import com.ZalveVel.model.PairingMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The pairing messages of protocol V1: {"protocol_version":1,"status":200,"type":..,"payload":{..}}.
 * Only the cancel has a V2 form, a PairingMessage with an error status.
 */
public final class AndroidtvMessage {
    public static final int STATUS_OK = 200;
    public static final int STATUS_ERROR = 400;
    /** Hexadecimal codes of four symbols: one byte of check, one of nonce. */
    public static final int ENCODING_TYPE_HEXADECIMAL = 3;
    public static final int SYMBOL_LENGTH = 4;
    public static final int ROLE_TYPE_INPUT = 1;

    private AndroidtvMessage() {
    }

    /**
     * A null payload leaves the key out, as the V1 cancel does. A JSONException becomes
     * IllegalStateException, so callers have no checked exception to handle.
     */
    private static MessageWrapper message(MessageType type, int status, JSONObject payload) {
        try {
            JSONObject json = new JSONObject()
                    .put("protocol_version", 1)
                    .put("status", status)
                    .put("type", type.getAsInt());
            if (payload != null) {
                json.put("payload", payload);
            }
            return new MessageWrapper(json);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Options and configuration both use this object, so both announce the same encoding: type 3
     * with symbol length 4.
     */
    private static JSONObject encoding() throws JSONException {
        return new JSONObject().put("type", ENCODING_TYPE_HEXADECIMAL).put("symbol_length", SYMBOL_LENGTH);
    }

    public static MessageWrapper getPairingRequestMessage(ProtocolType protocolType) {
        try {
            return message(MessageType.PAIRING_REQUEST, STATUS_OK,
                    new JSONObject().put("service_name", "androidtvremote").put("client_name", Build.MODEL));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Only an input encoding is offered. The output list is sent empty, and the preferred role is
     * input (1).
     */
    public static MessageWrapper getOptionsMessage(ProtocolType protocolType) {
        try {
            return message(MessageType.OPTIONS, STATUS_OK, new JSONObject()
                    .put("input_encodings", new JSONArray().put(encoding()))
                    .put("output_encodings", new JSONArray())
                    .put("preferred_role", ROLE_TYPE_INPUT));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static MessageWrapper getConfigurationMessage(ProtocolType protocolType) {
        try {
            return message(MessageType.CONFIGURATION, STATUS_OK,
                    new JSONObject().put("encoding", encoding()).put("client_role", ROLE_TYPE_INPUT));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The secret goes as Base64 with NO_WRAP, so the JSON string value has no line breaks.
     */
    public static MessageWrapper getSecretMessage(byte[] secret, ProtocolType protocolType) {
        try {
            return message(MessageType.SECRET, STATUS_OK,
                    new JSONObject().put("secret", Base64.encodeToString(secret, Base64.NO_WRAP)));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Only V1 gets the JSON cancel; V2 and null both get the protobuf form. Its wrapper is given
     * CANCEL explicitly, because raw bytes carry no readable type.
     */
    public static MessageWrapper getCancelMessage(ProtocolType protocolType) {
        if (ProtocolType.V1.equals(protocolType)) {
            return message(MessageType.CANCEL, STATUS_ERROR, null);
        }
        PairingMessage cancel = PairingMessage.newBuilder()
                .setProtocolVersion(2)
                .setStatus(PairingMessage.Status.STATUS_ERROR)
                .build();
        return new MessageWrapper(cancel.toByteArray(), MessageType.CANCEL);
    }
}
