/*
 * Single-method callback that receives a connection flag together with a NetInfo value.
 */
package com.galtavia.kuailv.base.Network;

public interface NetworkStateListener {
    void onNetworkState(boolean isConnected, NetInfo info);
}
