/* Stand-in for a TV (a UPnP MediaRenderer), which can't be had: a jupnp device on this machine
   whose AVTransport and RenderingControl keep their state in memory. It fetches nothing: a medium
   it is given "plays" for a fixed length of real time, then stops. */
package renderer;

import com.pelnemex.dlnasender.api.service.DLNABrowserService;
import com.sun.net.httpserver.HttpServer;

import org.jupnp.UpnpService;
import org.jupnp.UpnpServiceImpl;
import org.jupnp.binding.annotations.AnnotationLocalServiceBinder;
import org.jupnp.model.DefaultServiceManager;
import org.jupnp.model.ModelUtil;
import org.jupnp.model.message.Connection;
import org.jupnp.model.meta.DeviceDetails;
import org.jupnp.model.meta.DeviceIdentity;
import org.jupnp.model.meta.LocalDevice;
import org.jupnp.model.meta.LocalService;
import org.jupnp.model.types.UDADeviceType;
import org.jupnp.model.types.UDN;
import org.jupnp.model.types.UnsignedIntegerFourBytes;
import org.jupnp.model.types.UnsignedIntegerTwoBytes;
import org.jupnp.support.avtransport.AVTransportErrorCode;
import org.jupnp.support.avtransport.AVTransportException;
import org.jupnp.support.avtransport.AbstractAVTransportService;
import org.jupnp.support.model.Channel;
import org.jupnp.support.model.DeviceCapabilities;
import org.jupnp.support.model.MediaInfo;
import org.jupnp.support.model.PlayMode;
import org.jupnp.support.model.PositionInfo;
import org.jupnp.support.model.StorageMedium;
import org.jupnp.support.model.TransportAction;
import org.jupnp.support.model.TransportInfo;
import org.jupnp.support.model.TransportSettings;
import org.jupnp.support.model.TransportState;
import org.jupnp.support.renderingcontrol.AbstractAudioRenderingControl;
import org.jupnp.transport.Router;
import org.jupnp.transport.impl.HttpExchangeUpnpStream;
import org.jupnp.transport.spi.InitializationException;
import org.jupnp.transport.spi.StreamServer;
import org.jupnp.transport.spi.StreamServerConfiguration;
import org.jupnp.transport.spi.NetworkAddressFactory;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.UUID;

public final class Renderer {
    private final UpnpService upnp;
    private final Transport transport;
    private final Volume volume = new Volume();

    /** Starts a renderer with this name whose media each play for trackSeconds. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public Renderer(String name, long trackSeconds) throws Exception {
        transport = new Transport(trackSeconds);
        AnnotationLocalServiceBinder binder = new AnnotationLocalServiceBinder();
        LocalService avTransport = binder.read(AbstractAVTransportService.class);
        avTransport.setManager(new DefaultServiceManager(avTransport, AbstractAVTransportService.class) {
            @Override
            protected Object createServiceInstance() {
                return transport;
            }
        });
        LocalService renderingControl = binder.read(AbstractAudioRenderingControl.class);
        renderingControl.setManager(new DefaultServiceManager(renderingControl, AbstractAudioRenderingControl.class) {
            @Override
            protected Object createServiceInstance() {
                return volume;
            }
        });
        LocalDevice device = new LocalDevice(new DeviceIdentity(new UDN(UUID.randomUUID())),
                new UDADeviceType("MediaRenderer", 1), new DeviceDetails(name), new LocalService[]{avTransport, renderingControl});
        // jupnp's own HTTP server is one per process, and the sender's has it: this device serves
        // its descriptors and control over the JDK's
        upnp = new UpnpServiceImpl(new DLNABrowserService.Configuration() {
            @Override
            public StreamServer createStreamServer(NetworkAddressFactory networkAddressFactory) {
                return new JdkStreamServer();
            }
        });
        upnp.startup();
        upnp.getRegistry().addDevice(device);
    }

    public void shutdown() {
        upnp.shutdown();
    }

    public String uri() {
        return transport.uri;
    }

    public String metadata() {
        return transport.metadata;
    }

    public TransportState state() {
        return transport.state();
    }

    public int volume() {
        return volume.volume;
    }

    public boolean mute() {
        return volume.mute;
    }

    public static final class Transport extends AbstractAVTransportService {
        private final long trackSeconds;
        private volatile String uri = "";
        private volatile String metadata = "";
        private TransportState state = TransportState.NO_MEDIA_PRESENT;
        /** Seconds played before startedAt; startedAt is when playing last began. */
        private long played;
        private long startedAt;

        Transport(long trackSeconds) {
            this.trackSeconds = trackSeconds;
        }

        synchronized long elapsed() {
            long seconds = played + (state == TransportState.PLAYING ? (System.currentTimeMillis() - startedAt) / 1000 : 0);
            if (state == TransportState.PLAYING && seconds >= trackSeconds) {
                state = TransportState.STOPPED;
                played = 0;
                return 0;
            }
            return seconds;
        }

        synchronized TransportState state() {
            elapsed();
            return state;
        }

        @Override
        public UnsignedIntegerFourBytes[] getCurrentInstanceIds() {
            return new UnsignedIntegerFourBytes[]{getDefaultInstanceID()};
        }

        @Override
        public synchronized void setAVTransportURI(UnsignedIntegerFourBytes instanceId, String currentURI, String currentURIMetaData) {
            uri = currentURI;
            metadata = currentURIMetaData;
            state = TransportState.STOPPED;
            played = 0;
        }

        @Override
        public void setNextAVTransportURI(UnsignedIntegerFourBytes instanceId, String nextURI, String nextURIMetaData) {
        }

        @Override
        public MediaInfo getMediaInfo(UnsignedIntegerFourBytes instanceId) {
            return new MediaInfo(uri, metadata);
        }

        @Override
        public TransportInfo getTransportInfo(UnsignedIntegerFourBytes instanceId) {
            return new TransportInfo(state());
        }

        @Override
        public PositionInfo getPositionInfo(UnsignedIntegerFourBytes instanceId) {
            String time = ModelUtil.toTimeString(elapsed());
            return new PositionInfo(1, ModelUtil.toTimeString(trackSeconds), metadata, uri, time, time,
                    Integer.MAX_VALUE, Integer.MAX_VALUE);
        }

        @Override
        public DeviceCapabilities getDeviceCapabilities(UnsignedIntegerFourBytes instanceId) {
            return new DeviceCapabilities(new StorageMedium[]{StorageMedium.NETWORK});
        }

        @Override
        public TransportSettings getTransportSettings(UnsignedIntegerFourBytes instanceId) {
            return new TransportSettings(PlayMode.NORMAL);
        }

        @Override
        public synchronized void stop(UnsignedIntegerFourBytes instanceId) {
            if (!uri.isEmpty()) {
                state = TransportState.STOPPED;
                played = 0;
            }
        }

        @Override
        public synchronized void play(UnsignedIntegerFourBytes instanceId, String speed) throws AVTransportException {
            if (uri.isEmpty()) {
                throw new AVTransportException(AVTransportErrorCode.TRANSITION_NOT_AVAILABLE, "no medium");
            }
            if (state() != TransportState.PLAYING) {
                startedAt = System.currentTimeMillis();
                state = TransportState.PLAYING;
            }
        }

        @Override
        public synchronized void pause(UnsignedIntegerFourBytes instanceId) throws AVTransportException {
            if (state() != TransportState.PLAYING) {
                throw new AVTransportException(AVTransportErrorCode.TRANSITION_NOT_AVAILABLE, "not playing");
            }
            played = elapsed();
            state = TransportState.PAUSED_PLAYBACK;
        }

        @Override
        public void record(UnsignedIntegerFourBytes instanceId) throws AVTransportException {
            throw new AVTransportException(AVTransportErrorCode.TRANSITION_NOT_AVAILABLE, "no recording");
        }

        @Override
        public synchronized void seek(UnsignedIntegerFourBytes instanceId, String unit, String target) throws AVTransportException {
            long seconds = ModelUtil.fromTimeString(target);
            if (uri.isEmpty() || seconds > trackSeconds) {
                throw new AVTransportException(AVTransportErrorCode.ILLEGAL_SEEK_TARGET, target);
            }
            played = seconds;
            startedAt = System.currentTimeMillis();
        }

        @Override
        public void next(UnsignedIntegerFourBytes instanceId) {
        }

        @Override
        public void previous(UnsignedIntegerFourBytes instanceId) {
        }

        @Override
        public void setPlayMode(UnsignedIntegerFourBytes instanceId, String newPlayMode) {
        }

        @Override
        public void setRecordQualityMode(UnsignedIntegerFourBytes instanceId, String newRecordQualityMode) {
        }

        @Override
        protected TransportAction[] getCurrentTransportActions(UnsignedIntegerFourBytes instanceId) {
            return new TransportAction[]{TransportAction.Play, TransportAction.Pause, TransportAction.Stop, TransportAction.Seek};
        }
    }

    public static final class Volume extends AbstractAudioRenderingControl {
        private volatile int volume = 50;
        private volatile boolean mute;

        @Override
        public UnsignedIntegerFourBytes[] getCurrentInstanceIds() {
            return new UnsignedIntegerFourBytes[]{getDefaultInstanceID()};
        }

        @Override
        protected Channel[] getCurrentChannels() {
            return new Channel[]{Channel.Master};
        }

        @Override
        public boolean getMute(UnsignedIntegerFourBytes instanceId, String channelName) {
            return mute;
        }

        @Override
        public void setMute(UnsignedIntegerFourBytes instanceId, String channelName, boolean desiredMute) {
            mute = desiredMute;
        }

        @Override
        public UnsignedIntegerTwoBytes getVolume(UnsignedIntegerFourBytes instanceId, String channelName) {
            return new UnsignedIntegerTwoBytes(volume);
        }

        @Override
        public void setVolume(UnsignedIntegerFourBytes instanceId, String channelName, UnsignedIntegerTwoBytes desiredVolume) {
            volume = desiredVolume.getValue().intValue();
        }
    }

    /** A jupnp stream server on the JDK's HttpServer. */
    private static final class JdkStreamServer implements StreamServer<StreamServerConfiguration> {
        private HttpServer server;

        @Override
        public synchronized void init(InetAddress bindAddress, Router router) throws InitializationException {
            try {
                server = HttpServer.create(new InetSocketAddress(bindAddress, 0), 0);
            } catch (IOException e) {
                throw new InitializationException(e.toString(), e);
            }
            server.createContext("/", exchange -> router.received(new HttpExchangeUpnpStream(router.getProtocolFactory(), exchange) {
                @Override
                protected Connection createConnection() {
                    return new Connection() {
                        @Override
                        public boolean isOpen() {
                            return true;
                        }

                        @Override
                        public InetAddress getRemoteAddress() {
                            return exchange.getRemoteAddress().getAddress();
                        }

                        @Override
                        public InetAddress getLocalAddress() {
                            return exchange.getLocalAddress().getAddress();
                        }
                    };
                }
            }));
        }

        @Override
        public synchronized int getPort() {
            return server.getAddress().getPort();
        }

        @Override
        public StreamServerConfiguration getConfiguration() {
            return () -> 0;
        }

        @Override
        public synchronized void run() {
            server.start();
        }

        @Override
        public synchronized void stop() {
            server.stop(0);
        }
    }
}
