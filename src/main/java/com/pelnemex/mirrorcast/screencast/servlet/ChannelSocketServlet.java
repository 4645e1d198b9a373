/*
 * Runs a Jetty WebSocket endpoint that keeps one ChannelSocket per remote address in a static map,
 * beside a ClientData record for that address, and builds the JSON control messages sent over
 * these sockets. doWebSocketConnect reads the peer's Key parameter, drops any earlier socket from
 * the same address and returns a new ChannelSocket. Jetty then calls onOpen, which lists the
 * socket, announces DEVICE_UP and starts a "1" sender every 3 s. The first incoming "1" starts a
 * watchdog that drops the socket after 15 s of silence. removeClient is the single path that
 * unlists a socket and announces DEVICE_DOWN.
 */
package com.pelnemex.mirrorcast.screencast.servlet;

import android.text.TextUtils;
import android.util.Log;

import com.pelnemex.mirrorcast.MirrorCastApplication;
import com.pelnemex.mirrorcast.api.MirrorCastSender;
import com.pelnemex.mirrorcast.event.DeviceStateEvent;
import com.pelnemex.mirrorcast.manager.CastManager;
import com.pelnemex.mirrorcast.screencast.bean.ClientData;
import com.pelnemex.mirrorcast.screencast.jetty.MirrorWebService;
import com.pelnemex.mirrorcast.screencast.mgr.DeviceEventManager;
import com.pelnemex.mirrorcast.screencast.process.MessageProcessor;
import com.pelnemex.mirrorcast.util.DeviceInfoHelper;
import com.pelnemex.mirrorcast.util.NetworkUtil;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.Collection;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;

import org.eclipse.jetty.websocket.WebSocket;
import org.eclipse.jetty.websocket.WebSocketServlet;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All servlet state is static, so every servlet instance and every ChannelSocket shares the same
 * two maps, and each map holds at most one entry per remote address.
 */
public class ChannelSocketServlet extends WebSocketServlet {

    final static String TAG = "ChannelSocketServlet";
    /**
     * Keyed by remote IP and filled only in onOpen. It is read and changed from Jetty threads,
     * Timer threads and helper threads, so it must stay a concurrent map.
     */
    private static Map<String, ChannelSocket> clients = new ConcurrentHashMap<>();
    /**
     * An entry is written in onOpen only when none exists for the address. doWebSocketConnect and
     * removeClient delete it, so a reconnect stores fresh values.
     */
    private static Map<String, ClientData> clientsData = new ConcurrentHashMap<>();

    /**
     * Returns the live map itself, not a copy, so any change a caller makes alters which sockets
     * broadcasts and removeClient see.
     */
    public static Map<String, ChannelSocket> getClients() {
        return clients;
    }

    /**
     * Returns the live map itself, so callers share the same entries that onOpen writes and
     * removeClient deletes.
     */
    public static Map<String, ClientData> getClientsData() {
        return clientsData;
    }


    @Override
    public WebSocket doWebSocketConnect(HttpServletRequest request, String protocol) {
        WXCastLog.d(TAG, "doWebSocketConnect");
        // The remote address is the client's identity throughout the class, so two connections
        // from one address cannot both stay listed.
        String clientIP = request.getRemoteAddr();
        String paramName = request.getParameter("Key");
        String deviceName = null;
        int linkType = 0;
        int deviceType = 0;
        int version = 1;
        int wifiConnectType = 0;
        if (!TextUtils.isEmpty(paramName)) {
            // Turns percent escapes back into characters and '+' into spaces before the text is
            // parsed as JSON.
            paramName = URLDecoder.decode(paramName);
        }

        // Both entries are taken out before the old socket is closed. When the old socket's
        // onClose later reaches removeClient, it is no longer listed, so no DEVICE_DOWN is sent
        // for an address that is reconnecting.
        if (clients.containsKey(clientIP)) {
            ChannelSocket oldSocket = clients.remove(clientIP);
            clientsData.remove(clientIP);
            if (oldSocket != null) {
                oldSocket.close();
            }
            WXCastLog.d(TAG, "mIPList contains ip:" + clientIP + " closeClientByIP");
        }

        WXCastLog.d(TAG, "IP:" + clientIP + " Parameter:" + paramName);

        if (!TextUtils.isEmpty(paramName)) {
            try {
                JSONObject jsonObject = new JSONObject(paramName);
                // A missing deviceName falls back to the address. An empty one stays empty and is
                // handled after the parse.
                deviceName = jsonObject.optString("deviceName", clientIP);
                if (jsonObject.has("linkType")) {
                    // getInt throws JSONException for a value that is not numeric, which skips the
                    // remaining fields. For example, {"deviceName":"A","linkType":"x"} keeps
                    // deviceName A, and the other fields keep their defaults.
                    linkType = jsonObject.getInt("linkType");
                }
                if (jsonObject.has("deviceType")) {
                    deviceType = jsonObject.getInt("deviceType");
                }
                if (jsonObject.has("version")) {
                    version = jsonObject.getInt("version");
                }

                if (jsonObject.has("wifiConnectType")) {
                    wifiConnectType = jsonObject.getInt("wifiConnectType");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Fallback for the non-JSON form "{deviceName:<name>}"
                if (paramName.startsWith("{deviceName:") && paramName.length() > 13) {
                    deviceName = paramName.substring(12, paramName.length() - 1);
                }
            }
        }

        // An empty name ends up as the address. onOpen treats a name equal to the address as a
        // separate case and posts a DeviceStateEvent for it.
        if (TextUtils.isEmpty(deviceName)) {
            ChannelSocket temp = clients.get(clientIP);
            if (temp != null && !TextUtils.isEmpty(temp.getDeviceName())) {
                deviceName = temp.getDeviceName();
            } else {
                deviceName = clientIP;
            }
        }

        // The socket is not listed yet; onOpen registers it once Jetty supplies the connection.
        ChannelSocket socket = new ChannelSocket();
        // setData must run before the socket is returned, because onOpen reads these fields as
        // soon as the connection opens.
        socket.setData(clientIP, deviceName, 1, linkType, deviceType, version, wifiConnectType);
        WXCastLog.d(TAG, "notify DEVICE_UP " + clientIP);
        // The DEVICE_UP notification named in the log is actually sent later, from onOpen.
        return socket;
    }


    /**
     * Only closes the matching socket's connection; the map entry is left for onClose to remove
     * through removeClient. An address that is not listed does nothing.
     */
    public static void closeClientByIP(String ip) {
        for (Map.Entry<String, ChannelSocket> entry : clients.entrySet()) {
            if (entry.getKey().equals(ip)) {
                entry.getValue().close();
                return;
            }
        }
    }

    /**
     * Called from onClose, the heartbeat watchdog, isOpen and a failed send. Repeated calls for
     * one socket are harmless: after the first call unlists it, the rest return before
     * DEVICE_DOWN. So a watchdog timeout followed by onClose still yields a single DEVICE_DOWN.
     */
    public static void removeClient(ChannelSocket socket) {
        WXCastLog.d(TAG, "removeClient");
        WebSocket.Connection connection = socket.getConnection();
        if (connection != null && connection.isOpen()) {
            connection.close();
        }
        // only the listed socket goes, in one step: one replaced by a reconnect from its address was
        // taken off then (equals matches any socket of the address, so the listed one is told by identity)
        boolean[] listed = new boolean[1];
        // Returning null from computeIfPresent deletes the entry atomically. Returning current
        // keeps a newer socket that replaced this one.
        clients.computeIfPresent(socket.getIP(), (ip, current) -> {
            listed[0] = current == socket;
            return listed[0] ? null : current;
        });
        if (!listed[0]) {
            return;
        }
        // Skipped for an unlisted socket, so the ClientData of a socket that replaced it from the
        // same address stays in place.
        clientsData.remove(socket.getIP());
        DeviceEventManager.getInstance().notifyDeviceEvent("DEVICE_DOWN", socket);
    }

    /**
     * Sends DEVICE_DOWN for every listed socket, then empties the map. When each onClose later
     * reaches removeClient, it finds nothing listed and sends no second DEVICE_DOWN.
     */
    public static void closeClients() {
        // A live view of a ConcurrentHashMap. Iterating it never throws
        // ConcurrentModificationException, even if onClose removes entries during the loop.
        Collection<ChannelSocket> list = clients.values();
        if (list != null) {
            try {
                for (ChannelSocket threadGroupHandle : list) {
                    WebSocket.Connection connection = threadGroupHandle.getConnection();
                    if (connection != null && connection.isOpen()) {
                        connection.close();
                    }
                    DeviceEventManager.getInstance().notifyDeviceEvent("DEVICE_DOWN", threadGroupHandle);

                }
            } catch (Exception e) {
                WXCastLog.d(TAG, " close ip" + e.toString());
            }
        }
        clients.clear();
    }

    /**
     * Broadcasts to every listed socket and ignores each result. A socket whose send throws
     * removes itself inside its own sendMessage.
     */
    public static void sendMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        Collection<ChannelSocket> list = clients.values();
        for (ChannelSocket client : list) {
           client.sendMessage(message);
        }
    }

    /**
     * Returns false for a null socket or empty text; otherwise it returns the socket's own send
     * result.
     */
    public static boolean sendMessage(ChannelSocket socket,String str){
        boolean b = false;
        if (socket == null || TextUtils.isEmpty(str)){
            WXCastLog.d(TAG, "noClient");
            return b;
        }
        WXCastLog.d(TAG, "sendMsg msg: " + str + "device:" + socket.getDeviceName()+"ip:"+socket.getIP());
        return socket.sendMessage(str);
    }

    /**
     * The returned true reflects only the argument check. An address with no listed socket reaches
     * the overload above as null, which logs and returns false.
     */
    public static boolean sendMessage(String ip, String str) {
        if (TextUtils.isEmpty(ip) || TextUtils.isEmpty(str)) {
            return false;
        }
       sendMessage(clients.get(ip),str);
        return true;
    }

    /**
     * Builds a StartCast message with the current local IP, the web service port, this device's
     * name and a fixed VersionCode. If a put throws, the fields already added are still returned.
     */
    public static String getStartCastJson() {
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("Action", "StartCast");
            String ip = NetworkUtil.getLocalIpAddress(MirrorCastApplication.getContext());
            jObject.put("IP", ip);
            jObject.put("Port", MirrorWebService.port);
            jObject.put("Name", MirrorCastApplication.getInstance().getDeviceName());
            jObject.put("VersionCode", 1816);
            WXCastLog.d(TAG, "start Cast msg:" + jObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObject.toString();
    }

    /**
     * Same as the StartCast message plus Msg. org.json's put with a null value removes the key, so
     * a null msg leaves Msg out.
     */
    public static String getStartCastWithMsgJson(String msg) {
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("Action", "StartCast");
            jObject.put("IP", NetworkUtil.getLocalIpAddress(MirrorCastApplication.getContext()));
            jObject.put("Port", MirrorWebService.port);
            jObject.put("Name", MirrorCastApplication.getInstance().getDeviceName());
            jObject.put("VersionCode", 1816);
            jObject.put("Msg", msg);
            WXCastLog.d(TAG, "start Cast msg:" + jObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObject.toString();
    }

    /**
     * Unlike StartCast, VersionCode here comes from the application's getVersionCode.
     */
    public static String getStartCameraCastJson() {
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("Action", "StartCameraCast");
            String ip = NetworkUtil.getLocalIpAddress(MirrorCastApplication.getContext());
            jObject.put("IP", ip);
            jObject.put("Port", MirrorWebService.port);
            jObject.put("Name", MirrorCastApplication.getInstance().getDeviceName());
            jObject.put("VersionCode", MirrorCastApplication.getInstance().getVersionCode());
            WXCastLog.d(TAG, "StartCameraCast msg:" + jObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObject.toString();
    }

    /**
     * A null customString leaves CustomMsg out, because org.json's put removes a key given a null
     * value.
     */
    public static String getCustomMsgJson(String customString) {
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("Action", "SendCustomMsg");
            jObject.put("IP", NetworkUtil.getLocalIpAddress(MirrorCastApplication.getContext()));
            jObject.put("Port", MirrorWebService.port);
            jObject.put("Name", MirrorCastApplication.getInstance().getDeviceName());
            jObject.put("VersionCode", MirrorCastApplication.getInstance().getVersionCode());
            jObject.put("CustomMsg", customString);
            WXCastLog.d(TAG, "StartCameraCast msg:" + jObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObject.toString();
    }

    /**
     * Each builder from here on reads the local IP again when called, so the message carries the
     * address of the network in use at that moment.
     */
    public static String getRequestAuthorizationJson() {
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("Action", "Authority");
            jObject.put("IP", NetworkUtil.getLocalIpAddress(MirrorCastApplication.getContext()));
            jObject.put("Port", MirrorWebService.port);
            jObject.put("Name", MirrorCastApplication.getInstance().getDeviceName());
            jObject.put("VersionCode", MirrorCastApplication.getInstance().getVersionCode());
            WXCastLog.d(TAG, "request authority msg:" + jObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObject.toString();
    }

    /**
     * Carries the same fields as the Authority message and differs only in Action.
     */
    public static String getCancelAuthorizationJson() {
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("Action", "Cancel");
            jObject.put("IP", NetworkUtil.getLocalIpAddress(MirrorCastApplication.getContext()));
            jObject.put("Port", MirrorWebService.port);
            jObject.put("Name", MirrorCastApplication.getInstance().getDeviceName());
            jObject.put("VersionCode", MirrorCastApplication.getInstance().getVersionCode());
            WXCastLog.d(TAG, "cancel authority msg:" + jObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObject.toString();
    }

    /**
     * Built like the Authority message, with Action Refuse.
     */
    public static String getRefuseAuthorizationJson() {
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("Action", "Refuse");
            jObject.put("IP", NetworkUtil.getLocalIpAddress(MirrorCastApplication.getContext()));
            jObject.put("Port", MirrorWebService.port);
            jObject.put("Name", MirrorCastApplication.getInstance().getDeviceName());
            jObject.put("VersionCode", MirrorCastApplication.getInstance().getVersionCode());
            WXCastLog.d(TAG, "refuse authority msg:" + jObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObject.toString();
    }

    /**
     * Has no Name field, unlike the authorization messages.
     */
    public static String getStartConnectJson() {
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("Action", "StartConnect");
            jObject.put("IP", NetworkUtil.getLocalIpAddress(MirrorCastApplication.getContext()));
            jObject.put("Port", MirrorWebService.port);
            jObject.put("VersionCode", MirrorCastApplication.getInstance().getVersionCode());
            WXCastLog.d(TAG, "start connect msg:" + jObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObject.toString();
    }

    /**
     * Built like the Authority message, with Action Accept.
     */
    public static String getAllowAuthorizationJson() {
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("Action", "Accept");
            jObject.put("IP", NetworkUtil.getLocalIpAddress(MirrorCastApplication.getContext()));
            jObject.put("Port", MirrorWebService.port);
            jObject.put("Name", MirrorCastApplication.getInstance().getDeviceName());
            jObject.put("VersionCode", MirrorCastApplication.getInstance().getVersionCode());
            WXCastLog.d(TAG, "allow authority msg:" + jObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObject.toString();
    }

    /**
     * Has no Name field, like StartConnect.
     */
    public static String getStartPPTJson() {
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("Action", "StartPPT");
            jObject.put("IP", NetworkUtil.getLocalIpAddress(MirrorCastApplication.getContext()));
            jObject.put("Port", MirrorWebService.port);
            jObject.put("VersionCode", MirrorCastApplication.getInstance().getVersionCode());
            WXCastLog.d(TAG, "start PPT msg:" + jObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObject.toString();
    }

    /**
     * Has no Name field, like the StartSocketClient message below.
     */
    public static String getStopH264SocketJson() {
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("Action", "StopSocketClient");
            jObject.put("IP", NetworkUtil.getLocalIpAddress(MirrorCastApplication.getContext()));
            jObject.put("Port", MirrorWebService.port);
            jObject.put("VersionCode", MirrorCastApplication.getInstance().getVersionCode());
            WXCastLog.d(TAG, "getStopH264SocketJson:" + jObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObject.toString();
    }

    /**
     * Pairs with StopSocketClient above and carries the same fields.
     */
    public static String getStartH264SocketJson() {
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("Action", "StartSocketClient");
            jObject.put("IP", NetworkUtil.getLocalIpAddress(MirrorCastApplication.getContext()));
            jObject.put("Port", MirrorWebService.port);
            jObject.put("VersionCode", MirrorCastApplication.getInstance().getVersionCode());
            WXCastLog.d(TAG, "getStartH264SocketJson:" + jObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObject.toString();
    }

    /**
     * Includes Name, unlike the socket client messages.
     */
    public static String getStopMacMirrorJson() {
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("Action", "StopMacMirror");
            jObject.put("IP", NetworkUtil.getLocalIpAddress(MirrorCastApplication.getContext()));
            jObject.put("Port", MirrorWebService.port);
            jObject.put("Name", MirrorCastApplication.getInstance().getDeviceName());
            jObject.put("VersionCode", MirrorCastApplication.getInstance().getVersionCode());
            WXCastLog.d(TAG, "stop mac mirror msg:" + jObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObject.toString();
    }

    /**
     * Pairs with StopMacMirror and carries the same fields.
     */
    public static String getStartMacMirrorJson() {
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("Action", "StartMacMirror");
            jObject.put("IP", NetworkUtil.getLocalIpAddress(MirrorCastApplication.getContext()));
            jObject.put("Port", MirrorWebService.port);
            jObject.put("Name", MirrorCastApplication.getInstance().getDeviceName());
            jObject.put("VersionCode", MirrorCastApplication.getInstance().getVersionCode());
            WXCastLog.d(TAG, "start mac mirror msg:" + jObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObject.toString();
    }


    /**
     * Adds a numeric Type of 1 alongside the usual fields, as DisConnectPcClient does.
     */
    public static String getPcClientConnectJson() {
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("Type",1);
            jObject.put("Action", "PcClientConnect");
            jObject.put("IP", NetworkUtil.getLocalIpAddress(MirrorCastApplication.getContext()));
            jObject.put("Port", MirrorWebService.port);
            jObject.put("Name", MirrorCastApplication.getInstance().getDeviceName());
            jObject.put("VersionCode", MirrorCastApplication.getInstance().getVersionCode());
            WXCastLog.d(TAG, "start Cast msg:" + jObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObject.toString();
    }

    /**
     * Carries Type 1 like PcClientConnect. The log appends the JSONObject itself, which string
     * concatenation turns into its toString text.
     */
    public static String getDisconnectPcClientJson() {
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("Type",1);
            jObject.put("Action", "DisConnectPcClient");
            jObject.put("IP", NetworkUtil.getLocalIpAddress(MirrorCastApplication.getContext()));
            jObject.put("Port", MirrorWebService.port);
            jObject.put("Name", MirrorCastApplication.getInstance().getDeviceName());
            jObject.put("VersionCode", MirrorCastApplication.getInstance().getVersionCode());
            WXCastLog.d(TAG, "disconnect pc client msg:" + jObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObject.toString();
    }

    /**
     * Built like the others with Name and the application VersionCode.
     */
    public static String getVncConnectErrorJson() {
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("Action", "VncConnectError");
            jObject.put("IP", NetworkUtil.getLocalIpAddress(MirrorCastApplication.getContext()));
            jObject.put("Port", MirrorWebService.port);
            jObject.put("Name", MirrorCastApplication.getInstance().getDeviceName());
            jObject.put("VersionCode", MirrorCastApplication.getInstance().getVersionCode());
            WXCastLog.d(TAG, "getVncConnectErrorJson:" + jObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObject.toString();
    }

    /**
     * Action Connect with the usual fields, including Name.
     */
    public static String getChekChannelConnectJson() {
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("Action", "Connect");
            jObject.put("IP", NetworkUtil.getLocalIpAddress(MirrorCastApplication.getContext()));
            jObject.put("Port", MirrorWebService.port);
            jObject.put("Name", MirrorCastApplication.getInstance().getDeviceName());
            jObject.put("VersionCode", MirrorCastApplication.getInstance().getVersionCode());
            WXCastLog.d(TAG, "Connect msg:" + jObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObject.toString();
    }

    /**
     * Pairs with RequestMirrorControl below.
     */
    public static String getCancelMirrorControlJson() {
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("Action", "CancelMirrorControl");
            jObject.put("IP", NetworkUtil.getLocalIpAddress(MirrorCastApplication.getContext()));
            jObject.put("Port", MirrorWebService.port);
            jObject.put("Name", MirrorCastApplication.getInstance().getDeviceName());
            jObject.put("VersionCode", MirrorCastApplication.getInstance().getVersionCode());
            WXCastLog.d(TAG, "CancelMirrorControlJson msg:" + jObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObject.toString();
    }

    /**
     * This builder and the two after it are not logged.
     */
    public static String getControlActionBackJson() {
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("Action", "ControlActionBack");
            jObject.put("IP", NetworkUtil.getLocalIpAddress(MirrorCastApplication.getContext()));
            jObject.put("Port", MirrorWebService.port);
            jObject.put("Name", MirrorCastApplication.getInstance().getDeviceName());
            jObject.put("VersionCode", MirrorCastApplication.getInstance().getVersionCode());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObject.toString();
    }

    public static String getControlActionHomeJson() {
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("Action", "ControlActionHome");
            jObject.put("IP", NetworkUtil.getLocalIpAddress(MirrorCastApplication.getContext()));
            jObject.put("Port", MirrorWebService.port);
            jObject.put("Name", MirrorCastApplication.getInstance().getDeviceName());
            jObject.put("VersionCode", MirrorCastApplication.getInstance().getVersionCode());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObject.toString();
    }

    public static String getControlActionTaskJson() {
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("Action", "ControlActionTask");
            jObject.put("IP", NetworkUtil.getLocalIpAddress(MirrorCastApplication.getContext()));
            jObject.put("Port", MirrorWebService.port);
            jObject.put("Name", MirrorCastApplication.getInstance().getDeviceName());
            jObject.put("VersionCode", MirrorCastApplication.getInstance().getVersionCode());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObject.toString();
    }

    /**
     * Pairs with CancelMirrorControl above.
     */
    public static String getRequestMirrorControlJson() {
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("Action", "RequestMirrorControl");
            jObject.put("IP", NetworkUtil.getLocalIpAddress(MirrorCastApplication.getContext()));
            jObject.put("Port", MirrorWebService.port);
            jObject.put("Name", MirrorCastApplication.getInstance().getDeviceName());
            jObject.put("VersionCode", MirrorCastApplication.getInstance().getVersionCode());
            WXCastLog.d(TAG, "RequestMirrorControl msg:" + jObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObject.toString();
    }


    /**
     * Pairs with CancelMirrorToPc below.
     */
    public static String getRequestMirrorToPcJson() {
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("Action", "RequestMirrorToPc");
            jObject.put("IP", NetworkUtil.getLocalIpAddress(MirrorCastApplication.getContext()));
            jObject.put("Port", MirrorWebService.port);
            jObject.put("Name", MirrorCastApplication.getInstance().getDeviceName());
            jObject.put("VersionCode", MirrorCastApplication.getInstance().getVersionCode());
            WXCastLog.d(TAG, "RequestMirrorToPc msg:" + jObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObject.toString();
    }

    /**
     * Name is put before Port here. The same keys are present as in RequestMirrorToPc.
     */
    public static String getCancelMirrorToPcJson() {
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("Action", "CancelMirrorToPc");
            jObject.put("IP", NetworkUtil.getLocalIpAddress(MirrorCastApplication.getContext()));
            jObject.put("Name", MirrorCastApplication.getInstance().getDeviceName());
            jObject.put("Port", MirrorWebService.port);
            jObject.put("VersionCode", MirrorCastApplication.getInstance().getVersionCode());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObject.toString();
    }

    /**
     * Pairs with CancelMirrorToPhone below.
     */
    public static String getRequestMirrorToPhoneJson() {
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("Action", "RequestMirrorToPhone");
            jObject.put("IP", NetworkUtil.getLocalIpAddress(MirrorCastApplication.getContext()));
            jObject.put("Port", MirrorWebService.port);
            jObject.put("Name", MirrorCastApplication.getInstance().getDeviceName());
            jObject.put("VersionCode", MirrorCastApplication.getInstance().getVersionCode());
            WXCastLog.d(TAG, "RequestMirrorToPhoneJson msg:" + jObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObject.toString();
    }

    /**
     * Carries the same fields as RequestMirrorToPhone and differs only in Action.
     */
    public static String getCancelMirrorToPhoneJson() {
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("Action", "CancelMirrorToPhone");
            jObject.put("IP", NetworkUtil.getLocalIpAddress(MirrorCastApplication.getContext()));
            jObject.put("Port", MirrorWebService.port);
            jObject.put("Name", MirrorCastApplication.getInstance().getDeviceName());
            jObject.put("VersionCode", MirrorCastApplication.getInstance().getVersionCode());
            WXCastLog.d(TAG, "CancelMirrorToPhoneJson msg:" + jObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObject.toString();
    }

    /**
     * One peer connection. Jetty delivers both text and binary frames to it. As a non-static inner
     * class, each instance keeps a reference to the servlet that created it.
     */
    public class ChannelSocket implements WebSocket.OnBinaryMessage, WebSocket.OnTextMessage {
        private String ip;
        private String deviceName;
        private int castType;
        private int linkType;
        private int deviceType;
        private int version;
        private int wifiConnectType;

        private WebSocket.Connection connection;
        /**
         * Each Timer runs its tasks on its own background thread, so the heartbeat fields below
         * are written by Jetty's thread and read by the watchdog's thread.
         */
        Timer liveTimer, heartBeatTimer;
        /**
         * Set true by every incoming "1" and false when the watchdog times out.
         */
        public boolean connected = true;
        /**
         * True until the first "1" arrives. It is then cleared so the watchdog is started only
         * once per socket.
         */
        private boolean heartBeatStarted = true;
        /**
         * Milliseconds of silence allowed after the last "1". It is fixed at 15000 in the
         * constructor.
         */
        final int heartBeatTimeout;
        /**
         * Stays 0 until the first "1". The watchdog starts only after this is set, so its first
         * check never measures from 0.
         */
        private long lastHeartbeatTime;
        long heartBeatElapsed = 0;

        public ChannelSocket() {
            heartBeatTimeout = 15000;
        }

        /**
         * Called once, by doWebSocketConnect, before Jetty opens the connection.
         */
        public void setData(String ip, String deviceName, int castType, int linkType, int deviceType, int version, int wifiConnectType) {
            this.ip = ip;
            this.deviceName = deviceName;
            this.castType = castType;
            this.linkType = linkType;
            this.deviceType = deviceType;
            this.version = version;
            this.wifiConnectType = wifiConnectType;
        }

        public String getIP() {
            return ip;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public int getCastType() {
            return castType;
        }

        public int getmVersion() {
            return version;
        }

        public int getLinkType() {
            return linkType;
        }

        public void setLinkType(int linkType) {
            this.linkType = linkType;
        }

        /**
         * The null check makes repeat calls do nothing. The first "1" goes out after 1000 ms and
         * then every 3000 ms. This is the same "1" that onMessage treats as a heartbeat.
         */
        private void startLiveTimer() {
            if (liveTimer == null) {
                liveTimer = new Timer();
                liveTimer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        sendMessage("1");
                    }
                }, 1000, 3000);
            }

        }

        /**
         * cancel drops pending runs, and nulling the field lets startLiveTimer create a new timer
         * later.
         */
        private void stopLiveTimer() {
            if (liveTimer != null) {
                liveTimer.cancel();
                liveTimer = null;
            }
        }

        @Override
        public void onClose(int closeCode, String message) {
            WXCastLog.d(TAG, "onClose closeCode:" + closeCode + "message:" + message);
            stopHeartBreakTimer();
            ChannelSocketServlet.removeClient(this);
            stopLiveTimer();

            // When the address is in ConnectedDeviceList's IP list, receiver discovery starts and
            // a one-shot task stops it 1500 ms later.
            if (ConnectedDeviceList.getIpList().contains(ip)) {
                MirrorCastSender.getInstance().discoverReceiver(0, 0);
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        MirrorCastSender.getInstance().stopDiscoverReceiver();
                        this.cancel();
                    }
                }, 1500);
            }
        }

        @Override
        public void onOpen(WebSocket.Connection connection) {
            DeviceEventManager.getInstance().notifyDeviceEvent("DEVICE_UP", this);

            // Replaces any socket already listed for the address, so later broadcasts and lookups
            // reach this one.
            clients.put(ip, this);
            if (!clientsData.containsKey(ip)) {
                WXCastLog.d(TAG, "mClientDataMap containsKey ipAddress:" + ip + " castType:" + castType
                );
                // The values are captured here, before the linkType 3 and 4 branches below
                // overwrite deviceType, so ClientData keeps the type the peer reported.
                clientsData.put(ip, new ClientData(deviceName, castType, linkType, deviceType, version, ip, this.wifiConnectType));
            }
            WXCastLog.d(TAG, "onOpen MaxIdleTime : " + connection.getMaxIdleTime());
            this.connection = connection;
            // Binary frames are capped at 2048 bytes. The 5000 ms idle limit is longer than the
            // 3000 ms gap between live messages, so outgoing traffic recurs inside it.
            this.connection.setMaxBinaryMessageSize(2 * 1024);
            this.connection.setMaxIdleTime(5000);

            startLiveTimer();

            // Sends NotifyDeviceInfo 500 ms after opening, on its own thread, so onOpen does not
            // wait. An interrupted sleep still sends.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    try {
                        JSONObject deviceInfo = DeviceInfoHelper.getInstance(MirrorCastApplication.getContext()).getDeviceInfoJson();
                        deviceInfo.put("Action", "NotifyDeviceInfo");
                        ChannelSocket.this.sendMessage(deviceInfo.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
            // Chooses the follow-up from the peer's settings. linkType 1 or 2 with deviceType 4
            // sends StartCast after 500 ms. linkType 3 or 4 forces deviceType to 0 or 1 and posts
            // a DeviceStateEvent. A real name sends StartCast only when wifiConnectType is 1. A
            // name equal to the address posts a DeviceStateEvent. For example, linkType 0, name
            // Tab and wifiConnectType 0 send nothing beyond the device info.
            if ((this.linkType == 1 ||this.linkType == 2) && deviceType == 4) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // Marks the cast as requested before StartCast is sent.
                        CastManager.getInstance().castRequested = true;
                        ChannelSocket.this.sendMessage(getStartCastJson());
                    }
                }).start();
            } else if (this.linkType == 3) {
                // Overwrites the field after ClientData was created, so only this socket and the
                // posted event carry the forced value.
                deviceType = 0;
                EventBus.getDefault().post(new DeviceStateEvent(ip, deviceName, deviceType));
            } else if (this.linkType == 4) {
                deviceType = 1;
                EventBus.getDefault().post(new DeviceStateEvent(ip, deviceName, deviceType));
            } else if (!deviceName.equals(ip)) {
                if(this.wifiConnectType == 1) {
                    sendMessage(getStartCastJson());
                }
            } else {
                EventBus.getDefault().post(new DeviceStateEvent(ip, deviceName, deviceType));
            }

        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof ChannelSocket) {
                if (TextUtils.isEmpty(ip)) {
                    return false;
                }
                ChannelSocket client = (ChannelSocket) o;

                if (TextUtils.isEmpty(client.getIP())) {
                    return false;
                } else {
                    return client.getIP().equals(ip);
                }
            } else {
                return false;
            }
        }

        public boolean isOpen() {
            // Has a side effect: reporting the connection closed also runs removeClient, which
            // sends DEVICE_DOWN if the socket is still listed. A socket whose connection was
            // nulled by close counts as closed.
            boolean result = true;
            if (connection == null || !connection.isOpen()) {
                result = false;
                removeClient(this);
            }
            return result;
        }

        public WebSocket.Connection getConnection() {
            return connection;
        }

        @Override
        public void onMessage(String str) {

            // "1" is the heartbeat message
            if (str.equals("1")) {
                // Set before the watchdog starts, so its first check, which runs immediately, sees
                // a fresh time.
                lastHeartbeatTime = System.currentTimeMillis();
                connected = true;
                if (heartBeatStarted) {
                    heartBeatStarted = false;
                    startHeartBreakTimer();
                }
            }

            MessageProcessor.process(this, str);

        }

        @Override
        public void onMessage(byte[] data, int offset, int length) {
            Log.d(TAG, "onMessage bytes:" + data.length);
            MessageProcessor.process(this, new String(data, offset, length));

        }

        /**
         * Empty text counts as success without sending. A null or closed connection gives false.
         * An IOException gives false and removes the client, with DEVICE_DOWN if it was still
         * listed. It is called from the live timer, helper threads and the static senders.
         */
        public boolean sendMessage(String str) {
            boolean b = false;
            if (TextUtils.isEmpty(str)) {
                return true;
            }
            WebSocket.Connection connection = getConnection();

            if (connection != null) {
                try {
                    if (connection.isOpen()) {
                        connection.sendMessage(str);
                        b = true;
                    }
                } catch (IOException e) {
                    b = false;
                    removeClient(this);
                    WXCastLog.e("sendMessage() exception : " + e.toString());
                    e.printStackTrace();
                }

            }
            return b;
        }

        /**
         * The first check runs at once and then every 1000 ms. After a timeout the timer keeps
         * running until onClose stops it; later ticks call removeClient again, which returns
         * before DEVICE_DOWN because the socket is no longer listed.
         */
        private void startHeartBreakTimer() {
            if (heartBeatTimer == null) {
                heartBeatTimer = new Timer();
                heartBeatTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {

                        // For example, a last heartbeat at 10000 ms and a check at 25500 ms give
                        // 15500, which exceeds 15000 and triggers removal. An elapsed time of
                        // exactly 15000 does not.
                        heartBeatElapsed = System.currentTimeMillis() - lastHeartbeatTime;
                        if (heartBeatElapsed > heartBeatTimeout) {
                            WXCastLog.d(TAG, ip + "heartBeat TIMEOUT"
                                    + System.currentTimeMillis());
                            connected = false;
                            removeClient(ChannelSocket.this);
                        }

                    }
                }, 0, 1000);
            }
        }

        /**
         * Called from onClose. Nulling the field would allow startHeartBreakTimer to create a new
         * timer.
         */
        private void stopHeartBreakTimer() {
            if (heartBeatTimer != null) {
                heartBeatTimer.cancel();
                heartBeatTimer = null;
            }
        }

        /**
         * Closes only an open connection and then drops the reference. Later sends return false
         * and isOpen reports closed. Exceptions are logged and swallowed. The map entry is left
         * for removeClient, reached through onClose, or for the caller.
         */
        public void close() {
            try {
                WXCastLog.d(TAG, ip + " close check connection open");

                if (connection != null && connection.isOpen()) {
                    WXCastLog.d(TAG, ip + " close open connection");

                    connection.close();
                    connection = null;
                }

            } catch (Exception e) {
                WXCastLog.d(TAG, " close ip" + ip + e.toString());

            }
        }

    }

}
