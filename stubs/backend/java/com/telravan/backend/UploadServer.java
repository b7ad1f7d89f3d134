// Stand-in for Qiniu's upload server: takes the form upload that the served qiniu-android-sdk posts
// (multipart POST to "/" with token, key, crc32 and file), stores the file and answers {key, hash};
// also serves stored files by key. Written from the app's callers; listens on loopback only.
package com.telravan.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Upload host "telravan.upload.host" (default 127.0.0.1:18081). Accepts only tokens made by
 * {@link #issueToken()} (access key, HMAC-SHA1 of the encoded policy, policy with scope and deadline).
 */
public final class UploadServer {
    private static final String ACCESS_KEY = "telravan";
    private static final byte[] SECRET = new byte[20];
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Map<String, Path> files = new ConcurrentHashMap<>();
    private static HttpServer server;
    private static Path dir;

    static {
        new SecureRandom().nextBytes(SECRET);
    }

    private UploadServer() {
    }

    public static String host() {
        return System.getProperty("telravan.upload.host", "127.0.0.1:18081");
    }

    /** Where a stored key is served. */
    public static String url(String key) {
        return "http://" + host() + "/" + key;
    }

    /** The stored file of a key, or null (for tests). */
    public static File stored(String key) {
        Path p = files.get(key);
        return p == null ? null : p.toFile();
    }

    static boolean has(String key) {
        return files.containsKey(key);
    }

    /** An upload token valid for an hour. */
    static String issueToken() {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", "telravan");
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        String encoded = b64(policy.toString().getBytes(StandardCharsets.UTF_8));
        return ACCESS_KEY + ":" + sign(encoded) + ":" + encoded;
    }

    static synchronized void start() throws IOException {
        stop();
        int port = Integer.parseInt(host().substring(host().lastIndexOf(':') + 1));
        dir = Files.createTempDirectory("telravan-upload");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", UploadServer::serve);
        server.start();
    }

    static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        files.clear();
    }

    private static void serve(HttpExchange ex) throws IOException {
        try {
            // Stored files are served back by GET from the upload host itself, whereas Qiniu
            // serves downloads from a bucket's download domain and not from its upload host.
            if ("GET".equals(ex.getRequestMethod())) {
                Path p = files.get(URLDecoder.decode(ex.getRequestURI().getRawPath().substring(1), "UTF-8"));
                byte[] body = p == null ? new byte[0] : Files.readAllBytes(p);
                ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
                ex.getResponseHeaders().set("Connection", "close");
                ex.sendResponseHeaders(p == null ? 404 : 200, body.length == 0 ? -1 : body.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(body);
                }
                return;
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            int at = type == null ? -1 : type.indexOf("boundary=");
            if (at < 0) {
                reply(ex, 400, "{\"error\":\"multipart form expected\"}");
                return;
            }
            Map<String, byte[]> form = parts(Backend.readAll(ex.getRequestBody()), type.substring(at + 9).replace("\"", ""));
            byte[] data = form.get("file");
            if (!valid(text(form, "token"))) {
                reply(ex, 401, "{\"error\":\"bad token\"}");
            } else if (data == null) {
                reply(ex, 400, "{\"error\":\"file is missing\"}");
            } else if (form.containsKey("crc32") && !text(form, "crc32").equals(String.valueOf(crc32(data)))) {
                reply(ex, 406, "{\"error\":\"crc32 not match\"}");
            } else {
                String hash = etag(data);
                String key = form.containsKey("key") ? text(form, "key") : hash;
                // An existing key is overwritten silently here, whereas Qiniu refuses to overwrite
                // an existing key (error 614, file exists) unless the token's scope names that
                // exact bucket:key.
                Path p = dir.resolve(URLEncoder.encode(key, "UTF-8"));
                Files.write(p, data);
                files.put(key, p);
                System.out.println("[upload] stored " + key + " (" + data.length + " bytes)");
                JsonObject answer = new JsonObject();
                answer.addProperty("key", key);
                answer.addProperty("hash", hash);
                reply(ex, 200, answer.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, 500, "{\"error\":\"" + e.getClass().getSimpleName() + "\"}");
        }
    }

    /** The SDK counts an answer OK with HTTP 200 and an X-Reqid header (or a JSON body). */
    private static void reply(HttpExchange ex, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString().replace("-", ""));
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static boolean valid(String token) {
        String[] t = token.split(":");
        // Only the access key, the signature and the deadline are checked, and the policy's scope
        // is never compared with anything, whereas Qiniu also validates the scope against a real
        // bucket.
        if (t.length != 3 || !ACCESS_KEY.equals(t[0]) || !sign(t[2]).equals(t[1])) {
            return false;
        }
        JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8)).getAsJsonObject();
        return policy.get("deadline").getAsLong() > System.currentTimeMillis() / 1000;
    }

    private static String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SECRET, "HmacSHA1"));
            return b64(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] b) {
        return Base64.getUrlEncoder().encodeToString(b);
    }

    private static long crc32(byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data);
        return crc.getValue();
    }

    /** Qiniu's file hash: SHA-1 of the data (of the 4 MB blocks' SHA-1s when larger), prefixed and base64url. */
    private static String etag(byte[] data) throws Exception {
        int block = 4 << 20;
        MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
        byte[] digest;
        byte prefix = 0x16;
        if (data.length <= block) {
            digest = sha1.digest(data);
        } else {
            prefix = (byte) 0x96;
            for (int off = 0; off < data.length; off += block) {
                sha1.update(MessageDigest.getInstance("SHA-1").digest(Arrays.copyOfRange(data, off, Math.min(data.length, off + block))));
            }
            digest = sha1.digest();
        }
        byte[] out = new byte[digest.length + 1];
        out[0] = prefix;
        System.arraycopy(digest, 0, out, 1, digest.length);
        return b64(out);
    }

    private static String text(Map<String, byte[]> form, String name) {
        byte[] v = form.get(name);
        return v == null ? "" : new String(v, StandardCharsets.UTF_8).trim();
    }

    /** multipart/form-data fields by name. */
    private static Map<String, byte[]> parts(byte[] body, String boundary) {
        Map<String, byte[]> form = new HashMap<>();
        byte[] all = new byte[body.length + 2];
        all[0] = '\r';
        all[1] = '\n';
        System.arraycopy(body, 0, all, 2, body.length);
        byte[] sep = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(all, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            int headEnd = indexOf(all, blank, start);
            int next = headEnd < 0 ? -1 : indexOf(all, sep, headEnd + blank.length);
            if (next < 0) {
                break;
            }
            Matcher m = NAME.matcher(new String(all, start, headEnd - start, StandardCharsets.UTF_8));
            if (m.find()) {
                form.put(m.group(1), Arrays.copyOfRange(all, headEnd + blank.length, next));
            }
            pos = next;
        }
        return form;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
