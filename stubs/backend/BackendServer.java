package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend server (which can't be had): the JSON API under /riverbeach/, a
 * Qiniu-style upload host and /files/, all in memory, seeded from stubs/backend/seed.json.
 */
public final class BackendServer {
    static final int OPEN = 0, OPTIONAL = 1, LOGIN = 2;

    interface Handler { JsonElement handle(Req r) throws Exception; }

    private record Route(String method, Pattern path, List<String> names, int auth, Handler h) {}

    final Store store;
    final Uploads uploads;
    private final HttpServer http;
    private final ExecutorService pool;
    private final List<Route> routes = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8091);
        System.out.println("Backend stand-in listening on " + start(port).url());
    }

    /** Starts a server on 127.0.0.1; port 0 takes any free port. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store(url(), Path.of(System.getProperty("backend.seed", "stubs/backend/seed.json")));
        uploads = new Uploads(store);
        UserRoutes.register(this);
        PlaceRoutes.register(this);
        ZoneRoutes.register(this);
        ReservationRoutes.register(this);
        http.createContext("/", this::serve);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The last SMS code sent to this phone (what the stand-in SMS service "delivered"). */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.lastSms.get(phone);
        }
    }

    public void expireAccessTokens() {
        synchronized (store) {
            store.access.replaceAll((k, t) -> new Store.Tok(t.user(), 0));
        }
    }

    void route(String method, String path, int auth, Handler h) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        while (m.find()) names.add(m.group(1));
        routes.add(new Route(method, Pattern.compile("/riverbeach/" + path.replaceAll("\\{\\w+}", "([^/]+)")),
                names, auth, h));
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/riverbeach/")) api(ex, path);
            else uploads.serve(ex, path);
        } catch (ApiError e) {
            send(ex, e.code, Store.obj("message", e.getMessage()), null);
        } catch (JsonParseException | IllegalStateException | NumberFormatException e) {
            send(ex, 400, Store.obj("message", "请求格式错误: " + e.getMessage()), null);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, Store.obj("message", "服务器错误"), null);
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws Exception {
        boolean known = false;
        for (Route rt : routes) {
            Matcher m = rt.path.matcher(path);
            if (!m.matches()) continue;
            known = true;
            if (!rt.method.equals(ex.getRequestMethod())) continue;
            Req r = new Req(ex, m, rt.names);
            JsonElement out;
            synchronized (store) {
                r.user = store.auth(ex.getRequestHeaders().get("X-token"), rt.auth);
                out = rt.h.handle(r);
            }
            send(ex, 200, out == null ? new JsonObject() : out, null);
            return;
        }
        throw new ApiError(known ? 405 : 404, (known ? "Method not allowed: " : "Not found: ") + path);
    }

    static void send(HttpExchange ex, int code, JsonElement body, String type) throws IOException {
        byte[] b = Store.GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type != null ? type : "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }
}
