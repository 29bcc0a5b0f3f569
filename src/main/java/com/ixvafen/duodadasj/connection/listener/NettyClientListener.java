package com.ixvafen.duodadasj.connection.listener;

/**
 * Hears the TCP client's messages and its connection status changes.
 */
public interface NettyClientListener<T> {

    void onMessageResponseClient(T msg, int id);

    void onClientStatusConnectChanged(int statusCode, int id);
}
