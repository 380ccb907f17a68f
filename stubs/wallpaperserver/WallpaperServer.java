// Stand-in for the wallpaper server, which can't be had: a small local HTTP server that serves
// wallpapers.json (the list the app reads, {"status":true,"data":[{id,name,image_thumb,image_url}]})
// and the images it names, as plain solid-colour PNGs. The app reads its base URL from the system
// property "wallpaper.base.url"; start() points that property at this server.
package wallpaperserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Serves a JSON list of the wallpapers in NAMES on the loopback address under PATH, and builds a
 * solid-colour PNG for each image request. The handler strips PATH from the request path. A
 * request for images/<name>.png gets a 240 by 480 picture and images/<name>_thumb.png gets a 60 by
 * 120 one. An unknown name or any other path gets a 404. The list embeds baseUrl(), so each image
 * URL it gives carries the port the server is bound to, including one the system chose when the
 * port passed in was 0.
 */
public final class WallpaperServer {
    public static final String PATH = "/data/control/";
    /** Names and colours (RGB) of the wallpapers served. */
    static final String[] NAMES = {"sky", "forest", "sunset", "night"};
    static final int[] COLOURS = {0x4A90D9, 0x2E8B57, 0xF28C28, 0x1C1C3C};

    private final HttpServer server;

    public WallpaperServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, this::handle);
    }

    /** Starts serving and points the app's base URL at this server; returns that URL. */
    public String start() {
        server.start();
        String base = baseUrl();
        System.setProperty("wallpaper.base.url", base);
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(PATH.length());
        byte[] body;
        String type;
        if (path.equals("wallpapers.json")) {
            body = listJson().getBytes(StandardCharsets.UTF_8);
            type = "application/json";
        } else if (path.startsWith("images/") && path.endsWith(".png")) {
            String[] parts = path.substring(7, path.length() - 4).split("_");
            int index = indexOf(parts[0]);
            if (index < 0) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            boolean thumb = parts.length > 1 && parts[1].equals("thumb");
            body = png(COLOURS[index], thumb ? 60 : 240, thumb ? 120 : 480);
            type = "image/png";
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, type, body);
    }

    private static int indexOf(String name) {
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equals(name)) return i;
        }
        return -1;
    }

    private String listJson() {
        StringBuilder sb = new StringBuilder("{\"status\":true,\"data\":[");
        for (int i = 0; i < NAMES.length; i++) {
            if (i > 0) sb.append(',');
            String image = baseUrl() + "images/" + NAMES[i];
            sb.append("{\"id\":").append(i + 1).append(",\"name\":\"").append(NAMES[i])
                    .append("\",\"image_thumb\":\"").append(image).append("_thumb.png\",\"image_url\":\"")
                    .append(image).append(".png\"}");
        }
        return sb.append("]}").toString();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A solid-colour RGB PNG of the given size. */
    static byte[] png(int rgb, int width, int height) throws IOException {
        byte[] row = new byte[1 + width * 3];
        for (int x = 0; x < width; x++) {
            row[1 + x * 3] = (byte) (rgb >> 16);
            row[2 + x * 3] = (byte) (rgb >> 8);
            row[3 + x * 3] = (byte) rgb;
        }
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) raw.write(row);
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) packed.write(buffer, 0, deflater.deflate(buffer));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] header = new byte[13];
        putInt(header, 0, width);
        putInt(header, 4, height);
        header[8] = 8;
        header[9] = 2;
        chunk(out, "IHDR", header);
        chunk(out, "IDAT", packed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String kind, byte[] data) throws IOException {
        byte[] length = new byte[4];
        putInt(length, 0, data.length);
        out.write(length);
        byte[] name = kind.getBytes(StandardCharsets.US_ASCII);
        out.write(name);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        byte[] sum = new byte[4];
        putInt(sum, 0, (int) crc.getValue());
        out.write(sum);
    }

    private static void putInt(byte[] target, int offset, int value) {
        target[offset] = (byte) (value >>> 24);
        target[offset + 1] = (byte) (value >>> 16);
        target[offset + 2] = (byte) (value >>> 8);
        target[offset + 3] = (byte) value;
    }
}
