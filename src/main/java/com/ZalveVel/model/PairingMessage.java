package com.ZalveVel.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.io.IOException;
import java.io.InputStream;
import java.util.function.Supplier;

/**
 * The Android TV pairing message of protocol V2 (protobuf lite), with the messages it holds. Field
 * numbers: protocol_version 1, status 2, pairing_request 10, pairing_request_ack 11,
 * pairing_option 20, pairing_configuration 30, pairing_configuration_ack 31, pairing_secret 40,
 * pairing_secret_ack 41.
 */
public final class PairingMessage extends GeneratedMessageLite<PairingMessage, PairingMessage.Builder> {
    public static final PairingMessage DEFAULT_INSTANCE = new PairingMessage();
    private int protocolVersion_;
    private int status_;
    private PairingRequest pairingRequest_;
    private PairingRequestAck pairingRequestAck_;
    private PairingOption pairingOption_;
    private PairingConfiguration pairingConfiguration_;
    private PairingConfigurationAck pairingConfigurationAck_;
    private PairingSecret pairingSecret_;
    private PairingSecretAck pairingSecretAck_;

    static {
        GeneratedMessageLite.registerDefaultInstance(PairingMessage.class, DEFAULT_INSTANCE);
    }

    public enum Status implements Internal.EnumLite {
        STATUS_UNKNOWN(0),
        STATUS_OK(200),
        STATUS_ERROR(400),
        STATUS_BAD_CONFIGURATION(401),
        STATUS_BAD_SECRET(402),
        UNRECOGNIZED(-1);

        private final int value;

        Status(int value) {
            this.value = value;
        }

        public final int getNumber() {
            return value;
        }

        public static Status forNumber(int number) {
            for (Status status : values()) {
                if (status.value == number && status != UNRECOGNIZED) {
                    return status;
                }
            }
            return UNRECOGNIZED;
        }
    }

    private PairingMessage() {
    }

    static <T extends GeneratedMessageLite<T, ?>> Object dispatch(MethodToInvoke method, T defaultInstance,
            Supplier<Object> newInstance, Supplier<Object> newBuilder, String info, Object... objects) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return newInstance.get();
            case NEW_BUILDER:
                return newBuilder.get();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(defaultInstance, info, objects);
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                return new DefaultInstanceBasedParser<>(defaultInstance);
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            default:
                return null;
        }
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return dispatch(method, DEFAULT_INSTANCE, PairingMessage::new, Builder::new,
                "\u0000\t\u0000\u0000\u0001)\t\u0000\u0000\u0000\u0001\u0004\u0002\f\n\t\u000b\t\u0014\t\u001e\t\u001f\t(\t)\t",
                "protocolVersion_", "status_", "pairingRequest_", "pairingRequestAck_", "pairingOption_",
                "pairingConfiguration_", "pairingConfigurationAck_", "pairingSecret_", "pairingSecretAck_");
    }

    public static PairingMessage parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public Status getStatus() {
        return Status.forNumber(status_);
    }

    public boolean hasPairingRequestAck() {
        return pairingRequestAck_ != null;
    }

    public boolean hasPairingOption() {
        return pairingOption_ != null;
    }

    public boolean hasPairingConfigurationAck() {
        return pairingConfigurationAck_ != null;
    }

    public boolean hasPairingSecretAck() {
        return pairingSecretAck_ != null;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PairingMessage, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setProtocolVersion(int value) {
            copyOnWrite();
            instance.protocolVersion_ = value;
            return this;
        }

        public Builder setStatus(Status value) {
            copyOnWrite();
            instance.status_ = value.getNumber();
            return this;
        }

        public Builder setPairingRequest(PairingRequest.Builder value) {
            copyOnWrite();
            instance.pairingRequest_ = value.build();
            return this;
        }

        public Builder setPairingOption(PairingOption.Builder value) {
            copyOnWrite();
            instance.pairingOption_ = value.build();
            return this;
        }

        public Builder setPairingConfiguration(PairingConfiguration.Builder value) {
            copyOnWrite();
            instance.pairingConfiguration_ = value.build();
            return this;
        }

        public Builder setPairingSecret(PairingSecret.Builder value) {
            copyOnWrite();
            instance.pairingSecret_ = value.build();
            return this;
        }
    }

    /** Field 1 service_name, 2 client_name. */
    public static final class PairingRequest extends GeneratedMessageLite<PairingRequest, PairingRequest.Builder> {
        public static final PairingRequest DEFAULT_INSTANCE = new PairingRequest();
        private String serviceName_ = "";
        private String clientName_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(PairingRequest.class, DEFAULT_INSTANCE);
        }

        @Override
        protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            return dispatch(method, DEFAULT_INSTANCE, PairingRequest::new, Builder::new,
                    "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208",
                    "serviceName_", "clientName_");
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<PairingRequest, Builder> {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setServiceName(String value) {
                copyOnWrite();
                instance.serviceName_ = value;
                return this;
            }

            public Builder setClientName(String value) {
                copyOnWrite();
                instance.clientName_ = value;
                return this;
            }
        }
    }

    /** Field 1 input_encodings, 3 preferred_role (1 = input). */
    public static final class PairingOption extends GeneratedMessageLite<PairingOption, PairingOption.Builder> {
        public static final int ROLE_TYPE_INPUT = 1;
        public static final PairingOption DEFAULT_INSTANCE = new PairingOption();
        private Internal.ProtobufList<PairingEncoding> inputEncodings_ = emptyProtobufList();
        private int preferredRole_;

        static {
            GeneratedMessageLite.registerDefaultInstance(PairingOption.class, DEFAULT_INSTANCE);
        }

        @Override
        protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            return dispatch(method, DEFAULT_INSTANCE, PairingOption::new, Builder::new,
                    "\u0000\u0002\u0000\u0000\u0001\u0003\u0002\u0000\u0001\u0000\u0001\u001b\u0003\f",
                    "inputEncodings_", PairingEncoding.class, "preferredRole_");
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<PairingOption, Builder> {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder addInputEncodings(PairingEncoding value) {
                copyOnWrite();
                if (!instance.inputEncodings_.isModifiable()) {
                    instance.inputEncodings_ = mutableCopy(instance.inputEncodings_);
                }
                instance.inputEncodings_.add(value);
                return this;
            }

            public Builder setPreferredRole(int value) {
                copyOnWrite();
                instance.preferredRole_ = value;
                return this;
            }
        }
    }

    /** Field 1 encoding, 2 client_role. */
    public static final class PairingConfiguration
            extends GeneratedMessageLite<PairingConfiguration, PairingConfiguration.Builder> {
        public static final PairingConfiguration DEFAULT_INSTANCE = new PairingConfiguration();
        private PairingEncoding encoding_;
        private int clientRole_;

        static {
            GeneratedMessageLite.registerDefaultInstance(PairingConfiguration.class, DEFAULT_INSTANCE);
        }

        @Override
        protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            return dispatch(method, DEFAULT_INSTANCE, PairingConfiguration::new, Builder::new,
                    "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\f",
                    "encoding_", "clientRole_");
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<PairingConfiguration, Builder> {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setEncoding(PairingEncoding value) {
                copyOnWrite();
                instance.encoding_ = value;
                return this;
            }

            public Builder setClientRole(int value) {
                copyOnWrite();
                instance.clientRole_ = value;
                return this;
            }
        }
    }

    /** Field 1 secret. */
    public static final class PairingSecret extends GeneratedMessageLite<PairingSecret, PairingSecret.Builder> {
        public static final PairingSecret DEFAULT_INSTANCE = new PairingSecret();
        private ByteString secret_ = ByteString.EMPTY;

        static {
            GeneratedMessageLite.registerDefaultInstance(PairingSecret.class, DEFAULT_INSTANCE);
        }

        @Override
        protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            return dispatch(method, DEFAULT_INSTANCE, PairingSecret::new, Builder::new,
                    "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n", "secret_");
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<PairingSecret, Builder> {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setSecret(ByteString value) {
                copyOnWrite();
                instance.secret_ = value;
                return this;
            }
        }
    }

    /** The TV's answer to the request; its fields are not read. */
    public static final class PairingRequestAck extends GeneratedMessageLite<PairingRequestAck, PairingRequestAck.Builder> {
        public static final PairingRequestAck DEFAULT_INSTANCE = new PairingRequestAck();

        static {
            GeneratedMessageLite.registerDefaultInstance(PairingRequestAck.class, DEFAULT_INSTANCE);
        }

        @Override
        protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            return dispatch(method, DEFAULT_INSTANCE, PairingRequestAck::new, Builder::new, "\u0000\u0000");
        }

        public static final class Builder extends GeneratedMessageLite.Builder<PairingRequestAck, Builder> {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    /** The TV's answer to the configuration. */
    public static final class PairingConfigurationAck
            extends GeneratedMessageLite<PairingConfigurationAck, PairingConfigurationAck.Builder> {
        public static final PairingConfigurationAck DEFAULT_INSTANCE = new PairingConfigurationAck();

        static {
            GeneratedMessageLite.registerDefaultInstance(PairingConfigurationAck.class, DEFAULT_INSTANCE);
        }

        @Override
        protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            return dispatch(method, DEFAULT_INSTANCE, PairingConfigurationAck::new, Builder::new, "\u0000\u0000");
        }

        public static final class Builder extends GeneratedMessageLite.Builder<PairingConfigurationAck, Builder> {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    /** The TV's answer to a right secret; its fields are not read. */
    public static final class PairingSecretAck extends GeneratedMessageLite<PairingSecretAck, PairingSecretAck.Builder> {
        public static final PairingSecretAck DEFAULT_INSTANCE = new PairingSecretAck();

        static {
            GeneratedMessageLite.registerDefaultInstance(PairingSecretAck.class, DEFAULT_INSTANCE);
        }

        @Override
        protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            return dispatch(method, DEFAULT_INSTANCE, PairingSecretAck::new, Builder::new, "\u0000\u0000");
        }

        public static final class Builder extends GeneratedMessageLite.Builder<PairingSecretAck, Builder> {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }
}
