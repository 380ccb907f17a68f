// Stand-in for the tracking server (https://tracking.events.example/), which can't be had: a small
// local HTTP server that takes the events SyncEventWorker sends. Point the app at it with the
// system property tracking.base.url (e.g. -Dtracking.base.url=http://127.0.0.1:8080/).
package app.events.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * POST /events with one event as a JSON object: an event with a name is kept and answered 200 with
 * {"accepted":true,"count":n}; anything else gets 400 and is not kept.
 */
public final class TrackingServer {
    private final HttpServer server;
    private final List<JsonObject> events = new ArrayList<>();

    private TrackingServer(HttpServer server) {
        this.server = server;
        server.createContext("/events", this::handle);
        server.start();
    }

    /** Starts on 127.0.0.1 at the given port; 0 picks a free one. */
    public static TrackingServer start(int port) throws IOException {
        return new TrackingServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
    }

    /** The base URL to give the app as tracking.base.url. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The events taken so far, oldest first. */
    public synchronized List<JsonObject> received() {
        return new ArrayList<>(events);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                answer(exchange, 405, "{\"error\":\"POST only\"}");
                return;
            }
            JsonObject event = parse(exchange.getRequestBody());
            JsonElement name = event == null ? null : event.get("eventName");
            if (name == null || !name.isJsonPrimitive() || name.getAsString().isEmpty()) {
                answer(exchange, 400, "{\"error\":\"an event needs an eventName\"}");
                return;
            }
            int count;
            synchronized (this) {
                events.add(event);
                count = events.size();
            }
            answer(exchange, 200, "{\"accepted\":true,\"count\":" + count + "}");
        } finally {
            exchange.close();
        }
    }

    private static JsonObject parse(InputStream body) throws IOException {
        try {
            JsonElement json = JsonParser.parseString(new String(body.readAllBytes(), StandardCharsets.UTF_8));
            return json.isJsonObject() ? json.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the server until the process ends: java app.events.server.TrackingServer [port]. */
    public static void main(String[] args) throws IOException {
        TrackingServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("tracking server at " + server.baseUrl() + " (-Dtracking.base.url=" + server.baseUrl() + ")");
    }
}
