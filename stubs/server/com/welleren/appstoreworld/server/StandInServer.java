/*
 * Stand-in for the app's own game server, which can't be had here. It exists only for tests and
 * the start command (test source root stubs/server; the app never ships it): in memory, on
 * 127.0.0.1 on a free port, it answers POST /appapi/api/<path> for every path in
 * Utils/ApiPlaceHolder and computes each answer from what the app sent and what earlier calls
 * stored. Every answer is HTTP 200 with {"status":"success",...} or
 * {"status":"failed","message":"..."}; every scalar is a string, never null.
 */
package com.welleren.appstoreworld.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {

    /** Market kinds, as used by {@link #declareResult} and {@link #setMarketTimes}. */
    public static final String MAIN = "main", STARLINE = "starline", GALI = "gali";

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");
    static final DateTimeFormatter LABEL = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);

    /** Per-user flags returned by login and user-checkaccount. */
    static final List<String> USER_FLAGS = List.of("user_demo", "screenshot_enable", "betting_allow",
            "auto_deposit", "auto_withdrawal", "transferpoint_permission", "app_notification");
    static final List<String> AUTH_FIELDS = List.of("apikey", "appkey", "mid", "userid");
    static final List<String> WITHDRAW_TARGETS = List.of("googlepay", "phonepe", "paytm", "bankaccount");

    /** kind -> tag -> {name, value, rate}: a bid of "value" points wins "rate" points. */
    static final Map<String, Map<String, String[]>> GAME_TYPES = new LinkedHashMap<>();

    static {
        Map<String, String[]> main = new LinkedHashMap<>();
        main.put("singledigit", new String[]{"Single Digit", "10", "95"});
        main.put("jodidigit", new String[]{"Jodi Digit", "10", "950"});
        main.put("singlepana", new String[]{"Single Pana", "10", "1400"});
        main.put("doublepana", new String[]{"Double Pana", "10", "2800"});
        main.put("triplepana", new String[]{"Triple Pana", "10", "7000"});
        main.put("halfsangam", new String[]{"Half Sangam", "10", "10000"});
        main.put("fullsangam", new String[]{"Full Sangam", "10", "100000"});
        Map<String, String[]> starline = new LinkedHashMap<>();
        for (String tag : List.of("singledigit", "singlepana", "doublepana", "triplepana")) {
            starline.put(tag, main.get(tag));
        }
        Map<String, String[]> gali = new LinkedHashMap<>();
        gali.put("leftdigit", new String[]{"Left Digit", "10", "95"});
        gali.put("rightdigit", new String[]{"Right Digit", "10", "95"});
        gali.put("jodidigit", new String[]{"Jodi Digit", "10", "950"});
        GAME_TYPES.put(MAIN, main);
        GAME_TYPES.put(STARLINE, starline);
        GAME_TYPES.put(GALI, gali);
    }

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Function<Req, JsonObject>> routes = new HashMap<>();
    private final Map<String, String> settings = new LinkedHashMap<>();
    private final Map<String, String> userDefaults = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> users = new LinkedHashMap<>();   // by phone
    private final Map<String, Map<String, String>> markets = new LinkedHashMap<>(); // by kind:gameid
    private final List<Map<String, String>> bids = new ArrayList<>(), wins = new ArrayList<>(),
            txns = new ArrayList<>(), withdrawals = new ArrayList<>(), requests = new ArrayList<>(),
            orders = new ArrayList<>(), queries = new ArrayList<>(), results = new ArrayList<>(),
            notices = new ArrayList<>(), banners = new ArrayList<>(), popups = new ArrayList<>();
    private final Map<String, String> fcmTokens = new LinkedHashMap<>();                  // by mid
    private final Map<String, Integer> broken = new HashMap<>();   // API path -> HTTP code, 0 = no answer
    private int seq = 1000, userSeq = 0;
    private String appkey;
    private HttpServer server;
    private int port;

    /** A request: its JSON body (or multipart text parts), the file part if any, and its user. */
    static final class Req {
        JsonObject body = new JsonObject();
        String fileName;
        long fileSize = -1;
        Map<String, String> user;

        String s(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        }
    }

    public StandInServer() {
        settings.put("show_login", "1");
        settings.put("securitypin", "1");
        settings.put("show_web", "0");
        settings.put("whatsapp", "919000000000");
        settings.put("display_url", "");
        settings.put("reg_api", "");
        settings.put("verify_otp", "1");
        settings.put("support_email", "support@example.org");
        settings.put("suggest_points", "500,1000,2000,5000");
        settings.put("min_deposit", "100");
        settings.put("max_deposit", "50000");
        settings.put("min_withdrawal", "500");
        settings.put("max_withdrawal", "50000");
        settings.put("min_transfer", "100");
        settings.put("max_transfer", "50000");
        settings.put("min_bid", "10");
        settings.put("max_bid", "10000");
        settings.put("withdraw_opentime", "00:00:00");
        settings.put("withdraw_closetime", "23:59:59");
        settings.put("opentime_label", "12:00 AM");
        settings.put("closetime_label", "11:59 PM");
        settings.put("automethod", "app");
        settings.put("merchantname", "Stand-in Merchant");
        settings.put("merchantcode", "STANDIN01");
        settings.put("upi_id", "standin@upi");
        settings.put("webpgurl", "");
        settings.put("merchancodepaytm", "STANDINPTM");
        settings.put("phonepe_visible", "0");
        settings.put("googlepay_visible", "0");
        settings.put("paytm_visible", "0");
        settings.put("app_link", "");
        settings.put("share_message", "");
        settings.put("paytm_value", "9000000001");
        settings.put("phonepe_value", "9000000002");
        settings.put("googlepay_value", "9000000003");
        settings.put("btn_animation", "0");
        for (String flag : USER_FLAGS) {
            userDefaults.put(flag, flag.equals("user_demo") ? "0" : "1");
        }
        routes();
    }

    // ------------------------------------------------------------------ lifecycle

    /** Starts listening on 127.0.0.1 on a free port and sets up the markets from the clock. */
    public synchronized StandInServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::exchange);
        server.start();
        port = server.getAddress().getPort();
        appkey = token(8);
        String base = baseUrl();
        settings.put("webpgurl", base + "/pay");
        settings.put("app_link", base + "/app");
        settings.put("share_message", "Play the markets with me: " + base + "/app");
        LocalTime now = LocalTime.now();
        market(MAIN, "1", "KALYAN MORNING", now, 60, 120);
        market(MAIN, "2", "MILAN DAY", now, -30, 90);
        market(MAIN, "3", "RAJDHANI NIGHT", now, 180, 240);
        for (int i = 0; i < 3; i++) {
            String open = clock(now, 30 + 60 * i);
            market(STARLINE, "1" + (i + 1), LocalTime.parse(open).format(LABEL), now, 30 + 60 * i, 30 + 60 * i);
        }
        market(GALI, "21", "DESAWAR", now, 60, 60);
        market(GALI, "22", "FARIDABAD", now, 120, 120);
        market(GALI, "23", "GHAZIABAD", now, 180, 180);
        banners.add(rec("banner", base + "/img/banner1.png", "redirect_link", ""));
        banners.add(rec("banner", base + "/img/banner2.png", "redirect_link", base + "/app"));
        addNotice("Welcome", "Welcome to the markets. Bids are open until each market's time.");
        StringBuilder times = new StringBuilder();
        for (Map<String, String> m : markets.values()) {
            if (m.get("_kind").equals(MAIN)) {
                times.append(m.get("name")).append(": ").append(label(m.get("open_time")))
                        .append(" - ").append(label(m.get("close_time"))).append(". ");
            }
        }
        addNotice("Market timings", times.toString().trim());
        System.out.println("[stand-in] game server listening on " + base);
        return this;
    }

    /** Stops the server (its dispatcher thread is not a daemon: without stop() the JVM stays up). */
    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Scheme, host and port, no trailing slash (what get-appkey returns as baseurl). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port;
    }

    /** The value for the app's "api.base.url" system property: baseUrl() + "/appapi/api/". */
    public String apiBaseUrl() {
        return baseUrl() + "/appapi/api/";
    }

    // ------------------------------------------------------------------ operator / test access

    public synchronized String appkey() {
        return appkey;
    }

    /** Changes an app setting (automethod, *_visible, show_login, min_bid, ...) or a user flag for every user. */
    public synchronized void setting(String key, String value) {
        if (value == null) throw new IllegalArgumentException("settings are never null");
        if (USER_FLAGS.contains(key)) {
            userDefaults.put(key, value);
            for (Map<String, String> u : users.values()) u.put(key, value);
            return;
        }
        settings.put(key, value);
        if (key.equals("withdraw_opentime")) settings.put("opentime_label", label(value));
        if (key.equals("withdraw_closetime")) settings.put("closetime_label", label(value));
    }

    public synchronized String setting(String key) {
        return USER_FLAGS.contains(key) ? userDefaults.get(key) : settings.get(key);
    }

    /** Changes one user's flag (user_demo, betting_allow, transferpoint_permission, ...). */
    public synchronized void userSetting(String phone, String key, String value) {
        if (value == null) throw new IllegalArgumentException("settings are never null");
        need(phone).put(key, value);
    }

    /** Creates a verified user directly, as an operator would; returns its id. */
    public synchronized String addUser(String username, String phone, String pass, String pin) {
        if (users.containsKey(phone)) throw new IllegalArgumentException("already registered: " + phone);
        Map<String, String> u = newUser(username, phone, pass, pin);
        u.put("verified", "1");
        return u.get("id");
    }

    /** Logs a verified user in as user-login would and returns the new apikey (see {@link #user}). */
    public synchronized String login(String phone) {
        Map<String, String> u = need(phone);
        u.put("verified", "1");
        return newSession(u);
    }

    /** Credits points to a user's wallet (recorded in its wallet history); returns the new balance. */
    public synchronized int credit(String phone, int points) {
        Map<String, String> u = need(phone);
        if (points <= 0) throw new IllegalArgumentException("points must be positive");
        return move(u, points, "Points added by admin", "ADM" + next());
    }

    public synchronized String lastOtp(String phone) {
        Map<String, String> u = users.get(phone);
        return u == null ? null : u.get("_last_otp");
    }

    public synchronized int balance(String phone) {
        return Integer.parseInt(need(phone).get("balance"));
    }

    /** A copy of everything stored for a user: id, username, mobile, email, pass, pin, apikey, balance,
     *  flags, account_number/account_name/ifsc_code/bank_name, paytm/googlepay/phonepe, language. */
    public synchronized Map<String, String> user(String phone) {
        Map<String, String> u = users.get(phone);
        return u == null ? null : new LinkedHashMap<>(u);
    }

    /** The user's bids, oldest first; internal fields (_kind, _gameid, _tag, _session, _digit, _pana,
     *  _pana2, _status pending/won/lost, _win) are included. */
    public synchronized List<Map<String, String>> bids(String phone) {
        return mine(bids, phone);
    }

    public synchronized List<Map<String, String>> wins(String phone) {
        return mine(wins, phone);
    }

    /** Every credit and debit of the user's wallet, oldest first. */
    public synchronized List<Map<String, String>> transactions(String phone) {
        return mine(txns, phone);
    }

    public synchronized List<Map<String, String>> withdrawals(String phone) {
        return mine(withdrawals, phone);
    }

    /** Add-point requests (addpoint-requestsubmit); _file_name/_file_size tell what file part came. */
    public synchronized List<Map<String, String>> addPointRequests(String phone) {
        return mine(requests, phone);
    }

    /** Everything sent to user-query-add, less the session fields. */
    public synchronized List<Map<String, String>> queries(String phone) {
        return mine(queries, phone);
    }

    public synchronized String fcmToken(String mid) {
        return fcmTokens.get(mid);
    }

    public synchronized Map<String, String> market(String kind, String gameid) {
        Map<String, String> m = markets.get(kind + ":" + gameid);
        return m == null ? null : new LinkedHashMap<>(m);
    }

    /** Sets a market's times ("HH:mm:ss"); starline and gali markets only use open. */
    public synchronized void setMarketTimes(String kind, String gameid, String open, String close) {
        Map<String, String> m = needMarket(kind, gameid);
        m.put("open_time", LocalTime.parse(open).format(TIME));
        m.put("close_time", LocalTime.parse(close).format(TIME));
    }

    public synchronized void addNotice(String title, String content) {
        LocalDateTime now = LocalDateTime.now();
        notices.add(rec("id", String.valueOf(notices.size() + 1), "title", title, "content", content,
                "notice_date", now.format(DATE), "notice_time", now.format(TIME)));
    }

    /** Adds a dashboard pop-up banner; redirectType is whatsapp, link, call or app. */
    public synchronized void addPopupBanner(String redirectType, String redirectLink, String promoCode) {
        popups.add(rec("banner", baseUrl() + "/img/popup" + (popups.size() + 1) + ".png",
                "redirect_link", redirectLink, "redirect_type", redirectType, "promo_code", promoCode));
    }

    /** Removes every pop-up banner (each one shows on every user's Dashboard). */
    public synchronized void clearPopupBanners() {
        popups.clear();
    }

    /**
     * Declares a result and credits every matching pending bid at its rate; returns how many won.
     * main: "123" declares the open pana (then the close pana on the next call), "123-456" or
     * "123-69-456" both; starline: a pana such as "123"; gali: a jodi such as "69".
     */
    public synchronized int declareResult(String kind, String gameid, String result) {
        Map<String, String> m = needMarket(kind, gameid);
        List<String> panas = new ArrayList<>();
        Matcher mt = Pattern.compile("\\d{3}").matcher(result);
        while (mt.find()) panas.add(mt.group());
        if (kind.equals(GALI)) {
            if (!result.trim().matches("\\d{2}")) throw new IllegalArgumentException("gali result is a jodi: " + result);
            m.put("_open", result.trim());
        } else if (panas.isEmpty() || !panas.stream().allMatch(p -> isPana(p, null))) {
            throw new IllegalArgumentException("not a pana result: " + result);
        } else if (kind.equals(STARLINE) || panas.size() == 1 && m.get("_open").isEmpty()) {
            m.put("_open", panas.get(0));
        } else if (panas.size() == 1) {
            m.put("_close", panas.get(0));
        } else {
            m.put("_open", panas.get(0));
            m.put("_close", panas.get(panas.size() - 1));
        }
        LocalDateTime now = LocalDateTime.now();
        results.add(rec("_kind", kind, "_gameid", gameid, "date", now.format(DATE), "result", resultText(m)));
        int won = 0;
        for (Map<String, String> b : bids) {
            if (!b.get("_kind").equals(kind) || !b.get("_gameid").equals(gameid) || !b.get("_status").equals("pending")) continue;
            Boolean outcome = outcome(b, m);
            if (outcome == null) continue;
            b.put("_status", outcome ? "won" : "lost");
            if (!outcome) continue;
            String[] type = GAME_TYPES.get(kind).get(b.get("_tag"));
            int amount = Integer.parseInt(b.get("bid_amount")) * Integer.parseInt(type[2]) / Integer.parseInt(type[1]);
            b.put("_win", String.valueOf(amount));
            Map<String, String> u = need(b.get("_phone"));
            String ref = "W" + next();
            move(u, amount, "Win: " + b.get("bid_text"), ref);
            wins.add(rec("win_id", String.valueOf(wins.size() + 1), "win_message", "You won on " + b.get("bid_text")
                            + " (result " + resultText(m) + ")", "win_amount", String.valueOf(amount),
                    "win_referenceno", ref, "win_date", now.format(DATE), "win_time", now.format(TIME),
                    "win_datetime", now.format(DATE) + " " + now.format(TIME), "_phone", u.get("mobile"),
                    "_kind", kind, "_gameid", gameid, "_bid_refid", b.get("bid_refid")));
            won++;
        }
        return won;
    }

    /**
     * Until set back to 200, answers an API path (e.g. "starline-submitbid-multiple") with that
     * HTTP code and no body, or for 0 closes the connection unanswered, as a failing server or
     * network does.
     */
    public synchronized void breakPath(String path, int code) {
        if (code == 200) broken.remove(path);
        else broken.put(path, code);
    }

    /** Approves (credits) or rejects a pending add-point request by its request_number. */
    public synchronized void settleAddPointRequest(String requestNumber, boolean approve) {
        Map<String, String> r = find(requests, "request_number", requestNumber);
        if (r == null || !r.get("request_status").equals("pending")) throw new IllegalArgumentException("no pending request " + requestNumber);
        r.put("request_status", approve ? "approved" : "rejected");
        if (approve) move(need(r.get("_phone")), Integer.parseInt(r.get("amount")), "Add point request approved", requestNumber);
    }

    /** Approves or rejects (refunds) a pending withdrawal by its withdrawal_id. */
    public synchronized void settleWithdrawal(String withdrawalId, boolean approve) {
        Map<String, String> w = find(withdrawals, "withdrawal_id", withdrawalId);
        if (w == null || !w.get("withdraw_status").equals("pending")) throw new IllegalArgumentException("no pending withdrawal " + withdrawalId);
        w.put("withdraw_status", approve ? "approved" : "rejected");
        if (!approve) move(need(w.get("_phone")), Integer.parseInt(w.get("withdraw_amount")), "Withdrawal rejected, refunded", withdrawalId);
    }

    // ------------------------------------------------------------------ HTTP

    private void exchange(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json; charset=utf-8";
        int code = 200;
        try {
            String path = ex.getRequestURI().getPath();
            byte[] in = ex.getRequestBody().readAllBytes();
            Integer down;
            synchronized (this) {
                down = broken.get(path.replaceFirst("^/appapi/api/", ""));
            }
            if (down != null) {
                if (down != 0) ex.sendResponseHeaders(down, -1);
                ex.close();
                return;
            }
            if (path.startsWith("/appapi/api/")) {
                out = api(path.substring("/appapi/api/".length()), ex, in).toString().getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/img/")) {
                out = PNG;
                type = "image/png";
            } else {
                String html;
                synchronized (this) {
                    html = page(path, query(ex.getRequestURI().getRawQuery()));
                }
                code = html == null ? 404 : 200;
                out = (html == null ? "<html><body>Not found</body></html>" : html).getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = fail("Server error: " + e).toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private JsonObject api(String path, HttpExchange ex, byte[] in) {
        Function<Req, JsonObject> handler = routes.get(path);
        if (handler == null) return fail("Unknown API path: " + path);
        if (!ex.getRequestMethod().equals("POST")) return fail("Use POST");
        Req r = new Req();
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            multipart(r, contentType, in);
        } else {
            try {
                JsonElement e = JsonParser.parseString(new String(in, StandardCharsets.UTF_8));
                if (!e.isJsonObject()) return fail("Invalid request");
                r.body = e.getAsJsonObject();
            } catch (RuntimeException e) {
                return fail("Invalid request");
            }
        }
        synchronized (this) {
            return handler.apply(r);
        }
    }

    /** Reads the text parts into r.body and notes the file part (one with a filename, or binary). */
    static void multipart(Req r, String contentType, byte[] in) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!bm.find()) return;
        String all = new String(in, StandardCharsets.ISO_8859_1);   // one char per byte
        for (String part : all.split(Pattern.quote("--" + bm.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = Pattern.compile("(?i)name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(headers);
            boolean binary = headers.toLowerCase(Locale.ROOT).matches("(?s).*content-type: *(image/|application/octet-stream).*");
            boolean named = file.find();
            if (named || binary) {
                r.fileName = named && !file.group(1).isEmpty() ? file.group(1) : "upload";
                r.fileSize = content.length();
            } else if (name.find()) {
                r.body.addProperty(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    /** The few web pages the app links to: charts, terms, policy, app page, video, web payment. */
    private String page(String path, Map<String, String> q) {
        String[] p = path.split("/");
        if (p.length >= 3 && p[1].equals("chart")) {
            StringBuilder rows = new StringBuilder();
            for (Map<String, String> r : results) {
                if (r.get("_kind").equals(p[2]) && (p.length < 4 || r.get("_gameid").equals(p[3]))) {
                    Map<String, String> m = markets.get(r.get("_kind") + ":" + r.get("_gameid"));
                    rows.append("<tr><td>").append(r.get("date")).append("</td><td>").append(m.get("name"))
                            .append("</td><td>").append(r.get("result")).append("</td></tr>");
                }
            }
            return html("Chart", "<table><tr><th>Date</th><th>Market</th><th>Result</th></tr>" + rows + "</table>");
        }
        switch (path) {
            case "/terms-of-use": return html("Terms of use", "Points are for play only on this stand-in server.");
            case "/privacy-policy": return html("Privacy policy", "This stand-in keeps everything in memory and forgets it when stopped.");
            case "/app": return html("App", settings.get("share_message"));
            case "/video": return html("How to play", "Pick a market, a game type, your digits and points.");
            case "/pay": {
                Map<String, String> o = find(orders, "refid", q.getOrDefault("orderid", ""));
                int amount = toInt(q.get("amount"));
                if (o == null || !o.get("status").equals("created")) return html("Payment", "Unknown or used order.");
                if (amount < toInt(settings.get("min_deposit")) || amount > toInt(settings.get("max_deposit"))) {
                    return html("Payment", "Amount out of range.");
                }
                o.put("status", "paid");
                move(need(o.get("_phone")), amount, "Points added via web payment", o.get("refid"));
                return html("Payment", "Payment successful: " + amount + " points added.");
            }
            default: return null;
        }
    }

    private static String html(String title, String body) {
        return "<html><head><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    // ------------------------------------------------------------------ routes

    private void open(String path, Function<Req, JsonObject> h) {
        routes.put(path, h);
    }

    /** A route whose request carries userid/apikey: refused unless they match a logged-in user. */
    private void auth(String path, Function<Req, JsonObject> h) {
        routes.put(path, r -> {
            for (Map<String, String> u : users.values()) {
                if (u.get("id").equals(r.s("userid")) && u.get("verified").equals("1")
                        && !u.get("apikey").isEmpty() && u.get("apikey").equals(r.s("apikey"))) {
                    r.user = u;
                    return h.apply(r);
                }
            }
            return fail("Session expired, please login again");
        });
    }

    private void routes() {
        // --- app start and accounts
        Function<Req, JsonObject> appKey = r -> {
            JsonObject o = ok();
            o.addProperty("appkey", appkey);
            o.addProperty("baseurl", baseUrl());
            for (String k : List.of("reg_api", "securitypin", "show_login", "whatsapp", "display_url", "show_web")) {
                o.addProperty(k, settings.get(k));
            }
            return o;
        };
        open("get-appkey", appKey);
        open("get-appkey-oauth", appKey);
        open("set-fcm-token", r -> {
            if (r.s("mid").isEmpty()) return fail("Device id missing");
            if (!r.s("token").isEmpty()) fcmTokens.put(r.s("mid"), r.s("token"));
            return ok("Token saved");
        });
        for (String path : List.of("user-register", "user-new-reg", "user-create-acc", "user-reg-acc")) {
            open(path, this::register);
        }
        open("user-otpverify", r -> {
            Map<String, String> u = users.get(r.s("phone"));
            if (u == null) return fail("Mobile number not registered");
            if (u.get("_otp").isEmpty() || !u.get("_otp").equals(r.s("otpcode"))) return fail("Invalid OTP");
            u.put("_otp", "");
            u.put("verified", "1");
            newSession(u);
            return loginAnswer(u, "Login Successful");
        });
        open("user-resendotp", r -> {
            Map<String, String> u = users.get(r.s("phone"));
            if (u == null) return fail("Mobile number not registered");
            return otpAnswer(u, "OTP sent again to " + u.get("mobile"));
        });
        Function<Req, JsonObject> login = r -> {
            String phone = first(r, "phone", "mobile", "username");
            Map<String, String> u = users.get(phone);
            if (u == null || !u.get("pass").equals(first(r, "pass", "password"))) {
                return fail("Invalid mobile number or password");
            }
            if (!u.get("verified").equals("1")) {
                newOtp(u);
                return fail("Mobile number not verified, a new OTP was sent");
            }
            newSession(u);
            JsonObject o = loginAnswer(u, "Login Successful");
            o.addProperty("apikey", u.get("apikey"));
            o.addProperty("id", u.get("id"));
            return o;
        };
        open("user-login", login);
        open("user-getapikey", login);
        open("user-resetpass", r -> {
            Map<String, String> u = users.get(first(r, "phone", "mobile"));
            if (u == null) return fail("Mobile number not registered");
            String pass = first(r, "pass", "password");
            if (r.s("otpcode").isEmpty() || pass.isEmpty()) return otpAnswer(u, "OTP sent to " + u.get("mobile"));
            if (u.get("_otp").isEmpty() || !u.get("_otp").equals(r.s("otpcode"))) return fail("Invalid OTP");
            u.put("_otp", "");
            u.put("pass", pass);
            return ok("Password reset successfully");
        });
        auth("user-checkaccount", this::checkAccount);
        auth("user-changepass", r -> {
            if (r.s("pass").isEmpty()) return fail("Enter new password");
            r.user.put("pass", r.s("pass"));
            return ok("Password changed successfully");
        });
        auth("user-setlanguage", r -> {
            if (r.s("language").isEmpty()) return fail("Select a language");
            r.user.put("language", r.s("language"));
            return ok("Language changed to " + r.s("language"));
        });
        auth("dashboard-notification-manage", r -> {
            String v = r.s("notification");
            if (!List.of("true", "false", "1", "0").contains(v)) return fail("Invalid notification value");
            boolean on = v.equals("true") || v.equals("1");
            r.user.put("app_notification", on ? "1" : "0");
            return ok(on ? "Notifications enabled" : "Notifications disabled");
        });
        auth("profile-get-list", r -> {
            JsonObject o = ok();
            JsonArray a = new JsonArray();
            a.add(obj(pick(r.user, "username", "mobile", "email")));
            o.add("data", a);
            return o;
        });
        auth("profile-update", r -> {
            if (r.s("username").isEmpty()) return fail("Enter name");
            if (!r.s("email").matches("[^@\\s]+@[^@\\s]+")) return fail("Enter a valid email");
            r.user.put("username", r.s("username"));
            r.user.put("email", r.s("email"));
            return ok("Profile updated successfully");
        });
        auth("user-bankacc-get", r -> {
            JsonObject data = new JsonObject();
            if (!r.user.get("account_number").isEmpty()) {
                data.add(r.user.get("id"), obj(pick(r.user, "account_number", "account_name", "ifsc_code", "bank_name")));
            }
            return with(ok(), "data", data);
        });
        auth("user-bankacc-update", r -> {
            for (String k : List.of("account_number", "account_name", "ifsc_code", "bank_name")) {
                if (r.s(k).isEmpty()) return fail("Enter " + k.replace('_', ' '));
            }
            if (!r.s("account_number").matches("\\d{6,20}")) return fail("Enter a valid account number");
            for (String k : List.of("account_number", "account_name", "ifsc_code", "bank_name")) r.user.put(k, r.s(k));
            JsonObject o = ok("Bank details updated successfully");
            o.addProperty("data", r.user.get("id"));
            return o;
        });
        auth("user-payment-get-list", r -> {
            JsonObject data = new JsonObject();
            data.add(r.user.get("id"), obj(pick(r.user, "paytm", "googlepay", "phonepe")));
            return with(ok(), "data", data);
        });
        auth("user-payment-update", r -> {
            String type = r.s("type");
            if (!List.of("paytm", "googlepay", "phonepe").contains(type)) return fail("Invalid payment type");
            if (!r.s("number").matches("\\d{10,13}")) return fail("Enter a valid number");
            r.user.put(type, r.s("number"));
            JsonObject o = ok("Number updated successfully");
            o.addProperty("data", r.s("number"));
            return o;
        });
        auth("user-query-add", r -> {
            Map<String, String> q = new LinkedHashMap<>();
            for (String k : r.body.keySet()) if (!AUTH_FIELDS.contains(k) && !r.s(k).isEmpty()) q.put(k, r.s(k));
            if (q.isEmpty()) return fail("Enter your query");
            LocalDateTime now = LocalDateTime.now();
            q.put("query_date", now.format(DATE));
            q.put("query_time", now.format(TIME));
            q.put("_phone", r.user.get("mobile"));
            queries.add(q);
            return ok("Query submitted successfully");
        });
        auth("contact-get-list", r -> {
            JsonObject data = new JsonObject();
            data.add("1", obj(rec("mobile1", settings.get("whatsapp"), "whatsapp", settings.get("whatsapp"),
                    "email", settings.get("support_email"))));
            return with(ok(), "data", data);
        });
        auth("how-to-play", r -> {
            StringBuilder c = new StringBuilder("<p>Pick a market before its time, choose a game type, enter your"
                    + " digits and points, and submit.</p><p>Rates:</p><ul>");
            for (String[] t : GAME_TYPES.get(MAIN).values()) {
                c.append("<li>").append(t[0]).append(": ").append(t[1]).append(" wins ").append(t[2]).append("</li>");
            }
            JsonObject data = new JsonObject();
            data.add("1", obj(rec("content", c + "</ul>", "videolink", baseUrl() + "/video")));
            return with(ok(), "data", data);
        });
        auth("user-get-notice", r -> with(ok(), "data", keyed(notices, "id")));
        auth("market-getbanners", r -> displayed(banners));
        auth("dashboard-popupbanner-getlist", r -> displayed(popups));

        // --- markets, rates and bids
        for (String[] k : new String[][]{{"market", MAIN}, {"starline", STARLINE}, {"gali-desawar", GALI}}) {
            String prefix = k[0], kind = k[1];
            auth(prefix + "-getgames", r -> {
                JsonArray a = new JsonArray();
                for (Map<String, String> m : markets.values()) if (m.get("_kind").equals(kind)) a.add(obj(marketRow(m)));
                return with(ok(), "data", a);
            });
            auth(prefix + "-get-gametypes", r -> {
                JsonObject rates = new JsonObject();
                int id = 1;
                for (Map.Entry<String, String[]> t : GAME_TYPES.get(kind).entrySet()) {
                    rates.add(String.valueOf(id), obj(rec("id", String.valueOf(id), "game_type", t.getValue()[0],
                            "tag", t.getKey(), "icon_image", baseUrl() + "/img/" + t.getKey() + ".png")));
                    id++;
                }
                return with(ok(), "rates", rates);
            });
            auth(prefix + "-getbids", r -> history(r, bids, kind, "bid_date"));
            auth(prefix + "-getwins", r -> history(r, wins, kind, "win_date"));
            auth(prefix + (kind.equals(MAIN) ? "-submitbid-mutiple" : "-submitbid-multiple"), r -> {
                JsonElement b = r.body.get("bid");
                if (b != null && b.isJsonPrimitive()) {
                    try {
                        b = JsonParser.parseString(b.getAsString());
                    } catch (RuntimeException e) {
                        return fail("Invalid bids");
                    }
                }
                return submit(kind, r, b != null && b.isJsonArray() ? b.getAsJsonArray() : new JsonArray());
            });
            auth(prefix + "-submitbid", r -> {
                JsonArray one = new JsonArray();
                one.add(r.body);
                return submit(kind, r, one);
            });
        }
        auth("market-get-dashboarddata", r -> rates(MAIN));
        auth("starline-detail", r -> rates(STARLINE));
        auth("gali-desawar-detail", r -> rates(GALI));
        auth("market-get-gametype-digits", r -> {
            String tag = first(r, "game_type", "tag");
            List<String> digits = digits(tag);
            if (digits.isEmpty()) return fail("Invalid game type");
            JsonArray a = new JsonArray();
            for (String d : digits) a.add(obj(rec("digit", d)));
            return with(ok(), "data", a);
        });

        // --- wallet
        auth("addpoint-suggestpoints", r -> {
            JsonObject rates = new JsonObject();
            int id = 1;
            for (String p : settings.get("suggest_points").split(",")) {
                int v = toInt(p.trim());
                if (v >= toInt(settings.get("min_deposit")) && v <= toInt(settings.get("max_deposit"))) {
                    rates.add(String.valueOf(id), obj(rec("id", String.valueOf(id), "point", String.valueOf(v))));
                    id++;
                }
            }
            return with(ok(), "rates", rates);
        });
        auth("user-getorderid", r -> {
            int point = toInt(r.s("point"));
            if (point <= 0) return fail("Enter points");
            String refid = "ORD" + next();
            orders.add(rec("refid", refid, "point", String.valueOf(point), "status", "created", "_phone", r.user.get("mobile")));
            return with(ok(), "refid", refid);
        });
        auth("user-wallet-addpoint", r -> {
            Map<String, String> o = find(orders, "refid", r.s("order_id"));
            if (o == null || !o.get("_phone").equals(r.user.get("mobile"))) return fail("Invalid order id");
            if (!o.get("status").equals("created")) return fail("Order already used");
            if (!r.s("trxn_status").equalsIgnoreCase("success")) {
                o.put("status", "failed");
                return fail("Payment failed, no points added");
            }
            int amount = toInt(r.s("amount"));
            String range = range(amount, "deposit");
            if (range != null) return fail(range);
            o.put("status", "paid");
            String ref = r.s("trxn_id").isEmpty() ? o.get("refid") : r.s("trxn_id");
            int balance = move(r.user, amount, "Points added via " + (r.s("appname").isEmpty() ? "UPI" : r.s("appname")), ref);
            JsonObject out = ok(amount + " points added successfully");
            out.addProperty("data", ref);
            out.addProperty("wallet_balance", String.valueOf(balance));
            return out;
        });
        auth("addpoint-requestsubmit", r -> {
            if (r.fileName == null) return fail("Upload the payment screenshot");
            int amount = toInt(r.s("point"));
            String range = range(amount, "deposit");
            if (range != null) return fail(range);
            if (r.s("payment_mode").isEmpty()) return fail("Select a payment mode");
            LocalDateTime now = LocalDateTime.now();
            String number = "R" + next();
            requests.add(rec("id", String.valueOf(requests.size() + 1), "amount", String.valueOf(amount),
                    "request_number", number, "request_status", "pending", "reciept_image", r.fileName,
                    "display_note", "Paid by " + r.s("payment_mode") + (r.s("payment_number").isEmpty() ? "" : " to " + r.s("payment_number")),
                    "remark", "", "addpoint_date", now.format(DATE), "addpoint_time", now.format(TIME),
                    "_phone", r.user.get("mobile"), "_file_name", r.fileName, "_file_size", String.valueOf(r.fileSize)));
            JsonObject o = ok("Request submitted, it will be checked shortly");
            o.addProperty("data", number);
            return o;
        });
        auth("addpoint-getlist-request", r -> with(ok(), "rates", keyed(newestFirst(mine(requests, r.user.get("mobile"))), "id")));
        auth("user-wallet-getdata", r -> with(ok(), "data", arr(newestFirst(mine(txns, r.user.get("mobile"))))));
        auth("user-wallet-get-withdrawal-list", r -> with(ok(), "data", arr(newestFirst(mine(withdrawals, r.user.get("mobile"))))));
        auth("user-wallet-withdraw", this::withdraw);
        auth("user-wallet-transferpoint", this::transfer);
    }

    // ------------------------------------------------------------------ account handlers

    private JsonObject register(Req r) {
        String phone = r.s("phone");
        if (r.s("username").isEmpty()) return fail("Enter name");
        if (!phone.matches("\\d{10,13}")) return fail("Enter a valid mobile number");
        if (r.s("pass").isEmpty()) return fail("Enter password");
        if (!r.s("pin").matches("\\d{4,6}")) return fail("Enter a 4 digit security pin");
        if (users.containsKey(phone)) return fail("Mobile number already registered");
        Map<String, String> u = newUser(r.s("username"), phone, r.s("pass"), r.s("pin"));
        JsonObject o = otpAnswer(u, "OTP sent to " + phone);
        o.addProperty("verify_otp", settings.get("verify_otp"));
        return o;
    }

    private Map<String, String> newUser(String username, String phone, String pass, String pin) {
        Map<String, String> u = rec("id", String.valueOf(++userSeq), "username", username, "mobile", phone,
                "email", "", "pass", pass, "pin", pin, "verified", "0", "apikey", "", "balance", "0",
                "account_number", "", "account_name", "", "ifsc_code", "", "bank_name", "",
                "paytm", "", "googlepay", "", "phonepe", "", "language", "", "_otp", "", "_last_otp", "");
        u.putAll(userDefaults);
        users.put(phone, u);
        return u;
    }

    private void newOtp(Map<String, String> u) {
        String otp = String.format("%06d", random.nextInt(1_000_000));
        u.put("_otp", otp);
        u.put("_last_otp", otp);
        System.out.println("[stand-in] OTP for " + u.get("mobile") + ": " + otp);
    }

    private JsonObject otpAnswer(Map<String, String> u, String message) {
        newOtp(u);
        JsonObject o = ok(message);
        o.add("otpsent", obj(rec("status", "success", "otpcode", u.get("_otp"))));
        return o;
    }

    private String newSession(Map<String, String> u) {
        u.put("apikey", token(16));
        return u.get("apikey");
    }

    private JsonObject loginAnswer(Map<String, String> u, String message) {
        Map<String, String> entry = pick(u, "id", "username", "user_demo", "screenshot_enable", "betting_allow",
                "auto_deposit", "transferpoint_permission", "apikey");
        entry.put("display_url", settings.get("display_url"));
        entry.put("show_web", settings.get("show_web"));
        entry.put("mobile", u.get("mobile"));
        JsonObject data = new JsonObject();
        data.add(u.get("id"), obj(entry));
        return with(ok(message), "data", data);
    }

    /**
     * data = {"appsetting": {<userid>: settings}, <userid>: user flags}. The app reads the user
     * from data[K] and the settings from data.appsetting[K] for each user key K. StarLine also
     * reads a top-level walletbalance.
     */
    private JsonObject checkAccount(Req r) {
        Map<String, String> user = pick(r.user, USER_FLAGS.toArray(new String[0]));
        user.put("walletbalance", r.user.get("balance"));
        JsonObject appsetting = new JsonObject();
        appsetting.add(r.user.get("id"), obj(settings));
        JsonObject data = new JsonObject();
        data.add("appsetting", appsetting);
        data.add(r.user.get("id"), obj(user));
        JsonObject o = ok("Account active");
        o.addProperty("walletbalance", r.user.get("balance"));
        o.add("data", data);
        return o;
    }

    // ------------------------------------------------------------------ markets and bids

    private void market(String kind, String gameid, String name, LocalTime now, int openMinutes, int closeMinutes) {
        markets.put(kind + ":" + gameid, rec("gameid", gameid, "name", name, "open_time", clock(now, openMinutes),
                "close_time", clock(now, closeMinutes), "game_status", "1", "market_status", "1",
                "_kind", kind, "_open", "", "_close", ""));
    }

    private Map<String, String> marketRow(Map<String, String> m) {
        boolean main = m.get("_kind").equals(MAIN);
        return rec("gameid", m.get("gameid"), "name", m.get("name"), "name_hindi", m.get("name"),
                "open_time", m.get("open_time"), "opentime_label", label(m.get("open_time")),
                "close_time", m.get("close_time"), "closetime_label", label(m.get("close_time")),
                "game_status", m.get("game_status"), "market_status", m.get("market_status"),
                "result", resultText(m), "open_result_status", String.valueOf(!m.get("_open").isEmpty()),
                "close_result_status", String.valueOf(!(main ? m.get("_close") : m.get("_open")).isEmpty()),
                "chart_url", baseUrl() + "/chart/" + m.get("_kind") + "/" + m.get("gameid"));
    }

    private static String resultText(Map<String, String> m) {
        String open = m.get("_open"), close = m.get("_close");
        switch (m.get("_kind")) {
            case GALI: return open.isEmpty() ? "**" : open;
            case STARLINE: return open.isEmpty() ? "***-*" : open + "-" + digitOf(open);
            default: return (open.isEmpty() ? "***-*" : open + "-" + digitOf(open))
                    + (close.isEmpty() ? "*-***" : digitOf(close) + "-" + close);
        }
    }

    private JsonObject rates(String kind) {
        JsonObject rates = new JsonObject();
        int id = 1;
        for (String[] t : GAME_TYPES.get(kind).values()) {
            rates.add(String.valueOf(id), obj(rec("id", String.valueOf(id), "game_type", t[0], "value", t[1], "rate", t[2])));
            id++;
        }
        JsonObject o = with(ok(), "rates", rates);
        o.addProperty("chart_url", baseUrl() + "/chart/" + kind);
        return o;
    }

    private JsonObject submit(String kind, Req r, JsonArray in) {
        Map<String, String> m = markets.get(kind + ":" + r.s("gameid"));
        Map<String, String[]> types = GAME_TYPES.get(kind);
        String tag = r.s("game_type");
        if (m == null) return fail("Market not found");
        if (!r.user.get("betting_allow").equals("1") || !r.user.get("user_demo").equals("0")) return fail("Betting is not allowed for this account");
        if (!m.get("market_status").equals("1") || !m.get("game_status").equals("1")) return fail("Market is closed today");
        if (!types.containsKey(tag)) return fail("Invalid game type");
        if (in.size() == 0) return fail("Add at least one bid");
        int min = toInt(settings.get("min_bid")), max = toInt(settings.get("max_bid")), total = 0;
        LocalDateTime now = LocalDateTime.now();
        List<Map<String, String>> made = new ArrayList<>();
        for (JsonElement e : in) {
            if (!e.isJsonObject()) return fail("Invalid bids");
            Req b = new Req();
            b.body = e.getAsJsonObject();
            int point = toInt(b.s("point"));
            if (point <= 0) return fail("Enter points");
            if (point < min) return fail("Minimum bid is " + min + " points");
            if (point > max) return fail("Maximum bid is " + max + " points");
            String session = "", digit = "", pana = "", pana2 = "";
            if (kind.equals(MAIN)) {
                session = b.s("session").toLowerCase(Locale.ROOT);
                if (session.isEmpty() && (tag.equals("jodidigit") || tag.equals("fullsangam"))) session = "open";
                if (!session.equals("open") && !session.equals("close")) return fail("Select open or close session");
                boolean close = session.equals("close");
                switch (tag) {
                    case "singledigit": digit = close && !b.s("closedigit").isEmpty() ? b.s("closedigit") : b.s("opendigit"); break;
                    case "jodidigit": digit = b.s("opendigit"); break;
                    case "halfsangam": digit = b.s("opendigit"); pana = b.s("openpana"); break;
                    case "fullsangam": pana = b.s("openpana"); pana2 = b.s("closepana"); break;
                    default: pana = close && !b.s("closepana").isEmpty() ? b.s("closepana") : b.s("openpana");
                }
                boolean beforeOpen = tag.equals("jodidigit") || tag.endsWith("sangam") || !close;
                if (!m.get("_close").isEmpty() || beforeOpen && !m.get("_open").isEmpty()) return fail("Result already declared, no bidding allowed");
                if (!now.toLocalTime().isBefore(LocalTime.parse(m.get(beforeOpen ? "open_time" : "close_time")))) {
                    return fail("Betting is closed for the " + (beforeOpen ? "open" : "close") + " session");
                }
            } else {
                if (tag.endsWith("pana")) pana = b.s("digit");
                else digit = b.s("digit");
                if (!m.get("_open").isEmpty()) return fail("Result already declared, no bidding allowed");
                if (!now.toLocalTime().isBefore(LocalTime.parse(m.get("open_time")))) return fail("Betting is closed for this market");
            }
            boolean valid = switch (tag) {
                case "singledigit", "leftdigit", "rightdigit" -> digit.matches("\\d");
                case "jodidigit" -> digit.matches("\\d\\d");
                case "halfsangam" -> digit.matches("\\d") && isPana(pana, null);
                case "fullsangam" -> isPana(pana, null) && isPana(pana2, null);
                default -> isPana(pana, tag);
            };
            if (!valid) return fail("Please enter valid digit");
            String what = tag.equals("halfsangam") ? digit + "-" + pana : tag.equals("fullsangam") ? pana + "-" + pana2
                    : pana.isEmpty() ? digit : pana;
            String text = m.get("name") + " " + types.get(tag)[0] + " " + what + (session.isEmpty() ? "" : " (" + session + ")");
            total += point;
            made.add(rec("bid_text", text, "bid_amount", String.valueOf(point), "bid_date", now.format(DATE),
                    "bid_time", now.format(TIME), "bid_datetime", now.format(DATE) + " " + now.format(TIME),
                    "_phone", r.user.get("mobile"), "_kind", kind, "_gameid", m.get("gameid"), "_tag", tag,
                    "_session", session, "_digit", digit, "_pana", pana, "_pana2", pana2, "_status", "pending", "_win", "0"));
        }
        if (total > toInt(r.user.get("balance"))) return fail("Wallet doesn't have sufficient points");
        for (Map<String, String> b : made) {
            Map<String, String> bid = rec("bid_id", String.valueOf(bids.size() + 1), "bid_refid", "B" + next());
            bid.putAll(b);
            bids.add(bid);
            move(r.user, -toInt(bid.get("bid_amount")), "Bid: " + bid.get("bid_text"), bid.get("bid_refid"));
        }
        JsonObject o = ok(made.size() + (made.size() == 1 ? " bid" : " bids") + " placed successfully");
        o.addProperty("walletbalance", r.user.get("balance"));
        return o;
    }

    /** true = won, false = lost, null = waiting for the other half of the result. */
    private static Boolean outcome(Map<String, String> b, Map<String, String> m) {
        String op = m.get("_open"), cp = m.get("_close"), tag = b.get("_tag");
        String digit = b.get("_digit"), pana = b.get("_pana");
        switch (m.get("_kind")) {
            case GALI:
                if (op.isEmpty()) return null;
                return digit.equals(tag.equals("leftdigit") ? op.substring(0, 1) : tag.equals("rightdigit") ? op.substring(1) : op);
            case STARLINE:
                if (op.isEmpty()) return null;
                return tag.equals("singledigit") ? digit.equals(digitOf(op)) : pana.equals(op);
            default:
                boolean open = b.get("_session").equals("open");
                switch (tag) {
                    case "singledigit":
                        return (open ? op : cp).isEmpty() ? null : digit.equals(digitOf(open ? op : cp));
                    case "singlepana": case "doublepana": case "triplepana":
                        return (open ? op : cp).isEmpty() ? null : pana.equals(open ? op : cp);
                    default:
                        if (op.isEmpty() || cp.isEmpty()) return null;
                        if (tag.equals("jodidigit")) return digit.equals(digitOf(op) + digitOf(cp));
                        if (tag.equals("fullsangam")) return pana.equals(op) && b.get("_pana2").equals(cp);
                        return open ? digit.equals(digitOf(op)) && pana.equals(cp) : digit.equals(digitOf(cp)) && pana.equals(op);
                }
        }
    }

    private static String digitOf(String pana) {
        int sum = 0;
        for (char c : pana.toCharArray()) sum += c - '0';
        return String.valueOf(sum % 10);
    }

    /** A pana's digits ascend with 0 counted as 10 ("120", "100", "000"); tag null allows any kind. */
    static boolean isPana(String p, String tag) {
        if (p == null || !p.matches("\\d{3}")) return false;
        int a = p.charAt(0) == '0' ? 10 : p.charAt(0) - '0', b = p.charAt(1) == '0' ? 10 : p.charAt(1) - '0',
                c = p.charAt(2) == '0' ? 10 : p.charAt(2) - '0';
        if (a > b || b > c) return false;
        int distinct = (int) p.chars().distinct().count();
        return tag == null || tag.equals("singlepana") && distinct == 3 || tag.equals("doublepana") && distinct == 2
                || tag.equals("triplepana") && distinct == 1;
    }

    private static List<String> digits(String tag) {
        List<String> out = new ArrayList<>();
        int n = switch (tag) {
            case "singledigit", "leftdigit", "rightdigit" -> 10;
            case "jodidigit" -> 100;
            case "singlepana", "doublepana", "triplepana", "halfsangam", "fullsangam" -> 1000;
            default -> 0;
        };
        for (int i = 0; i < n; i++) {
            String d = n == 10 ? String.valueOf(i) : n == 100 ? String.format("%02d", i) : String.format("%03d", i);
            if (n < 1000 || isPana(d, tag.endsWith("sangam") ? null : tag)) out.add(d);
        }
        return out;
    }

    /** Bids or wins of the caller for one kind, with dates in from..to (dd-MM-yyyy, both inclusive). */
    private JsonObject history(Req r, List<Map<String, String>> list, String kind, String dateKey) {
        LocalDate from, to;
        try {
            from = r.s("from").isEmpty() ? LocalDate.MIN : LocalDate.parse(r.s("from"), DATE);
            to = r.s("to").isEmpty() ? LocalDate.MAX : LocalDate.parse(r.s("to"), DATE);
        } catch (DateTimeParseException e) {
            return fail("Dates must be dd-MM-yyyy");
        }
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> x : mine(list, r.user.get("mobile"))) {
            LocalDate d = LocalDate.parse(x.get(dateKey), DATE);
            if (x.get("_kind").equals(kind) && !d.isBefore(from) && !d.isAfter(to)) out.add(x);
        }
        return with(ok(), "data", arr(newestFirst(out)));
    }

    // ------------------------------------------------------------------ wallet handlers

    private JsonObject withdraw(Req r) {
        Map<String, String> u = r.user;
        String target = r.s("target");
        int amount = toInt(r.s("amount"));
        if (!WITHDRAW_TARGETS.contains(target)) return fail("Please select an withdrawal option");
        if (!u.get("pin").equals(r.s("securitypin"))) return fail("Invalid security pin");
        LocalTime now = LocalTime.now();
        if (now.isBefore(LocalTime.parse(settings.get("withdraw_opentime"))) || now.isAfter(LocalTime.parse(settings.get("withdraw_closetime")))) {
            return fail("Withdraw Point request can be placed between " + settings.get("opentime_label") + " to " + settings.get("closetime_label"));
        }
        String range = range(amount, "withdrawal");
        if (range != null) return fail(range);
        String handle = target.equals("bankaccount") ? u.get("account_number") : u.get(target);
        if (handle.isEmpty()) return fail(target.equals("bankaccount") ? "Add your bank account first" : "Add your " + target + " number first");
        if (amount > toInt(u.get("balance"))) return fail("Wallet doesn't have sufficient points");
        LocalDateTime t = LocalDateTime.now();
        String id = "WD" + next();
        move(u, -amount, "Withdraw to " + target, id);
        withdrawals.add(rec("id", String.valueOf(withdrawals.size() + 1), "withdrawal_id", id, "withdraw_amount", String.valueOf(amount),
                "withdraw_status", "pending", "payment_note", "To " + target + " " + handle, "withdraw_date", t.format(DATE),
                "withdraw_time", t.format(TIME), "_phone", u.get("mobile"), "_target", target));
        JsonObject o = ok("Withdraw request placed successfully");
        o.addProperty("data", id);
        o.addProperty("walletbalance", u.get("balance"));
        return o;
    }

    private JsonObject transfer(Req r) {
        Map<String, String> u = r.user, to = users.get(r.s("phone"));
        int amount = toInt(r.s("amount"));
        if (!u.get("transferpoint_permission").equals("1")) return fail("Transfer is not allowed for this account");
        if (!u.get("pin").equals(r.s("securitypin"))) return fail("Invalid security pin");
        if (to == null || !to.get("verified").equals("1")) return fail("No user with mobile number " + r.s("phone"));
        if (to == u) return fail("You can't transfer points to yourself");
        String range = range(amount, "transfer");
        if (range != null) return fail(range);
        if (amount > toInt(u.get("balance"))) return fail("Wallet doesn't have sufficient points");
        String ref = "TR" + next();
        move(u, -amount, "Transfer to " + to.get("mobile"), ref);
        move(to, amount, "Transfer from " + u.get("mobile"), ref);
        JsonObject o = ok(amount + " points transferred to " + to.get("username"));
        o.addProperty("data", ref);
        o.addProperty("walletbalance", u.get("balance"));
        return o;
    }

    /** Adds (or, when negative, takes) points and records the credit or debit; returns the balance. */
    private int move(Map<String, String> u, int points, String note, String ref) {
        int balance = toInt(u.get("balance")) + points;
        u.put("balance", String.valueOf(balance));
        LocalDateTime now = LocalDateTime.now();
        txns.add(rec("id", String.valueOf(txns.size() + 1), "amount", String.valueOf(Math.abs(points)),
                "trxn_type", points >= 0 ? "credit" : "debit", "trxn_status", "success", "trxn_note", note,
                "txn_ref", ref, "bid_date", now.format(DATE), "bid_time", now.format(TIME),
                "_phone", u.get("mobile"), "_balance", String.valueOf(balance)));
        return balance;
    }

    /** null when amount is within settings min_<what>..max_<what>, else the message. */
    private String range(int amount, String what) {
        int min = toInt(settings.get("min_" + what)), max = toInt(settings.get("max_" + what));
        if (amount <= 0) return "Enter points";
        if (amount < min) return "Minimum " + what + " is " + min + " points";
        if (amount > max) return "Maximum " + what + " is " + max + " points";
        return null;
    }

    // ------------------------------------------------------------------ small helpers

    private Map<String, String> need(String phone) {
        Map<String, String> u = users.get(phone);
        if (u == null) throw new IllegalArgumentException("no user " + phone);
        return u;
    }

    private Map<String, String> needMarket(String kind, String gameid) {
        Map<String, String> m = markets.get(kind + ":" + gameid);
        if (m == null) throw new IllegalArgumentException("no market " + kind + ":" + gameid);
        return m;
    }

    private int next() {
        return ++seq;
    }

    private String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static String clock(LocalTime now, int minutes) {
        int s = Math.max(0, Math.min(86399, now.toSecondOfDay() / 60 * 60 + minutes * 60));
        return LocalTime.ofSecondOfDay(s).format(TIME);
    }

    private static String label(String hhmmss) {
        try {
            return LocalTime.parse(hhmmss).format(LABEL);
        } catch (DateTimeParseException e) {
            return hhmmss;
        }
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String first(Req r, String... keys) {
        for (String k : keys) if (!r.s(k).isEmpty()) return r.s(k);
        return "";
    }

    static Map<String, String> rec(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        return m;
    }

    private static Map<String, String> pick(Map<String, String> from, String... keys) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String k : keys) m.put(k, from.getOrDefault(k, ""));
        return m;
    }

    private static Map<String, String> find(List<Map<String, String>> list, String key, String value) {
        for (Map<String, String> x : list) if (x.get(key).equals(value)) return x;
        return null;
    }

    private static List<Map<String, String>> mine(List<Map<String, String>> list, String phone) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> x : list) if (phone.equals(x.get("_phone"))) out.add(new LinkedHashMap<>(x));
        return out;
    }

    private static List<Map<String, String>> newestFirst(List<Map<String, String>> list) {
        List<Map<String, String>> out = new ArrayList<>(list);
        java.util.Collections.reverse(out);
        return out;
    }

    /** A JSON object of the record's fields; internal fields (leading "_") stay out. */
    static JsonObject obj(Map<String, String> m) {
        JsonObject o = new JsonObject();
        m.forEach((k, v) -> {
            if (!k.startsWith("_")) o.addProperty(k, v == null ? "" : v);
        });
        return o;
    }

    static JsonArray arr(List<Map<String, String>> list) {
        JsonArray a = new JsonArray();
        for (Map<String, String> m : list) a.add(obj(m));
        return a;
    }

    /** An object keyed by each record's field (the app walks these with keys()). */
    static JsonObject keyed(List<Map<String, String>> list, String key) {
        JsonObject o = new JsonObject();
        for (Map<String, String> m : list) o.add(m.get(key), obj(m));
        return o;
    }

    private JsonObject displayed(List<Map<String, String>> list) {
        JsonObject o = with(ok(), "data", arr(list));
        o.addProperty("display_time", "5");
        return o;
    }

    static JsonObject with(JsonObject o, String key, Object value) {
        if (value instanceof JsonElement) o.add(key, (JsonElement) value);
        else o.addProperty(key, String.valueOf(value));
        return o;
    }

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        return o;
    }

    static JsonObject ok(String message) {
        JsonObject o = ok();
        o.addProperty("message", message);
        return o;
    }

    static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "failed");
        o.addProperty("message", message);
        return o;
    }
}
