package com.pelnemex.mirrorcast;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * Runs a test in the screen-mirroring SDK's host (its manifest and resource apk, which aar.sh
 * writes), not in the music app.
 */
public class MirrorRunner extends RobolectricTestRunner {

    public MirrorRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected Properties getBuildSystemApiProperties() {
        Properties properties = new Properties();
        try (InputStream in = MirrorRunner.class.getResourceAsStream("/com/android/tools/mirror_test_config.properties")) {
            properties.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return properties;
    }
}
