// Plain stand-in for the platform's backend, which can't be had here: a loopback HTTP server that
// answers each EndPoints path with the JSON shape that the app's models read, taking values from
// the request where it carries them, and {"result":"0","message":...} where a parameter is missing.
// Run: java -cp target/classes backend.Backend PORT
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

public class Backend {
    private static final Map<String, String[]> REQUIRED = new HashMap<>();
    private static final Map<String, Function<Map<String, String>, JsonElement>> DATA = new HashMap<>();
    /** Each request answered, as its path and form, newest last. */
    public static final List<String> LOG = new CopyOnWriteArrayList<>();

    private static final Map<String, Function<Map<String, String>, String>> MESSAGE = new HashMap<>();
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1000);
    private static BigDecimal walletBalance = BigDecimal.ZERO;
    private static final JsonArray WALLET_TRANSACTIONS = new JsonArray();
    /** Mobile-money transactions that their payer approved; until a test's call adds one, its status stays WAIT. */
    public static final Set<String> APPROVED = ConcurrentHashMap.newKeySet();

    private static void route(String path, String required, Function<Map<String, String>, JsonElement> data) {
        REQUIRED.put(path, required.isEmpty() ? new String[0] : required.split(","));
        DATA.put(path, data);
    }

    private static void route(String path, String required, Function<Map<String, String>, String> message, Function<Map<String, String>, JsonElement> data) {
        route(path, required, data);
        MESSAGE.put(path, message);
    }

    private static JsonObject object(String... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) o.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        return o;
    }

    private static synchronized JsonElement addToWallet(String amount, String narration) {
        walletBalance = walletBalance.add(new BigDecimal(amount));
        WALLET_TRANSACTIONS.add(object("narration", narration, "amount", amount));
        return object("wallet_balance", walletBalance.toPlainString());
    }

    private static JsonElement json(String text) {
        return JsonParser.parseString(text.replace('\'', '"'));
    }

    static {
        route("api/driver/configuration", "apk_version", p -> json("{'primary_color':'#2E7D32','handyman_bidding':{'user_bid_enable':true}}"));
        route("api/driver/online-offline", "status", p -> {
            JsonObject o = new JsonObject();
            o.addProperty("online_offline", p.get("status"));
            return o;
        });
        route("api/driver/location", "latitude,longitude,status", p -> new JsonObject());
        route("api/driver/segment/configuration", "", p -> json("[{'id':'1','name':'TAXI'},{'id':'2','name':'FOOD'},{'id':'3','name':'HANDYMAN'}]"));
        route("api/driver/slider", "", p -> json("[{'title':'Welcome driver'},{'title':'Earn more at night'}]"));
        route("api/driver/heat-map", "", p -> json("[{'latitude':28.41,'longitude':77.04},{'latitude':28.42,'longitude':77.05}]"));
        route("api/driver/segment/services", "segment_id", p -> {
            JsonObject o = json("{'services':[{'id':'11','name':'Mini'},{'id':'12','name':'Sedan'}]}").getAsJsonObject();
            o.addProperty("id", p.get("segment_id"));
            o.addProperty("name", "Segment " + p.get("segment_id"));
            return o;
        });
    }

    static {
        route("api/driver/online-payment", "amount,option_slug,phone", p -> {
            JsonObject o = object("status", "WAIT");
            o.addProperty("transaction_id", NEXT_ID.incrementAndGet());
            return o;
        });
        route("api/driver/online-payment/status", "referenceId", p -> object("payment_status", APPROVED.contains(p.get("referenceId")) ? "Success" : "WAIT"));
        route("api/driver/add-money", "amount,payment_method", p -> p.get("amount") + " added to your wallet",
                p -> addToWallet(p.get("amount"), "Top-up, method " + p.get("payment_method")));
        route("api/driver/fenvetia/networks", "", p -> json("[{'name':'MTN'},{'name':'Vodafone'},{'name':'AirtelTigo'}]"));
        route("api/driver/fenvetia/debit", "phone_number,network,amount",
                p -> object("reference_id", "FV-" + NEXT_ID.incrementAndGet()));
        route("api/driver/fenvetia/check-status", "reference_id", p -> "Payment " + p.get("reference_id") + " of " + p.get("amount") + " completed",
                p -> addToWallet(p.get("amount"), "Fenvetia " + p.get("reference_id")));
        route("api/driver/wallet/transactions", "", p -> {
            synchronized (Backend.class) {
                JsonObject o = object("wallet_balance", walletBalance.toPlainString());
                o.add("transactions", WALLET_TRANSACTIONS.deepCopy());
                return o;
            }
        });
        route("api/driver/wallet/cash-outs", "", p -> json("[{'amount':'40.00','status':'PAID'},{'amount':'25.00','status':'PENDING'}]"));
    }

    /** Pages of leads: page 1 holds two and points to page 2, which holds one and is the last. */
    private static JsonObject leadsPage(String kind, Map<String, String> p, boolean byUrl) {
        int page = Integer.parseInt(p.getOrDefault("page", "1"));
        JsonArray leads = new JsonArray();
        for (int i = 1; i <= (page == 1 ? 2 : 1); i++) {
            leads.add(object("id", "" + (page * 100 + i), "title", kind + " lead " + page + "." + i));
        }
        JsonObject o = new JsonObject();
        o.add("leads", leads);
        if (byUrl) o.addProperty("next_page_url", page == 1 ? "api/driver/leads?page=2" : null);
        else o.addProperty("next_page", page == 1 ? 2 : 0);
        return o;
    }

    static {
        route("api/driver/leads/active", "page", p -> leadsPage("Active", p, false));
        route("api/driver/leads", "", p -> leadsPage("New", p, true));
        route("api/driver/handyman/bidding-orders", "type,page", p -> leadsPage("Bidding", p, false));
        route("api/driver/handyman/bidding-order/details", "handyman_bidding_order_id", p -> {
            JsonObject o = json("{'order_status':'Pending','description':'Fix the kitchen sink','drop_location':'12 Park Street',"
                    + "'booking_date':'2026-12-18','slot_time_text':'10:00 - 12:00','upload_images':['http://127.0.0.1:9/sink.png'],"
                    + "'service_type':[{'name':'Plumbing'},{'name':'Repairs'}],'payment_detail':{'user_offer_price':'45.00'}}").getAsJsonObject();
            o.addProperty("order_id", p.get("handyman_bidding_order_id"));
            return o;
        });
        route("api/driver/handyman/bidding-order/action", "handyman_bidding_order_id,action", p -> p.get("action") + " sent",
                p -> "COUNTER".equalsIgnoreCase(p.get("action")) && p.getOrDefault("amount", "").isEmpty() ? null : new JsonObject());
    }

    static {
        route("api/driver/booking/details", "booking_id", p -> object("id", p.get("booking_id"), "amount", "23.50"));
        route("api/driver/booking/complete", "booking_id,amount", p -> "Ride " + p.get("booking_id") + " completed, " + p.get("amount") + " collected",
                p -> object("id", p.get("booking_id")));
        route("api/driver/order/details", "order_id", p -> object("order_id", p.get("order_id"), "items", "3"));
        route("api/driver/order/payment-info", "order_id", p -> {
            JsonObject o = object("amount", "31.20");
            o.addProperty("rating_mandatory", true);
            return o;
        });
        route("api/driver/order/complete", "order_id,rating", p -> "Order " + p.get("order_id") + " completed", p -> object("order_id", p.get("order_id")));
        route("api/driver/order/partial-accept", "order_id,segment_slug", p -> object("order_status", "PARTIAL_ACCEPTED",
                "message", "The store accepted part of order " + p.get("order_id") + "; two items are out of stock."));
        route("api/driver/segment/save", "segment_id,service_ids", p -> "Services saved", p -> object("segment_id", p.get("segment_id")));
    }

    static {
        route("api/driver/booking/info", "booking_id", p -> object("id", p.get("booking_id"), "status", "ACCEPTED",
                "pickup_location", "Airport T3", "drop_location", "12 Park Street"));
        route("api/driver/booking/accept", "booking_id", p -> "Booking " + p.get("booking_id") + " accepted",
                p -> object("id", p.get("booking_id"), "status", "ACCEPTED"));
        route("api/driver/booking/arrive", "booking_id", p -> "Arrived at pick-up", p -> object("id", p.get("booking_id"), "status", "ARRIVED"));
        route("api/driver/cancel-reasons", "segment_slug", p -> json("[{'id':'1','reason':'Rider not at pick-up'},{'id':'2','reason':'Vehicle problem'}]"));
        route("api/driver/booking/cancel", "booking_id,cancel_reason_id", p -> "Booking " + p.get("booking_id") + " cancelled",
                p -> object("id", p.get("booking_id"), "status", "CANCELLED"));
        route("api/driver/booking/pass", "booking_id", p -> object("id", p.get("booking_id"), "status", "PASSED"));
        route("api/driver/booking/pass-cancel", "booking_id", p -> "Ride " + p.get("booking_id") + " handed over",
                p -> object("id", p.get("booking_id"), "status", "ENDED"));
    }

    static {
        route("api/driver/leads/details", "lead_id", p -> object("id", p.get("lead_id"), "title", "Lead " + p.get("lead_id"),
                "description", "Fix a leaking kitchen tap"));
        route("api/driver/cms/pages", "slug", p -> object("slug", p.get("slug"), "description", "The " + p.get("slug").replace('_', ' ')
                + " page for drivers."));
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", Backend::handle);
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        Map<String, String> params = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) params.putAll(form(query));
        LOG.add(path + " " + params);
        if (path.equals("api/driver/yoco-payment")) {
            String amount = params.getOrDefault("amount", "");
            send(exchange, 200, "text/html", "<html><body><h1>Pay " + amount + "</h1><a href=\"" + path + "/success?amount=" + amount
                    + "\">Pay</a> <a href=\"" + path + "/cancel\">Cancel</a></body></html>");
            return;
        }
        JsonObject answer = new JsonObject();
        int status = 200;
        if (!DATA.containsKey(path)) {
            status = 404;
            answer.addProperty("result", "0");
            answer.addProperty("message", "No such endpoint: " + path);
        } else {
            String missing = null;
            for (String name : REQUIRED.get(path)) {
                if (params.get(name) == null || params.get(name).isEmpty()) missing = name;
            }
            answer.addProperty("result", missing == null ? "1" : "0");
            answer.addProperty("message", missing != null ? "The " + missing + " field is required."
                    : MESSAGE.containsKey(path) ? MESSAGE.get(path).apply(params) : "Success");
            JsonElement data = missing == null ? DATA.get(path).apply(params) : null;
            if (missing == null && data == null) {
                answer.addProperty("result", "0");
                answer.addProperty("message", "The amount field is required.");
            }
            if (data != null) answer.add("data", data);
        }
        send(exchange, status, "application/json", answer.toString());
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(String text) {
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return params;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
        System.out.println("Backend stand-in on http://127.0.0.1:" + args[0] + "/");
    }
}
