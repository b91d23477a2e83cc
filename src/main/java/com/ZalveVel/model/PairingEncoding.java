package com.ZalveVel.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PairingEncoding extends GeneratedMessageLite<PairingEncoding, PairingEncoding.Builder>
        implements PairingEncodingOrBuilder {
    public static final int SYMBOL_LENGTH_FIELD_NUMBER = 2;
    public static final int TYPE_FIELD_NUMBER = 1;
    public static final PairingEncoding DEFAULT_INSTANCE;
    private static volatile Parser<PairingEncoding> PARSER;
    private int symbolLength_;
    private int type_;

    public enum EncodingType implements Internal.EnumLite {
        ENCODING_TYPE_UNKNOWN(0),
        ENCODING_TYPE_ALPHANUMERIC(1),
        ENCODING_TYPE_NUMERIC(2),
        ENCODING_TYPE_HEXADECIMAL(3),
        ENCODING_TYPE_QRCODE(4),
        UNRECOGNIZED_ENCODING_TYPE(-1),
        UNRECOGNIZED(-1);
        
        public static final int ENCODING_TYPE_ALPHANUMERIC_VALUE = 1;
        public static final int ENCODING_TYPE_HEXADECIMAL_VALUE = 3;
        public static final int ENCODING_TYPE_NUMERIC_VALUE = 2;
        public static final int ENCODING_TYPE_QRCODE_VALUE = 4;
        public static final int ENCODING_TYPE_UNKNOWN_VALUE = 0;
        public static final int UNRECOGNIZED_ENCODING_TYPE_VALUE = -1;
        private static Internal.EnumLiteMap<EncodingType> internalValueMap = null;
        private final int value;

        private static final class EncodingTypeVerifier implements Internal.EnumVerifier {
            static Internal.EnumVerifier INSTANCE = new EncodingTypeVerifier();

            private EncodingTypeVerifier() {
            }

            public boolean isInRange(int i) {
                return EncodingType.forNumber(i) != null;
            }
        }

        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static EncodingType valueOf(int i) {
            return forNumber(i);
        }

        public static EncodingType forNumber(int i) {
            if (i == -1) {
                return UNRECOGNIZED_ENCODING_TYPE;
            }
            if (i == 0) {
                return ENCODING_TYPE_UNKNOWN;
            }
            if (i == 1) {
                return ENCODING_TYPE_ALPHANUMERIC;
            }
            if (i == 2) {
                return ENCODING_TYPE_NUMERIC;
            }
            if (i == 3) {
                return ENCODING_TYPE_HEXADECIMAL;
            }
            if (i != 4) {
                return null;
            }
            return ENCODING_TYPE_QRCODE;
        }

        public static Internal.EnumLiteMap<EncodingType> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return EncodingTypeVerifier.INSTANCE;
        }

        static {
            internalValueMap = new Internal.EnumLiteMap<EncodingType>() {
                public EncodingType findValueByNumber(int i) {
                    return EncodingType.forNumber(i);
                }
            };
        }

        private EncodingType(int value) {
            this.value = value;
        }
    }

    private PairingEncoding() {
    }

    public int getTypeValue() {
        return this.type_;
    }

    public EncodingType getType() {
        EncodingType result = EncodingType.forNumber(this.type_);
        return result == null ? EncodingType.UNRECOGNIZED : result;
    }

    public void setTypeValue(int value) {
        this.type_ = value;
    }

    public void setType(EncodingType value) {
        this.type_ = value.getNumber();
    }

    public void clearType() {
        this.type_ = 0;
    }

    public int getSymbolLength() {
        return this.symbolLength_;
    }

    public void setSymbolLength(int value) {
        this.symbolLength_ = value;
    }

    public void clearSymbolLength() {
        this.symbolLength_ = 0;
    }

    public static PairingEncoding parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PairingEncoding parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PairingEncoding parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PairingEncoding parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PairingEncoding parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PairingEncoding parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PairingEncoding parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PairingEncoding parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PairingEncoding parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PairingEncoding parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PairingEncoding parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PairingEncoding parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PairingEncoding prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PairingEncoding();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u000b", new Object[]{"type_", "symbolLength_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PairingEncoding> tmpParser = PARSER;
                if (tmpParser == null) {
                    synchronized (PairingEncoding.class) {
                        tmpParser = PARSER;
                        if (tmpParser == null) {
                            tmpParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = tmpParser;
                        }
                    }
                }
                return tmpParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        PairingEncoding defaultInstance = new PairingEncoding();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(PairingEncoding.class, defaultInstance);
    }

    public static PairingEncoding getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PairingEncoding> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PairingEncoding, Builder>
            implements PairingEncodingOrBuilder {
        private Builder() {
            super(PairingEncoding.DEFAULT_INSTANCE);
        }

        public int getTypeValue() {
            return this.instance.getTypeValue();
        }

        public Builder setTypeValue(int value) {
            copyOnWrite();
            this.instance.setTypeValue(value);
            return this;
        }

        public EncodingType getType() {
            return this.instance.getType();
        }

        public Builder setType(EncodingType value) {
            copyOnWrite();
            this.instance.setType(value);
            return this;
        }

        public Builder clearType() {
            copyOnWrite();
            this.instance.clearType();
            return this;
        }

        public int getSymbolLength() {
            return this.instance.getSymbolLength();
        }

        public Builder setSymbolLength(int value) {
            copyOnWrite();
            this.instance.setSymbolLength(value);
            return this;
        }

        public Builder clearSymbolLength() {
            copyOnWrite();
            this.instance.clearSymbolLength();
            return this;
        }
    }
}
