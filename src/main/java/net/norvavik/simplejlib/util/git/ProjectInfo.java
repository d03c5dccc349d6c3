/*
 * Lists the path_with_namespace of each project returned by a server's /api/v4/projects endpoint.
 * main takes a command, a repository key and a token, and only the list command does anything.
 * listProjects maps the key to a base URL, which a system property can override. It sends one GET
 * request with the token as a query parameter and parses the JSON body with Jackson. A body that
 * is not a JSON array is printed to stderr instead.
 */
package net.norvavik.simplejlib.util.git;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.Iterator;

public class ProjectInfo {

    public static void main(String[] args) {
        String command = args[0];
        String repos   = args[1];

        ProjectInfo obj = new ProjectInfo();
        if (command.equals("list")) {
            // The token is read only for list, so other commands need just two arguments.
            String token = args[2];
            obj.listProjects(repos, token);
        }
    }

    public void listProjects(String repos, String token) {
        try {
            // Redirects are followed for any scheme change, so a moved base URL still yields the
            // final body.
            HttpClient client =
                    HttpClient.newBuilder()
                            .followRedirects(HttpClient.Redirect.ALWAYS)
                            .build();
            String u = null;
            if (repos.equals("ddbj")) {
                // Setting the ddbj.url system property replaces this default base; the API path is
                // always appended after it.
                u = System.getProperty("ddbj.url", "https://gitlab.repo-one.example") + "/api/v4/projects?private_token=" + token;
            } else if (repos.equals("rgm01")) {
                u = System.getProperty("rgm01.url", "https://repo-two.example/gitlab") + "/api/v4/projects?private_token=" + token;
            } else {
                System.err.println("unknown repository key: " + repos);
                return;
            }
            HttpRequest request =
                    HttpRequest.newBuilder()
                            .uri(new URI(u))
                            .GET()
                            .build();
            // The status code is not checked; only the shape of the parsed body decides what gets
            // printed.
            HttpResponse<String> response =
                    client.send(request, HttpResponse.BodyHandlers.ofString());

            ArrayList<String> projects = new ArrayList<>();
            ObjectMapper mapper = new ObjectMapper();

            try {
                JsonNode node = mapper.readTree(response.body());
                if (!node.isArray()) {
                    System.err.println(response.body());
                    return;
                }
                Iterator<JsonNode> iter = node.iterator();
                while (iter.hasNext()) {
                    JsonNode n = iter.next();
                    // Each array element is expected to be an object holding a path_with_namespace
                    // text field.
                    projects.add(n.get("path_with_namespace").textValue());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Names are printed only after the whole array is read, in server order; a parse
            // failure leaves the list empty.
            for (String n: projects) {
                System.out.println(n);
            }

        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
