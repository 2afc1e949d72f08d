package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's media API server, the one app.api.TwitterApi talks to (its base URL comes
 * from JdkmdenJav.a(), i.e. the environment variable MEDIA_API_BASE_URL read by the native
 * stand-in). It listens on the loopback address and answers the six TwitterApi calls, GET with
 * query parameters, from the records in the folder it is given:
 * confApp (config.json, never with premiumUser), logsPremium (recorded in premiumLogs),
 * search/tweet?q= (tweets.json records whose text contains q), search/user?q= (users.json records
 * whose name or username contains q), user?username=&count=&page= (that user's tweets.json records,
 * page 1 first) and show?id= (the tweets.json records with that id); plus the files under the
 * folder's media/ directory. "{base}" in the records becomes this server's base URL.
 */
public class MediaApiServer implements HttpHandler {

    public static final String BASE_PLACEHOLDER = "{base}";

    public final HttpServer httpServer;
    public final File folder;
    public final String baseUrl;
    public final List<String> premiumLogs = Collections.synchronizedList(new ArrayList<String>());

    public MediaApiServer(File folder, int port) throws IOException {
        this.folder = folder;
        this.httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        InetSocketAddress address = httpServer.getAddress();
        this.baseUrl = "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
        httpServer.createContext("/", this);
    }

    public static MediaApiServer start(File folder, int port) throws IOException {
        MediaApiServer server = new MediaApiServer(folder, port);
        server.httpServer.start();
        return server;
    }

    public void stop() {
        httpServer.stop(0);
    }

    public static void main(String[] args) throws IOException {
        MediaApiServer server = start(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("Media API stand-in serving " + server.folder + " at " + server.baseUrl);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            if (path.equals("/confApp")) {
                JsonObject config = readRecords("config.json").getAsJsonObject();
                config.remove("premiumUser");
                sendJson(exchange, 200, config);
            } else if (path.equals("/logsPremium")) {
                premiumLogs.add(query.toString());
                sendJson(exchange, 200, status("recorded"));
            } else if (path.equals("/search/tweet")) {
                sendJson(exchange, 200, mediaResponse(matching(readRecords("tweets.json").getAsJsonArray(), query.get("q"), "text")));
            } else if (path.equals("/search/user")) {
                JsonObject response = status("ok");
                response.add("users", toArray(matching(readRecords("users.json").getAsJsonArray(), query.get("q"), "name", "username")));
                sendJson(exchange, 200, response);
            } else if (path.equals("/user")) {
                List<JsonObject> medias = equal(readRecords("tweets.json").getAsJsonArray(), "username", query.get("username"));
                int count = Integer.parseInt(query.get("count"));
                int from = Math.min(medias.size(), (Integer.parseInt(query.get("page")) - 1) * count);
                sendJson(exchange, 200, mediaResponse(medias.subList(from, Math.min(medias.size(), from + count))));
            } else if (path.equals("/show")) {
                sendJson(exchange, 200, mediaResponse(equal(readRecords("tweets.json").getAsJsonArray(), "id", query.get("id"))));
            } else if (path.startsWith("/media/")) {
                sendFile(exchange, folder.toPath().resolve(path.substring(1)).normalize());
            } else {
                sendJson(exchange, 404, status("no such call: " + path));
            }
        } catch (NoSuchFileException e) {
            sendJson(exchange, 404, status("not found: " + e.getMessage()));
        } catch (Exception e) {
            sendJson(exchange, 500, status(e.toString()));
        }
    }

    public JsonElement readRecords(String name) throws IOException {
        String text = new String(Files.readAllBytes(folder.toPath().resolve(name)), StandardCharsets.UTF_8);
        return JsonParser.parseString(text.replace(BASE_PLACEHOLDER, baseUrl));
    }

    /**
     * The records where one of the fields contains text, ignoring case.
     */
    public static List<JsonObject> matching(JsonArray records, String text, String... fields) {
        List<JsonObject> result = new ArrayList<>();
        String needle = text == null ? "" : text.toLowerCase();
        for (JsonElement element : records) {
            JsonObject record = element.getAsJsonObject();
            for (String field : fields) {
                if (record.has(field) && record.get(field).getAsString().toLowerCase().contains(needle)) {
                    result.add(record);
                    break;
                }
            }
        }
        return result;
    }

    /**
     * The records whose field equals value, ignoring case.
     */
    public static List<JsonObject> equal(JsonArray records, String field, String value) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement element : records) {
            JsonObject record = element.getAsJsonObject();
            if (record.has(field) && record.get(field).getAsString().equalsIgnoreCase(value)) {
                result.add(record);
            }
        }
        return result;
    }

    public static JsonObject mediaResponse(List<JsonObject> medias) {
        JsonObject response = status("ok");
        response.add("medias", toArray(medias));
        return response;
    }

    public static JsonArray toArray(List<JsonObject> records) {
        JsonArray array = new JsonArray();
        for (JsonObject record : records) {
            array.add(record);
        }
        return array;
    }

    public static JsonObject status(String message) {
        JsonObject response = new JsonObject();
        response.addProperty("message", message);
        response.addProperty("status", 200);
        return response;
    }

    public static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    public void sendJson(HttpExchange exchange, int code, JsonObject body) throws IOException {
        if (code != 200) {
            body.addProperty("status", code);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, code, body.toString().getBytes(StandardCharsets.UTF_8));
    }

    public void sendFile(HttpExchange exchange, Path file) throws IOException {
        if (!file.startsWith(folder.toPath().resolve("media").normalize())) {
            throw new NoSuchFileException(file.toString());
        }
        byte[] bytes = Files.readAllBytes(file);
        String type = URLConnection.guessContentTypeFromName(file.getFileName().toString());
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        send(exchange, 200, bytes);
    }

    public static void send(HttpExchange exchange, int code, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
