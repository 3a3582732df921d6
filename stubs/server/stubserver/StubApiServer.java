/*
 * A stand-in for the app's API server, which can't be had here.
 * It reads its content (teams, series, matches, odds, players, news, media) from a JSON data file
 * at start and computes every answer of app.api.ApiService from that content and the request.
 * Run: java stubserver.StubApiServer <port> <data file>; tests use start(0, path), baseUrl(), stop().
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class StubApiServer {

    /** The data file shipped beside the server, relative to the project directory. */
    public static final Path DEFAULT_DATA = Paths.get("stubs", "server", "data.json");

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final JsonObject data;

    private StubApiServer(HttpServer http, JsonObject data) {
        this.http = http;
        this.data = data;
    }

    /** Starts a server on 127.0.0.1 at the given port (0 picks a free one) serving the given data file. */
    public static StubApiServer start(int port, Path dataFile) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StubApiServer server = new StubApiServer(http, data);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path dataFile = args.length > 1 ? Paths.get(args[1]) : DEFAULT_DATA;
        System.out.println("Stub API server listening on " + start(port, dataFile).baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            String origin = "http://" + (host != null ? host : "127.0.0.1:" + http.getAddress().getPort());
            Map<String, String> params = form(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) params.putAll(form(body));
            JsonElement answer = answer(ex.getRequestMethod() + " " + ex.getRequestURI().getPath(), params, body,
                    resolve(data, origin).getAsJsonObject(), origin);
            send(ex, answer == null ? 404 : 200, answer == null ? "{\"error\":\"not found\"}" : GSON.toJson(answer));
        } catch (RuntimeException e) {
            send(ex, 400, "{\"error\":" + GSON.toJson(String.valueOf(e.getMessage())) + "}");
        }
    }

    /** The answer to one call, or null for a path the server doesn't have. */
    private JsonElement answer(String route, Map<String, String> p, String body, JsonObject d, String origin) {
        JsonObject match = find(d.getAsJsonArray("matches"), "id", p.get("MatchId"));
        switch (route) {
            case "POST /links": {
                JsonArray msg = new JsonArray();
                JsonElement pname = body.isEmpty() ? null : JsonParser.parseString(body).getAsJsonObject().get("pname");
                if (pname != null && pname.getAsString().equals(str(d, "pname"))) {
                    msg.add(obj("link", origin + "/cricket/", "nlink", origin + "/news/"));
                }
                return obj("code", "200", "msg", msg);
            }
            case "GET /home": {
                JsonObject home = d.getAsJsonObject("home");
                JsonArray slides = new JsonArray();
                for (JsonElement s : home.getAsJsonArray("slides")) {
                    JsonObject post = mediaPost(find(d.getAsJsonArray("media"), "id", str(s, "media")), d);
                    slides.add(obj("id", s.getAsJsonObject().get("id"), "title", str(s, "title"), "type", post.get("type"),
                            "url", post.get("video"), "image", post.get("thumbnail"), "post", post));
                }
                JsonArray posts = new JsonArray();
                for (JsonElement id : home.getAsJsonArray("posts")) {
                    posts.add(mediaPost(find(d.getAsJsonArray("media"), "id", id.getAsString()), d));
                }
                return obj("slides", slides, "posts", posts);
            }
            case "GET /media": {
                List<JsonObject> media = filter(d, "media", m -> p.get("category") == null || p.get("category").isEmpty()
                        || str(m, "category").equals(p.get("category")));
                JsonArray page = new JsonArray();
                for (JsonObject m : slice(media, number(p.get("page"), 0), d.get("mediaPageSize").getAsInt())) {
                    page.add(mediaPost(m, d));
                }
                return page;
            }
            case "GET /cricket/live-matches": {
                List<JsonObject> shown = filter(d, "matches", m -> str(m, "state").equals("live")
                        || Math.abs(m.get("day").getAsInt()) <= 1);
                shown.sort(Comparator.comparing((JsonObject m) -> !str(m, "state").equals("live"))
                        .thenComparing(m -> -m.get("day").getAsInt()));
                JsonArray items = new JsonArray();
                for (JsonObject m : shown) {
                    boolean hasLive = m.has("live");
                    items.add(obj("MatchId", str(m, "id"), "jsondata", hasLive ? wrap("jsondata", matchInfo(m, d)) : "",
                            "jsonruns", hasLive ? wrap("jsonruns", merge(d, "runsDefaults", m, "runs")) : "",
                            "Result", str(m, "result"), "MatchTitle", str(m, "kind"), "Title", str(m, "title"),
                            "Time", str(m, "time"), "Date", date(m), "TeamA", team(d, m, "a", "name"),
                            "TeamB", team(d, m, "b", "name"), "TeamAImage", team(d, m, "a", "image"),
                            "TeamBImage", team(d, m, "b", "image")));
                }
                return items;
            }
            case "POST /cricket/live-line": {
                JsonArray items = new JsonArray();
                if (match != null) {
                    items.add(obj("jsondata", wrap("jsondata", matchInfo(match, d)),
                            "jsonruns", wrap("jsonruns", merge(d, "runsDefaults", match, "runs")),
                            "Appversion", str(d, "appVersion")));
                }
                return items;
            }
            case "POST /cricket/match-odds": {
                JsonArray odds = new JsonArray();
                if (match != null && match.has("odds")) {
                    for (JsonElement e : match.getAsJsonArray("odds")) {
                        JsonObject o = e.getAsJsonObject();
                        JsonArray session = o.getAsJsonArray("session"), rates = o.getAsJsonArray("rates");
                        odds.add(obj("SessionA", session.get(0), "SessionB", session.get(1),
                                "BattingTeam", teamOf(d, str(o, "team")).get("name"), "MrateA", rates.get(0),
                                "MrateB", rates.get(1), "Overs", str(o, "overs"), "Score", str(o, "score"),
                                "Time", date(match) + " " + str(o, "at")));
                    }
                }
                return obj("success", match != null, "data", odds);
            }
            case "POST /cricket/match-stats": {
                JsonArray details = new JsonArray();
                if (match != null) details.add(matchDetail(match, d));
                return obj("success", match != null, "data", details);
            }
            case "POST /cricket/playing-xi": {
                JsonArray players = new JsonArray();
                if (match != null) {
                    players.addAll(squad(d, match, "a", "Team A"));
                    players.addAll(squad(d, match, "b", "Team B"));
                }
                return obj("success", match != null, "data", players);
            }
            case "GET /cricket/upcoming-matches":
                return obj("success", true, "data", rows(d, m -> str(m, "state").equals("upcoming")));
            case "GET /cricket/series-matches":
                return obj("success", true, "data", rows(d, m -> true));
            case "GET /cricket/schedule":
                return obj("success", true, "matches", rows(d, m -> str(m, "state").equals("upcoming")));
            case "GET /cricket/match-list":
                return obj("success", true, "matches", rows(d, m -> !str(m, "state").equals("finished")));
            case "GET /cricket/series": {
                JsonArray series = new JsonArray();
                for (JsonElement s : d.getAsJsonArray("series")) {
                    series.add(obj("seriesid", s.getAsJsonObject().get("id"), "seriesname", str(s, "name"),
                            "startdate", date(s, "startDay"), "enddate", date(s, "endDay")));
                }
                return series;
            }
            case "POST /cricket/series-results": {
                JsonArray results = new JsonArray();
                for (JsonObject m : byDay(filter(d, "matches", m -> str(m, "series").equals(p.get("seriesid"))), 1)) {
                    results.add(obj("MatchId", str(m, "id"), "MatchType", str(m, "kind"), "MatchName", str(m, "title"),
                            "Venue", str(m, "venue"), "MatchTime", date(m) + " " + str(m, "time"),
                            "LeftTeamName", team(d, m, "a", "name"), "RightTeamName", team(d, m, "b", "name"),
                            "LeftTeamImage", team(d, m, "a", "image"), "RightTeamImage", team(d, m, "b", "image"),
                            "Result", str(m, "result")));
                }
                return results;
            }
            case "POST /cricket/points-table":
                return pointsTable(d, find(d.getAsJsonArray("series"), "id", p.get("seriesid")));
            case "POST /cricket/match-results": {
                List<JsonObject> finished = byDay(filter(d, "matches", m -> str(m, "state").equals("finished")), -1);
                int start = number(p.get("start"), 0), end = Math.min(number(p.get("end"), 0), finished.size());
                JsonArray results = new JsonArray();
                for (int i = Math.max(start, 1) - 1; start > 0 && i < end; i++) {
                    JsonObject m = finished.get(i);
                    results.add(obj("MatchId", str(m, "id"), "MatchTitle", str(m, "kind"), "MatchName", title(d, m),
                            "Title", str(m, "title"), "Venue", str(m, "venue"), "MatchTime", date(m) + " " + str(m, "time"),
                            "LeftTeam", team(d, m, "a", "name"), "RightTeam", team(d, m, "b", "name"),
                            "Result", str(m, "result"), "LeftTeamImage", team(d, m, "a", "image"),
                            "RightTeamImage", team(d, m, "b", "image")));
                }
                return obj("data", results);
            }
            case "GET /news/posts": {
                List<JsonObject> news = filter(d, "news", n -> true);
                news.sort(Comparator.comparing((JsonObject n) -> str(n, "date")).reversed());
                int size = d.get("newsPageSize").getAsInt(), page = number(p.get("page"), 1);
                JsonArray posts = new JsonArray();
                for (JsonObject n : page < 1 ? List.<JsonObject>of() : slice(news, page - 1, size)) {
                    String slug = str(n, "title").toLowerCase().replaceAll("[^a-z0-9]+", "-");
                    JsonArray attachments = new JsonArray();
                    attachments.add(obj("guid", str(n, "image"), "post_name", slug + "-image", "post_title", str(n, "title")));
                    posts.add(obj("ID", n.get("id"), "post_title", str(n, "title"), "post_content", str(n, "content"),
                            "post_date", str(n, "date"), "post_date_gmt", str(n, "date"), "post_name", slug,
                            "post_status", "publish", "post_type", "post", "post_author", 1,
                            "guid", origin + "/news/?p=" + str(n, "id"), "attachments", attachments));
                }
                return obj("data", posts, "totalPage", (news.size() + size - 1) / size, "currentPage", page);
            }
            default:
                return null;
        }
    }

    /** The match's live object over the defaults, with the values the server knows from the match itself. */
    private static JsonObject matchInfo(JsonObject m, JsonObject d) {
        JsonObject info = merge(d, "liveDefaults", m, "live");
        String state = str(m, "state");
        info.addProperty("Status", state.equals("live") ? "1" : state.equals("upcoming") ? "0" : "2");
        info.addProperty("MatchId", str(m, "id"));
        info.addProperty("MatchType", str(m, "kind"));
        info.addProperty("TeamA", team(d, m, "a", "name"));
        info.addProperty("TeamB", team(d, m, "b", "name"));
        info.addProperty("TeamAImage", team(d, m, "a", "image"));
        info.addProperty("TeamBImage", team(d, m, "b", "image"));
        if (str(info, "ScoreSummary").isEmpty()) {
            info.addProperty("ScoreSummary", title(d, m) + " | " + str(m, "venue") + ", " + str(m, "city"));
        }
        return info;
    }

    private static JsonObject matchDetail(JsonObject m, JsonObject d) {
        JsonObject series = find(d.getAsJsonArray("series"), "id", str(m, "series"));
        String info = "<table><tr><td>Series</td><td>" + str(series, "name") + "</td></tr><tr><td>Venue</td><td>"
                + str(m, "venue") + ", " + str(m, "city") + "</td></tr><tr><td>Date</td><td>" + date(m) + " "
                + str(m, "time") + "</td></tr><tr><td>Format</td><td>" + str(m, "kind") + "</td></tr></table>";
        StringBuilder squads = new StringBuilder();
        for (String side : new String[]{"a", "b"}) {
            squads.append("<h4>").append(team(d, m, side, "name")).append("</h4><p>");
            for (JsonElement pl : teamOf(d, str(m, side)).getAsJsonArray("players")) {
                squads.append(str(pl, "name")).append(" (").append(str(pl, "role")).append(")")
                        .append(str(pl, "captain").equals("1") ? " *" : "").append("<br>");
            }
            squads.append("</p>");
        }
        String state = str(m, "state");
        String third = state.equals("finished") ? "<p>" + str(m, "result") + "</p>"
                : state.equals("live") ? "<p>" + str(matchInfo(m, d), "ScoreSummary") + "</p>" : "";
        return obj("Title", title(d, m), "FirstTabTitle", "Info", "FirstTabData", info,
                "SecondTabTitle", "Squads", "SecondTabData", squads.toString(),
                "ThirdTabTitle", state.equals("finished") ? "Result" : state.equals("live") ? "Live" : "",
                "ThirdTabData", third);
    }

    /** The players of one side, with their figures in this match (zero when they have none). */
    private static JsonArray squad(JsonObject d, JsonObject m, String side, String label) {
        JsonObject scores = m.has("scores") ? m.getAsJsonObject("scores") : new JsonObject();
        JsonArray out = new JsonArray();
        for (JsonElement e : teamOf(d, str(m, side)).getAsJsonArray("players")) {
            JsonObject pl = e.getAsJsonObject();
            JsonArray s = scores.has(str(pl, "name")) ? scores.getAsJsonArray(str(pl, "name")) : null;
            out.add(obj("Team", label, "Name", str(pl, "name"), "Role", str(pl, "role"), "SquadType", pl.get("squad"),
                    "Innings", m.has("innings") ? m.get("innings").getAsInt() : 1, "TeamName", team(d, m, side, "name"),
                    "Score", s == null ? 0 : s.get(0).getAsInt(), "Balls", s == null ? 0 : s.get(1).getAsInt(),
                    "Fours", s == null ? 0 : s.get(2).getAsInt(), "Sixes", s == null ? 0 : s.get(3).getAsInt(),
                    "CaptainFlag", pl.has("captain") ? pl.get("captain").getAsInt() : 0, "PlayerName", str(pl, "name"),
                    "OutBy", s == null ? "" : s.get(4).getAsString(), "PlayerImage", str(pl, "image")));
        }
        return out;
    }

    /** Points from the won/tied/no-result counts (2/1/1), ordered by points, then net run rate. */
    private static JsonObject pointsTable(JsonObject d, JsonObject series) {
        JsonArray entries = new JsonArray();
        if (series != null && series.has("table")) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : series.getAsJsonArray("table")) {
                JsonObject t = e.getAsJsonObject();
                int won = t.get("won").getAsInt(), lost = t.get("lost").getAsInt();
                int tied = t.get("tied").getAsInt(), nr = t.get("nr").getAsInt();
                JsonObject team = teamOf(d, str(t, "team"));
                rows.add(obj("SeriesId", series.get("id"), "TeamName", str(team, "name"), "TeamImage", str(team, "image"),
                        "Url", "", "Matches", won + lost + tied + nr, "Won", won, "Lost", lost, "Tied", tied, "NR", nr,
                        "Pts", 2 * won + tied + nr, "NRR", str(t, "nrr")));
            }
            rows.sort(Comparator.comparing((JsonObject r) -> -r.get("Pts").getAsInt())
                    .thenComparing(r -> -Double.parseDouble(str(r, "NRR"))));
            rows.forEach(entries::add);
        }
        return obj("success", entries.size() > 0, "msg", entries.size() > 0 ? "" : "No points table", "pointsst", entries);
    }

    /** One row of the match lists, with every key that any of the list screens reads. */
    private static JsonArray rows(JsonObject d, Predicate<JsonObject> which) {
        JsonArray out = new JsonArray();
        for (JsonObject m : byDay(filter(d, "matches", which), 1)) {
            JsonObject series = find(d.getAsJsonArray("series"), "id", str(m, "series"));
            String state = str(m, "state"), when = date(m) + " " + str(m, "time");
            out.add(obj("Id", str(m, "id"), "MatchId", str(m, "id"), "Name", str(m, "title") + ", " + str(series, "name"),
                    "Series", str(series, "name"), "SeriesName", str(series, "name"), "MatchName", title(d, m),
                    "MatchType", str(m, "kind"), "Status", Character.toUpperCase(state.charAt(0)) + state.substring(1),
                    "Date", date(m), "Time", str(m, "time"), "MatchDate", date(m), "MatchTime", when,
                    "StartDate", when, "City", str(m, "city"), "Venue", str(m, "venue"), "Result", str(m, "result"),
                    "Url", "", "Link", "", "TeamA", team(d, m, "a", "name"), "TeamB", team(d, m, "b", "name"),
                    "TeamOne", team(d, m, "a", "name"), "TeamTwo", team(d, m, "b", "name"),
                    "TeamAImage", team(d, m, "a", "image"), "TeamBImage", team(d, m, "b", "image"),
                    "TeamOneLogo", team(d, m, "a", "image"), "TeamTwoLogo", team(d, m, "b", "image")));
        }
        return out;
    }

    private static JsonObject mediaPost(JsonObject m, JsonObject d) {
        JsonObject user = d.getAsJsonObject("users").getAsJsonObject(str(m, "userid"));
        return obj("id", m.get("id"), "title", str(m, "title"), "type", str(m, "type"), "thumbnail", str(m, "image"),
                "video", str(m, "video"), "original", m.has("video") ? str(m, "video") : str(m, "image"),
                "user", str(user, "name"), "userimage", str(user, "image"), "userid", m.get("userid"),
                "views", m.get("views"), "created", str(m, "created"), "content", str(m, "content"),
                "shares", m.get("shares"), "trusted", user.get("trusted"));
    }

    private static String title(JsonObject d, JsonObject m) {
        return team(d, m, "a", "name") + " vs " + team(d, m, "b", "name") + ", " + str(m, "title");
    }

    private static String date(JsonObject m) {
        return date(m, "day");
    }

    /** The date that lies the given number of days (o[key]) from today, as dd-MM-yyyy. */
    private static String date(JsonElement o, String key) {
        return LocalDate.now().plusDays(o.getAsJsonObject().get(key).getAsInt()).format(DAY);
    }

    private static JsonObject teamOf(JsonObject d, String code) {
        return d.getAsJsonObject("teams").getAsJsonObject(code);
    }

    private static String team(JsonObject d, JsonObject m, String side, String key) {
        return str(teamOf(d, str(m, side)), key);
    }

    /** Defaults d[defaults] overlaid with m[own] (when the match has one). */
    private static JsonObject merge(JsonObject d, String defaults, JsonObject m, String own) {
        JsonObject out = d.getAsJsonObject(defaults).deepCopy();
        if (m.has(own)) m.getAsJsonObject(own).entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        return out;
    }

    private static String wrap(String key, JsonObject value) {
        return GSON.toJson(obj(key, value));
    }

    private static List<JsonObject> filter(JsonObject d, String list, Predicate<JsonObject> which) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : d.getAsJsonArray(list)) {
            if (which.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** Sorted by day: direction 1 = earliest first, -1 = latest first; ties by id. */
    private static List<JsonObject> byDay(List<JsonObject> matches, int direction) {
        matches.sort(Comparator.comparing((JsonObject m) -> direction * m.get("day").getAsInt())
                .thenComparing(m -> m.get("id").getAsInt()));
        return matches;
    }

    private static <T> List<T> slice(List<T> list, int page, int size) {
        int from = Math.min(Math.max(page, 0) * size, list.size());
        return list.subList(from, Math.min(from + size, list.size()));
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (value != null && str(e, key).equals(value.trim())) return e.getAsJsonObject();
        }
        return null;
    }

    /** A copy of the content where every path starting with "/" names this server. */
    private static JsonElement resolve(JsonElement e, String origin) {
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(en -> out.add(en.getKey(), resolve(en.getValue(), origin)));
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            e.getAsJsonArray().forEach(x -> out.add(resolve(x, origin)));
            return out;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/")) {
            return new JsonPrimitive(origin + e.getAsString());
        }
        return e;
    }

    private static String str(JsonElement o, String key) {
        JsonElement v = o == null ? null : o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            o.add((String) keysAndValues[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    private static int number(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
