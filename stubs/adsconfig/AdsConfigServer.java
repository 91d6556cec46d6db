/*
 * Stand-in for the ad-config service (the app's own server is not reachable from here): a small
 * local server. Services/app_services.php?app_id=<package> answers with <root>/<package>.json;
 * any other path under /Ads/ serves that file under <root> (the placeholder icons).
 * Run: AdsConfigServer.start(port, root) or main(port, root).
 */
package adsconfig;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class AdsConfigServer {

    public static HttpServer start(int port, final File root) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/Ads/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath().substring("/Ads/".length());
                String query = exchange.getRequestURI().getQuery();
                File file;
                if (path.equals("Services/app_services.php")) {
                    String appId = query != null && query.startsWith("app_id=") ? query.substring(7) : "";
                    file = new File(root, appId + ".json");
                } else {
                    file = new File(root, path);
                }
                byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : "not found".getBytes("UTF-8");
                exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]));
    }
}
