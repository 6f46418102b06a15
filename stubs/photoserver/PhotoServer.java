// Stand-in for the photo REST server and its blob store, which can't be had here: a small JDK
// HttpServer on this machine. GET photos/generate/sas_url hands out a fresh upload URL on itself;
// a PUT with the blob headers to such a URL keeps the bytes; a PUT elsewhere is refused.
// Start: java stubs/photoserver/PhotoServer.java [port]  (8089 by default, the app's rest_base_url)
package photoserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PhotoServer {

    private final HttpServer mServer;
    private final Set<String> mHandedOut = ConcurrentHashMap.newKeySet();
    private final Map<String, byte[]> mBlobs = new ConcurrentHashMap<>();

    public PhotoServer(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/photos/generate/sas_url", exchange -> {
            String path = "/blobs/" + UUID.randomUUID() + ".jpg";
            mHandedOut.add(path);
            String url = "http://127.0.0.1:" + mServer.getAddress().getPort() + path;
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            reply(exchange, 200, ("{\"sasUrl\":\"" + url + "\"}").getBytes(StandardCharsets.UTF_8));
        });
        mServer.createContext("/blobs/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            boolean accepted = "PUT".equals(exchange.getRequestMethod()) && mHandedOut.contains(path)
                    && "BlockBlob".equals(exchange.getRequestHeaders().getFirst("x-ms-blob-type"));
            if (accepted) {
                mBlobs.put(path, exchange.getRequestBody().readAllBytes());
            }
            reply(exchange, accepted ? 201 : 404, new byte[0]);
        });
        mServer.start();
    }

    private static void reply(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /**
     * The bytes kept at an upload URL, or null.
     */
    public byte[] getBlob(String url) {
        return mBlobs.get(URI.create(url).getPath());
    }

    public void stop() {
        mServer.stop(0);
    }

    public static void main(String[] args) throws IOException {
        new PhotoServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Photo server stand-in on 127.0.0.1:" + (args.length > 0 ? args[0] : "8089"));
    }
}
