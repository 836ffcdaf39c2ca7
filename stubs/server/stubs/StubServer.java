// Stand-in for the wallpaper host (files.example), which cannot be reached here: a small HTTP server
// on 127.0.0.1, on a free port, that serves the files below one folder (stubs/ by default) and counts
// the requests it answers. apply() points the app's StaticMembers links at it.
package stubs;

import com.lanbenix.hororwallpapers.UlazniPodaci.StaticMembers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

public class StubServer implements HttpHandler {
    public static final File STUBS = new File(System.getProperty("user.dir"), "stubs");

    public final AtomicInteger requests = new AtomicInteger();
    private final File root;
    private final HttpServer server;

    public StubServer(File root) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this);
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public StubServer apply() {
        StaticMembers.LINK_ZA_JSON = url("/wallpapers/horror_wallpapers.json");
        StaticMembers.LINK_NA_MORE_APPS = url("/wallpapers/more_apps.json");
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        requests.incrementAndGet();
        File file = new File(root, exchange.getRequestURI().getPath());
        byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : "not found".getBytes();
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
