// Stand-in for the Crowdin translation CDN (distributions.crowdin.net): serves a distribution folder over local HTTP.
package de.velvevio.stubs.crowdin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicInteger;

public final class CrowdinCdnServer {
    private final HttpServer server;
    private final Path root;
    private final AtomicInteger requests = new AtomicInteger();

    private CrowdinCdnServer(HttpServer server, Path root) {
        this.server = server;
        this.root = root;
    }

    /** Serves files under {@code distributionRoot} on 127.0.0.1:{@code port} (0 = any free port). */
    public static CrowdinCdnServer start(Path distributionRoot, int port) {
        try {
            Path root = distributionRoot.toAbsolutePath().normalize();
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            CrowdinCdnServer cdn = new CrowdinCdnServer(http, root);
            http.createContext("/", cdn::handle);
            http.start();
            return cdn;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public int requestCount() {
        return requests.get();
    }

    private void handle(HttpExchange ex) throws IOException {
        requests.incrementAndGet();
        try {
            if (!"GET".equals(ex.getRequestMethod()) && !"HEAD".equals(ex.getRequestMethod())) {
                ex.sendResponseHeaders(405, -1);
                return;
            }
            Path file = resolve(ex.getRequestURI().getRawPath());
            if (file == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = Files.readAllBytes(file);
            String name = file.getFileName().toString();
            ex.getResponseHeaders().set("Content-Type",
                    name.endsWith(".json") ? "application/json" : "application/octet-stream");
            if ("HEAD".equals(ex.getRequestMethod())) {
                ex.sendResponseHeaders(200, -1);
                return;
            }
            ex.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } finally {
            ex.close();
        }
    }

    /** Maps a URL path to a regular file inside the root (or its .gz sibling); null if absent or outside. */
    private Path resolve(String rawPath) {
        String path = URLDecoder.decode(rawPath == null ? "" : rawPath.replace("+", "%2B"), StandardCharsets.UTF_8);
        while (path.startsWith("/")) path = path.substring(1);
        if (path.isEmpty() || path.indexOf('\0') >= 0) return null;
        Path file;
        try {
            file = root.resolve(path).normalize();
        } catch (RuntimeException e) {
            return null;
        }
        if (!file.startsWith(root) || file.equals(root)) return null;
        if (Files.isRegularFile(file)) return file;
        Path gz = file.resolveSibling(file.getFileName() + ".gz");
        return Files.isRegularFile(gz) ? gz : null;
    }

    /** args: &lt;distributionRoot&gt; [port, default 8787] */
    public static void main(String[] args) throws InterruptedException {
        if (args.length < 1) {
            System.err.println("usage: CrowdinCdnServer <distributionRoot> [port]");
            System.exit(2);
        }
        Path root = Path.of(args[0]);
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8787;
        CrowdinCdnServer cdn = start(root, port);
        System.out.println("Crowdin CDN stand-in serving " + root + " at " + cdn.baseUrl());
        Thread.currentThread().join();
    }
}
