// Stand-in da YouTube Data API, não o serviço real: /search busca q em stubs/catalogue.tsv;
// /vi/<cor>/<w>/<h>.png dá um PNG dessa cor.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.List;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

public class YouTubeStub {
    public static void main(String[] args) throws IOException {
        String base = "http://localhost:" + args[0];
        List<String[]> catalogue = Files.readAllLines(Path.of("stubs/catalogue.tsv")).stream()
                .map(line -> line.split("\t", -1)).toList();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/search", exchange -> {
            String query = param(exchange, "q", "").toLowerCase();
            // This is a case-insensitive substring match over title, channel and description, in
            // file order, unlike the real search, which ranks by relevance. The key and part
            // parameters are never read, though the real API rejects requests without a valid key.
            String items = catalogue.stream()
                    .filter(v -> (v[2] + "\n" + v[3] + "\n" + v[4]).toLowerCase().contains(query))
                    .limit(Integer.parseInt(param(exchange, "maxResults", "5")))
                    .map(v -> String.format("{\"id\":{\"kind\":\"youtube#%s\",\"%1$sId\":%s},\"snippet\":{\"title\":%s,"
                            + "\"description\":%s,\"channelTitle\":%s,\"thumbnails\":{\"default\":%s,\"medium\":%s,\"high\":%s}}}",
                            v[0], json(v[1]), json(v[2]), json(v[4]), json(v[3]),
                            thumbnail(base, v[5], 120, 90), thumbnail(base, v[5], 320, 180), thumbnail(base, v[5], 480, 360)))
                    .collect(Collectors.joining(","));
            send(exchange, ("{\"items\":[" + items + "]}").getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/vi/", exchange -> {
            String[] path = exchange.getRequestURI().getPath().split("[/.]");
            BufferedImage image = new BufferedImage(Integer.parseInt(path[3]), Integer.parseInt(path[4]), BufferedImage.TYPE_INT_RGB);
            Graphics graphics = image.getGraphics();
            graphics.setColor(new Color(Integer.parseInt(path[2], 16)));
            graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(exchange, png.toByteArray());
        });
        server.start();
        System.out.println("YouTubeStub em " + base);
    }

    static String param(HttpExchange exchange, String name, String fallback) {
        String value = ("&" + exchange.getRequestURI().getRawQuery()).replaceAll(".*&" + name + "=([^&]*).*|.*", "$1");
        return value.isEmpty() ? fallback : URLDecoder.decode(value, StandardCharsets.UTF_8);
    }

    static String thumbnail(String base, String colour, int width, int height) {
        return String.format("{\"url\":\"%s/vi/%s/%d/%d.png\"}", base, colour, width, height);
    }

    static String json(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
