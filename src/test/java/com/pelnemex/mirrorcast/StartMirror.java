package com.pelnemex.mirrorcast;

import com.pelnemex.mirrorcast.api.MirrorCastSender;
import com.pelnemex.mirrorcast.screencast.jetty.MirrorWebService;

import org.junit.Test;

/**
 * The SDK's example (README): what a host app does to start it. Calls init against the
 * licence-server stand-in and prints what came back through its callback, then asks for the mirror
 * service and prints whether it runs.
 */
public class StartMirror extends MirrorHost {

    @Test
    public void start() {
        System.out.println("init: " + MirrorStartTest.init());
        MirrorCastSender.getInstance().startMirrorService(0);
        System.out.println("startMirrorService(0): web service started: " + MirrorWebService.isStarted());
    }
}
