package goodsapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's goods API, which can't be had: a small HTTP server on 127.0.0.1 that
 * reads one JSON data file on each request and computes every answer from it.
 *
 * GET categories, title, notice, version, and goods?cid=&tag=&type=&keyword=&sort=, where each
 * filter given applies (keyword: the title holds it) and sort 0 keeps the data's order, 1 puts
 * the newest time first, 2 the most sales, 3 the lowest price.
 */
public class GoodsApiServer {

    private final HttpServer server;
    private final File dataFile;

    private GoodsApiServer(int port, File dataFile) throws IOException {
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.start();
    }

    public static GoodsApiServer start(int port, File dataFile) throws IOException {
        return new GoodsApiServer(port, dataFile);
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Arguments: the port (8787 if none) and the data file (stubs/goods-data.json if none).
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8787;
        start(port, new File(args.length > 1 ? args[1] : "stubs/goods-data.json"));
    }

    private void answer(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            JSONObject data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()),
                    StandardCharsets.UTF_8));
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            JSONObject result = new JSONObject();
            switch (path) {
                case "categories":
                    result.put("categories", data.getJSONArray("categories"));
                    break;
                case "title":
                    result.put("hotSearch", data.getJSONArray("hotSearch"));
                    break;
                case "notice":
                    result.put("notice", data.optString("notice"));
                    break;
                case "version":
                    result.put("versionName", data.getString("versionName"));
                    break;
                case "goods":
                    result.put("list", goods(data.getJSONArray("goods"),
                            params(exchange.getRequestURI().getRawQuery())));
                    break;
                default:
                    status = 404;
            }
            body = result.toString();
        } catch (JSONException e) {
            status = 500;
            body = JSONObject.quote(e.getMessage());
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static JSONArray goods(JSONArray goods, Map<String, String> params) throws JSONException {
        List<JSONObject> selected = new ArrayList<>();
        for (int i = 0; i < goods.length(); i++) {
            JSONObject item = goods.getJSONObject(i);
            if (matches(item, "cid", params) && matches(item, "tag", params)
                    && matches(item, "type", params)
                    && item.optString("title").contains(value(params, "keyword"))) {
                selected.add(item);
            }
        }
        String sort = value(params, "sort");
        if (sort.equals("1")) {
            Collections.sort(selected, new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    return b.optString("time").compareTo(a.optString("time"));
                }
            });
        } else if (sort.equals("2")) {
            Collections.sort(selected, new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    return Long.compare(b.optLong("sales"), a.optLong("sales"));
                }
            });
        } else if (sort.equals("3")) {
            Collections.sort(selected, new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    return Double.compare(a.optDouble("price"), b.optDouble("price"));
                }
            });
        }
        return new JSONArray(selected);
    }

    /**
     * A filter that is missing or empty lets every item through.
     */
    private static boolean matches(JSONObject item, String name, Map<String, String> params) {
        String wanted = value(params, name);
        return wanted.isEmpty() || wanted.equals(item.optString(name));
    }

    private static String value(Map<String, String> params, String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    static Map<String, String> params(String query) {
        Map<String, String> params = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    params.put(pair.substring(0, equals), URLDecoder.decode(
                            pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }
}
