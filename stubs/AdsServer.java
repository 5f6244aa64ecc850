// Stand-in for the maker's ads server, which can't be had here: java stubs/AdsServer.java
// GET /ads/{id} answers the list in stubs/ads/{id}.json, or [].
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class AdsServer {
    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8086), 0);
        server.createContext("/ads/", exchange -> {
            Path file = Path.of("stubs/ads", exchange.getRequestURI().getPath().substring(5) + ".json");
            byte[] body = Files.exists(file) ? Files.readAllBytes(file) : "[]".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("Ads stand-in on http://localhost:8086/ads/{id}");
    }
}
