// Stand-in for the hospital API server: answers every request path P with
// {"code":"200","message":"","data":<contents of P.json in the data folder>}, or with code "404"
// and a message when the folder has no such file. Query strings and methods are not looked at.
// Usage: java -cp target/classes backend.Server <port> <data folder>
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class Server {

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: backend.Server <port> <data folder>");
            System.exit(2);
        }
        final Path dataDir = Paths.get(args[1]).toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> answer(exchange, dataDir));
        server.start();
        System.out.println("backend on 127.0.0.1:" + server.getAddress().getPort() + ", data from " + dataDir);
    }

    static void answer(HttpExchange exchange, Path dataDir) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Path file = dataDir.resolve(path.replaceAll("^/+|/+$", "") + ".json").normalize();
        boolean found = file.startsWith(dataDir) && Files.isRegularFile(file);
        String body;
        if (found) {
            body = "{\"code\":\"200\",\"message\":\"\",\"data\":" + new String(Files.readAllBytes(file), StandardCharsets.UTF_8).trim() + "}";
        } else {
            body = "{\"code\":\"404\",\"message\":\"no data for " + path.replace("\\", "\\\\").replace("\"", "\\\"") + "\",\"data\":null}";
        }
        System.out.println(exchange.getRequestMethod() + " " + path + (found ? " -> 200" : " -> 404"));
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
