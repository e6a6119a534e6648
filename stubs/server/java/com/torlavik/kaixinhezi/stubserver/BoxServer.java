// Replacement of the app's backend for runs and tests; not the real server.
package com.torlavik.kaixinhezi.stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

/** HTTP side: the 48 calls under /blind-box/, placeholder images, uploads and the pay page. */
public final class BoxServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final Shop shop;
    private final Map<String, byte[]> images = new HashMap<>();
    private final Map<String, Integer> calls = new ConcurrentHashMap<>();

    private BoxServer(int port) throws IOException {
        // Only the loopback address is bound, so unlike a public backend this server answers just
        // clients on the same machine.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String seedPath = System.getProperty("stubserver.seed", "stubs/server/seed.json");
        String seed = Files.readString(Path.of(seedPath), StandardCharsets.UTF_8);
        shop = new Shop("http://127.0.0.1:" + port(), seed);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "box-server");
            t.setDaemon(true);
            return t;
        });
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
        System.out.println("[box-server] listening on " + baseUrl() + " (seed " + seedPath + ")");
    }

    /** Starts the server on 127.0.0.1; port 0 picks any free port. */
    public static BoxServer start(int port) {
        try {
            return new BoxServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to this phone, or null (there is no SMS gateway). */
    public String lastSmsCode(String phone) {
        return shop.lastSmsCode(phone);
    }

    /** Billing stand-in: the order is paid, and the server settles it. */
    public void markPaid(String orderId) {
        shop.settle(Long.parseLong(orderId.trim()));
    }

    /** Test hook: credits coins to the user with this phone. */
    public void addCoins(String phone, int coins) {
        shop.addCoins(phone, coins);
    }

    /** Operator stand-in: 待发货 (1) becomes 待收货 (2). */
    public void ship(String orderId) {
        shop.ship(Long.parseLong(orderId.trim()));
    }

    /** Test hook: the update record version/update reports (type "0" optional, else forced). */
    public void setVersion(int updateVersionNo, String type) {
        shop.version(updateVersionNo, type);
    }

    /** Test clock for sign-in: moves the server's date on by this many days. */
    public void passDays(int days) {
        shop.dayOffset += days;
    }

    /** Test hook: how many calls the route under /blind-box/ (e.g. "user/order/list") has had. */
    public int calls(String route) {
        return calls.getOrDefault(route, 0);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/blind-box/")) {
                api(ex, path.substring("/blind-box/".length()));
            } else if (path.startsWith("/img/") && path.endsWith(".png")) {
                // Any name under /img/ gets a 96x96 solid PNG whose hue comes from the name's
                // hash, cached in images. Every picture URL in the seed therefore answers, though
                // no real picture exists behind it.
                send(ex, path, 200, "image/png", png(path.substring(5, path.length() - 4)));
            } else if (path.startsWith("/upload/") && shop.upload(path.substring(8)) != null) {
                String type = path.endsWith(".png") ? "image/png" : "image/jpeg";
                send(ex, path, 200, type, shop.upload(path.substring(8)));
            } else if (path.matches("/pay/\\d+")) {
                // This page shows the order id, amount and paid state but cannot take a payment.
                // An order becomes paid only when markPaid runs, so a client polling pay/status
                // gets 0 until a test calls it.
                String html = shop.payPage(Long.parseLong(path.substring(5)));
                send(ex, path, html == null ? 404 : 200, "text/html; charset=utf-8",
                        (html == null ? "订单不存在" : html).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, path, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, path, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void api(HttpExchange ex, String route) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> form = new HashMap<>();
        byte[] file = null;
        String fileName = null;
        if (type.startsWith("multipart/")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0 || !part.substring(0, head).contains("name=\"file\"")) continue;
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, head));
                fileName = m.find() ? m.group(1) : "file";
                file = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            }
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        String token = ex.getRequestHeaders().getFirst("x-wlj-token");
        calls.merge(route, 1, Integer::sum);
        JsonObject envelope = shop.call(route, form, token, file, fileName);
        byte[] out = shop.gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
        System.out.println("[box-server] " + ex.getRequestMethod() + " /blind-box/" + route + " -> "
                + envelope.get("code").getAsString());
    }

    private static void send(HttpExchange ex, String path, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
        System.out.println("[box-server] " + ex.getRequestMethod() + " " + path + " -> " + status);
    }

    /** A small solid-colour PNG whose colour follows from its name. */
    private synchronized byte[] png(String name) {
        return images.computeIfAbsent(name, n -> {
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            Color c = Color.getHSBColor((n.hashCode() & 0xffff) / 65536f, 0.45f, 0.9f);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(c);
            g.fillRect(0, 0, 96, 96);
            g.dispose();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", buf);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return buf.toByteArray();
        });
    }
}
