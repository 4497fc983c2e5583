// Stand-in for the app store's search page, which can't be reached here: a small HTTP server on
// the JDK alone, on this machine only. /store/search?q=DEVELOPER&c=apps lists the apps of apps.txt
// (developer, package, name, rating; tab-separated) whose developer is q, in the markup that
// ApplicationFragment reads; /icon.png serves the plain placeholder icon beside it.
// Start from the project's root: java stubs/store/StoreServer.java PORT [DATA_FOLDER]
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class StoreServer {

    private static final String CARD = "<div class=\"card apps\"><div class=\"card-content\">"
            + "<img class=\"cover-image\" src=\"%s\">"
            + "<a class=\"title\" title=\"%s\" href=\"/store/apps/details?id=%s\">%s</a>"
            + "<div class=\"star-rating-non-editable-container\""
            + " aria-label=\"Rated %s stars out of five stars\"></div></div></div>\n";

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path dir = Paths.get(args.length > 1 ? args[1] : "stubs/store");
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/store/search", exchange -> {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String icon = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/icon.png";
            StringBuilder page = new StringBuilder("<html><body>\n");
            for (String line : Files.readAllLines(dir.resolve("apps.txt"), StandardCharsets.UTF_8)) {
                String[] app = line.split("\t");
                if (app.length == 4 && "apps".equals(query.get("c")) && app[0].equalsIgnoreCase(query.get("q"))) {
                    page.append(String.format(CARD, icon, app[2], app[1], app[2], app[3]));
                }
            }
            send(exchange, "text/html; charset=utf-8",
                    page.append("</body></html>\n").toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/icon.png",
                exchange -> send(exchange, "image/png", Files.readAllBytes(dir.resolve("icon.png"))));
        server.start();
        System.out.println("Store stand-in on http://localhost:" + port);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
