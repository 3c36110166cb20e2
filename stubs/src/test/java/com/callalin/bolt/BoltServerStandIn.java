/*
 * Stand-in for the bolt server, a sign-in service that can't be had here: a JDK HttpsServer on
 * this machine's port 443, with the key the build makes (system property bolt.keystore), serving
 * the two Arena endpoints. Accounts are handed to it by whoever starts it and kept in memory with
 * their password's SHA-512 hex hash; every answer is worked out from the request.
 */
package com.callalin.bolt;

import com.callalin.core.requestpostman.constants.NXToyErrorCode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BoltServerStandIn {

    /** The stand-in's own code for a verification code that does not match the account's. */
    public static final int WRONG_VERIFICATION_CODE = 5003;

    private static final char[] KEYSTORE_PASSWORD = "changeit".toCharArray();

    private final Map<String, String> passwordHashes = new ConcurrentHashMap<>();
    private final Map<String, String> verificationCodes = new ConcurrentHashMap<>();
    private volatile JSONObject lastRequest;
    private HttpsServer server;

    public void addAccount(String email, String password, String verificationCode) {
        passwordHashes.put(email, sha512Hex(password));
        verificationCodes.put(email, verificationCode);
    }

    public String getPasswordHash(String email) {
        return passwordHashes.get(email);
    }

    /** The body of the last request served. */
    public JSONObject getLastRequest() {
        return lastRequest;
    }

    public void start() throws IOException, GeneralSecurityException {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("bolt.keystore"))) {
            keyStore.load(in, KEYSTORE_PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, KEYSTORE_PASSWORD);
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(keyManagers.getKeyManagers(), null, null);

        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        server.createContext("/sdk/arena/sendResetPasswordForSUser.nx", exchange -> serve(exchange, true));
        server.createContext("/sdk/arena/verifyUnprotectNUser.nx", exchange -> serve(exchange, false));
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange, boolean changePassword) throws IOException {
        JSONObject answer;
        try {
            JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            lastRequest = request;
            answer = changePassword ? changePassword(request) : verify(request);
        } catch (JSONException e) {
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
            return;
        }

        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JSONObject changePassword(JSONObject request) throws JSONException {
        String email = request.getString("email");
        String newHash = request.getString("newPasswd");
        if (!request.getString("passwd").equals(passwordHashes.get(email))) {
            return answer(NXToyErrorCode.ARENA_AUTH_WRONG_PASSWORD.getCode(), "The password is wrong.");
        }
        if (newHash.equals(passwordHashes.get(email))) {
            return answer(NXToyErrorCode.ARENA_AUTH_PASSWORD_CURRENTLY_IN_USE.getCode(), "This password is already in use.");
        }
        passwordHashes.put(email, newHash);
        return answer(NXToyErrorCode.SUCCESS.getCode(), "The password is changed.");
    }

    private JSONObject verify(JSONObject request) throws JSONException {
        String email = request.getString("email");
        if (!request.getString("passwd").equals(passwordHashes.get(email))) {
            return answer(NXToyErrorCode.ARENA_AUTH_WRONG_PASSWORD.getCode(), "The password is wrong.");
        }
        if (!request.getString("verificationCode").equals(verificationCodes.get(email))) {
            return answer(WRONG_VERIFICATION_CODE, "The verification code is wrong.");
        }
        return answer(NXToyErrorCode.SUCCESS.getCode(), "The account is verified.");
    }

    private static JSONObject answer(int errorCode, String errorText) throws JSONException {
        return new JSONObject().put("errorCode", errorCode).put("errorText", errorText);
    }

    private static String sha512Hex(String password) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-512").digest(password.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
