/*
 * Imitates Qiniu's upload host in memory: form and resumable uploads end in save, which puts the
 * bytes into store.files, and GET /files/<key> serves them back. Unlike Qiniu, the token's access
 * key and scope are never checked, and a key that already holds other content is overwritten where
 * Qiniu refuses it.
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Qiniu-style upload host as the Qiniu Android SDK 7.3.15 uses it: form upload (multipart POST to
 * "/" with token, key, file, crc32) and the resumable mkblk/bput/mkfile calls; answers
 * {key, hash, fsize, imageInfo{width, height}} with an X-Reqid header. Files are served at /files/<key>;
 * any /files/seed/ name that was never uploaded gets a generated placeholder (PNG, or silent WAV).
 */
final class Uploads {
    private record Part(String filename, byte[] data) {}

    private final Store store;
    private final byte[] secret = new byte[20];
    private final Map<String, ByteArrayOutputStream> blocks = new HashMap<>();

    Uploads(Store store) {
        this.store = store;
        // The secret lives only in this object, so tokens minted by an earlier run fail check;
        // Qiniu signs with the account's secret key instead.
        Store.RND.nextBytes(secret);
    }

    /** An upload token in Qiniu's form accessKey:sign:base64(policy), signed by this server. */
    String token(int resType) {
        JsonObject policy = Store.obj("scope", resType == 0 ? "jiangtan-public" : "jiangtan-private");
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        String enc = b64(Store.GSON.toJson(policy).getBytes(StandardCharsets.UTF_8));
        return "stand-in:" + sign(enc) + ":" + enc;
    }

    private String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret, "HmacSHA1"));
            return b64(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void check(String token) {
        String[] p = token == null ? new String[0] : token.trim().split(":");
        if (p.length != 3 || !p[1].equals(sign(p[2]))) throw new ApiError(401, "bad token");
        String policy = new String(Base64.getUrlDecoder().decode(p[2]), StandardCharsets.UTF_8);
        if (new JsonParser().parse(policy).getAsJsonObject().get("deadline").getAsLong() < System.currentTimeMillis() / 1000)
            throw new ApiError(401, "expired token");
    }

    void serve(HttpExchange ex, String path) throws IOException {
        try {
            if (ex.getRequestMethod().equals("GET") && path.startsWith("/files/")) {
                file(ex, path.substring("/files/".length()));
                return;
            }
            if (!ex.getRequestMethod().equals("POST")) throw new ApiError(404, "no such resource");
            byte[] body = ex.getRequestBody().readAllBytes();
            String[] seg = path.split("/");
            JsonObject out;
            synchronized (store) {
                if (path.equals("/")) out = form(ex.getRequestHeaders().getFirst("Content-Type"), body);
                else {
                    String auth = ex.getRequestHeaders().getFirst("Authorization");
                    check(auth != null && auth.startsWith("UpToken ") ? auth.substring(8) : null);
                    // Unlike Qiniu, the block size in /mkblk/<size> and the offset in
                    // /bput/<ctx>/<offset> are ignored, and chunk hands back the same ctx for
                    // every bput of a block rather than a new one.
                    if (seg.length == 3 && seg[1].equals("mkblk")) out = chunk(Store.token(), new ByteArrayOutputStream(), body);
                    else if (seg.length == 4 && seg[1].equals("bput") && blocks.containsKey(seg[2])) out = chunk(seg[2], blocks.get(seg[2]), body);
                    else if (seg.length >= 3 && seg[1].equals("mkfile")) out = mkfile(seg, new String(body, StandardCharsets.UTF_8));
                    else throw new ApiError(404, "no such resource");
                }
            }
            ex.getResponseHeaders().set("X-Reqid", Store.token());
            BackendServer.send(ex, 200, out, "application/json");
        } catch (ApiError e) {
            ex.getResponseHeaders().set("X-Reqid", Store.token());
            BackendServer.send(ex, e.code, Store.obj("error", e.getMessage()), "application/json");
        }
    }

    private JsonObject form(String contentType, byte[] body) {
        Map<String, Part> parts = multipart(contentType, body);
        check(parts.containsKey("token") ? text(parts.get("token")) : null);
        Part file = parts.get("file");
        if (file == null) throw new ApiError(400, "file is empty");
        if (parts.containsKey("crc32")) {
            CRC32 crc = new CRC32();
            crc.update(file.data);
            if (crc.getValue() != Long.parseLong(text(parts.get("crc32")))) throw new ApiError(406, "crc32 not match");
        }
        return save(parts.containsKey("key") ? text(parts.get("key")) : null, file.filename, file.data);
    }

    private JsonObject chunk(String ctx, ByteArrayOutputStream block, byte[] data) {
        block.writeBytes(data);
        blocks.put(ctx, block);
        CRC32 crc = new CRC32();
        crc.update(data);
        // The reply lacks Qiniu's checksum and expired_at fields.
        JsonObject o = Store.obj("ctx", ctx);
        o.addProperty("crc32", crc.getValue());
        o.addProperty("offset", block.size());
        o.addProperty("host", store.base);
        return o;
    }

    /** /mkfile/<size>[/key/<b64>][/fname/<b64>]...; the body lists the blocks' contexts. */
    private JsonObject mkfile(String[] seg, String ctxs) {
        String key = null, fname = null;
        for (int i = 3; i + 1 < seg.length; i += 2) {
            String v = new String(Base64.getUrlDecoder().decode(seg[i + 1]), StandardCharsets.UTF_8);
            if (seg[i].equals("key")) key = v;
            else if (seg[i].equals("fname")) fname = v;
        }
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        for (String c : ctxs.split(",")) {
            ByteArrayOutputStream b = blocks.remove(c.trim());
            if (b == null) throw new ApiError(400, "invalid ctx");
            all.writeBytes(b.toByteArray());
        }
        if (all.size() != Long.parseLong(seg[2])) throw new ApiError(400, "file size mismatch");
        return save(key, fname, all.toByteArray());
    }

    private JsonObject save(String key, String filename, byte[] data) {
        String hash;
        try {
            // Qiniu's hash is its etag, URL-safe Base64 of a prefix byte and SHA-1 digests; here
            // it is the hex SHA-1 of the whole file.
            hash = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(data));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // Without a key Qiniu stores the file under its hash; here the key is the first 24 hex
        // digits plus an extension taken from the filename or the bytes.
        if (key == null || key.isEmpty()) key = hash.substring(0, 24) + ext(filename, data);
        store.files.put(key, data);
        int[] wh = size(data);
        // Qiniu's default reply holds only hash and key; here fsize and imageInfo always come too,
        // whatever the token's policy says.
        JsonObject o = Store.obj("key", key), info = new JsonObject();
        o.addProperty("hash", hash);
        o.addProperty("fsize", data.length);
        info.addProperty("width", wh[0]);
        info.addProperty("height", wh[1]);
        o.add("imageInfo", info);
        return o;
    }

    private void file(HttpExchange ex, String key) throws IOException {
        byte[] d;
        synchronized (store) {
            d = store.files.get(key);
        }
        // Seed placeholders have no Qiniu counterpart: a missing seed/ name gets a one-colour PNG
        // from png, or five seconds of silence from wav.
        if (d == null && key.startsWith("seed/")) d = key.endsWith(".wav") ? wav(5) : png(key);
        if (d == null) throw new ApiError(404, "no such file");
        String ext = key.substring(key.lastIndexOf('.') + 1).toLowerCase();
        ex.getResponseHeaders().set("Content-Type", switch (ext) {
            case "png", "gif" -> "image/" + ext;
            case "jpg", "jpeg" -> "image/jpeg";
            case "wav" -> "audio/wav";
            case "mp3" -> "audio/mpeg";
            default -> d.length > 8 && d[1] == 'P' ? "image/png" : "application/octet-stream";
        });
        ex.sendResponseHeaders(200, d.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(d);
        }
    }

    // ---- formats ----

    private static Map<String, Part> multipart(String contentType, byte[] body) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        if (!bm.find()) throw new ApiError(400, "not a multipart body");
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, Part> parts = new HashMap<>();
        for (int pos = indexOf(body, delim, 0), next; pos >= 0; pos = next) {
            int start = pos + delim.length + 2, head = indexOf(body, "\r\n\r\n".getBytes(), start);
            next = indexOf(body, delim, start);
            if (next < 0 || head < 0 || head > next) break;
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            Matcher n = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(headers);
            Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (n.find()) parts.put(n.group(1), new Part(f.find() ? f.group(1) : null, Arrays.copyOfRange(body, head + 4, next - 2)));
        }
        return parts;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String text(Part p) {
        return new String(p.data, StandardCharsets.UTF_8);
    }

    private static String b64(byte[] b) {
        return Base64.getUrlEncoder().encodeToString(b);
    }

    private static String ext(String filename, byte[] d) {
        if (filename != null && filename.matches(".*\\.\\w{1,5}")) return filename.substring(filename.lastIndexOf('.')).toLowerCase();
        if (d.length > 3 && (d[0] & 0xff) == 0x89 && d[1] == 'P') return ".png";
        if (d.length > 3 && (d[0] & 0xff) == 0xFF && (d[1] & 0xff) == 0xD8) return ".jpg";
        return d.length > 3 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F' ? ".gif" : "";
    }

    /** Width and height of a PNG, GIF or JPEG; 0, 0 for anything else. */
    static int[] size(byte[] d) {
        ByteBuffer b = ByteBuffer.wrap(d);
        if (d.length > 24 && (d[0] & 0xff) == 0x89 && d[1] == 'P') return new int[]{b.getInt(16), b.getInt(20)};
        if (d.length > 10 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F')
            return new int[]{(d[6] & 0xff) | (d[7] & 0xff) << 8, (d[8] & 0xff) | (d[9] & 0xff) << 8};
        if (d.length > 4 && (d[0] & 0xff) == 0xFF && (d[1] & 0xff) == 0xD8) {
            for (int i = 2; i + 9 < d.length && (d[i] & 0xff) == 0xFF; i += 2 + (b.getShort(i + 2) & 0xffff)) {
                int marker = d[i + 1] & 0xff;
                if (marker >= 0xC0 && marker <= 0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC)
                    return new int[]{b.getShort(i + 7) & 0xffff, b.getShort(i + 5) & 0xffff};
            }
        }
        return new int[]{0, 0};
    }

    /** A 64x64 PNG of one colour picked from the name. */
    static byte[] png(String name) {
        int w = 64, h = 64, c = name.hashCode() | 0x303030;
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int i = 0; i < raw.length; i++) {
            int x = i % (1 + w * 3);
            raw[i] = x == 0 ? 0 : (byte) (c >> (16 - 8 * ((x - 1) % 3)));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(), z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        pngChunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        pngChunk(out, "IDAT", z.toByteArray());
        pngChunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void pngChunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.ISO_8859_1));
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(type.getBytes(StandardCharsets.ISO_8859_1));
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** seconds of silence, 8 kHz mono 8-bit WAV. */
    static byte[] wav(int seconds) {
        int n = 8000 * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
        while (b.hasRemaining()) b.put((byte) 0x80);
        return b.array();
    }
}
