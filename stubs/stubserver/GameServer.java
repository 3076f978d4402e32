package stubserver;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game app's server (org.eldatia.mintlib's calls; it can't be had here). The library reaches
 * it through its own setting, the base URL that GetURL keeps (GetURL.app_java sets it from the app's input).
 * It records each request and answers from what was sent:
 * <ul>
 * <li>POST (any path): the form's or JSON body's fields, with the path and the sender's credential (the
 * Authorization header, as "user"), are kept under the path and sent back as one JSON object;</li>
 * <li>GET of a path that the host gave data for ({@link #give}): that data;</li>
 * <li>GET of a path that has posts: the list of them (a JSON array);</li>
 * <li>any other GET: an object of the path, the query's fields and the credential.</li>
 * </ul>
 */
public class GameServer extends StubServer {
    private final List<String> received = new ArrayList<>();
    private final Map<String, JSONArray> posts = new HashMap<>();
    private final Map<String, String> given = new HashMap<>();

    public GameServer() throws IOException {
        super();
    }

    /** Each request so far, as "METHOD path fields". */
    public synchronized List<String> received() {
        return new ArrayList<>(received);
    }

    /** Data that the game's operator puts on the server (a JSON document), answered to a GET of path. */
    public synchronized void give(String path, String json) {
        given.put(path, json);
    }

    @Override
    protected synchronized void handle(HttpExchange exchange, String path, Map<String, String> params) throws IOException {
        String method = exchange.getRequestMethod();
        received.add(method + " " + path + " " + params);
        try {
            JSONObject record = params.containsKey("body") ? new JSONObject(params.get("body")) : new JSONObject(params);
            record.put("path", path);
            String user = exchange.getRequestHeaders().getFirst("Authorization");
            if (user != null) record.put("user", user);
            if ("POST".equals(method)) {
                posts.computeIfAbsent(path, p -> new JSONArray()).put(record);
            } else if (given.containsKey(path)) {
                reply(exchange, 200, "application/json", given.get(path));
                return;
            } else if (posts.containsKey(path)) {
                reply(exchange, 200, "application/json", posts.get(path).toString());
                return;
            }
            reply(exchange, 200, "application/json", record.toString());
        } catch (JSONException e) {
            reply(exchange, 400, "text/plain", "not JSON: " + e.getMessage());
        }
    }
}
