/* Stand-in for the cast SDK's licence (activation) server, which can't be had: a JDK HttpServer on
   127.0.0.1 that takes the activation form WxActiveManager posts, checks it, and always refuses it. */
package licence;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class LicenceServer {
    public static final String ACTIVATE_PATH = "/base/vip/mirror/activate";
    /** What an activation request must carry. */
    private static final String[] FIELDS = {"app_id", "code", "device_hash", "protocol", "platform", "version",
            "app_name", "package_name"};
    private final HttpServer server;

    private LicenceServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(ACTIVATE_PATH, this::activate);
        server.start();
    }

    public static LicenceServer start() {
        try {
            return new LicenceServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Answers {"status","message"}: 400 for an incomplete request, else 403, the code refused. */
    private void activate(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        String answer = "{\"status\":403,\"message\":\"激活码无效\"}";
        for (String field : FIELDS) {
            if (form.getOrDefault(field, "").isEmpty()) {
                answer = "{\"status\":400,\"message\":\"缺少参数: " + field + "\"}";
                break;
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
