/*
 * Serves a projects endpoint from a local HttpServer on a free port and points ProjectInfo at it
 * through the ddbj.url system property, then checks that "list ddbj secret" prints each project
 * path on its own line.
 */
package net.norvavik.simplejlib.util.git;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;

import net.norvavik.Output;
import org.junit.Test;

public class ProjectInfoTest {

    @Test
    public void listPrintsProjectPaths() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/api/v4/projects", exchange -> {
            // Only the exact query private_token=secret gets the project list and anything else
            // gets 401, so the expected output needs the token sent as that query.
            boolean ok = "private_token=secret".equals(exchange.getRequestURI().getQuery());
            byte[] body = (ok ? "[{\"path_with_namespace\": \"ns/one\"}, {\"path_with_namespace\": \"ns/two\"}]"
                    : "{\"message\":\"401 Unauthorized\"}").getBytes();
            exchange.sendResponseHeaders(ok ? 200 : 401, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("ddbj.url", "http://localhost:" + server.getAddress().getPort());
        try {
            String out = Output.of(() -> ProjectInfo.main(new String[] {"list", "ddbj", "secret"}));
            assertEquals("ns/one\nns/two\n", out);
        } finally {
            System.clearProperty("ddbj.url");
            server.stop(0);
        }
    }
}
