/*
 * Abstract base over the Java-WebSocket client that only logs open, close and error events.
 * onMessage stays abstract, so every instance must come from a subclass that supplies it.
 */
package com.example.memoryproject.im;

import com.orhanobut.logger.Logger;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public abstract class JWebSocketClient extends WebSocketClient {
    public JWebSocketClient(URI serverUri) {
        super(serverUri);
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
       Logger.d("onOpen");
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Logger.d("onClose");
    }

    @Override
    public void onError(Exception ex) {
        Logger.d("onError");
    }
}
