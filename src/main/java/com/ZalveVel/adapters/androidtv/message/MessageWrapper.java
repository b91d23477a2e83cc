/*
 * Holds a pairing message as the bytes to send, plus the parsed JSON for V1. getProtocolType
 * infers the protocol only from whether that JSON is present.
 */
package com.ZalveVel.adapters.androidtv.message;

import com.ZalveVel.adapters.androidtv.ProtocolType;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * A V1 JSON pairing message, or the raw bytes of a V2 one.
 */
public class MessageWrapper {
    private final JSONObject messageV1;
    private final byte[] message;
    private final MessageType messageType;

    public MessageWrapper(JSONObject messageV1) {
        this.messageV1 = messageV1;
        this.message = messageV1.toString().getBytes(StandardCharsets.UTF_8);
        // optInt gives 0 for a missing or non-numeric "type", and fromInt maps 0 to CANCEL. A code
        // that no MessageType has, such as 99, gives null.
        this.messageType = MessageType.fromInt(messageV1.optInt("type"));
    }

    public MessageWrapper(byte[] message) {
        // With this constructor the type is null.
        this(message, null);
    }

    public MessageWrapper(byte[] message, MessageType messageType) {
        this.messageV1 = null;
        this.message = message;
        this.messageType = messageType;
    }

    /** The bytes to write after the length prefix. */
    public byte[] getMessage() {
        return message;
    }

    public JSONObject getMessageV1() {
        return messageV1;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    public ProtocolType getProtocolType() {
        return messageV1 != null ? ProtocolType.V1 : ProtocolType.V2;
    }
}
