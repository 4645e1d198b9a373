/* Stand-in for the cast SDK's licence (activation) server, which can't be had: a JDK HttpServer on
   127.0.0.1 that takes the activation form WxActiveManager posts, checks it, and always refuses it.
   It also stands in for the feedback server: it keeps the feedback WxFeedbackManager uploads (its
   fields and attached file) and answers success. */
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

public final class LicenceServer {
    public static final String ACTIVATE_PATH = "/base/vip/mirror/activate";
    public static final String FEEDBACK_PATH = "/base/support/v2/feedbacks";
    /** What an activation request must carry. */
    private static final String[] FIELDS = {"app_id", "code", "device_hash", "protocol", "platform", "version",
            "app_name", "package_name"};
    private final HttpServer server;
    private final List<Feedback> feedbacks = new CopyOnWriteArrayList<>();

    /** A feedback received: its form fields, and the attached file's name and bytes (null when none came). */
    public static final class Feedback {
        public final Map<String, String> fields = new LinkedHashMap<>();
        public String fileName;
        public byte[] file;
    }

    private LicenceServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(ACTIVATE_PATH, this::activate);
        server.createContext(FEEDBACK_PATH, this::feedback);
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

    /** The feedbacks received, oldest first. */
    public List<Feedback> feedbacks() {
        return feedbacks;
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
        answer(exchange, answer);
    }

    /**
     * Keeps the multipart form's fields and its "file" part, and answers {"status":200,"data":{"id"}}, the
     * shape of the SDK's servers' success (WxFeedbackManager counts any answer with a body as success).
     */
    private void feedback(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        // ISO-8859-1 keeps each byte as one char, so the file's bytes come back unchanged
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        Feedback feedback = new Feedback();
        for (String part : body.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
            int end = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (end < 0 || name < 0 || name > end) {
                continue;
            }
            String key = part.substring(name + 6, part.indexOf('"', name + 6));
            byte[] value = part.substring(end + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            int file = part.indexOf("filename=\"");
            if (file >= 0 && file < end) {
                feedback.fileName = part.substring(file + 10, part.indexOf('"', file + 10));
                feedback.file = value;
            } else {
                feedback.fields.put(key, new String(value, StandardCharsets.UTF_8));
            }
        }
        feedbacks.add(feedback);
        answer(exchange, "{\"status\":200,\"data\":{\"id\":" + feedbacks.size() + "}}");
    }

    private static void answer(HttpExchange exchange, String answer) throws IOException {
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
