package stubserver;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the offer-wall server that com.veldavex.sdk calls (it can't be had here). The SDK reaches
 * it through its own dev settings: {@code setDevDomain("127.0.0.1:PORT/")} makes its URLs
 * {@code http://127.0.0.1:PORT/offerwall.example/sdk/...}.
 * <ul>
 * <li>{@code /sdk/init/}: {"response": URL of the wall page it serves} for a request that names appid,
 * secretkey and user_id; else {"error": ...}.</li>
 * <li>{@code /wall/}: the wall page, one link per offer.</li>
 * <li>{@code /sdk/track/}: a click on an offer, kept as a conversion of that user.</li>
 * <li>{@code /sdk/get_user_conversions/}: {"response": [the user's conversions at or after from_timestamp]}.</li>
 * </ul>
 */
public class OfferWallServer extends StubServer {
    private final List<JSONObject> conversions = new ArrayList<>();

    public OfferWallServer() throws IOException {
        super();
    }

    /** The dev domain to give OfferWall.setDevDomain. */
    public String devDomain() {
        return "127.0.0.1:" + port() + "/";
    }

    public synchronized void addConversion(String userId, String offerId, double payout, long timestamp) {
        try {
            conversions.add(new JSONObject().put("user_id", userId).put("offer_id", offerId)
                    .put("payout", payout).put("timestamp", timestamp));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    protected synchronized void handle(HttpExchange exchange, String path, Map<String, String> q) throws IOException {
        try {
            if (path.endsWith("/sdk/init/")) {
                if (q.get("appid") == null || q.get("secretkey") == null || q.get("user_id") == null) {
                    reply(exchange, 200, "application/json", new JSONObject().put("error", "missing appid, secretkey or user_id").toString());
                    return;
                }
                String wall = base() + "/offerwall.example/wall/?appid=" + q.get("appid") + "&user_id=" + q.get("user_id");
                reply(exchange, 200, "application/json", new JSONObject().put("response", wall).toString());
            } else if (path.endsWith("/wall/")) {
                StringBuilder page = new StringBuilder("<html><body><h1>Offers for " + q.get("user_id") + "</h1>");
                for (int i = 1; i <= 3; i++) {
                    page.append("<a href=\"").append(base()).append("/offerwall.example/wall/?offer_id=").append(i)
                            .append("\">Offer ").append(i).append("</a><br>");
                }
                reply(exchange, 200, "text/html", page.append("</body></html>").toString());
            } else if (path.endsWith("/sdk/track/")) {
                addConversion(q.get("user_id"), q.get("offer_id"), 1.0, System.currentTimeMillis());
                reply(exchange, 200, "application/json", new JSONObject().put("tracked", q.get("offer_id")).toString());
            } else if (path.endsWith("/sdk/get_user_conversions/")) {
                long from = q.containsKey("from_timestamp") ? Long.parseLong(q.get("from_timestamp")) : Long.MIN_VALUE;
                JSONArray out = new JSONArray();
                for (JSONObject c : conversions) {
                    if (c.getString("user_id").equals(q.get("user_id")) && c.getLong("timestamp") >= from) out.put(c);
                }
                reply(exchange, 200, "application/json", new JSONObject().put("response", out).toString());
            } else {
                reply(exchange, 404, "text/plain", "not found: " + path);
            }
        } catch (JSONException e) {
            reply(exchange, 500, "text/plain", e.toString());
        }
    }
}
