/*
 * Stand-in for the app's backend server (the real API behind Config.HOST cannot be had).
 * A small HTTP server on a loopback port that serves every call the app makes, from an in-memory
 * store seeded from stubs/server/seed.json: login (MD5 of password and PIN), token check on every
 * other call, contacts, archives (documents), logbooks, policies, product groups and items.
 * Every other /rates/ call goes to RatesApi; the providers' placeholder logos it makes are served
 * like stored files, to a GET of their path without a token. Start it by hand with `main` (prints
 * URL and login).
 * It speaks plain HTTP/1.1 on a ServerSocket rather than com.sun.net.httpserver, because that one
 * rewrites header names ("X-auth-token") and com.obladex.rest.Response.getHeader looks them up by
 * exact name ("X-Auth-Token"), as the real server sends it.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiServer {
    private final ServerSocket socket;
    private final ExecutorService workers = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "stub-api");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<String, JsonArray> tables = new HashMap<>();
    /** Each table's first seed record: the columns and their types for new records. */
    private final Map<String, JsonObject> columns = new HashMap<>();
    /** Stored file bytes keyed by filepath + "/" + filename. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final JsonObject agent;

    private ApiServer(int port) throws IOException {
        JsonObject seed = JsonParser.parseString(readSeed()).getAsJsonObject();
        agent = seed.getAsJsonObject("agent");
        for (String name : new String[]{"contacts", "archives", "logbooks", "policies", "product_groups", "product_items"}) {
            tables.put(name, seed.getAsJsonArray(name));
            columns.put(name, seed.getAsJsonArray(name).get(0).getAsJsonObject().deepCopy());
        }
        for (Map.Entry<String, JsonElement> file : seed.getAsJsonObject("files").entrySet()) {
            files.put(file.getKey(), Base64.getDecoder().decode(file.getValue().getAsString()));
        }
        files.putAll(RatesApi.logos());
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        workers.execute(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket connection = socket.accept();
                    workers.execute(() -> serve(connection));
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        });
    }

    /** A fresh store from seed.json on a free loopback port. */
    public static ApiServer start() {
        return start(0);
    }

    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + socket.getLocalPort();
    }

    /** A valid token for the seed agent, as a login would hand out. */
    public String issueToken() {
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        return token;
    }

    public JsonArray table(String name) {
        return tables.get(name);
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        workers.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stub API server at " + server.url());
        System.out.println("Login: agent@foxcrm.test / Secret123 / PIN 1234");
        Thread.currentThread().join();
    }

    private static String readSeed() throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("/seed.json")) {
            if (in != null) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        return Files.readString(Paths.get(System.getProperty("stubserver.seed", "stubs/server/seed.json")));
    }

    /** One request per connection: the request line, headers and a Content-Length body. */
    private void serve(Socket connection) {
        try (Socket conn = connection) {
            InputStream in = new BufferedInputStream(conn.getInputStream());
            String[] requestLine = readLine(in).split(" ");
            if (requestLine.length < 2) {
                return; // the client closed without a request
            }
            Map<String, String> headers = new HashMap<>();
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
            }
            byte[] body = in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
            Answer answer;
            try {
                synchronized (this) {
                    answer = route(requestLine[0], requestLine[1], headers, new String(body, StandardCharsets.UTF_8));
                }
            } catch (Exception e) {
                e.printStackTrace();
                answer = json(500, error(e.toString()));
            }
            StringBuilder head = new StringBuilder("HTTP/1.1 " + answer.code + (answer.code < 300 ? " OK" : " Error") + "\r\n");
            head.append("Content-Type: ").append(answer.mime).append("\r\n");
            head.append("Content-Length: ").append(answer.body.length).append("\r\n");
            head.append("Connection: close\r\n");
            if (answer.token != null) {
                head.append("X-Auth-Token: ").append(answer.token).append("\r\n");
            }
            OutputStream out = conn.getOutputStream();
            out.write(head.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
            out.write(answer.body);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) {
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString(StandardCharsets.ISO_8859_1);
    }

    private static class Answer {
        final int code;
        final String mime;
        final byte[] body;
        String token;

        Answer(int code, String mime, byte[] body) {
            this.code = code;
            this.mime = mime;
            this.body = body;
        }
    }

    private static Answer json(int code, String body) {
        return new Answer(code, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    private Answer route(String method, String target, Map<String, String> headers, String body) {
        int q = target.indexOf('?');
        String path = URLDecoder.decode(q < 0 ? target : target.substring(0, q), StandardCharsets.UTF_8);
        Map<String, String> query = decodeForm(q < 0 ? null : target.substring(q + 1));
        if (path.equals("/auth/login") && method.equals("POST")) {
            return login(parseBody(body));
        }
        byte[] file = files.get(path);
        if (file != null && method.equals("GET")) {
            return new Answer(200, mime(path), file);
        }
        String auth = headers.get("authorization");
        if (auth == null || !auth.startsWith("Bearer~") || !tokens.contains(auth.substring(7))) {
            return json(401, error("Unauthorized"));
        }
        String[] answer = dispatch(method, path, query, body);
        return json(Integer.parseInt(answer[0]), answer[1]);
    }

    private String[] dispatch(String method, String path, Map<String, String> query, String body) {
        switch (method + " " + path) {
            case "GET /address-book/contacts":
                return ok(since(tables.get("contacts"), query.get("syncDate")));
            case "POST /address-book/contacts":
                return insertContact(parseBody(body));
            case "PUT /address-book/contacts":
                return update("contacts", "addressbook_id", parseBody(body));
            case "GET /address-book/archives":
                return ok(filter("archives", "dca_client_id", query.get("reference_id")));
            case "POST /address-book/archives":
                return insertArchive(parseBody(body));
            case "DELETE /address-book/archives":
                return delete("archives", "unique_record_identifier", "document_archive_id", parseBody(body));
            case "GET /address-book/archive":
                return archive(query.get("path"), query.get("name"));
            case "GET /address-book/logbooks":
                return ok(filter("logbooks", "addressbook_id", query.get("reference_id")));
            case "POST /address-book/logbooks":
                return insertLogbook(parseBody(body));
            case "PUT /address-book/logbooks":
                return updateLogbook(parseBody(body));
            case "DELETE /address-book/logbooks":
                return delete("logbooks", "lb_unique_record_identifier", "logbook_id", parseBody(body));
            case "GET /policy/policies":
                return ok(since(tables.get("policies"), query.get("syncDate")));
            case "GET /rates/product-group":
                return ok(tables.get("product_groups"));
            case "GET /rates/product-items":
                return ok(tables.get("product_items"));
            default:
                if (path.startsWith("/rates/")) {
                    return RatesApi.handle(method, path, query, body, url());
                }
                return new String[]{"404", error("No route " + method + " " + path)};
        }
    }

    private Answer login(JsonObject req) {
        boolean valid = str(req, "username").equalsIgnoreCase(agent.get("username").getAsString())
                && str(req, "password").equalsIgnoreCase(agent.get("password_md5").getAsString())
                && str(req, "pin").equalsIgnoreCase(agent.get("pin_md5").getAsString());
        if (!valid) {
            return json(401, error("Invalid Credentials"));
        }
        JsonObject user = agent.deepCopy();
        user.remove("username");
        user.remove("password_md5");
        user.remove("pin_md5");
        JsonObject answer = new JsonObject();
        answer.add("user", user);
        Answer ok = json(200, answer.toString());
        ok.token = issueToken();
        return ok;
    }

    private String[] insertContact(JsonObject req) {
        JsonObject record = newRecord("contacts", "addressbook_id", req);
        record.add("log_date", JsonNull.INSTANCE);
        return inserted("addressbook_id", record);
    }

    private String[] insertArchive(JsonObject req) {
        String resource = str(req, "file_resource");
        req.remove("file_resource");
        if (req.has("file_extention")) {
            req.add("dca_file_extention", req.remove("file_extention"));
        }
        if (str(req, "unique_record_identifier").isEmpty()) {
            req.addProperty("unique_record_identifier", UUID.randomUUID().toString());
        }
        JsonObject record = newRecord("archives", "document_archive_id", req);
        String sub = str(record, "dca_sub_category").replaceAll("[^A-Za-z0-9]", "");
        String folder = "/GENERAL/" + (sub.isEmpty() ? "GENERAL" : sub) + "/" + new SimpleDateFormat("yyyy/MM").format(new Date());
        String name = record.get("document_archive_id").getAsInt() + "-" + str(record, "unique_record_identifier").replaceAll("[^A-Za-z0-9-]", "")
                + "." + str(record, "dca_file_extention").toLowerCase();
        record.addProperty("filepath", folder);
        record.addProperty("dca_upload_path", folder);
        record.addProperty("filename", name);
        // The file may come as plain base64 or as a data URI, with or without line breaks.
        files.put(folder + "/" + name, Base64.getMimeDecoder().decode(resource.substring(resource.indexOf(',') + 1)));
        return inserted("document_archive_id", record);
    }

    private String[] insertLogbook(JsonObject req) {
        JsonObject record = newRecord("logbooks", "logbook_id", req);
        record.addProperty("lb_status_id", 1);
        touchContact(record);
        return inserted("logbook_id", record);
    }

    private String[] updateLogbook(JsonObject req) {
        String[] answer = update("logbooks", "lb_unique_record_identifier", req);
        JsonObject record = find("logbooks", "lb_unique_record_identifier", str(req, "lb_unique_record_identifier"));
        if (record != null) {
            touchContact(record);
        }
        return answer;
    }

    /** A contact's log_date is the time of its latest logbook change. */
    private void touchContact(JsonObject logbook) {
        JsonObject contact = find("contacts", "addressbook_id", str(logbook, "addressbook_id"));
        if (contact != null) {
            contact.addProperty("log_date", now());
            contact.addProperty("updated_on", now());
        }
    }

    /** The stored file as {"data": "data:<mime>;base64,..."}. */
    private String[] archive(String path, String name) {
        byte[] file = path == null || name == null ? null : files.get(path + "/" + name);
        if (file == null) {
            return new String[]{"404", error("File not found")};
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("data", "data:" + mime(name) + ";base64," + Base64.getEncoder().encodeToString(file));
        return ok(answer);
    }

    /**
     * A record shaped like the table's first seed record: every key it has, numbers where it holds
     * numbers (the app parses them with getInt), with the request's values on top.
     */
    private JsonObject newRecord(String table, String idKey, JsonObject req) {
        JsonArray rows = tables.get(table);
        JsonObject record = new JsonObject();
        for (Map.Entry<String, JsonElement> column : columns.get(table).entrySet()) {
            boolean number = column.getValue().isJsonPrimitive() && column.getValue().getAsJsonPrimitive().isNumber();
            record.add(column.getKey(), number ? new JsonPrimitive(0) : new JsonPrimitive(""));
        }
        int id = 0;
        for (JsonElement row : rows) {
            id = Math.max(id, row.getAsJsonObject().get(idKey).getAsInt());
        }
        merge(record, req);
        record.addProperty(idKey, id + 1);
        record.addProperty("added_on", now());
        record.addProperty("updated_on", now());
        if (record.has("added_by")) {
            record.add("added_by", agent.get("user_id"));
        }
        rows.add(record);
        return record;
    }

    private String[] inserted(String idKey, JsonObject record) {
        JsonObject answer = new JsonObject();
        answer.add("insertId", record.get(idKey));
        return ok(answer);
    }

    private String[] update(String table, String key, JsonObject req) {
        JsonObject record = find(table, key, str(req, key));
        if (record == null) {
            return new String[]{"404", error("No record with " + key + " " + str(req, key))};
        }
        merge(record, req);
        record.addProperty("updated_on", now());
        JsonObject answer = new JsonObject();
        answer.addProperty("affectedRows", 1);
        return ok(answer);
    }

    private String[] delete(String table, String key, String idKey, JsonObject req) {
        String id = str(req, "id");
        JsonArray rows = tables.get(table);
        int removed = 0;
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject row = rows.get(i).getAsJsonObject();
            if (!id.isEmpty() && (id.equals(str(row, key)) || id.equals(str(row, idKey)))) {
                rows.remove(i);
                files.remove(str(row, "filepath") + "/" + str(row, "filename"));
                removed++;
            }
        }
        if (removed == 0) {
            return new String[]{"404", error("No record with id " + id)};
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("affectedRows", removed);
        return ok(answer);
    }

    /** Copies the request's values, keeping a column's number type (values may come as text). */
    private static void merge(JsonObject record, JsonObject req) {
        for (Map.Entry<String, JsonElement> field : req.entrySet()) {
            JsonElement old = record.get(field.getKey());
            JsonElement value = field.getValue();
            if (old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isNumber() && value.isJsonPrimitive()) {
                try {
                    value = new JsonPrimitive(Integer.parseInt(value.getAsString().trim()));
                } catch (NumberFormatException e) {
                    value = new JsonPrimitive(0);
                }
            }
            record.add(field.getKey(), value);
        }
    }

    private JsonObject find(String table, String key, String value) {
        for (JsonElement row : tables.get(table)) {
            if (!value.isEmpty() && value.equals(str(row.getAsJsonObject(), key))) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray filter(String table, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement row : tables.get(table)) {
            if (str(row.getAsJsonObject(), key).equals(value)) {
                out.add(row);
            }
        }
        return out;
    }

    /** Records changed on or after syncDate (yyyy-MM-dd); records without a date always come. */
    private static JsonArray since(JsonArray rows, String syncDate) {
        JsonArray out = new JsonArray();
        for (JsonElement row : rows) {
            String stamp = str(row.getAsJsonObject(), "updated_on");
            if (syncDate == null || stamp.isEmpty() || stamp.compareTo(syncDate) >= 0) {
                out.add(row);
            }
        }
        return out;
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** A JSON object body, or a form-encoded body as an object of strings. */
    private static JsonObject parseBody(String body) {
        if (body.trim().startsWith("{")) {
            return JsonParser.parseString(body).getAsJsonObject();
        }
        JsonObject object = new JsonObject();
        decodeForm(body).forEach(object::addProperty);
        return object;
    }

    private static Map<String, String> decodeForm(String text) {
        Map<String, String> values = new LinkedHashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static String mime(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "pdf":
                return "application/pdf";
            case "png":
                return "image/png";
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            default:
                return "application/octet-stream";
        }
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    private static String[] ok(JsonElement answer) {
        return new String[]{"200", answer.toString()};
    }

    private static String error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", message);
        return answer.toString();
    }
}
