/*
 * Pairs with a TV over a TLS socket, using one of two wire formats chosen by protocolVersion.
 * connect opens the socket, starts a reader thread and sends the pairing request. For V1, the
 * reader queues length-prefixed JSON frames, and a handler thread consumes them one state at a
 * time, waiting for each ack before it sends the next step. Other versions are answered directly
 * on the reader thread from parsed PairingMessage objects. Both paths post code 10 when the
 * handshake needs the secret; the caller then passes it to continuePairing, and a secret ack posts
 * code 2. Progress and failures reach IConnectionProcedureListener only through a main-looper
 * handler, whose codes 2, 8 and 9 also close the session.
 */
package com.ZalveVel.adapters.androidtv.client;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.ZalveVel.adapters.androidtv.ProtocolType;
import com.ZalveVel.adapters.androidtv.message.AndroidtvMessage;
import com.ZalveVel.adapters.androidtv.message.MessageType;
import com.ZalveVel.adapters.androidtv.message.MessageWrapper;
import com.ZalveVel.adapters.androidtv.message.PairingMessageFactory;
import com.ZalveVel.adapters.androidtv.security.DeviceChallengeResponse;
import com.ZalveVel.adapters.androidtv.security.PairingContext;
import com.ZalveVel.adapters.androidtv.ssl.AtvSSLSocket;
import com.ZalveVel.common.Utils;
import com.ZalveVel.model.PairingMessage;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.SSLSocket;

import org.json.JSONException;
import org.json.JSONObject;

public class PairingClient {

    private static final String TAG = "PairingClient";

    /**
     * What-codes for msgNetworkListenerHandler, the V1 state machine: each names the ack the
     * handler thread waits for or the step it runs next. The main-looper handler uses its own raw
     * codes (1 connecting, 2 connected, 8 failure, 9 exception, 10 pairing request), so the two
     * sets must not be mixed.
     */
    private static final int WAIT_FOR_PAIRING_REQUEST_ACK = 1;
    private static final int WAIT_FOR_OPTIONS = 2;
    private static final int WAIT_FOR_CONFIGURATION_ACK = 3;
    private static final int DO_PAIRING_REQUEST = 4;
    private static final int WAIT_FOR_SECRET_ACK = 5;
    private static final int DO_ON_CONNECTED = 6;
    /**
     * Created on the main looper in the constructor, so every listener callback runs on the main
     * thread, whichever thread posts the code.
     */
    public final Handler pairingStateListenerHandler;
    /**
     * Read by the reader thread when a read fails. closePairingSession sets it, so a close after
     * code 2 passes false and the socket errors that closing causes are not reported.
     */
    public boolean notifyListener = true;
    /**
     * Both exist only after openConnection. The V1 states run on this thread and block there while
     * they wait for acks.
     */
    protected HandlerThread msgNetworkHandlerThread;
    protected Handler msgNetworkListenerHandler;

    private final Context context;
    private final String host;
    private final int port;
    public final ProtocolType protocolVersion;
    /**
     * Set in openConnection and nulled by closeResources, which is what makes isConnected false
     * afterwards.
     */
    private Socket mSocket;
    private InputStream inputStream;
    private OutputStream out;
    private Thread incomingMessagesThread;
    /**
     * Holds the client and server certificates that continuePairing needs; nulled when the session
     * closes.
     */
    private PairingContext pairingContext;

    // Blocking Queue that contains the incoming messages only in ANDROID TV Original protocol (V1).
    public BlockingQueue<MessageWrapper> incomingMessagesQueue = new LinkedBlockingQueue<>();
    private boolean isPairingSessionClosed = false;
    /**
     * Set true by the reader thread when it starts, and false by closePairingSession or by the
     * first read failure. The V1 ack waiter checks it to decide whether a failure is still worth
     * reporting.
     */
    public final AtomicBoolean readIncomingMessages = new AtomicBoolean(false);

    public PairingClient(Context context, String host, int port, IConnectionProcedureListener pairingStateListener,
                         ProtocolType protocolVersion) {
        this.context = context;
        this.host = host;
        this.port = port;
        this.protocolVersion = protocolVersion;
        // The listener is not kept as a field; it is reached only through this handler's
        // callbacks.
        pairingStateListenerHandler = new Handler(Looper.getMainLooper(), getConnectionStateCallbacks(pairingStateListener));
    }

    /**
     * Any exception from opening the socket or starting the protocol is posted as code 8, which
     * calls onFailure with false and closes the session, instead of being thrown.
     */
    public void connect() {
        try {
            Log.d(TAG, "Trying to open pairing connection on protocol: " + protocolVersion);
            openConnection();
            startPairingProtocol();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            pairingStateListenerHandler.sendEmptyMessage(8);
        }
    }

    private void openConnection() throws IOException, GeneralSecurityException {
        SSLSocket sslSocket = new AtvSSLSocket(this.context, this.host, this.port, this.pairingStateListenerHandler,
                this.protocolVersion).getSocket();
        // The pairing context is taken from the socket before anything is sent, since
        // continuePairing later needs both certificates from it.
        pairingContext = PairingContext.fromSslSocket(sslSocket, false);
        mSocket = sslSocket;

        // Code 1 only logs on the main thread; the listener is not called for it.
        pairingStateListenerHandler.sendEmptyMessage(1);

        inputStream = mSocket.getInputStream();
        out = mSocket.getOutputStream();

        // The handler thread must be running before startPairingProtocol posts the first V1 state
        // to it.
        msgNetworkHandlerThread = new HandlerThread("PairingClient.msgNetworkHandlerThread");
        msgNetworkHandlerThread.start();
        msgNetworkListenerHandler = new Handler(msgNetworkHandlerThread.getLooper(), getMessageNetworkCallbacks());

        // The reader starts before the pairing request is written, so no reply can arrive unread.
        startMessageListenerThread();
    }

    private void startMessageListenerThread() {
        incomingMessagesThread = new Thread(new SocketListener(inputStream, out));
        incomingMessagesThread.setName("PairingClient.listenIncomingMessages.");
        incomingMessagesThread.start();
    }

    private void startPairingProtocol() {
        // V1 writes through the asynchronous sendMessage and then posts the first wait state.
        // Other versions write the request synchronously on the calling thread, and a write
        // failure is reported as code 9.
        if (ProtocolType.V1.equals(this.protocolVersion)) {
            sendMessage(AndroidtvMessage.getPairingRequestMessage(this.protocolVersion));
            msgNetworkListenerHandler.sendEmptyMessage(WAIT_FOR_PAIRING_REQUEST_ACK);
        } else {
            try {
                PairingMessageFactory.getMessage(MessageType.PAIRING_REQUEST).writeDelimitedTo(out);
            } catch (IOException e) {
                Log.e(TAG, e.getMessage());
                pairingStateListenerHandler.sendEmptyMessage(9);
            }
        }
    }

    private boolean isMessageAck(MessageWrapper message, MessageType messageType) throws JSONException {

        Log.d(TAG, "need to ack: " + messageType + " | " + Arrays.toString(message.getMessage()));

        // Non-V1 checks only raw header bytes and needs more than four of them, so any shorter
        // message is never an ack.
        if (!(ProtocolType.V1.equals(this.protocolVersion))) {
            if (message.getMessage() != null) {
                byte[] msg = message.getMessage();
                if (msg.length > 4) {
                    // Header bytes 08 02 10, with or without a leading length byte.
                    return (msg[1] == 8 && msg[2] == 2 && msg[3] == 16)
                            || (msg[0] == 8 && msg[1] == 2 && msg[2] == 16);
                }
            }
            return false;

        } else {
            // V1 needs a JSON object whose type equals the expected type's int and whose status is
            // 200. A missing key throws JSONException to the waiting runnable, which treats it as
            // a failed ack.
            if (message.getMessageV1() == null) {
                return false;
            }
            JSONObject msg = message.getMessageV1();
            return (msg.getInt("type") == messageType.getAsInt()
                    && msg.getInt("status") == 200);
        }
    }

    /**
     * Call only after code 10 has reached the listener; the V1 handler thread is then idle, and
     * the post below starts the secret-ack wait. Any failure, including a null or short secret or
     * a session already closed (null pairingContext), is caught and reported as code 9.
     */
    public void continuePairing(String secret) {

        try {
            DeviceChallengeResponse challengeResponse = new DeviceChallengeResponse(pairingContext.getClientCertificate(),
                    pairingContext.getServerCertificate());

            // Non-V1 decodes only characters 2 to 5 of the secret: "A1B2C3" gives "B2C3", and a
            // secret shorter than six characters throws. V1 decodes the whole string.
            byte[] decodedSecret = Utils.hexStringToBytes(
                    (!(ProtocolType.V1.equals(this.protocolVersion))) ? secret.substring(2, 6) : secret
            );

            // Only V1 checks the secret locally against both certificates. V1 then passes the
            // nonce extracted from the decoded secret to getAlpha, while other versions pass the
            // decoded bytes directly.
            if (ProtocolType.V1.equals(this.protocolVersion)
                    && !challengeResponse.checkGamma(decodedSecret)) {
                throw new Exception("Secret failed local check.");
            }
            byte[] secretBytes = challengeResponse.getAlpha(
                    (ProtocolType.V1.equals(this.protocolVersion) ? challengeResponse.extractNonce(decodedSecret) : decodedSecret)
            );

            Log.d(TAG, "Sending Secret reply...");

            if (ProtocolType.V1.equals(this.protocolVersion)) {
                sendMessage(AndroidtvMessage.getSecretMessage(secretBytes, this.protocolVersion));
                // Moves the V1 handler thread into waiting for the secret ack, which leads to
                // DO_ON_CONNECTED and code 2.
                msgNetworkListenerHandler.sendEmptyMessage(WAIT_FOR_SECRET_ACK);
            } else {
                sendMessage(PairingMessageFactory.getPairingSecretMessage(secretBytes));
            }
        } catch (Exception e) {
            e.printStackTrace();
            pairingStateListenerHandler.sendEmptyMessage(9);
        }
    }

    /**
     * Drops the message with only a log when the socket is absent or closed. Otherwise the write
     * runs on a separate thread, so the caller never blocks on I/O.
     */
    private void sendMessage(final MessageWrapper msg) {

        Log.d(TAG, "Trying to send in pairing: " + msg.getMessageType() + " | " + msg.getProtocolType());

        if (!isConnected()) {
            Log.e(TAG, "Pairing client socket is not connected.");
            return;
        }
        if (msg.getMessageV1() != null) {
            Log.d(TAG, "sending: " + msg.getMessageV1().toString());
        }
        Utils.runOnThread(() -> writeWrapper(msg), "PairingClient.sendMessage");
    }

    /**
     * V1 frames carry a four-byte big-endian length. Other versions send one length byte, and
     * OutputStream.write keeps only its low eight bits, so the payload must be at most 255 bytes.
     * The NullPointerException branch covers out being nulled by closeResources on another thread
     * between the check and the write.
     */
    public void writeWrapper(MessageWrapper msg) {
        if (out == null) {
            Log.w(TAG, "Out stream is null");
            return;
        }
        byte[] arrayMessage = msg.getMessage();
        Log.d(TAG, "sending message: " + arrayMessage.length);
        try {
            if (ProtocolType.V1.equals(this.protocolVersion)) {
                out.write(Utils.intToBigEndianIntBytes(arrayMessage.length));
            } else {
                out.write((byte) arrayMessage.length);
            }
            out.write(arrayMessage);
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
        } catch (NullPointerException e) {
            Log.w(TAG, "Pairing Out stream is null.");
            Log.e(TAG, e.getMessage());
        }
    }

    private void sendMessage(final PairingMessage message) {

        Log.d(TAG, "Trying to send in pairing: " + message.toString());
        if (!isConnected()) {
            Log.e(TAG, "Pairing client socket is not connected.");
            return;
        }
        Utils.runOnThread(() -> writePairingMessage(message), "PairingClient.sendMessage");
    }

    public void writePairingMessage(PairingMessage msg) {
        // Copied to a local so that closeResources nulling the field on another thread cannot turn
        // the checked stream into null mid-call.
        OutputStream out = this.out;
        if (out == null) {
            Log.w(TAG, "Out stream is null.");
            return;
        }
        try {
            msg.writeDelimitedTo(out);
        } catch (IOException e) {
            e.printStackTrace();
            pairingStateListenerHandler.sendEmptyMessage(9);
        }
    }

    private Handler.Callback getMessageNetworkCallbacks() {
        return new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return handleNetworkMessage(msg);
            }
        };
    }

    /**
     * Each wait state names the ack to expect, the message to send once it arrives and the state
     * to post next. PAIRING_REQUEST_ACK leads to OPTIONS, OPTIONS to CONFIGURATION, and
     * CONFIGURATION_ACK to no message and DO_PAIRING_REQUEST. The two DO states post a listener
     * code and no further state, so the chain rests until continuePairing posts
     * WAIT_FOR_SECRET_ACK.
     */
    public boolean handleNetworkMessage(Message msg) {
        // A code that no case matches keeps these initial values: it waits for a pairing request
        // ack, sends nothing and posts WAIT_FOR_PAIRING_REQUEST_ACK.
        int newWhat = WAIT_FOR_PAIRING_REQUEST_ACK;
        MessageType ackType = MessageType.PAIRING_REQUEST_ACK;
        MessageWrapper sndMsg = null;
        switch (msg.what) {
            case WAIT_FOR_PAIRING_REQUEST_ACK:
                ackType = MessageType.PAIRING_REQUEST_ACK;
                sndMsg = AndroidtvMessage.getOptionsMessage(protocolVersion);
                newWhat = WAIT_FOR_OPTIONS;
                Log.d(TAG, "verify PAIRING_REQUEST_ACK and send getOptionsMessage");
                break;
            case WAIT_FOR_OPTIONS:
                ackType = MessageType.OPTIONS;
                newWhat = WAIT_FOR_CONFIGURATION_ACK;
                sndMsg = AndroidtvMessage.getConfigurationMessage(protocolVersion);
                Log.d(TAG, "verify OPTIONS and send getConfigurationMessage");
                break;
            case WAIT_FOR_CONFIGURATION_ACK:
                ackType = MessageType.CONFIGURATION_ACK;
                newWhat = DO_PAIRING_REQUEST;
                Log.d(TAG, "verify CONFIGURATION_ACK and send null");
                break;
            case DO_PAIRING_REQUEST:
                pairingStateListenerHandler.sendEmptyMessage(10);
                Log.d(TAG, "redirect to ON_PAIRING_REQUEST");
                return true;
            case WAIT_FOR_SECRET_ACK:
                ackType = MessageType.SECRET_ACK;
                newWhat = DO_ON_CONNECTED;
                Log.d(TAG, "verify SECRET_ACK and send null");
                break;
            case DO_ON_CONNECTED:
                this.pairingStateListenerHandler.sendEmptyMessage(2);
                Log.d(TAG, "redirect to ON_CONNECTED");
                return true;
            default:
                break;
        }
        handleMessageNetworkCallback(ackType, sndMsg, newWhat);
        return true;
    }

    /**
     * The runnable is run directly, not posted, so the handler thread blocks in waitForMessage
     * until a message arrives or the thread is interrupted. The next state is posted only after a
     * matching ack; a missing or wrong message ends the chain with code 8.
     */
    private void handleMessageNetworkCallback(final MessageType ackType, final MessageWrapper msg, int whatHasToBeSentAfterDeliveringTheMessage) {

        final Runnable sendNextMessageHandler = (() -> {
            try {
                MessageWrapper message = waitForMessage();
                if (message != null && this.isMessageAck(message, ackType)) {
                    if (msg != null) {
                        this.sendMessage(msg);
                    }
                    this.msgNetworkListenerHandler.sendEmptyMessage(whatHasToBeSentAfterDeliveringTheMessage);
                } else if (message == null) {
                    throw new Exception("Didn't get message: " + ackType);
                } else {
                    throw new Exception("Failed to ack: " + ackType);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A wait ended by closePairingSession is not reported again.
                if (readIncomingMessages.get()) {
                    pairingStateListenerHandler.sendEmptyMessage(8);
                }
            }
        });
        sendNextMessageHandler.run();
    }

    /**
     * Polls every 500 ms with no overall limit, so it returns a message, or null only after an
     * interrupt. The interrupt of the handler thread in closePairingSession is what ends such a
     * wait.
     */
    private MessageWrapper waitForMessage() {
        MessageWrapper result = null;
        try {
            do {
                result = incomingMessagesQueue.poll(500, TimeUnit.MILLISECONDS);
            } while (result == null);
        } catch (InterruptedException e) {
            result = null;
        }
        return result;
    }

    /**
     * This runs only once per instance. It stops the read loop, interrupts the reader, then on
     * another thread sends cancel while the socket is still open and closes the streams, and stops
     * the V1 handler thread, interrupting a wait for an ack.
     */
    public void closePairingSession(boolean notifyListener) {
        if (!this.isPairingSessionClosed) {
            // Stored before the reader is interrupted, so the reader's failure path sees the
            // choice made for this close.
            this.notifyListener = notifyListener;
            Log.w(TAG, "Closing pairing session.");

            // Must be cleared before the streams close on the other thread; otherwise the read
            // error caused by the close would count as a live failure.
            readIncomingMessages.set(false);

            if (incomingMessagesThread != null) {
                incomingMessagesThread.interrupt();
            }

            // The cancel is written on the same thread just before closeResources, because a
            // write racing the close is lost.
            MessageWrapper cancel = AndroidtvMessage.getCancelMessage(protocolVersion);
            Utils.runOnThread(() -> {
                if (isConnected()) {
                    writeWrapper(cancel);
                }
                closeResources();
            }, "PairingClient.closeResources");
            if (msgNetworkListenerHandler != null) {
                msgNetworkListenerHandler.removeMessages(0);
            }
            // quit stops the looper only after the current message, and the current message may be
            // blocked in waitForMessage, hence the interrupt as well.
            if (msgNetworkHandlerThread != null) {
                msgNetworkHandlerThread.quit();
                msgNetworkHandlerThread.interrupt();
            }

            isPairingSessionClosed = true;
            // After this, continuePairing fails at the certificate lookup and reports code 9,
            // whose close is then a no-op.
            pairingContext = null;
        }
    }

    /**
     * Socket.isConnected stays true after a close, so the null check is what makes this false once
     * closeResources has run.
     */
    private boolean isConnected() {
        return mSocket != null && mSocket.isConnected();
    }

    /**
     * Each close has its own try, so one failure does not leave the others open. A field is nulled
     * only after its close succeeds.
     */
    public void closeResources() {
        try {
            if (inputStream != null) {
                inputStream.close();
                inputStream = null;
            }
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
        }
        try {
            if (out != null) {
                out.close();
                out = null;
            }
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
        }
        try {
            if (mSocket != null) {
                mSocket.close();
                mSocket = null;
            }
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    private Handler.Callback getConnectionStateCallbacks(IConnectionProcedureListener listener) {
        return new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return handleConnectionStateMessage(listener, msg);
            }
        };
    }

    /**
     * Runs on the main thread. Codes 2, 8 and 9 call the listener and then close the session: 2
     * closes with notifyListener false, so later socket errors stay silent, while 8 and 9 differ
     * only in the flag passed to onFailure. Code 10 leaves the session open for continuePairing,
     * and unknown codes are ignored.
     */
    public boolean handleConnectionStateMessage(IConnectionProcedureListener listener, Message msg) {
        switch (msg.what) {
            case 1:
                Log.d(TAG, "TcpClient.this.mListener.onConnecting, protocol version: " + protocolVersion);
                break;
            case 2:
                Log.d(TAG, "TcpClient.this.mListener.onConnected, protocol version: " + protocolVersion);
                listener.onConnected();
                this.closePairingSession(false);
                break;
            case 8:
                Log.d(TAG, "TcpClient.this.mListener.onConnectFailed, protocol version: " + protocolVersion);
                listener.onFailure("cannot_start_pairing", false);
                this.closePairingSession(true);
                break;
            case 10:
                Log.d(TAG, "onPairingRequest, protocol version: " + protocolVersion);
                listener.onPairingRequest();
                break;
            case 9:
                Log.d(TAG, "TcpClient.this.mListener.onException, protocol version: " + protocolVersion);
                listener.onFailure("cannot_start_pairing", true);
                this.closePairingSession(true);
                break;
        }
        return true;
    }

    /**
     * Non-V1 counterpart of the handler-thread states, run on the reader thread. A request ack
     * sends OPTIONS, an option sends CONFIGURATION, a configuration ack posts code 10 and a secret
     * ack posts code 2. Any status other than STATUS_OK throws IOException, which ends the reader
     * loop and posts code 8 when notification is on.
     */
    public void handleIncomingMessage(PairingMessage msg) throws IOException {
        if (msg != null) {
            if (msg.getStatus() != PairingMessage.Status.STATUS_OK) {
                Log.e(TAG, "Wrong pairing status: " + msg.getStatus());
                throw new IOException("Pairing status is bad: " + msg.getStatus());
            } else if (msg.hasPairingRequestAck()) {
                sendMessage(PairingMessageFactory.getMessage(MessageType.OPTIONS));
            } else if (msg.hasPairingOption()) {
                sendMessage(PairingMessageFactory.getMessage(MessageType.CONFIGURATION));
            } else if (msg.hasPairingConfigurationAck()) {
                pairingStateListenerHandler.sendEmptyMessage(10);
            } else if (msg.hasPairingSecretAck()) {
                pairingStateListenerHandler.sendEmptyMessage(2);
            } else {
                Log.d(TAG, "yupe...");
            }
        }
    }

    /**
     * Reads the socket on its own thread until stopped. V1 frames go into incomingMessagesQueue
     * for the handler thread, and other frames are handled at once.
     */
    class SocketListener implements Runnable {

        private final String TAG = SocketListener.class.getSimpleName();
        private final DataInputStream mInputStream;
        private final DataOutputStream mOutputStream;

        /**
         * The output stream is wrapped here only so that it can be closed when the loop ends.
         */
        public SocketListener(InputStream inputStream, OutputStream out) {
            mInputStream = new DataInputStream(inputStream);
            mOutputStream = new DataOutputStream(out);
        }

        @Override
        public void run() {
            // The loop runs until closePairingSession clears this flag or a read fails.
            readIncomingMessages.set(true);
            while (readIncomingMessages.get()) {
                try {
                    if (ProtocolType.V1.equals(protocolVersion)) {
                        // A V1 frame starts with a four-byte length. readFully blocks until all
                        // four bytes arrive and throws EOFException if the stream ends first.
                        byte[] sizeArray = new byte[4];
                        mInputStream.readFully(sizeArray);
                        MessageWrapper msg = fetchMessageFromBytes(sizeArray);
                        incomingMessagesQueue.put(msg);
                        Log.d(TAG, "Got incoming message: " + Arrays.toString(msg.getMessage()));
                    } else {
                        // A null result is turned into EOFException, so an ended stream takes the
                        // same failure path as other read errors.
                        PairingMessage msg = PairingMessage.parseDelimitedFrom(mInputStream);
                        if (msg == null) {
                            throw new EOFException("Pairing connection closed.");
                        }
                        handleIncomingMessage(msg);
                    }
                } catch (InterruptedException e) {
                    Log.e(TAG, "Thread was interrupted, Failed to complete operation.");
                } catch (IOException | JSONException e) {
                    // A read failure ends the loop. The listener is told about it only while
                    // notifyListener is true and the session was not already closed, so the errors
                    // caused by closing the socket stay silent.
                    if (readIncomingMessages.getAndSet(false) && notifyListener) {
                        pairingStateListenerHandler.sendEmptyMessage(8);
                    }
                    e.printStackTrace();
                }
            }
            // Closing the wrappers also closes the socket streams underneath them.
            try {
                mOutputStream.close();
                mInputStream.close();
            } catch (IOException e) {
                Log.e(TAG, e.getMessage());
            }
            Thread.currentThread().interrupt();
        }

        private MessageWrapper fetchMessageFromBytes(byte[] sizeArray) throws IOException, JSONException {
            if (ProtocolType.V1.equals(protocolVersion)) {
                // A decoded length of 42 reads exactly 42 payload bytes; any length above 999
                // throws IOException and ends the reader.
                int size = (int) Utils.intBigEndianBytesToLong(sizeArray);
                if (size > 999) {
                    throw new IOException("Bad payload size.");
                }
                byte[] payloadBytes = new byte[size];
                mInputStream.readFully(payloadBytes);
                // Bytes are decoded with the platform default charset. A payload that is not a
                // JSON object throws JSONException, which also ends the reader.
                return new MessageWrapper(new JSONObject(new String(payloadBytes)));
            } else {
                byte[] payload = new byte[sizeArray[0]];
                mInputStream.readFully(payload);
                return new MessageWrapper(payload);
            }
        }
    }
}
