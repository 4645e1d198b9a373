package com.melvovan.wxdlnasenderdemo;

import android.app.Application;
import android.content.ComponentName;

import com.pelnemex.dlnasender.api.service.DLNABrowserService;
import com.pelnemex.sdk.utils.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import licence.LicenceServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the demo program's tests and start: plays the device's part. The licence-server
 * stand-in runs and the program is pointed at it, and UPnP at the loopback interface, before
 * the Application starts; a bind to DLNABrowserService gets the service, as the system would.
 */
@RunWith(DemoRunner.class)
public abstract class DemoHost {
    public static final LicenceServer LICENCE = LicenceServer.start();

    static {
        System.setProperty("wx.active.url", LICENCE.baseUrl() + LicenceServer.ACTIVATE_PATH);
        System.setProperty("wx.feedback.url", LICENCE.baseUrl() + LicenceServer.FEEDBACK_PATH);
        System.setProperty("org.jupnp.network.useInterfaces", "lo");
    }

    private ServiceController<DLNABrowserService> browserService;

    @BeforeClass
    public static void startStandIns() {
        LICENCE.baseUrl();
    }

    @Before
    public void freshPreferences() {
        // the SDK's store as a new process opens it, on this test's Application
        PreferenceStore.getInstance().init(app());
    }

    @After
    public void stopBrowserService() {
        if (browserService != null) {
            browserService.destroy();
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A bind to DLNABrowserService from now on gets it, created. */
    protected DLNABrowserService browserService() {
        browserService = Robolectric.buildService(DLNABrowserService.class).create();
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), DLNABrowserService.class),
                browserService.get().onBind(null));
        return browserService.get();
    }
}
