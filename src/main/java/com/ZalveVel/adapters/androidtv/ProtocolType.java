package com.ZalveVel.adapters.androidtv;

/**
 * V1: the original Android TV remote protocol, JSON pairing messages. V2: protobuf messages.
 */
public enum ProtocolType {
    V1,
    V2
}
