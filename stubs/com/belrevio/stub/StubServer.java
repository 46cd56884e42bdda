/*
 * Stand-in for the two outside servers the app talks to: the backend API (NetworkManager.getRetrofit(),
 * served here under /api/v1/) and the bus-location API (NetworkManager.getBaseRetrofit(true), served
 * under /rest/). Written from the app's Retrofit interfaces and the code that reads each answer.
 * It listens on 127.0.0.1 at a free port, loads /com/belrevio/stub/data.json from the class path and
 * keeps every change (accounts, attached bookings, moved or rated tickets) in memory. Point the app at
 * it with the system properties belrevio.backend.url = backendUrl() and belrevio.buslocation.url = busUrl().
 */
package com.belrevio.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx");
    private static final DateTimeFormatter HISTORY = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss xx");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");
    private static final String[] PROFILE_FIELDS = {"name", "last_name", "passport", "birthday", "phone", "prefix", "gender"};
    private static final Pattern USER_PATH = Pattern.compile("(tickets|seasontickets)/(\\d+)/");
    private static final Pattern BUS_PATH = Pattern.compile("o/([^/]+)/g/([^/]+)/loc");

    private final HttpServer server;
    private final ZoneId zone = ZoneId.systemDefault();
    private final LocalDate today = LocalDate.now();
    private final JsonObject data;
    private final List<String> requests = new ArrayList<>();
    private final Map<Integer, JsonObject> schedules = new HashMap<>();
    private final Map<Integer, JsonObject> routeOfSchedule = new HashMap<>();
    /** Trip id -> {id, schedule, date, ocupation, and time_from/time_to when the data fixed them}. */
    private final Map<Integer, JsonObject> trips = new LinkedHashMap<>();
    private final Map<String, Integer> busPolls = new HashMap<>();
    private int nextAccountId = 1;
    private int nextTripId = 1;

    private StubServer() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/com/belrevio/stub/data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement a : data.getAsJsonArray("accounts"))
            nextAccountId = Math.max(nextAccountId, a.getAsJsonObject().get("id").getAsInt() + 1);
        for (JsonElement r : data.getAsJsonArray("routes"))
            for (JsonElement s : r.getAsJsonObject().getAsJsonArray("schedules")) {
                schedules.put(s.getAsJsonObject().get("id").getAsInt(), s.getAsJsonObject());
                routeOfSchedule.put(s.getAsJsonObject().get("id").getAsInt(), r.getAsJsonObject());
            }
        LocalDateTime now = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES);
        for (JsonElement e : data.getAsJsonArray("trips")) {
            JsonObject d = e.getAsJsonObject();
            JsonObject trip = new JsonObject();
            trip.add("id", d.get("id"));
            trip.add("schedule", d.get("schedule"));
            trip.add("ocupation", d.get("ocupation"));
            if (d.has("minutes")) {
                // A trip running around now: it starts that many minutes from the server's start.
                JsonObject schedule = schedules.get(d.get("schedule").getAsInt());
                LocalDateTime start = now.plusMinutes(d.get("minutes").getAsLong());
                long length = ChronoUnit.MINUTES.between(LocalTime.parse(str(schedule, "time_from")), LocalTime.parse(str(schedule, "time_to")));
                trip.addProperty("date", start.toLocalDate().toString());
                trip.addProperty("time_from", start.toLocalTime().format(TIME));
                trip.addProperty("time_to", start.plusMinutes(length).toLocalTime().format(TIME));
            } else {
                trip.addProperty("date", today.plusDays(d.get("day").getAsLong()).toString());
            }
            trips.put(d.get("id").getAsInt(), trip);
            nextTripId = Math.max(nextTripId, d.get("id").getAsInt() + 1);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    public static StubServer start() {
        try {
            StubServer stub = new StubServer();
            stub.server.start();
            return stub;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String backendUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v1/";
    }

    public String busUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/rest/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Every request received so far, oldest first, as "METHOD /path?query body" with query and form body URL-decoded. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer stub = start();
        System.out.println("belrevio.backend.url=" + stub.backendUrl());
        System.out.println("belrevio.buslocation.url=" + stub.busUrl());
        Thread.currentThread().join();
    }

    // region HTTP

    private static final class Reply {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Reply reply;
        synchronized (this) {
            requests.add(method + " " + path + (query == null ? "" : "?" + decode(query)) + (body.isEmpty() ? "" : " " + decode(body)));
            try {
                reply = route(method, path, form(query), form(body));
            } catch (RuntimeException e) {
                reply = error(500, 1, String.valueOf(e));
            }
        }
        byte[] bytes = reply.body == null ? new byte[0] : new Gson().toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        if (reply.body != null)
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0)
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        exchange.close();
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static Map<String, String> form(String s) {
        Map<String, String> map = new HashMap<>();
        if (s != null && !s.isEmpty())
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                map.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        return map;
    }

    private static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    /** Error body {"error": {"code", "message"}}; codes follow the app's ApiError codes. */
    private static Reply error(int status, int code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("message", message);
        JsonObject o = new JsonObject();
        o.add("error", e);
        return new Reply(status, o);
    }

    private Reply route(String method, String path, Map<String, String> q, Map<String, String> f) {
        if (path.startsWith("/rest/"))
            return busLocation(method, path.substring("/rest/".length()), q);
        if (!path.startsWith("/api/v1/"))
            return error(404, 6, "Not found");
        String p = path.substring("/api/v1/".length());
        switch (method + " " + p) {
            case "GET prefixes/": {
                JsonObject o = new JsonObject();
                o.add("prefixes", data.get("prefixes").deepCopy());
                return ok(o);
            }
            case "GET configuration/":
                return ok(data.get("configuration").deepCopy());
            case "GET incidents/": {
                JsonObject o = new JsonObject();
                for (String kind : new String[]{"alert", "critical"}) {
                    JsonArray list = new JsonArray();
                    for (JsonElement a : data.getAsJsonObject("incidents").getAsJsonArray(kind))
                        if (a.getAsJsonObject().get("active").getAsBoolean())
                            list.add(a.deepCopy());
                    o.add(kind, list);
                }
                return ok(o);
            }
            case "POST register/": return register(f);
            case "POST register/social/": return registerSocial(f);
            case "POST login/": return login(f);
            case "POST reset/": return reset(f);
            case "PATCH update/": return update(f);
            case "POST unsubscribe/": return unsubscribe(f);
            case "POST tickets/add/": return addTicket(f);
            case "POST tickets/add/qr/": return addQRTicket(f);
            case "GET tickets/times/": return times(q);
            case "PATCH tickets/": return updateTicket(f);
            case "POST rates/": return rate(f);
            default:
                break;
        }
        Matcher m = USER_PATH.matcher(p);
        if (method.equals("GET") && m.matches()) {
            JsonObject account = account(m.group(2));
            if (account == null)
                return error(460, 2, "User not found");
            return ok(m.group(1).equals("tickets") ? ticketsReply(account) : seasonTickets(account));
        }
        return error(404, 6, "Not found");
    }

    // endregion

    // region Accounts

    private JsonArray accounts() {
        return data.getAsJsonArray("accounts");
    }

    private JsonObject account(String userId) {
        for (JsonElement a : accounts())
            if (a.getAsJsonObject().get("id").getAsString().equals(userId))
                return a.getAsJsonObject();
        return null;
    }

    private JsonObject accountByEmail(String email) {
        for (JsonElement a : accounts())
            if (email != null && email.trim().equalsIgnoreCase(str(a.getAsJsonObject(), "email")))
                return a.getAsJsonObject();
        return null;
    }

    private JsonObject newAccount(String email, String password) {
        JsonObject a = new JsonObject();
        a.addProperty("id", nextAccountId++);
        a.addProperty("email", email);
        a.addProperty("password", password);
        a.addProperty("token", "tok-" + UUID.randomUUID());
        a.addProperty("subscribed_to_prime", false);
        a.add("profile", new JsonObject());
        a.add("bookings", new JsonArray());
        accounts().add(a);
        return a;
    }

    /** Keeps the device, push and app fields a call sent (everything that is not account or profile data). */
    private static void storeDevice(JsonObject account, Map<String, String> f) {
        JsonObject device = account.has("device") ? account.getAsJsonObject("device") : new JsonObject();
        for (Map.Entry<String, String> e : f.entrySet())
            if (!List.of(PROFILE_FIELDS).contains(e.getKey()) && !List.of("user_id", "email", "password", "social_id", "social_type").contains(e.getKey()))
                device.addProperty(e.getKey(), e.getValue());
        account.add("device", device);
    }

    /** {"user": AppUser}: id, token, email, subscribed_to_prime and the profile in the app's keys. */
    private JsonObject userReply(JsonObject account) {
        JsonObject stored = account.getAsJsonObject("profile");
        JsonObject profile = new JsonObject();
        for (String key : new String[]{"name", "last_name", "passport", "gender"})
            if (stored.has(key))
                profile.add(key, stored.get(key));
        if (stored.has("birthday"))
            profile.addProperty("birthday_date", LocalDate.parse(str(stored, "birthday")).atStartOfDay(zone).format(ISO));
        JsonObject prefix = stored.has("prefix") ? prefix(str(stored, "prefix")) : null;
        if (prefix != null)
            profile.add("prefix", prefix.deepCopy());
        if (stored.has("phone"))
            profile.addProperty("mobilephone", prefix == null ? str(stored, "phone") : "+" + str(prefix, "prefix") + " " + str(stored, "phone"));
        JsonObject user = new JsonObject();
        user.add("id", account.get("id"));
        user.add("token", account.get("token"));
        user.add("email", account.get("email"));
        user.add("subscribed_to_prime", account.get("subscribed_to_prime"));
        user.add("profile", profile);
        JsonObject o = new JsonObject();
        o.add("user", user);
        return o;
    }

    private JsonObject prefix(String id) {
        for (JsonElement p : data.getAsJsonArray("prefixes"))
            if (p.getAsJsonObject().get("id").getAsString().equals(id))
                return p.getAsJsonObject();
        return null;
    }

    private Reply register(Map<String, String> f) {
        if (isEmpty(f.get("email")) || isEmpty(f.get("password")))
            return error(400, 100, "email and password are required");
        if (accountByEmail(f.get("email")) != null)
            return new Reply(406, null);
        JsonObject account = newAccount(f.get("email").trim(), f.get("password"));
        storeDevice(account, f);
        return ok(userReply(account));
    }

    private Reply registerSocial(Map<String, String> f) {
        if (isEmpty(f.get("social_type")) || isEmpty(f.get("social_id")))
            return error(400, 100, "social_type and social_id are required");
        JsonObject account = null;
        for (JsonElement a : accounts())
            if (f.get("social_type").equals(str(a.getAsJsonObject(), "social_type")) && f.get("social_id").equals(str(a.getAsJsonObject(), "social_id")))
                account = a.getAsJsonObject();
        if (account == null && !isEmpty(f.get("email")))
            account = accountByEmail(f.get("email"));
        if (account == null) {
            account = newAccount(isEmpty(f.get("email")) ? null : f.get("email").trim(), null);
            if (!isEmpty(f.get("name")))
                account.getAsJsonObject("profile").addProperty("name", f.get("name"));
            if (!isEmpty(f.get("lastname")))
                account.getAsJsonObject("profile").addProperty("last_name", f.get("lastname"));
        }
        account.addProperty("social_type", f.get("social_type"));
        account.addProperty("social_id", f.get("social_id"));
        storeDevice(account, f);
        return ok(userReply(account));
    }

    private Reply login(Map<String, String> f) {
        JsonObject account = accountByEmail(f.get("email"));
        if (account == null || f.get("password") == null || !f.get("password").equals(str(account, "password")))
            return error(401, 3, "Wrong email or password");
        return ok(userReply(account));
    }

    private Reply reset(Map<String, String> f) {
        JsonObject account = accountByEmail(f.get("email"));
        if (account == null)
            return error(460, 2, "User not found");
        account.addProperty("reset_requested", true);
        return ok(new JsonObject());
    }

    private Reply update(Map<String, String> f) {
        JsonObject account = account(f.get("user_id"));
        if (account == null)
            return error(460, 2, "User not found");
        String birthday = f.get("birthday");
        if (birthday != null) {
            try {
                birthday = birthday.contains("/") ? LocalDate.parse(birthday, DateTimeFormatter.ofPattern("dd/MM/yyyy")).toString()
                        : LocalDate.parse(birthday.substring(0, Math.min(10, birthday.length()))).toString();
            } catch (DateTimeParseException e) {
                return error(400, 100, "Bad birthday: " + birthday);
            }
        }
        if (f.containsKey("prefix") && prefix(f.get("prefix")) == null)
            return error(400, 100, "Unknown prefix: " + f.get("prefix"));
        JsonObject profile = account.getAsJsonObject("profile");
        for (String key : PROFILE_FIELDS)
            if (f.containsKey(key))
                profile.addProperty(key, key.equals("birthday") ? birthday : f.get(key));
        storeDevice(account, f);
        return ok(userReply(account));
    }

    private Reply unsubscribe(Map<String, String> f) {
        JsonObject account = account(f.get("user_id"));
        if (account == null)
            return error(460, 2, "User not found");
        if (f.get("password") == null || !f.get("password").equals(str(account, "password")))
            return error(401, 3, "Wrong password");
        accounts().remove(account);
        return ok(new JsonObject());
    }

    // endregion

    // region Tickets

    private List<JsonObject> bookings() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement b : data.getAsJsonArray("bookings"))
            list.add(b.getAsJsonObject());
        return list;
    }

    private static List<JsonObject> tickets(JsonObject booking) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement t : booking.getAsJsonArray("tickets"))
            list.add(t.getAsJsonObject());
        return list;
    }

    private JsonObject bookingOfTicket(String ticketId) {
        for (JsonObject b : bookings())
            for (JsonObject t : tickets(b))
                if (str(t, "id").equals(ticketId))
                    return b;
        return null;
    }

    private static JsonObject ticket(JsonObject booking, String ticketId) {
        for (JsonObject t : tickets(booking))
            if (str(t, "id").equals(ticketId))
                return t;
        return null;
    }

    private static boolean owns(JsonObject account, JsonObject booking) {
        return booking != null && account.getAsJsonArray("bookings").contains(booking.get("reference"));
    }

    private static void attach(JsonObject account, JsonObject booking) {
        if (!owns(account, booking))
            account.getAsJsonArray("bookings").add(booking.get("reference"));
    }

    /** {"tickets": [...], "total": n}: the account's tickets in trip order. */
    private JsonObject ticketsReply(JsonObject account) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : bookings())
            if (owns(account, b))
                for (JsonObject t : tickets(b))
                    list.add(ticketJson(b, t));
        list.sort(Comparator.comparing((JsonObject t) -> str(t, "trip_date") + " " + str(t, "time_from")));
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        JsonObject o = new JsonObject();
        o.add("tickets", array);
        o.addProperty("total", list.size());
        return o;
    }

    /** A ticket in the app's keys: route, booking and passenger data plus the trip it is on now. */
    private JsonObject ticketJson(JsonObject booking, JsonObject ticket) {
        JsonObject trip = trips.get(ticket.get("trip").getAsInt());
        JsonObject schedule = schedules.get(trip.get("schedule").getAsInt());
        JsonObject t = new JsonObject();
        for (Map.Entry<String, JsonElement> e : routeOfSchedule.get(trip.get("schedule").getAsInt()).entrySet())
            if (!e.getKey().equals("id") && !e.getKey().equals("schedules"))
                t.add(e.getKey(), e.getValue().deepCopy());
        for (Map.Entry<String, JsonElement> e : booking.entrySet())
            if (!e.getKey().equals("tickets"))
                t.add(e.getKey(), e.getValue().deepCopy());
        for (Map.Entry<String, JsonElement> e : ticket.entrySet())
            if (!e.getKey().equals("trip"))
                t.add(e.getKey(), e.getValue().deepCopy());
        t.addProperty("trip_id", trip.get("id").getAsString());
        t.addProperty("trip_date", str(trip, "date"));
        t.addProperty("route_schedule_id", schedule.get("id").getAsString());
        String from = trip.has("time_from") ? str(trip, "time_from") : str(schedule, "time_from");
        String to = trip.has("time_to") ? str(trip, "time_to") : str(schedule, "time_to");
        t.addProperty("time_from", from);
        t.addProperty("time_to", to);
        t.addProperty("main_time_from", from);
        t.addProperty("main_time_to", to);
        t.add("bus", schedule.get("bus"));
        if (schedule.has("reten"))
            t.add("reten", schedule.get("reten"));
        String place = t.has("hotel_from_latitude") ? "hotel_from" : "location_from";
        t.add("latitude", t.get(place + "_latitude"));
        t.add("longitude", t.get(place + "_longitude"));
        return t;
    }

    private Reply addTicket(Map<String, String> f) {
        JsonObject account = account(f.get("user_id"));
        if (account == null)
            return error(460, 2, "User not found");
        String number = f.getOrDefault("ticket_id", "").trim();
        for (JsonObject b : bookings()) {
            boolean numberMatches = str(b, "reference").equalsIgnoreCase(number) || ticket(b, number) != null;
            for (JsonObject t : tickets(b))
                if (numberMatches && str(t, "firstname").equalsIgnoreCase(f.getOrDefault("firstname", "").trim())
                        && str(t, "lastname").equalsIgnoreCase(f.getOrDefault("lastname", "").trim())) {
                    attach(account, b);
                    return ok(ticketsReply(account));
                }
        }
        return error(404, 6, "Ticket not found");
    }

    private Reply addQRTicket(Map<String, String> f) {
        JsonObject account = account(f.get("user_id"));
        if (account == null)
            return error(460, 2, "User not found");
        for (JsonObject b : bookings())
            for (JsonObject t : tickets(b))
                if (str(t, "qr_code").equals(f.get("qr_code"))) {
                    attach(account, b);
                    return ok(ticketsReply(account));
                }
        return error(404, 6, "Ticket not found");
    }

    /** The trip of a schedule on a date, made (with the schedule's ocupation) the first time it is asked for. */
    private JsonObject tripFor(JsonObject schedule, LocalDate date) {
        for (JsonObject trip : trips.values())
            if (trip.get("schedule").getAsInt() == schedule.get("id").getAsInt() && str(trip, "date").equals(date.toString()) && !trip.has("time_from"))
                return trip;
        JsonObject trip = new JsonObject();
        trip.addProperty("id", nextTripId);
        trip.add("schedule", schedule.get("id"));
        trip.addProperty("date", date.toString());
        trip.add("ocupation", schedule.get("ocupation"));
        trips.put(nextTripId++, trip);
        return trip;
    }

    /** Other passengers plus the bookings' tickets now on the trip. */
    private int ocupation(JsonObject trip) {
        int n = trip.get("ocupation").getAsInt();
        for (JsonObject b : bookings())
            for (JsonObject t : tickets(b))
                if (t.get("trip").getAsInt() == trip.get("id").getAsInt())
                    n++;
        return n;
    }

    private Reply times(Map<String, String> q) {
        JsonObject booking = bookingOfTicket(q.get("ticket_id"));
        if (booking == null)
            return error(404, 6, "Ticket not found");
        LocalDate date;
        LocalTime time;
        try {
            date = LocalDate.parse(q.getOrDefault("date", ""));
            time = LocalTime.parse(q.getOrDefault("time", ""));
        } catch (DateTimeParseException e) {
            return error(400, 100, "Bad date or time");
        }
        JsonObject current = trips.get(ticket(booking, q.get("ticket_id")).get("trip").getAsInt());
        JsonObject route = routeOfSchedule.get(current.get("schedule").getAsInt());
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement s : route.getAsJsonArray("schedules"))
            if (!LocalTime.parse(str(s.getAsJsonObject(), "time_from")).isBefore(time))
                list.add(s.getAsJsonObject());
        list.sort(Comparator.comparing((JsonObject s) -> str(s, "time_from")));
        JsonArray array = new JsonArray();
        for (JsonObject schedule : list) {
            JsonObject trip = tripFor(schedule, date);
            LocalTime from = LocalTime.parse(str(schedule, "time_from"));
            LocalTime to = LocalTime.parse(str(schedule, "time_to"));
            int capacity = schedule.get("capacity").getAsInt();
            JsonObject o = new JsonObject();
            o.add("tripId", trip.get("id"));
            o.add("id", schedule.get("id"));
            o.addProperty("timeFrom", ZonedDateTime.of(date, from, zone).format(ISO));
            o.addProperty("timeTo", ZonedDateTime.of(to.isBefore(from) ? date.plusDays(1) : date, to, zone).format(ISO));
            o.addProperty("isAvailable", capacity - ocupation(trip) > 0);
            o.add("locationFromT", route.get("location_from"));
            o.add("locationToT", route.get("location_to"));
            o.addProperty("capacity", capacity);
            o.addProperty("ocupation", String.valueOf(ocupation(trip)));
            array.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("trips", array);
        o.addProperty("associated_tickets", String.valueOf(tickets(booking).size()));
        return ok(o);
    }

    private Reply updateTicket(Map<String, String> f) {
        JsonObject account = account(f.get("user_id"));
        if (account == null)
            return error(460, 2, "User not found");
        JsonObject booking = bookingOfTicket(f.get("ticket_id"));
        if (!owns(account, booking))
            return error(404, 6, "Ticket not found");
        JsonObject ticket = ticket(booking, f.get("ticket_id"));
        JsonObject trip = f.get("trip_id") == null || !f.get("trip_id").matches("\\d+") ? null : trips.get(Integer.parseInt(f.get("trip_id")));
        if (trip == null)
            return error(404, 6, "Trip not found");
        JsonObject currentRoute = routeOfSchedule.get(trips.get(ticket.get("trip").getAsInt()).get("schedule").getAsInt());
        if (routeOfSchedule.get(trip.get("schedule").getAsInt()) != currentRoute
                || (f.containsKey("schedule_id") && !f.get("schedule_id").equals(trip.get("schedule").getAsString())))
            return error(400, 100, "The trip is not on this ticket's route and schedule");
        List<JsonObject> moving = Boolean.parseBoolean(f.get("all")) ? tickets(booking) : List.of(ticket);
        int arriving = 0;
        for (JsonObject t : moving) {
            if ("1".equals(str(t, "modified")))
                return error(459, 7, "Ticket already modified");
            if (t.get("trip").getAsInt() != trip.get("id").getAsInt())
                arriving++;
        }
        if (schedules.get(trip.get("schedule").getAsInt()).get("capacity").getAsInt() - ocupation(trip) < arriving)
            return error(462, 8, "Not enough room on this trip");
        for (JsonObject t : moving) {
            t.add("trip", trip.get("id"));
            t.addProperty("modified", "1");
        }
        return ok(ticketsReply(account));
    }

    private Reply rate(Map<String, String> f) {
        JsonObject account = account(f.get("user_id"));
        if (account == null)
            return error(460, 2, "User not found");
        JsonObject booking = bookingOfTicket(f.get("ticket_id"));
        if (!owns(account, booking))
            return error(404, 6, "Ticket not found");
        JsonObject ticket = ticket(booking, f.get("ticket_id"));
        if (f.containsKey("trip_id") && !f.get("trip_id").equals(ticket.get("trip").getAsString()))
            return error(400, 100, "The ticket is not on that trip");
        ticket.addProperty("rated", "1");
        return ok(ticketsReply(account));
    }

    private JsonObject seasonTickets(JsonObject account) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("season_tickets")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("account").getAsInt() != account.get("id").getAsInt())
                continue;
            JsonObject s = d.deepCopy();
            s.remove("account");
            s.remove("buy_day");
            s.remove("expiration_day");
            s.addProperty("buy_date", today.plusDays(d.get("buy_day").getAsLong()).atTime(10, 0).atZone(zone).format(ISO));
            s.addProperty("expiration_date", today.plusDays(d.get("expiration_day").getAsLong()).atTime(23, 59, 59).atZone(zone).format(ISO));
            JsonArray history = new JsonArray();
            for (JsonElement h : d.getAsJsonArray("history")) {
                JsonObject entry = new JsonObject();
                entry.addProperty("departure", today.plusDays(h.getAsJsonObject().get("day").getAsLong())
                        .atTime(LocalTime.parse(str(h.getAsJsonObject(), "time"))).atZone(zone).format(HISTORY));
                entry.add("destination", h.getAsJsonObject().get("destination"));
                history.add(entry);
            }
            s.add("history", history);
            s.addProperty("trips_used", history.size());
            s.addProperty("used", history.size() >= d.get("total").getAsInt());
            list.add(s);
        }
        JsonObject o = new JsonObject();
        o.add("data", list);
        return o;
    }

    // endregion

    // region Bus location

    private Reply busLocation(String method, String path, Map<String, String> q) {
        Matcher m = BUS_PATH.matcher(path);
        if (!method.equals("GET") || !m.matches())
            return busError(404, "NOT_FOUND");
        JsonObject configuration = data.getAsJsonObject("configuration");
        if (!str(configuration, "access_token").equals(q.get("access_token")))
            return busError(401, "UNAUTHORIZED");
        if (!str(configuration, "organization_id").equals(m.group(1)))
            return busError(404, "NOT_FOUND");
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("buses")) {
            JsonObject bus = e.getAsJsonObject();
            if (!bus.get("group_id").getAsString().equals(m.group(2)))
                continue;
            // Each poll moves the bus on to the next point of its path.
            JsonArray route = bus.getAsJsonArray("points");
            int poll = busPolls.merge(str(bus, "name"), 1, Integer::sum) - 1;
            JsonArray at = route.get(poll % route.size()).getAsJsonArray();
            JsonObject point = new JsonObject();
            point.add("la", at.get(0));
            point.add("lo", at.get(1));
            point.addProperty("sp", poll == 0 ? 0.0 : 62.5);
            point.addProperty("ts", ZonedDateTime.now(zone).format(ISO));
            JsonArray points = new JsonArray();
            points.add(point);
            JsonObject d = new JsonObject();
            d.add("id", bus.get("id"));
            d.add("name", bus.get("name"));
            d.addProperty("status", "online");
            d.add("group_id", bus.get("group_id"));
            d.add("sn", bus.get("sn"));
            d.addProperty("is_gps_tracking_disabled", false);
            d.add("points", points);
            list.add(d);
        }
        if (list.size() == 0)
            return busError(404, "NOT_FOUND");
        JsonObject o = new JsonObject();
        o.addProperty("resp_code", "SUCCESS");
        o.addProperty("server_ref", "stub-" + requests.size());
        o.addProperty("group_time", ZonedDateTime.now(zone).format(ISO));
        o.addProperty("network_timezone", zone.getId());
        o.add("data", list);
        return ok(o);
    }

    private Reply busError(int status, String code) {
        JsonObject o = new JsonObject();
        o.addProperty("resp_code", code);
        o.addProperty("server_ref", "stub-" + requests.size());
        return new Reply(status, o);
    }

    // endregion

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
