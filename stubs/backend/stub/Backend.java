/** Stands in for the app's servers: both sections' system/api endpoints, the add-complaint posts and the images, on 127.0.0.1. */
package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class Backend {
    static final String DIR = "stubs/backend/";
    static final Pattern API = Pattern.compile("(/menu|/branch2)?/system/api/([^/]+)");
    static final Pattern NAME = Pattern.compile("(?<!file)name=\"([^\"]*)\"");
    final HttpServer http;
    final ExecutorService pool = Executors.newFixedThreadPool(4);
    final Map<String, byte[]> uploads = new HashMap<>();
    final Section def, green;

    Backend(int port) throws IOException {
        var seed = JsonParser.parseString(Files.readString(Path.of(DIR + "seed.json"))).getAsJsonObject();
        def = new Section(this, seed, "default");
        green = new Section(this, seed, "green");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static Backend start(int port) throws IOException {
        return new Backend(port);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("backend at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8091).url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The state of one section, e.g. to change its seed data (get("settings"), find(...)). */
    public Section section(boolean green) {
        return green ? this.green : def;
    }

    /** Operator: moves an order to its next stage (order_follow 0..3); returns the new stage, or null. */
    public synchronized String advanceOrder(boolean green, String orderId) {
        return section(green).advance(orderId);
    }

    /** Operator: adds a staff reply to a complaint's thread and to the client's messages. */
    public synchronized boolean answerComplaint(boolean green, String complaintId, String text) {
        return section(green).answer(complaintId, text);
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), type = "application/json; charset=utf-8";
        byte[] out = null;
        int code = 200;
        try {
            Matcher m = API.matcher(path);
            if (path.startsWith("/images/")) {
                String n = path.substring(8);
                Path f = Path.of(DIR, "images", Path.of(n).getFileName().toString());
                out = uploads.containsKey(n) ? uploads.get(n) : Files.exists(f) ? Files.readAllBytes(f) : null;
                type = n.endsWith(".png") ? "image/png" : "image/jpeg";
            } else if (m.matches()) {
                Req r = new Req(ex);
                Object o;
                synchronized (this) {
                    o = section(m.group(1) != null).call(m.group(2), r);
                }
                out = o == null ? null : o.toString().getBytes(UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
        }
        if (out == null) {
            code = code == 200 ? 404 : code;
            out = new byte[0];
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** One request's fields from the query, a JSON or form body, or multipart parts (files apart). */
    static class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> f = new HashMap<>();

        Req(HttpExchange ex) throws IOException {
            form(ex.getRequestURI().getRawQuery());
            byte[] b = ex.getRequestBody().readAllBytes();
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ct.contains("json")) {
                JsonElement j = JsonParser.parseString(new String(b, UTF_8));
                if (j.isJsonObject())
                    j.getAsJsonObject().entrySet().forEach(e -> {
                        if (e.getValue().isJsonPrimitive()) p.put(e.getKey(), e.getValue().getAsString());
                    });
            } else if (ct.startsWith("multipart/")) {
                multipart(b, ("--" + ct.replaceAll(".*boundary=\"?([^\";]+).*", "$1")).getBytes(ISO_8859_1));
            } else if (ct.contains("urlencoded")) {
                form(new String(b, UTF_8));
            }
        }

        String g(String k) {
            return p.get(k);
        }

        void form(String q) {
            if (q != null)
                for (String kv : q.split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
                }
        }

        void multipart(byte[] b, byte[] d) {
            for (int i = find(b, d, 0), n; i >= 0 && (n = find(b, d, i + d.length)) > 0; i = n) {
                int h = find(b, "\r\n\r\n".getBytes(ISO_8859_1), i);
                if (h < 0 || h > n) break;
                String head = new String(b, i, h - i, UTF_8);
                byte[] v = Arrays.copyOfRange(b, h + 4, n - 2);
                Matcher m = NAME.matcher(head);
                if (!m.find()) continue;
                if (head.contains("filename=")) f.put(m.group(1), v);
                else p.put(m.group(1), new String(v, UTF_8));
            }
        }

        static int find(byte[] b, byte[] d, int from) {
            outer:
            for (int i = from; i <= b.length - d.length; i++) {
                for (int j = 0; j < d.length; j++) if (b[i + j] != d[j]) continue outer;
                return i;
            }
            return -1;
        }
    }
}
