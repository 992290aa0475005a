// Part of the stand-in member API server (see BackendServer): reads each HTTP exchange into a
// Request, lets the Api answer it, and writes the Reply.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Dispatcher implements HttpHandler {

    static final String PREFIX = "/mapi/v1/";

    private final Api api;

    Dispatcher(Api api) {
        this.api = api;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Http.Reply reply;
        try {
            reply = answer(exchange);
        } catch (Http.Error e) {
            reply = e.reply();
        } catch (RuntimeException e) {
            reply = new Http.Error(500, "internal_error", String.valueOf(e)).reply();
        }
        if (reply.status == 401) {
            exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"mapi\"");
        }
        if (reply.contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        }
        boolean noBody = reply.bytes.length == 0 || "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(reply.status, noBody ? -1 : reply.bytes.length);
        if (!noBody) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.bytes);
            }
        }
        exchange.close();
    }

    private Http.Reply answer(HttpExchange exchange) throws IOException {
        String rawPath = exchange.getRequestURI().getRawPath();
        if (!rawPath.startsWith(PREFIX)) {
            throw new Http.Error(404, "not_found", "No such path: " + rawPath);
        }
        // still encoded: Api decodes each path segment on its own, so an encoded "/" stays in its segment
        String path = rawPath.substring(PREFIX.length());
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = "localhost:" + exchange.getLocalAddress().getPort();
        }
        Http.Request request = new Http.Request(exchange.getRequestMethod().toUpperCase(), path,
                parseQuery(exchange.getRequestURI().getRawQuery()), readBody(exchange.getRequestBody()), host);
        return api.handle(request, exchange.getRequestHeaders().getFirst("Authorization"));
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    /** a=1&b=2&a=3 into {a:[1,3], b:[2]}, "+" and %XX decoded. */
    static Map<String, List<String>> parseQuery(String rawQuery) {
        Map<String, List<String>> query = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            query.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
        return query;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }
}
