// Stand-in for the GitLab projects API that ProjectInfo lists, for machines that can't reach a
// GitLab server. Start: java stubs/GitLabProjectsStub.java PORT TOKEN DIR
// GET <any prefix>/api/v4/projects?private_token=TOKEN answers one {"path_with_namespace": "NS/NAME"}
// for each folder DIR/NS/NAME (a trailing .git dropped), read afresh on each request.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GitLabProjectsStub {

    public static void main(String[] args) throws IOException {
        String token = args[1];
        File dir = new File(args[2]);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            if (!exchange.getRequestURI().getPath().endsWith("/api/v4/projects")) {
                send(exchange, 404, "{\"message\":\"404 Not Found\"}");
            } else if (query == null || !Arrays.asList(query.split("&")).contains("private_token=" + token)) {
                send(exchange, 401, "{\"message\":\"401 Unauthorized\"}");
            } else {
                // All projects come in one response, unlike GitLab, which pages the list, 20 per
                // page by default.
                send(exchange, 200, "[" + String.join(",", projects(dir)) + "]");
            }
        });
        server.start();
        System.out.println("GitLab projects stand-in on http://localhost:" + args[0]);
    }

    static List<String> projects(File dir) {
        List<String> json = new ArrayList<>();
        for (File ns : dir.listFiles(File::isDirectory)) {
            for (File repo : ns.listFiles(File::isDirectory)) {
                String path = ns.getName() + "/" + repo.getName().replaceFirst("\\.git$", "");
                json.add("{\"path_with_namespace\": \"" + path.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}");
            }
        }
        json.sort(null);
        return json;
    }

    static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
