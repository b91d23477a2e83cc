package com.ZalveVel.adapters.androidtv.client;

public interface IConnectionProcedureListener {
    void onConnected();

    void onFailure(String reason, boolean isException);

    /**
     * The TV shows a code: answer with PairingClient.continuePairing.
     */
    void onPairingRequest();
}
