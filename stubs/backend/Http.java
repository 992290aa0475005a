// Part of the stand-in member API server (see BackendServer): the request and reply of one call,
// and the error that a handler throws to answer with an HTTP error status.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Http {

    private Http() {
    }

    /** One parsed call: method, path below /mapi/v1/, path parameters, query, headers, body. */
    static final class Request {
        final String method;
        final String path;
        final Map<String, List<String>> query;
        final Map<String, String> pathParams = new LinkedHashMap<>();
        final String body;
        /** The Host header as the client sent it (used for absolute links to images). */
        final String host;
        /** The member of a valid Basic header (always there for my/* and staff/* calls), else null. */
        Store.Member member;

        Request(String method, String path, Map<String, List<String>> query, String body, String host) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.host = host;
        }

        String param(String name) {
            return pathParams.get(name);
        }

        int intParam(String name) {
            try {
                return Integer.parseInt(pathParams.get(name));
            } catch (NumberFormatException e) {
                throw new Error(404, "not_found", "No such " + name + ": " + pathParams.get(name));
            }
        }

        /** Every value of a repeated query parameter, in order; empty values are dropped. */
        List<String> all(String name) {
            List<String> values = query.get(name);
            if (values == null) {
                return Collections.emptyList();
            }
            List<String> out = new ArrayList<>();
            for (String v : values) {
                if (v != null && !v.isEmpty()) {
                    out.add(v);
                }
            }
            return out;
        }

        /** The first non-empty value of a query parameter, or null. */
        String first(String name) {
            List<String> values = all(name);
            return values.isEmpty() ? null : values.get(0);
        }

        /** The repeated parameter as integers; a value that is not a number is a 400. */
        List<Integer> ints(String name) {
            List<Integer> out = new ArrayList<>();
            for (String v : all(name)) {
                for (String part : v.split(",")) {
                    if (part.trim().isEmpty()) {
                        continue;
                    }
                    try {
                        out.add(Integer.parseInt(part.trim()));
                    } catch (NumberFormatException e) {
                        throw new Error(400, "bad_request", "Not a number for " + name + ": " + part);
                    }
                }
            }
            return out;
        }

        /** The body parsed as JSON; an empty body gives JsonNull, bad JSON is a 400. */
        JsonElement json() {
            if (body == null || body.trim().isEmpty()) {
                return com.google.gson.JsonNull.INSTANCE;
            }
            try {
                return JsonParser.parseString(body);
            } catch (JsonParseException e) {
                throw new Error(400, "bad_request", "The body is not JSON");
            }
        }

        /** The base for absolute links back to this server, e.g. https://localhost:PORT/mapi/v1/ */
        String baseUrl() {
            return "https://" + host + "/mapi/v1/";
        }
    }

    /** The answer: a status and either JSON or raw bytes. */
    static final class Reply {
        final int status;
        final byte[] bytes;
        final String contentType;

        private Reply(int status, byte[] bytes, String contentType) {
            this.status = status;
            this.bytes = bytes;
            this.contentType = contentType;
        }

        static Reply json(int status, JsonElement body) {
            return new Reply(status, body.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }

        static Reply ok(JsonElement body) {
            return json(200, body);
        }

        static Reply bytes(byte[] bytes, String contentType) {
            return new Reply(200, bytes, contentType);
        }

    }

    /** Thrown by a handler to answer with an error status and a ServerError body. */
    static final class Error extends RuntimeException {
        final int status;
        final String code;

        Error(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }

        Reply reply() {
            return Reply.json(status, Render.error(code, getMessage()));
        }
    }
}
