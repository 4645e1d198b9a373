package com.pelnemex.mirrorcast;

import com.pelnemex.mirrorcast.api.CastModel;
import com.pelnemex.mirrorcast.api.CastSharpness;
import com.pelnemex.mirrorcast.api.MirrorCastSender;
import com.pelnemex.mirrorcast.api.Resolution;
import com.pelnemex.mirrorcast.manager.CastManager;
import com.pelnemex.mirrorcast.manager.ScreenStateNotifier;

import org.junit.After;
import org.junit.Test;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The cast settings MirrorCastSender hands to CastManager, and the licensed ones a refused init leaves off. */
public class CastSettingsTest extends MirrorHost {
    private final MirrorCastSender sender = MirrorCastSender.getInstance();
    private final CastManager settings = CastManager.getInstance();

    @After
    public void defaults() {
        settings.init();
    }

    @Test
    public void widthModeAndSharpnessReadBackAsSetAndTellARunningCast() {
        AtomicInteger changes = new AtomicInteger();
        ScreenStateNotifier.Listener listener = changes::incrementAndGet;
        ScreenStateNotifier.getInstance().addListener(listener);
        try {
            for (Resolution resolution : Resolution.values()) {
                assertTrue(sender.setCastWidth(resolution));
                assertEquals(resolution, sender.getCastWidth());
            }
            assertEquals(Resolution.values().length, changes.get());
        } finally {
            ScreenStateNotifier.getInstance().removeListener(listener);
        }
        for (CastModel model : CastModel.values()) {
            assertTrue(sender.setCastModel(model));
            assertEquals(model, sender.getCastModel());
        }
        for (CastSharpness sharpness : CastSharpness.values()) {
            sender.setCastSharpness(sharpness);
            assertEquals(sharpness, sender.getCastSharpness());
        }
    }

    @Test
    public void sharpnessSetsBitrateAndFrameRateUnlessTheRateIsSetByHand() {
        sender.setCastSharpness(CastSharpness.FHD);
        assertEquals(10.0f, settings.getBitrateFactor(), 0.001f);
        assertEquals(90, settings.getFrameRate());
        sender.setCastSharpness(CastSharpness.LD);
        assertEquals(1 / 21.0f * 10.0f, settings.getBitrateFactor(), 0.001f);
        sender.setCastFps(24);
        assertEquals(15, settings.getFrameRate());
        assertFalse(settings.isGlPipelineEnabled());

        sender.setFpsControl(true);
        assertEquals(24, settings.getFrameRate());
        assertTrue(settings.isGlPipelineEnabled());
    }

    @Test
    public void licensedSettingsStayOffWithoutActivation() {
        assertFalse(sender.setMultiCast(true));
        assertFalse(sender.isMultiCast());
        sender.enableControl(true);
        sender.enableAudio(true);
        assertFalse(settings.isMicEnabled());
        assertEquals(0, sender.getControlServiceStatus());
    }
}
