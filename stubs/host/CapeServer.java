// Stand-in for the cape CDN, not the real one: an HTTP server on 127.0.0.1 serving the files of a folder.
package host;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

import com.sun.net.httpserver.HttpServer;

public final class CapeServer {
    /** Arguments: folder, port (0: any free one). */
    public static void main(String[] args) throws IOException {
        System.out.println("[cdn] port " + start(Path.of(args[0]), Integer.parseInt(args[1])).getAddress().getPort());
    }

    public static HttpServer start(Path folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            Path file = folder.resolve(path.substring(1));
            boolean found = Files.isRegularFile(file);
            System.out.println("[cdn] GET " + path + (found ? " 200" : " 404"));
            ex.sendResponseHeaders(found ? 200 : 404, found ? Files.size(file) : -1);
            if (found) Files.copy(file, ex.getResponseBody());
            ex.close();
        });
        server.start();
        return server;
    }

    private CapeServer() {}
}
