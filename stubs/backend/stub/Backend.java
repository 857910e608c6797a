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
    final Section defaultSection;
    final Section greenSection;

    Backend(int port) throws IOException {
        var seed = JsonParser.parseString(Files.readString(Path.of(DIR + "seed.json"))).getAsJsonObject();
        defaultSection = new Section(this, seed, "default");
        greenSection = new Section(this, seed, "green");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static Backend start(int port) throws IOException {
        return new Backend(port);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8091;
        System.out.println("backend at " + start(port).url());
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
        return green ? greenSection : defaultSection;
    }

    /** Operator: moves an order to its next stage (order_follow 0..3); returns the new stage, or null. */
    public synchronized String advanceOrder(boolean green, String orderId) {
        return section(green).advance(orderId);
    }

    /** Operator: adds a staff reply to a complaint's thread and to the client's messages. */
    public synchronized boolean answerComplaint(boolean green, String complaintId, String text) {
        return section(green).answer(complaintId, text);
    }

    /** Serves an image (a seed one or an upload) or a section's endpoint: 404 for anything else, 500 when a reply fails. */
    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String type = "application/json; charset=utf-8";
        byte[] body = null;
        int status = 200;
        try {
            Matcher api = API.matcher(path);
            if (path.startsWith("/images/")) {
                String name = path.substring("/images/".length());
                Path file = Path.of(DIR, "images", Path.of(name).getFileName().toString());
                if (uploads.containsKey(name))
                    body = uploads.get(name);
                else if (Files.exists(file))
                    body = Files.readAllBytes(file);
                type = name.endsWith(".png") ? "image/png" : "image/jpeg";
            } else if (api.matches()) {
                Request request = new Request(exchange);
                Object reply;
                // The green section answers under /menu (and /branch2), the default one under /system/api.
                synchronized (this) {
                    reply = section(api.group(1) != null).call(api.group(2), request);
                }
                body = reply == null ? null : reply.toString().getBytes(UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
        }
        if (body == null) {
            status = status == 200 ? 404 : status;
            body = new byte[0];
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** One request's fields from the query, a JSON or form body, or multipart parts (files apart). */
    static class Request {
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        Request(HttpExchange exchange) throws IOException {
            form(exchange.getRequestURI().getRawQuery());
            byte[] body = exchange.getRequestBody().readAllBytes();
            String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (contentType.contains("json")) {
                JsonElement json = JsonParser.parseString(new String(body, UTF_8));
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> field : json.getAsJsonObject().entrySet()) {
                        if (field.getValue().isJsonPrimitive())
                            params.put(field.getKey(), field.getValue().getAsString());
                    }
                }
            } else if (contentType.startsWith("multipart/")) {
                String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+).*", "$1");
                multipart(body, boundary.getBytes(ISO_8859_1));
            } else if (contentType.contains("urlencoded")) {
                form(new String(body, UTF_8));
            }
        }

        String param(String name) {
            return params.get(name);
        }

        /** The first of these params that is set and not empty, or null. */
        String nonEmpty(String... names) {
            for (String name : names) {
                String value = params.get(name);
                if (value != null && !value.isEmpty())
                    return value;
            }
            return null;
        }

        /** Adds the fields of a URL-encoded query or form body. */
        void form(String query) {
            if (query == null)
                return;
            for (String pair : query.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0)
                    params.put(URLDecoder.decode(pair.substring(0, equals), UTF_8), URLDecoder.decode(pair.substring(equals + 1), UTF_8));
            }
        }

        /** Adds each part between two boundaries: to files if it has a filename, else to params. */
        void multipart(byte[] body, byte[] boundary) {
            byte[] blankLine = "\r\n\r\n".getBytes(ISO_8859_1);
            int start = indexOf(body, boundary, 0);
            while (start >= 0) {
                int next = indexOf(body, boundary, start + boundary.length);
                int headersEnd = indexOf(body, blankLine, start);
                if (next < 0 || headersEnd < 0 || headersEnd > next)
                    break;
                String headers = new String(body, start, headersEnd - start, UTF_8);
                // The part's value ends with the CRLF before the next boundary.
                byte[] value = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
                Matcher name = NAME.matcher(headers);
                if (name.find()) {
                    if (headers.contains("filename="))
                        files.put(name.group(1), value);
                    else
                        params.put(name.group(1), new String(value, UTF_8));
                }
                start = next;
            }
        }

        /** Where pattern first occurs in bytes at or after from, or -1. */
        static int indexOf(byte[] bytes, byte[] pattern, int from) {
            for (int i = from; i <= bytes.length - pattern.length; i++) {
                if (Arrays.equals(bytes, i, i + pattern.length, pattern, 0, pattern.length))
                    return i;
            }
            return -1;
        }
    }
}
