package stubserver;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ad-verification SDK's server (com.ironsource.adqualitysdk.sdk.bridge; it can't be had
 * here). The SDK reaches it through its own settings: the events URL given to EventSender
 * ({@link #eventsUrl()}) and the base URL given to DeferredRequestSender ({@link #configUrl()}).
 * <ul>
 * <li>POST (any path): an event or a batch of events (a JSON body); kept, read back by {@link #received()}.</li>
 * <li>GET /page: a small ad page (HTML), for a WebView to load.</li>
 * <li>GET (any other path): the config that was asked for, whatever the request says: the document set by
 * {@link #setConfig} ({} until then).</li>
 * </ul>
 */
public class SdkServer extends StubServer {
    private final List<JSONObject> received = new ArrayList<>();
    private final List<String> configRequests = new ArrayList<>();
    private String config = "{}";

    public SdkServer() throws IOException {
        super();
    }

    public String eventsUrl() {
        return base() + "/events";
    }

    public String configUrl() {
        return base() + "/config/";
    }

    public String pageUrl() {
        return base() + "/page";
    }

    public synchronized void setConfig(JSONObject config) {
        this.config = config.toString();
    }

    /** The events and batches posted so far, oldest first. */
    public synchronized List<JSONObject> received() {
        return new ArrayList<>(received);
    }

    /** The paths and queries of the config requests so far. */
    public synchronized List<String> configRequests() {
        return new ArrayList<>(configRequests);
    }

    @Override
    protected synchronized void handle(HttpExchange exchange, String path, Map<String, String> params) throws IOException {
        if ("POST".equals(exchange.getRequestMethod())) {
            try {
                received.add(new JSONObject(params.getOrDefault("body", "")));
            } catch (JSONException e) {
                reply(exchange, 400, "application/json", JSONObject.quote("not JSON: " + e.getMessage()));
                return;
            }
            reply(exchange, 200, "application/json", "{}");
        } else if ("/page".equals(path)) {
            reply(exchange, 200, "text/html", "<html><head><title>Ad</title></head><body><a href=\"sdk://%7B%22ad%22%3A%22clicked%22%7D\">Ad</a></body></html>");
        } else {
            String query = exchange.getRequestURI().getRawQuery();
            configRequests.add(query == null ? path : path + "?" + query);
            reply(exchange, 200, "application/json", config);
        }
    }
}
