package com.pelnemex.mirrorcast.screencast.process;

import com.pelnemex.mirrorcast.screencast.servlet.ChannelSocketServlet;

/** Sends the phone's own notices (calls, screen state) to receivers over the control channel. */
public class CastProcessManager {
    private static final CastProcessManager INSTANCE = new CastProcessManager();

    public static CastProcessManager getInstance() {
        return INSTANCE;
    }

    public void broadcastMessage(String message) {
        ChannelSocketServlet.sendMessage(message);
    }

    public void sendMessage(String ip, String message) {
        ChannelSocketServlet.sendMessage(ip, message);
    }
}
