/* The Jetty 7/8 WebSocket API (org.eclipse.jetty:jetty-websocket 8.1.x) that the mirroring SDK's
   servlets are written against. That jar needs Jetty 8's own server, which cannot stand beside the
   Jetty 9.4 that jupnp needs, so this API runs on Jetty 9.4's WebSocket server (WebSocketServlet
   beside this file). Only the members the SDK calls. */
package org.eclipse.jetty.websocket;

import java.io.IOException;

public interface WebSocket {
    void onOpen(Connection connection);

    void onClose(int closeCode, String message);

    interface OnTextMessage extends WebSocket {
        void onMessage(String data);
    }

    interface OnBinaryMessage extends WebSocket {
        void onMessage(byte[] data, int offset, int length);
    }

    interface Connection {
        void sendMessage(String data) throws IOException;

        void sendMessage(byte[] data, int offset, int length) throws IOException;

        void close();

        boolean isOpen();

        int getMaxIdleTime();

        void setMaxIdleTime(int ms);

        void setMaxBinaryMessageSize(int size);
    }
}
