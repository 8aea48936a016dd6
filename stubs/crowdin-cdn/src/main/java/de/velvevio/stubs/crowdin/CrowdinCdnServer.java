// Stand-in for the Crowdin translation CDN: serves a distribution folder over local HTTP.
package de.velvevio.stubs.crowdin;

import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.concurrent.atomic.AtomicInteger;

public final class CrowdinCdnServer {
    private final AtomicInteger requests = new AtomicInteger();
    private final Path root;
    private final HttpServer server;

    private CrowdinCdnServer(Path root, int port) throws IOException {
        this.root = root.toAbsolutePath().normalize();
        // Binds only the loopback address and speaks plain HTTP, whereas Crowdin's real CDN is a
        // public HTTPS service.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Serves the files under root on 127.0.0.1:port (0 = any free port). */
    public static CrowdinCdnServer start(Path root, int port) {
        try {
            return new CrowdinCdnServer(root, port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort(); }
    public void stop() { server.stop(0); }
    public int requestCount() { return requests.get(); }

    private void handle(HttpExchange ex) throws IOException {
        requests.incrementAndGet();
        try (ex) {
            boolean head = ex.getRequestMethod().equals("HEAD");
            Path file;
            if (!head && !ex.getRequestMethod().equals("GET")) ex.sendResponseHeaders(405, -1);
            else if ((file = resolve(ex.getRequestURI().getRawPath())) == null) ex.sendResponseHeaders(404, -1);
            else {
                byte[] body = Files.readAllBytes(file);
                ex.getResponseHeaders().set("Content-Type", file.toString().endsWith(".json") ? "application/json" : "application/octet-stream");
                ex.sendResponseHeaders(200, head || body.length == 0 ? -1 : body.length);
                if (!head) ex.getResponseBody().write(body);
            }
        }
    }

    // the file (or else its .gz sibling) under the root; null if missing, outside or a directory
    private Path resolve(String rawPath) {
        // '+' is literal in a path
        String path = URLDecoder.decode(rawPath == null ? "" : rawPath.replace("+", "%2B"), StandardCharsets.UTF_8);
        try {
            Path file = root.resolve(path.replaceFirst("^/+", "")).normalize();
            if (!file.startsWith(root) || file.equals(root)) return null;
            if (Files.isRegularFile(file)) return file;
            Path gz = file.resolveSibling(file.getFileName() + ".gz");
            return Files.isRegularFile(gz) ? gz : null;
        } catch (InvalidPathException e) {
            return null;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        if (args.length < 1) {
            System.err.println("usage: CrowdinCdnServer <distributionRoot> [port]");
            System.exit(2);
        }
        Path root = Path.of(args[0]);
        CrowdinCdnServer cdn = start(root, args.length > 1 ? Integer.parseInt(args[1]) : 8787);
        System.out.println("Crowdin CDN stand-in serving " + root + " at " + cdn.baseUrl());
        Thread.currentThread().join();
    }
}
