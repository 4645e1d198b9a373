package com.pelnemex.dlnasender.api.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import org.jupnp.DefaultUpnpServiceConfiguration;
import org.jupnp.UpnpService;
import org.jupnp.UpnpServiceImpl;
import org.jupnp.transport.impl.NetworkAddressFactoryImpl;
import org.jupnp.transport.spi.NetworkAddressFactory;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;

/**
 * Hosts the UPnP stack (jupnp) that finds and drives the renderers, for as long as it is bound.
 */
public class DLNABrowserService extends Service {
    private UpnpService upnpService;
    private final IBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
        public UpnpService getUpnpService() {
            return upnpService;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        upnpService = new UpnpServiceImpl(new Configuration());
        upnpService.startup();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        upnpService.shutdown();
        super.onDestroy();
    }

    /**
     * jupnp's configuration. The system property org.jupnp.network.useInterfaces (jupnp's own)
     * names the network interfaces to use; a loopback interface is used too when it is named
     * there, so that discovery and control stay on this machine.
     */
    public static class Configuration extends DefaultUpnpServiceConfiguration {

        public Configuration() {
            // any free ports, and no check of the runtime: jupnp refuses its plain configuration on
            // Android, and this one is the Android one (loopback as above, its Jetty transport)
            super(0, 0, false);
        }

        @Override
        protected NetworkAddressFactory createNetworkAddressFactory(int streamListenPort, int multicastResponsePort) {
            return new NetworkAddressFactoryImpl(streamListenPort, multicastResponsePort) {
                @Override
                protected boolean isUsableNetworkInterface(NetworkInterface iface) throws Exception {
                    return iface.isLoopback() && named(iface) || super.isUsableNetworkInterface(iface);
                }

                @Override
                protected boolean isUsableAddress(NetworkInterface iface, InetAddress address) {
                    return address.isLoopbackAddress() && address instanceof Inet4Address && named(iface)
                            || super.isUsableAddress(iface, address);
                }

                private boolean named(NetworkInterface iface) {
                    return iface.getName() != null && useInterfaces.contains(iface.getName());
                }
            };
        }
    }
}
