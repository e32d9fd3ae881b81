/*
 * Stand-in for the app's real backend, which can't be had: a small in-memory HTTP server (JDK
 * HttpServer + Moshi's streaming JSON) serving the endpoints of backend.BackendApi, in the shapes
 * the entities' adapters in ru.lannera.trainer.fit.backend.entities read and write:
 *   POST user/leaderboard  {training, level, day, email, app}  -> {"success":true}
 *   GET  leaderboard?app=&page=      -> {"success":true,"data":[{avatarUrl,email,app,name,finished}...]}
 *   GET  user/leaderboard?email=&app= -> {"success":true,"data":{...,"finished":n,"position":p}}
 *                                        ({"success":false,"data":null} for a user with no progress)
 *   GET  music                       -> {"success":true,"data":[urls of the music folder's files],"error":null}
 *   GET  music/<name>                -> the file itself (the URLs that GET music lists)
 *   GET  videomp4/<name>             -> an exercise video from the video folder (the download
 *                                        server that the string downloads_base_url names)
 * Posted progress is kept in memory only. A user's "finished" is the number of distinct
 * (training, level, day) they posted for the app; users rank by it, most first, ties going to the
 * one who got there first; "position" is 0-based like the app's list rows. Pages hold PAGE_SIZE
 * rows, page 0 first; a page past the end is empty. No names or avatars are posted, so both are null.
 * Test code only: tests start it in-process on a free loopback port (start(0, dir)) and stop() it.
 */
package backend.stub;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonEncodingException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okio.Buffer;

public final class StandInBackendServer {
    public static final int PAGE_SIZE = 20;

    /** One posted completion, in arrival order. */
    private static final class Completion {
        final int training, level, day;
        final String email, app;

        Completion(int training, int level, int day, String email, String app) {
            this.training = training;
            this.level = level;
            this.day = day;
            this.email = email;
            this.app = app;
        }
    }

    /** A user's standing in one app: distinct days done and when the last new one arrived. */
    private static final class Standing {
        final String email, app;
        final Set<String> days = new HashSet<>();
        int reachedAt;

        Standing(String email, String app) {
            this.email = email;
            this.app = app;
        }
    }

    private final HttpServer server;
    private final File musicDir;
    private final File videoDir;
    private final List<Completion> completions = new ArrayList<>();

    private StandInBackendServer(HttpServer server, File musicDir, File videoDir) {
        this.server = server;
        this.musicDir = musicDir;
        this.videoDir = videoDir;
    }

    /** Starts on 127.0.0.1:port (0 picks a free port); musicDir is the folder GET music lists. */
    public static StandInBackendServer start(int port, File musicDir) throws IOException {
        return start(port, musicDir, null);
    }

    /** As above; videoDir (may be null: no videos) holds the files GET videomp4/<name> serves. */
    public static StandInBackendServer start(int port, File musicDir, File videoDir) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StandInBackendServer backend = new StandInBackendServer(http, musicDir, videoDir);
        http.createContext("/", backend::handle);
        http.start();
        return backend;
    }

    /** Base URL for TrainingApi.create, ending in '/'. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Usage: StandInBackendServer PORT MUSIC_FOLDER [VIDEO_FOLDER] */
    public static void main(String[] args) throws IOException {
        if (args.length != 2 && args.length != 3) {
            System.err.println("usage: StandInBackendServer PORT MUSIC_FOLDER [VIDEO_FOLDER]");
            System.exit(2);
        }
        StandInBackendServer backend = start(Integer.parseInt(args[0]), new File(args[1]),
                args.length == 3 ? new File(args[2]) : null);
        System.out.println("stand-in backend at " + backend.baseUrl() + " (music from " + args[1] + ")");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            String method = exchange.getRequestMethod();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            if (path.equals("/leaderboard") && method.equals("GET")) {
                leaderboard(exchange, query);
            } else if (path.equals("/user/leaderboard") && method.equals("GET")) {
                userPosition(exchange, query);
            } else if (path.equals("/user/leaderboard") && method.equals("POST")) {
                addCompletion(exchange);
            } else if (path.equals("/music") && method.equals("GET")) {
                music(exchange);
            } else if (path.startsWith("/music/") && method.equals("GET")) {
                file(exchange, musicDir, URLDecoder.decode(path.substring("/music/".length()), StandardCharsets.UTF_8));
            } else if (path.startsWith("/videomp4/") && method.equals("GET") && videoDir != null) {
                file(exchange, videoDir, URLDecoder.decode(path.substring("/videomp4/".length()), StandardCharsets.UTF_8));
            } else {
                sendFailure(exchange, 404);
            }
        } catch (IllegalArgumentException | JsonDataException | JsonEncodingException e) {
            sendFailure(exchange, 400);
        } finally {
            exchange.close();
        }
    }

    private void leaderboard(HttpExchange exchange, Map<String, String> query) throws IOException {
        String app = required(query, "app");
        int page = Integer.parseInt(required(query, "page"));
        if (page < 0) throw new IllegalArgumentException("page");
        List<Standing> ranking = ranking(app);
        List<Standing> rows = ranking.subList((int) Math.min((long) page * PAGE_SIZE, ranking.size()),
                (int) Math.min((page + 1L) * PAGE_SIZE, ranking.size()));
        Buffer out = new Buffer();
        JsonWriter json = JsonWriter.of(out);
        json.setSerializeNulls(true);
        json.beginObject().name("success").value(true).name("data").beginArray();
        for (Standing row : rows) {
            writeRow(json, row);
            json.endObject();
        }
        json.endArray().endObject().close();
        send(exchange, 200, out.readByteArray(), "application/json");
    }

    private void userPosition(HttpExchange exchange, Map<String, String> query) throws IOException {
        String email = required(query, "email");
        String app = required(query, "app");
        List<Standing> ranking = ranking(app);
        int position = -1;
        for (int i = 0; i < ranking.size(); i++) {
            if (ranking.get(i).email.equals(email)) {
                position = i;
                break;
            }
        }
        Buffer out = new Buffer();
        JsonWriter json = JsonWriter.of(out);
        json.setSerializeNulls(true);
        json.beginObject().name("success").value(position >= 0).name("data");
        if (position >= 0) {
            writeRow(json, ranking.get(position));
            json.name("position").value(position).endObject();
        } else {
            json.nullValue();
        }
        json.endObject().close();
        send(exchange, 200, out.readByteArray(), "application/json");
    }

    private void addCompletion(HttpExchange exchange) throws IOException {
        Integer training = null, level = null, day = null;
        String email = null, app = null;
        JsonReader json = JsonReader.of(new Buffer().write(exchange.getRequestBody().readAllBytes()));
        json.beginObject();
        while (json.hasNext()) {
            switch (json.nextName()) {
                case "training": training = json.nextInt(); break;
                case "level": level = json.nextInt(); break;
                case "day": day = json.nextInt(); break;
                case "email": email = json.nextString(); break;
                case "app": app = json.nextString(); break;
                default: json.skipValue();
            }
        }
        json.endObject();
        if (training == null || level == null || day == null || email == null || app == null) {
            throw new IllegalArgumentException("missing field");
        }
        synchronized (completions) {
            completions.add(new Completion(training, level, day, email, app));
        }
        send(exchange, 200, "{\"success\":true}".getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private void music(HttpExchange exchange) throws IOException {
        File[] files = musicDir.listFiles(File::isFile);
        Buffer out = new Buffer();
        JsonWriter json = JsonWriter.of(out);
        json.setSerializeNulls(true);
        json.beginObject().name("success").value(files != null).name("data").beginArray();
        if (files != null) {
            Arrays.sort(files);
            String host = exchange.getRequestHeaders().getFirst("Host");
            for (File file : files) {
                json.value("http://" + host + "/music/"
                        + URLEncoder.encode(file.getName(), StandardCharsets.UTF_8).replace("+", "%20"));
            }
        }
        json.endArray().name("error").value(files != null ? null : "no music folder " + musicDir);
        json.endObject().close();
        send(exchange, 200, out.readByteArray(), "application/json");
    }

    private void file(HttpExchange exchange, File dir, String name) throws IOException {
        File file = new File(dir, name);
        if (name.contains("/") || name.contains("\\") || !file.isFile()) {
            sendFailure(exchange, 404);
            return;
        }
        send(exchange, 200, Files.readAllBytes(file.toPath()), "application/octet-stream");
    }

    /** The app's users ranked from the posted completions. */
    private List<Standing> ranking(String app) {
        Map<String, Standing> byEmail = new LinkedHashMap<>();
        synchronized (completions) {
            for (int i = 0; i < completions.size(); i++) {
                Completion c = completions.get(i);
                if (!c.app.equals(app)) continue;
                Standing standing = byEmail.computeIfAbsent(c.email, e -> new Standing(e, app));
                if (standing.days.add(c.training + "/" + c.level + "/" + c.day)) standing.reachedAt = i;
            }
        }
        List<Standing> ranking = new ArrayList<>(byEmail.values());
        ranking.sort(Comparator.<Standing>comparingInt(s -> -s.days.size()).thenComparingInt(s -> s.reachedAt));
        return ranking;
    }

    /** Writes a leaderboard row's fields, leaving the object open. */
    private static void writeRow(JsonWriter json, Standing row) throws IOException {
        json.beginObject()
                .name("avatarUrl").nullValue()
                .name("email").value(row.email)
                .name("app").value(row.app)
                .name("name").nullValue()
                .name("finished").value(row.days.size());
    }

    private static String required(Map<String, String> query, String name) {
        String value = query.get(name);
        if (value == null) throw new IllegalArgumentException("missing " + name);
        return value;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    private static void sendFailure(HttpExchange exchange, int status) throws IOException {
        send(exchange, status, "{\"success\":false}".getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
