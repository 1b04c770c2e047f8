package cn.com.evsano.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Stand-in for the app's servers, which cannot be had here: an HTTP server on loopback that answers each API
 * path with the record it holds for it (the defaults come from the files stand-in/*.json beside it, tests put others) and
 * keeps every request it gets, posted bodies included.
 */
public final class ServerStandIn {
    /** The default records, one file per part of the app: {"/api/path": {...reply...}, ...}. */
    private static final String[] RECORD_FILES = {"pay.json", "map.json", "cards.json", "ui.json", "data.json",
            "chargingpile.json", "account.json", "community.json", "im.json", "teamtravel.json", "orders.json",
            "intention.json", "vomconf.json", "vom.json", "lovecar.json", "br.json", "certificate.json", "debug.json",
            "so.json", "okpower.json", "powerhome.json", "cashier.json", "moments.json", "unlock.json", "topics.json",
            "pin.json", "mall.json", "voucher.json", "sign.json", "calrario.json", "social.json", "invoice.json",
            "push.json", "licence.json", "umeng.json", "comment.json", "web.json",
    };

    /** An expiry in a record relative to the request: "expireTime":"+ms". */
    private static final java.util.regex.Pattern EXPIRY = java.util.regex.Pattern.compile("\"expireTime\":\"\\+(\\d+)\"");

    private final HttpServer server;
    private final Map<String, String> records = new ConcurrentHashMap<>();
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    /** The PINs that set_pin and reset_pin stored, by key_id ("" for the account's PIN). */
    private final Map<String, String> pins = new ConcurrentHashMap<>();

    /** One request as the server got it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final String body;

        Request(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }
    }

    private ServerStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
    }

    /** Starts a server on a free loopback port holding the default records. */
    public static ServerStandIn start() throws Exception {
        ServerStandIn standIn = new ServerStandIn();
        for (String file : RECORD_FILES) {
            try (InputStream in = ServerStandIn.class.getClassLoader().getResourceAsStream("stand-in/" + file)) {
                if (in == null) {
                    continue;
                }
                JSONObject defaults = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                for (java.util.Iterator<String> it = defaults.keys(); it.hasNext(); ) {
                    String path = it.next();
                    standIn.put(path, defaults.get(path).toString());
                }
            }
        }
        standIn.server.start();
        return standIn;
    }

    /** The address to give the app's base-URL setting, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Answer this path (without query, leading "/") with this JSON from now on. */
    public void put(String path, String json) {
        records.put(path.startsWith("/") ? path : "/" + path, json);
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * set_pin and reset_pin store the PIN per key (key_id; "" for the account's PIN) when their record accepts it.
     * verify_pin, unless a record was put for it, answers success when the PIN matches the stored one, else the refusal
     * of the key's or the account's server. check_pin_existence (the unlock keys' check, which names no key) answers
     * whether any key's PIN is stored.
     */
    private String pin(String path, String record, String body) throws IOException {
        try {
            JSONObject request = new JSONObject(body);
            String key = request.optString("key_id");
            if (!path.endsWith("/verify_pin")) {
                if (record != null && "success".equals(new JSONObject(record).optString("result_code"))) {
                    pins.put(key, request.optString("pin_code"));
                }
                return record;
            }
            if (record != null) {
                return record;
            }
            if (request.optString("pin_code").equals(pins.get(key))) {
                return "{\"result_code\":\"success\",\"data\":true}";
            }
            return key.isEmpty() ? "{\"result_code\":\"pin_error\",\"message\":\"安全码错误\"}"
                    : "{\"result_code\":\"pin_code_not_correct\",\"display_msg\":\"PIN 码错误\"}";
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
    }

    /** The cashier answers for the payment it was asked for (pay_no of the form); its record keeps the status. */
    private String cashier(String record, String body) throws IOException {
        try {
            JSONObject answer = new JSONObject(record);
            answer.getJSONObject("data").put("pay_no", java.net.URLDecoder.decode(body.replaceFirst("^pay_no=", ""), "UTF-8"));
            return answer.toString();
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * The pay order query answers for the order it was asked for (pay_order_no of the body); its record keeps the
     * status. A bill that a record serves under that number (billingNo) gives its unpaid amount. A query that names
     * no order is refused.
     */
    private String payOrder(String record, String body) throws IOException {
        try {
            String order = new JSONObject(body).optString("pay_order_no");
            if (order.isEmpty()) {
                return "{\"result_code\":\"invalid_param\",\"message\":\"缺少支付订单号\"}";
            }
            JSONObject answer = new JSONObject(record);
            if (answer.optJSONObject("data") != null) {
                answer.getJSONObject("data").put("order_no", order);
                for (String served : records.values()) {
                    JSONObject bill = served.startsWith("{") ? bill(new JSONObject(served), order) : null;
                    if (bill != null) {
                        answer.getJSONObject("data").put("amount", bill.get("unPaidAmount")).put("unpaid_cash", bill.get("unPaidAmount"));
                    }
                }
            }
            return answer.toString();
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
    }

    /** The bill (billingNo with unPaidAmount) of this number somewhere in the JSON, or null. */
    private static JSONObject bill(Object json, String billingNo) throws org.json.JSONException {
        if (json instanceof JSONObject && billingNo.equals(((JSONObject) json).optString("billingNo")) && ((JSONObject) json).has("unPaidAmount")) {
            return (JSONObject) json;
        }
        org.json.JSONArray values = json instanceof JSONObject ? ((JSONObject) json).toJSONArray(((JSONObject) json).names())
                : json instanceof org.json.JSONArray ? (org.json.JSONArray) json : null;
        for (int i = 0; values != null && i < values.length(); i++) {
            JSONObject found = bill(values.opt(i), billingNo);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The IM users' record answers only for the users asked (im_users of the query, split at commas). A record without
     * a users list (a refusal) is answered as it is.
     */
    private String imUsers(String record, String query) throws IOException {
        try {
            List<String> asked = java.util.Arrays.asList(query.replaceAll("(^|.*&)im_users=([^&]*).*", "$2").split(","));
            JSONObject answer = new JSONObject(record);
            org.json.JSONArray users = answer.optJSONObject("data") != null ? answer.getJSONObject("data").optJSONArray("data") : null;
            for (int i = users != null ? users.length() - 1 : -1; i >= 0; i--) {
                if (!asked.contains(users.getJSONObject(i).optString("im_id"))) {
                    users.remove(i);
                }
            }
            return answer.toString();
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        requests.add(new Request(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(), body));
        String record = records.get(path);
        if (path.matches(".*/poseidon/(verify|set|reset)_pin")) {
            record = pin(path, record, body);
        }
        if (path.endsWith("/poseidon/check_pin_existence")) {
            record = "{\"result_code\":\"success\",\"data\":" + pins.keySet().stream().anyMatch(key -> !key.isEmpty()) + "}";
        }
        if (record != null && path.equals("/pe/app/pay/v1/cashier")) {
            record = cashier(record, body);
        }
        if (record != null && path.equals("/app/api/social/v2/relation/im/users")) {
            record = imUsers(record, String.valueOf(exchange.getRequestURI().getQuery()));
        }
        if (record != null && path.equals("/pay/v2/order/query")) {
            record = payOrder(record, body);
        }
        if (record != null) {
            // an expiry that a record gives as "+ms" falls that long after the request, as the server sets it
            record = EXPIRY.matcher(record).replaceAll(m -> "\"expireTime\":" + (System.currentTimeMillis() + Long.parseLong(m.group(1))));
        }
        byte[] reply = (record != null ? record
                : "{\"result_code\":\"resource_not_found\",\"message\":\"no record for " + path + "\"}")
                .getBytes(StandardCharsets.UTF_8);
        // a PDF record (a downloaded document) goes out as a file, every other one as JSON
        exchange.getResponseHeaders().add("Content-Type",
                record != null && record.startsWith("%PDF") ? "application/pdf" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(record != null ? 200 : 404, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }
}
