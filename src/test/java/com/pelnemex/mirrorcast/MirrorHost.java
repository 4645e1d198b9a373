package com.pelnemex.mirrorcast;

import com.melvovan.wxdlnasenderdemo.DemoHost;

import org.junit.runner.RunWith;

/**
 * Base of the screen-mirroring SDK's tests and example, in its host: the licence-server stand-in
 * (DemoHost) answers the SDK's activation, and discovery's broadcast and hotspot addresses point
 * at this machine.
 */
@RunWith(MirrorRunner.class)
public abstract class MirrorHost extends DemoHost {
    static {
        System.setProperty("mirror.broadcast.address", "127.0.0.1");
        System.setProperty("mirror.hotspot.prefix", "127.0.0.");
    }
}
