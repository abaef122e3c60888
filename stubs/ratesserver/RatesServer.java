// Stand-in (stubs/) for a library or service that cannot be had here; see the README.
package ratesserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;

/**
 * Stand-in (stubs/) for the rates server, which cannot be had here. It serves the four calls of
 * ServerApi on 127.0.0.1 from rates-data.json beside this file: every currency with its name,
 * symbol, rate against USD, the countries that use it (names in eleven languages) and some days of
 * history, kept as [days ago, rate] and dated here relative to today (UTC). An unknown ISO in the
 * history call answers 404.
 */
public final class RatesServer {
    private final JsonObject data;
    private final HttpServer server;

    private RatesServer(int port) throws IOException {
        try (Reader reader = new InputStreamReader(
                RatesServer.class.getResourceAsStream("rates-data.json"), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on the given port of 127.0.0.1; 0 picks a free one. */
    public static RatesServer start(int port) throws IOException {
        return new RatesServer(port);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base URL to give the app, ending in a slash. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonElement body = null;
        if (!"GET".equals(exchange.getRequestMethod())) {
            body = null;
        } else if (path.equals("/exchanges")) {
            body = exchanges();
        } else if (path.equals("/exchanges/translations")) {
            body = translations();
        } else if (path.startsWith("/exchanges/histories/")) {
            body = history(path.substring("/exchanges/histories/".length()));
        } else if (path.equals("/config")) {
            body = data.get("config");
        }
        byte[] bytes = (body == null ? "{\"error\":\"not found\"}" : body.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonArray currencies() {
        return data.getAsJsonArray("currencies");
    }

    private JsonObject exchanges() {
        JsonArray items = new JsonArray();
        for (JsonElement element : currencies()) {
            JsonObject currency = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("iso", currency.get("iso"));
            item.add("rate", currency.get("rate"));
            items.add(item);
        }
        return wrap(items);
    }

    private JsonObject translations() {
        JsonArray items = new JsonArray();
        for (JsonElement element : currencies()) {
            JsonObject currency = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("name", currency.get("name"));
            item.add("symbol", currency.get("symbol"));
            item.add("iso", currency.get("iso"));
            JsonArray countries = new JsonArray();
            for (JsonElement country : currency.getAsJsonArray("countries")) {
                JsonObject translation = country.getAsJsonObject().deepCopy();
                JsonArray isos = new JsonArray();
                isos.add(currency.get("iso"));
                translation.add("iso", isos);
                countries.add(translation);
            }
            item.add("countryTranslations", countries);
            items.add(item);
        }
        return wrap(items);
    }

    private JsonObject history(String iso) {
        long today = LocalDate.now(ZoneOffset.UTC).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        for (JsonElement element : currencies()) {
            JsonObject currency = element.getAsJsonObject();
            if (!currency.get("iso").getAsString().equals(iso)) {
                continue;
            }
            JsonArray items = new JsonArray();
            for (JsonElement day : currency.getAsJsonArray("history")) {
                JsonObject item = new JsonObject();
                item.addProperty("iso", iso);
                item.addProperty("date", today - day.getAsJsonArray().get(0).getAsLong() * 86_400_000L);
                item.add("rate", day.getAsJsonArray().get(1));
                items.add(item);
            }
            return wrap(items);
        }
        return null;
    }

    private static JsonObject wrap(JsonArray items) {
        JsonObject result = new JsonObject();
        result.add("data", items);
        return result;
    }
}
