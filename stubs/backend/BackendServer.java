/*
 * Stand-in for the app's own backend server, which can't be had: the server behind the Retrofit
 * interfaces in cn.alvezo.library.repository.api (http://api.example:7777/ and, for uploads,
 * http://upload.example:8199/). A small HTTP server on loopback that keeps its state in memory
 * (Tables) and answers each endpoint from what the app sent and what it holds. start() points the
 * app's base URLs at it through the system properties alvezo.api.url and alvezo.upload.url.
 */
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

public final class BackendServer {
    /** Codes the app reads: 0 success; 10, 43 and 75 log the user out; 10001 asks for the profile; 74 a trend is gone. */
    static final int OK = 0, FAILED = 1, WRONG_PASSWORD = 2, WRONG_CODE = 3, NO_BALANCE = 4, ROOM_PASSWORD = 5,
            DENIED = 6, NOT_LOGGED_IN = 10, TOKEN_INVALID = 43, TREND_GONE = 74, PROFILE_INCOMPLETE = 10001;

    private static BackendServer instance;

    private final HttpServer http;
    private final String baseUrl;
    final Tables tables;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Gson gson = new Gson();

    /** Starts the server once; later calls return the same one. Both base URL settings point at it. */
    public static synchronized BackendServer start() {
        if (instance == null) {
            try {
                instance = new BackendServer();
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("backend stand-in failed to start", e);
            }
        }
        System.setProperty("alvezo.api.url", instance.baseUrl);
        System.setProperty("alvezo.upload.url", instance.baseUrl);
        return instance;
    }

    /** The IM account id of the user an IM token was issued to, or null. */
    public static String userForImToken(String imToken) {
        BackendServer server = instance;
        if (server == null || imToken == null) return null;
        synchronized (server.tables) {
            Tables.User user = server.tables.users.get(server.tables.imTokens.get(imToken));
            return user == null ? null : user.guid;
        }
    }

    /** Whether a user has blocked another, so that the IM cloud refuses the other's messages to them. */
    public static boolean blocks(String userId, String otherId) {
        BackendServer server = instance;
        if (server == null) return false;
        synchronized (server.tables) {
            Tables.User user = server.tables.users.get(userId);
            return user != null && user.blocks.contains(otherId);
        }
    }

    /** The last SMS code the server sent to a mobile number, or null (it is also printed to the log). */
    public static String smsCode(String mobile) {
        BackendServer server = instance;
        if (server == null) return null;
        synchronized (server.tables) {
            return server.tables.lastSms.get(mobile);
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    private BackendServer() throws IOException, InterruptedException {
        // The build may reserve a port (backend.port) so that the app's settings point here before
        // any client is built; else any free port.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                Integer.getInteger("backend.port", 0)), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        tables = new Tables(baseUrl);
        AccountEndpoints.register(this, tables);
        FeedEndpoints.register(this, tables);
        MallEndpoints.register(this, tables);
        RoomEndpoints.register(this, tables);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "backend");
            thread.setDaemon(true);
            return thread;
        }));
        // The dispatcher thread takes the daemon flag of the thread that starts it, so the server never keeps a JVM alive.
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        starter.join();
    }

    /** One endpoint: answers the fields of a reply (code and msg are added), or throws a Failure. */
    interface Endpoint {
        Map<String, Object> answer(Call call);
    }

    /** An endpoint that needs a valid token. */
    void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** An endpoint that answers without a token (sign-up, login, regions, uploads, GETs). */
    void open(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
        open.add(path);
    }

    static Failure fail(int code, String message) {
        return new Failure(code, message, null);
    }

    static final class Failure extends RuntimeException {
        final int code;
        final Map<String, Object> fields;

        Failure(int code, String message, Map<String, Object> fields) {
            super(message);
            this.code = code;
            this.fields = fields;
        }
    }

    /** What the app sent: form fields (query, url-encoded body or multipart) and uploaded parts. */
    static final class Call {
        final Map<String, List<String>> form = new HashMap<>();
        final Map<String, Upload> uploads = new LinkedHashMap<>();
        Tables.User viewer;

        String s(String key) {
            List<String> values = form.get(key);
            return values == null ? null : values.get(0);
        }

        String need(String key) {
            String value = s(key);
            if (value == null || value.trim().isEmpty()) throw fail(FAILED, "缺少参数" + key);
            return value.trim();
        }

        long l(String key) {
            try {
                return Long.parseLong(s(key).trim());
            } catch (RuntimeException e) {
                return 0;
            }
        }

        int i(String key) {
            return (int) l(key);
        }

        int page() {
            return Math.max(1, i("page"));
        }

        Tables.User me() {
            return viewer;
        }
    }

    static final class Upload {
        String filename, type;
        byte[] bytes;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("files/") || path.startsWith("share/") && !endpoints.containsKey(path)) {
                Tables.StoredFile file;
                synchronized (tables) {
                    file = path.startsWith("files/") ? tables.files.get(path.substring(6)) : tables.sharePage(path.substring(6));
                }
                if (file == null) send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(exchange, 200, file.type, file.bytes);
                return;
            }
            Call call = read(exchange);
            Map<String, Object> reply;
            synchronized (tables) {
                reply = answer(path, call);
            }
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private Map<String, Object> answer(String path, Call call) {
        Endpoint endpoint = endpoints.get(path);
        int code = OK;
        String message = "成功";
        Map<String, Object> fields;
        try {
            if (endpoint == null) throw fail(FAILED, "未知接口" + path);
            String token = call.s("token");
            call.viewer = tables.userForToken(token);
            if (!open.contains(path) && call.viewer == null) {
                throw token == null ? fail(NOT_LOGGED_IN, "请先登录") : fail(TOKEN_INVALID, "登录已失效，请重新登录");
            }
            if (call.viewer != null) call.viewer.lastSeen = System.currentTimeMillis();
            fields = endpoint.answer(call);
        } catch (Failure failure) {
            code = failure.code;
            message = failure.getMessage();
            fields = failure.fields;
        }
        Map<String, Object> reply = fields == null ? new LinkedHashMap<>() : new LinkedHashMap<>(fields);
        reply.put("code", code);
        reply.put("msg", message);
        reply.put("status", Tables.m("code", code, "msg", message, "time", String.valueOf(Tables.now())));
        return reply;
    }

    private static Call read(HttpExchange exchange) throws IOException {
        Call call = new Call();
        parseForm(exchange.getRequestURI().getRawQuery(), call.form);
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            String boundary = type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            // A body without its closing delimiter broke off and ran into the next request on the connection: it
            // can't be read, and handle closes the connection unanswered, so the client sends that request anew.
            if (!new String(body, StandardCharsets.ISO_8859_1).contains("--" + boundary + "--")) throw new IOException("broken multipart body");
            parseMultipart(body, boundary, call);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), call.form);
        }
        return call;
    }

    private static void parseForm(String encoded, Map<String, List<String>> form) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            form.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Call call) {
        // ISO-8859-1 maps each byte to one char, so offsets in the text are offsets in the bytes.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (int start = text.indexOf(delimiter); start >= 0; ) {
            int next = text.indexOf("\r\n" + delimiter, start + delimiter.length());
            int headerEnd = text.indexOf("\r\n\r\n", start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) break;
            String headers = text.substring(start, headerEnd);
            String name = headers.replaceAll("(?s).*[; ]name=\"([^\"]*)\".*", "$1");
            Upload upload = new Upload();
            upload.bytes = Arrays.copyOfRange(body, headerEnd + 4, next);
            if (headers.contains("filename=\"")) {
                upload.filename = new String(headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1")
                        .getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                upload.type = headers.matches("(?is).*content-type:.*")
                        ? headers.replaceAll("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1").trim() : "application/octet-stream";
                // The app labels every file part multipart/form-data: the part's own type is read from its bytes or name.
                if (upload.type.startsWith("multipart/") || upload.type.equals("application/octet-stream")) {
                    String own = guessType(upload);
                    if (own != null) upload.type = own;
                }
                call.uploads.put(name, upload);
            } else {
                call.form.computeIfAbsent(name, k -> new ArrayList<>()).add(new String(upload.bytes, StandardCharsets.UTF_8));
            }
            start = next + 2;
        }
    }

    private static String guessType(Upload upload) {
        try {
            String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(upload.bytes));
            return type != null ? type : upload.filename == null ? null : URLConnection.guessContentTypeFromName(upload.filename);
        } catch (IOException e) {
            return null;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
