package com.ZalveVel.adapters.androidtv.message;

/**
 * The pairing steps; getAsInt gives the type code of a V1 JSON message.
 */
public enum MessageType {
    PAIRING_REQUEST(10),
    PAIRING_REQUEST_ACK(11),
    OPTIONS(20),
    CONFIGURATION(30),
    CONFIGURATION_ACK(31),
    SECRET(40),
    SECRET_ACK(41),
    CANCEL(0);

    private final int code;

    MessageType(int code) {
        this.code = code;
    }

    public int getAsInt() {
        return code;
    }

    public static MessageType fromInt(int code) {
        for (MessageType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return null;
    }
}
