// Stand-in for the app's backend: an HTTP server on 127.0.0.1 that answers the routes of
// api.ApiService from the data in stubs/data, keeping each account's changes while it runs.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {
    public final HttpServer server;
    public final Path dataDir;
    public final Gson gson = new Gson();
    public final Map<String, JsonElement> data = new HashMap<>();
    /** Issued tokens and the user name each belongs to. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    public final List<Route> routes = new ArrayList<>();

    public StandInServer(Path dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        // each exchange on its own daemon thread, so a long download or upload holds up no other call
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "stand-in server");
            thread.setDaemon(true);
            return thread;
        }));
        Routes.register(this);
    }

    /** Starts a server on a free port of 127.0.0.1 over stubs/data (or the folder in standin.data). */
    public static StandInServer start() throws IOException {
        StandInServer standIn = new StandInServer(Paths.get(System.getProperty("standin.data", "stubs/data")), 0);
        standIn.server.start();
        return standIn;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized JsonElement data(String name) {
        return data.computeIfAbsent(name, n -> {
            JsonElement element;
            try {
                element = JsonParser.parseString(new String(Files.readAllBytes(dataDir.resolve(n + ".json")),
                        StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException("No data file " + n + ".json in " + dataDir, e);
            }
            if (n.equals("accounts")) {
                // Each subscription ends a number of days from today, at the end of that day.
                for (JsonElement account : element.getAsJsonArray()) {
                    int days = account.getAsJsonObject().get("expires_in_days").getAsInt();
                    account.getAsJsonObject().getAsJsonObject("customer")
                            .addProperty("expire_date", LocalDate.now().plusDays(days) + " 23:59:59");
                }
            }
            if (element.isJsonArray()) {
                // Streams are served here too, so relative links point at this server.
                for (JsonElement item : element.getAsJsonArray()) {
                    for (String link : new String[]{"src", "url", "stream_source"}) {
                        JsonObject object = item.getAsJsonObject();
                        if (object.has(link) && !object.get(link).getAsString().startsWith("http")) {
                            object.addProperty(link, baseUrl() + object.get(link).getAsString());
                        }
                    }
                }
            }
            return element;
        });
    }

    public void get(String pattern, Handler handler) {
        routes.add(new Route("GET", pattern, false, handler));
    }

    public void post(String pattern, Handler handler) {
        routes.add(new Route("POST", pattern, false, handler));
    }

    public void delete(String pattern, Handler handler) {
        routes.add(new Route("DELETE", pattern, false, handler));
    }

    /** A route that only a logged-in account whose subscription has not expired may call. */
    public void authGet(String pattern, Handler handler) {
        routes.add(new Route("GET", pattern, true, handler));
    }

    public void authPost(String pattern, Handler handler) {
        routes.add(new Route("POST", pattern, true, handler));
    }

    public void authDelete(String pattern, Handler handler) {
        routes.add(new Route("DELETE", pattern, true, handler));
    }

    public JsonObject account(String username) {
        for (JsonElement account : data("accounts").getAsJsonArray()) {
            if (account.getAsJsonObject().get("username").getAsString().equals(username)) {
                return account.getAsJsonObject();
            }
        }
        return null;
    }

    public boolean expired(JsonObject account) {
        String expiry = account.getAsJsonObject("customer").get("expire_date").getAsString();
        return LocalDate.parse(expiry.substring(0, 10)).isBefore(LocalDate.now());
    }

    void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (RuntimeException e) {
            reply = Reply.error(500, String.valueOf(e));
        }
        byte[] body = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        reply.headers.forEach(exchange.getResponseHeaders()::set);
        exchange.sendResponseHeaders(reply.code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    Reply dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        for (Route route : routes) {
            Matcher matcher = route.pattern.matcher(path);
            if (!route.method.equals(exchange.getRequestMethod()) || !matcher.matches()) {
                continue;
            }
            Request request = new Request(exchange, matcher);
            if (route.auth) {
                String header = exchange.getRequestHeaders().getFirst("Authorization");
                String token = header == null ? null : header.replaceFirst("^Bearer ", "");
                String username = token == null ? null : tokens.get(token);
                if (username == null) {
                    return Reply.error(401, "Unauthenticated.");
                }
                request.account = account(username);
                if (expired(request.account)) {
                    return Reply.error(440, "Your subscription has expired.");
                }
            }
            return route.handler.handle(request);
        }
        return Reply.error(404, "Not found: " + exchange.getRequestMethod() + " /" + path);
    }

    public interface Handler {
        Reply handle(Request request) throws IOException;
    }

    public static final class Route {
        final String method;
        final Pattern pattern;
        final boolean auth;
        final Handler handler;

        Route(String method, String pattern, boolean auth, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(pattern);
            this.auth = auth;
            this.handler = handler;
        }
    }

    /** One call: its path groups, query and form or JSON body, and the calling account. */
    public final class Request {
        public final HttpExchange exchange;
        public final Matcher path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final String body;
        public JsonObject account;

        Request(HttpExchange exchange, Matcher path) throws IOException {
            this.exchange = exchange;
            this.path = path;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            parse(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(body);
            }
        }

        void parse(String query) {
            if (query == null || query.isEmpty()) {
                return;
            }
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        public String param(String name, String fallback) {
            String value = params.get(name);
            return value == null ? fallback : value;
        }

        public JsonObject json() {
            return JsonParser.parseString(body).getAsJsonObject();
        }

        public String username() {
            return account.get("username").getAsString();
        }
    }

    public static final class Reply {
        public final int code;
        public final String body;
        /** Extra response headers, such as a radio stream's icy-name. */
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Reply(int code, String body) {
            this.code = code;
            this.body = body;
        }

        public static Reply ok(JsonElement body) {
            return new Reply(200, body.toString());
        }

        public static Reply error(int code, String message) {
            JsonObject body = new JsonObject();
            body.addProperty("message", message);
            return new Reply(code, body.toString());
        }
    }

    /** Issues a token for the account. */
    public String issueToken(String username) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, username);
        return token;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer standIn = new StandInServer(Paths.get(System.getProperty("standin.data", "stubs/data")), port);
        standIn.server.start();
        System.out.println("Stand-in server on " + standIn.baseUrl());
    }

    public static JsonArray array(List<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }
}
