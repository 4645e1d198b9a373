/* The Jetty 7/8 WebSocketServlet (see WebSocket beside this file), run on Jetty 9.4's WebSocket
   server: each upgrade asks doWebSocketConnect for the socket, and the Jetty 9.4 session's events
   and calls are handed on to it. */
package org.eclipse.jetty.websocket;

import org.eclipse.jetty.websocket.api.Session;
import org.eclipse.jetty.websocket.api.WebSocketListener;
import org.eclipse.jetty.websocket.servlet.WebSocketServletFactory;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

public abstract class WebSocketServlet extends org.eclipse.jetty.websocket.servlet.WebSocketServlet {

    public abstract WebSocket doWebSocketConnect(HttpServletRequest request, String protocol);

    @Override
    public void configure(WebSocketServletFactory factory) {
        factory.setCreator((request, response) -> {
            List<String> protocols = request.getSubProtocols();
            WebSocket socket = doWebSocketConnect(request.getHttpServletRequest(), protocols.isEmpty() ? null : protocols.get(0));
            return socket == null ? null : new Endpoint(socket);
        });
    }

    private static final class Endpoint implements WebSocketListener, WebSocket.Connection {
        private final WebSocket socket;
        private volatile Session session;

        Endpoint(WebSocket socket) {
            this.socket = socket;
        }

        @Override
        public void onWebSocketConnect(Session session) {
            this.session = session;
            socket.onOpen(this);
        }

        @Override
        public void onWebSocketText(String message) {
            if (socket instanceof WebSocket.OnTextMessage) {
                ((WebSocket.OnTextMessage) socket).onMessage(message);
            }
        }

        @Override
        public void onWebSocketBinary(byte[] payload, int offset, int len) {
            if (socket instanceof WebSocket.OnBinaryMessage) {
                ((WebSocket.OnBinaryMessage) socket).onMessage(payload, offset, len);
            }
        }

        @Override
        public void onWebSocketClose(int statusCode, String reason) {
            socket.onClose(statusCode, reason);
        }

        @Override
        public void onWebSocketError(Throwable cause) {
        }

        @Override
        public synchronized void sendMessage(String data) throws IOException {
            session.getRemote().sendString(data);
        }

        @Override
        public synchronized void sendMessage(byte[] data, int offset, int length) throws IOException {
            session.getRemote().sendBytes(ByteBuffer.wrap(data, offset, length));
        }

        @Override
        public void close() {
            session.close();
        }

        @Override
        public boolean isOpen() {
            return session != null && session.isOpen();
        }

        @Override
        public int getMaxIdleTime() {
            return (int) session.getIdleTimeout();
        }

        @Override
        public void setMaxIdleTime(int ms) {
            session.setIdleTimeout(ms);
        }

        @Override
        public void setMaxBinaryMessageSize(int size) {
            session.getPolicy().setMaxBinaryMessageSize(size);
        }
    }
}
