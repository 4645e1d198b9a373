package com.pelnemex.dlnasender;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.ContextThemeWrapper;

import com.jrummyapps.android.shell.Shell;
import com.pelnemex.dlnasender.api.bean.DeviceInfo;
import com.pelnemex.dlnasender.api.service.DLNABrowserService;
import com.pelnemex.dlnasender.listener.DLNAManagerListener;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;
import com.sun.net.httpserver.HttpServer;

import org.jupnp.UpnpService;
import org.jupnp.model.meta.RemoteDevice;
import org.jupnp.registry.DefaultRegistryListener;
import org.jupnp.registry.Registry;
import org.jupnp.registry.RegistryListener;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Sets up what casting needs: the UPnP stack in DLNABrowserService, the list of devices it finds,
 * a network-change receiver, and the local file server that lets a renderer fetch the phone's
 * own files (in-process over HTTP, where the SDK ran nginx from its data folder).
 */
public class DLNAManager {
    public static final String TAG = "DLNAManager";
    private static final DLNAManager INSTANCE = new DLNAManager();

    public UpnpService mService;
    public Context mContext;
    public DLNAManagerListener mManagerListener;
    public Handler mHandler;
    public List<DeviceInfo> mDeviceList;
    public RegistryListener mRegistryListener;
    public BroadcastReceiver mNetworkReceiver;
    public ServiceConnection mServiceConnection;
    private boolean mReceiverRegistered;
    private HttpServer mServer;
    private final Set<String> mServedPaths = Collections.synchronizedSet(new HashSet<>());

    public static DLNAManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, DLNAManagerListener managerListener) {
        if (context == null) {
            WXCastLog.e(TAG, "context can not be null !!!");
            return;
        }
        WXCastLog.i(TAG, "init");
        // An Activity-like context is swapped for the application context, so the long-lived
        // manager does not hold an Activity.
        if (context instanceof ContextThemeWrapper) {
            mContext = context.getApplicationContext();
        } else {
            mContext = context;
        }
        mManagerListener = managerListener;
        WXCastLog.i(TAG, "initData");
        // Main-looper handler, so work posted by the manager runs on the UI thread.
        mHandler = new Handler(Looper.getMainLooper());
        mDeviceList = new ArrayList<>();
        mRegistryListener = new DefaultRegistryListener() {
            @Override
            public void remoteDeviceAdded(Registry registry, RemoteDevice device) {
                devicesChanged(registry);
            }

            @Override
            public void remoteDeviceRemoved(Registry registry, RemoteDevice device) {
                devicesChanged(registry);
            }
        };
        if (!isReceiverRegistered()) mNetworkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // another network: look for the renderers on it
                if (mService != null) {
                    mService.getControlPoint().search();
                }
            }
        };
        //释放nginx资源到应用数据目录并赋予权限
        // The path is assigned first because the chmod below builds its command from it.
        NginxHelper.nginxPath = mContext.getApplicationInfo().dataDir + "/nginx";
        NginxHelper.copyAssets(mContext, "nginx");
        // Mode 700 gives the app's own user read, write and execute on the copied tree and nothing
        // to others. Copy, then chmod, then startServer must stay in this order.
        Shell.SH.run("chmod -R 700 " + NginxHelper.nginxPath);
        startServer();
        WXCastLog.i(TAG, "initConnection");
        mServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                mService = ((DLNABrowserService.LocalBinder) binder).getUpnpService();
                mService.getRegistry().addListener(mRegistryListener);
                // the devices the service found before the listener was added
                devicesChanged(mService.getRegistry());
                mManagerListener.onInitFinished();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                mService = null;
                mManagerListener.onDisconnected();
            }
        };
        // BIND_AUTO_CREATE creates the service if it is not already running.
        mContext.bindService(new Intent(mContext, DLNABrowserService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
        WXCastLog.i(TAG, "registerBroadcastReceiver");
        // Skipped when isReceiverRegistered reports true, so the receiver is not registered a
        // second time.
        if (!isReceiverRegistered()) {
            mContext.registerReceiver(mNetworkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
            mReceiverRegistered = true;
        }
    }

    private void devicesChanged(Registry registry) {
        List<DeviceInfo> devices = new ArrayList<>();
        for (RemoteDevice device : registry.getRemoteDevices()) {
            devices.add(new DeviceInfo(device));
        }
        mHandler.post(() -> {
            mDeviceList = devices;
            DLNAController.devicesChanged(devices);
        });
    }

    public boolean isReceiverRegistered() {
        return mReceiverRegistered;
    }

    /**
     * Starts the local file server: GET /some/path answers that file of this device.
     */
    public void startServer() {
        if (mServer != null) {
            return;
        }
        try {
            mServer = HttpServer.create(new InetSocketAddress(0), 0);
        } catch (IOException e) {
            WXCastLog.e(TAG, "startServer: " + e);
            return;
        }
        mServer.createContext("/", exchange -> {
            String requested = exchange.getRequestURI().getPath();
            File file = new File(requested);
            if (!mServedPaths.contains(requested) || !file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                String type = URLConnection.guessContentTypeFromName(file.getName());
                exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
                exchange.sendResponseHeaders(200, file.length());
                try (OutputStream out = exchange.getResponseBody()) {
                    Files.copy(file.toPath(), out);
                }
            }
            exchange.close();
        });
        mServer.start();
    }

    /**
     * The address a renderer fetches a local file from: this device's address on the network
     * that the renderer is on.
     */
    String fileUrl(String path, InetAddress localAddress) throws IOException {
        mServedPaths.add(path);
        return "http://" + localAddress.getHostAddress() + ":" + mServer.getAddress().getPort()
                + URLEncoder.encode(path, "UTF-8").replace("%2F", "/").replace("+", "%20");
    }

    /**
     * Undoes init: the service, the receiver and the file server go; a later init sets up anew.
     */
    void destroy() {
        if (mContext == null) {
            return;
        }
        if (mServiceConnection != null) {
            mContext.unbindService(mServiceConnection);
        }
        if (mReceiverRegistered) {
            mContext.unregisterReceiver(mNetworkReceiver);
            mReceiverRegistered = false;
        }
        if (mServer != null) {
            mServer.stop(0);
            mServer = null;
        }
        mService = null;
        mContext = null;
    }
}
