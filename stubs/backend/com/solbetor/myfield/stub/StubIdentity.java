/*
 * STAND-IN, NOT PART OF THE APP. The identity server's OpenID Connect endpoints as the app calls them,
 * answered on this machine through StubBackend, which hands every /connect/ request here:
 * - /connect/authorize is the step the user's browser takes: it signs in the stub data's "user" at once
 *   and redirects to redirect_uri with a one-time code and the request's state (under Robolectric the
 *   test or the start command plays the browser and hands the redirect to OAuthRedirectActivity).
 * - /connect/token: authorization_code (code, redirect_uri and PKCE verifier checked; an unsigned
 *   id_token with the request's nonce) and refresh_token grants; refuseTokens makes it answer
 *   invalid_grant.
 * - /connect/userinfo: the claims of the stub data's "user"; an access token revoked with
 *   revokeAccessTokens() gets 401 (any other one is accepted: the app's testing mode sends none).
 * - /connect/endsession: redirects to post_logout_redirect_uri with the request's state.
 */
package com.solbetor.myfield.stub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class StubIdentity {
    /** When set, every token request is refused with invalid_grant. */
    public static volatile boolean refuseTokens;

    private static final Map<String, Map<String, String>> codes = new HashMap<>();
    private static final Set<String> refreshTokens = new HashSet<>();
    private static final Set<String> accessTokens = new HashSet<>();
    private static final Set<String> revoked = new HashSet<>();

    private StubIdentity() {
    }

    /** Makes /connect/userinfo refuse every access token issued so far, as after a revocation. */
    public static synchronized void revokeAccessTokens() {
        revoked.addAll(accessTokens);
    }

    /** Answers a /connect/ request; returns true when it answered. */
    public static synchronized boolean handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> q = form(exchange.getRequestURI().getRawQuery());
        switch (path) {
            case "/connect/authorize": {
                String code = UUID.randomUUID().toString();
                codes.put(code, q);
                return redirect(exchange, q.get("redirect_uri") + "?code=" + code + "&state=" + encode(q.get("state")));
            }
            case "/connect/token":
                return token(exchange, form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            case "/connect/userinfo": {
                String header = exchange.getRequestHeaders().getFirst("Authorization");
                if (header != null && revoked.contains(header.replaceFirst("^Bearer ?", ""))) {
                    exchange.getResponseHeaders().set("WWW-Authenticate", "Bearer error=\"invalid_token\"");
                    return send(exchange, 401, "{\"error\":\"invalid_token\"}");
                }
                return send(exchange, 200, user().toString());
            }
            case "/connect/endsession":
                return redirect(exchange, q.get("post_logout_redirect_uri") + "?state=" + encode(q.get("state")));
            default:
                return false;
        }
    }

    private static boolean token(HttpExchange exchange, Map<String, String> p) throws IOException {
        String nonce = null;
        if ("authorization_code".equals(p.get("grant_type"))) {
            Map<String, String> request = codes.remove(p.get("code"));
            if (refuseTokens || request == null || !request.get("redirect_uri").equals(p.get("redirect_uri"))
                    || !request.get("code_challenge").equals(sha256(p.get("code_verifier")))) {
                return send(exchange, 400, "{\"error\":\"invalid_grant\"}");
            }
            nonce = request.get("nonce");
        } else if (refuseTokens || !"refresh_token".equals(p.get("grant_type")) || !refreshTokens.contains(p.get("refresh_token"))) {
            return send(exchange, 400, "{\"error\":\"invalid_grant\"}");
        }
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", "https://" + exchange.getRequestHeaders().getFirst("Host"));
        claims.addProperty("sub", user().get("sub").getAsString());
        claims.addProperty("aud", p.get("client_id"));
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + 3600);
        if (nonce != null) claims.addProperty("nonce", nonce);
        JsonObject token = new JsonObject();
        token.addProperty("access_token", "access-" + UUID.randomUUID());
        token.addProperty("token_type", "Bearer");
        token.addProperty("expires_in", 3600);
        token.addProperty("refresh_token", "refresh-" + UUID.randomUUID());
        token.addProperty("id_token", base64("{\"alg\":\"none\"}") + "." + base64(claims.toString()) + ".");
        accessTokens.add(token.get("access_token").getAsString());
        refreshTokens.add(token.get("refresh_token").getAsString());
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        return send(exchange, 200, token.toString());
    }

    /** The user of the stand-in backend's data file (the same file StubBackend reads by default). */
    private static JsonObject user() throws IOException {
        String file = System.getProperty("stub.data", "stubs/backend/stub-data.json");
        String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        return JsonParser.parseString(text).getAsJsonObject().getAsJsonObject("user");
    }

    private static String sha256(String verifier) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(String.valueOf(verifier).getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64(String text) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String encode(String value) {
        return URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8);
    }

    private static Map<String, String> form(String text) {
        Map<String, String> values = new HashMap<>();
        if (text == null || text.isEmpty()) return values;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            values.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return values;
    }

    private static boolean redirect(HttpExchange exchange, String location) throws IOException {
        exchange.getResponseHeaders().set("Location", location);
        return send(exchange, 302, "");
    }

    private static boolean send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        if (code != 302) exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        return true;
    }
}
