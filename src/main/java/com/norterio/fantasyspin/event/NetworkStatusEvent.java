package com.norterio.fantasyspin.event;

/**
 * The connection changed. Network type 0 means no connection; any other value is the type of the
 * connection now in use.
 */
public class NetworkStatusEvent {
    private final int networkType;

    public NetworkStatusEvent(int networkType) {
        this.networkType = networkType;
    }

    public int getNetworkType() {
        return networkType;
    }
}
