package com.pelnemex.sdk.manager;

import com.melvovan.wxdlnasenderdemo.DemoHost;
import com.pelnemex.wxcastcommonlib.WxCastCommonApplication;
import com.pelnemex.wxcastcommonlib.utils.WxCastStorageUtil;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.ZipInputStream;

import licence.LicenceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Feedback: the user's words and the SDK's zipped logs go to the feedback address (the licence
 * server's stand-in in the demo's settings).
 */
public class WxFeedbackManagerTest extends DemoHost {

    @Test
    public void feedbackIsSentWithTheZippedLogs() throws Exception {
        WxCastCommonApplication.getInstance().init(app()); // the SDK's folders, as its init lays them out
        File log = new File(WxCastStorageUtil.LOG_DIR, "cast.log");
        log.getParentFile().mkdirs();
        Files.write(log.toPath(), "renderer lost".getBytes(StandardCharsets.UTF_8));

        assertTrue(WxFeedbackManager.getInstance().getFeedbackData("1.1.3", "user@example.com", "电视上没有声音"));
        List<LicenceServer.Feedback> sent = LICENCE.feedbacks();
        assertEquals("电视上没有声音", sent.get(sent.size() - 1).fields.get("description"));
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(sent.get(sent.size() - 1).file))) {
            assertEquals("log/cast.log", zip.getNextEntry().getName());
        }
    }
}
