/*
 * STAND-IN for the app's two outside servers; it is not part of the app and not the real backend.
 * One small HTTP server (JDK com.sun.net.httpserver) on 127.0.0.1 serves:
 *   /api/api/v1.0/<action>   the platform API (JavaRequestClient.url; transports A and B: JSON POST / multipart),
 *   /site-a/<path>           competition host A (水利, race_type 1; transport C: GET with a query string),
 *   /site-b/<path>           competition host B (湖北, race_type 2),
 *   /files/<name>            placeholder PNGs, courseware and web pages, a small video file, the update APK.
 * It works on its own data (stubs/server/data.json, read fresh at every start) and keeps everything the app sends in
 * memory, per instance. Contract: the calls of HttpApiImpl and JavaRequestClient in the app.
 * Run alone: mvn -B -q test-compile exec:java -Dexec.args=8080 ; in tests: StandInServer.start(0) ... stop().
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class StandInServer {
    static final String API = "/api/api/v1.0/";
    static final List<String> SITES = Arrays.asList("site-a", "site-b"); // race_type 1, 2
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    interface Api { Object call(JSONObject user, JSONObject q); }
    interface Comp { Object call(String site, JSONObject q); }
    record Reply(int status, String type, byte[] body) { }

    /** A refusal: API answers meta.success false with the message, competition hosts answer this code. */
    static class Fail extends RuntimeException {
        final int code;
        Fail(String message) { this(500, message); }
        Fail(int code, String message) { super(message); this.code = code; }
    }

    private final JSONObject data;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Api> apis = new HashMap<>();
    private final Map<String, Comp> comps = new HashMap<>();
    private final Random random = new Random();
    private int requiredVersion;
    private boolean verbose;
    private int serial;
    // per request (handling is serialised on this instance)
    private String base = "";
    private String token = "";
    private Map<String, byte[]> files = new LinkedHashMap<>();
    // what the server received and stored
    private final List<Map<String, Object>> received = new ArrayList<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    private final Map<String, String> tokens = new HashMap<>();      // X-Token -> user id
    private final Map<String, String> tickets = new HashMap<>();     // login ticket -> user id
    private final Map<String, String> smsCodes = new HashMap<>();    // site|phone -> code
    private final Map<String, String> lastSms = new HashMap<>();     // phone -> last code sent
    private final Map<String, JSONObject> papers = new HashMap<>();  // exam_no -> paper handed out
    private final List<JSONObject> exams = new ArrayList<>();        // submitted exams
    private final List<JSONObject> answers = new ArrayList<>();      // every answer (exercise and exam)
    private final List<JSONObject> study = new ArrayList<>();        // watch time
    private final Map<String, Integer> positions = new HashMap<>();  // user|file -> last position
    private final Set<String> collected = new LinkedHashSet<>();     // user|project|question

    private StandInServer(int port, JSONObject data) throws IOException {
        this.data = data;
        requiredVersion = data.getIntValue("required_version");
        register();
        replaySeed();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    // ---------------------------------------------------------------- public API (tests, main)

    /** Starts a server on 127.0.0.1 (port 0 = any free port) with data.json read afresh. */
    public static StandInServer start(int port) {
        try {
            return new StandInServer(port, loadData());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Calls received on a path: the full path ("/api/api/v1.0/exam/submit") or its end ("exam/submit").
     *  Each map holds the parsed JSON body / form fields / query, plus "_path", "_method", "_headers"
     *  (case-insensitive) and, for multipart uploads, "_files" (part name -> size). */
    public synchronized List<Map<String, Object>> requests(String path) {
        String tail = path.startsWith("/") ? path : "/" + path;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : received) {
            String p = (String) r.get("_path");
            if (p.equals(path) || p.endsWith(tail)) list.add(r);
        }
        return list;
    }

    /** Feedback stored by feedback/commitFeedInfo: its text fields, and "files" (part name -> bytes). */
    public synchronized List<Map<String, Object>> feedback() { return new ArrayList<>(feedback); }

    /** The last SMS code sent to this phone (the code is also printed to System.out). */
    public synchronized String smsCode(String phone) { return lastSms.get(phone); }

    /** API calls with a lower versionCode header answer "update" (data.json keeps 5, the app's own version). */
    public synchronized void setRequiredVersion(int version) { requiredVersion = version; }

    public static void main(String[] args) throws Exception {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.verbose = true;
        String b = "http://127.0.0.1:" + server.port();
        System.out.println("Stand-in server for the app's outside servers. Point the app at:");
        System.out.println("  -Dzsjs.api.url=" + b + API);
        System.out.println("  -Dzsjs.site-a.url=" + b + "/site-a");
        System.out.println("  -Dzsjs.site-b.url=" + b + "/site-b");
        for (JSONObject u : server.all("users")) {
            System.out.println("  account " + u.getString("site") + " " + u.getString("username") + " / "
                    + u.getString("password") + " (" + u.getString("name") + ", " + u.getString("role")
                    + (u.getBooleanValue("verified") ? "" : ", not yet activated") + ")");
        }
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- transport

    private static JSONObject loadData() throws IOException {
        String prop = System.getProperty("stubserver.data");
        for (String name : new String[]{prop, "stubs/server/data.json", "data.json"}) {
            if (name != null && new File(name).isFile()) {
                return expand(JSON.parseObject(new String(Files.readAllBytes(new File(name).toPath()), StandardCharsets.UTF_8),
                        Feature.OrderedField));
            }
        }
        throw new IOException("data.json not found (run from the project root or set -Dstubserver.data=<file>)");
    }

    /** A question with "copies": n is followed by n numbered variants of itself ("<id>-k", content + "（k）"),
     *  so that a course holds more questions than one page of 50. */
    private static JSONObject expand(JSONObject data) {
        JSONArray qs = data.getJSONArray("questions");
        for (int i = qs.size() - 1; i >= 0; i--) {
            JSONObject q = qs.getJSONObject(i);
            for (int k = q.getIntValue("copies"); k >= 1; k--) {
                JSONObject c = (JSONObject) q.clone();
                c.remove("copies");
                c.put("id", q.getString("id") + "-" + k);
                c.put("content", q.getString("content") + "（" + k + "）");
                qs.add(i + 1, c);
            }
        }
        return data;
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            byte[] body = readAll(ex.getRequestBody());
            synchronized (this) {
                reply = dispatch(ex, body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new Reply(500, "text/plain;charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type());
        ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body());
        }
    }

    private Reply dispatch(HttpExchange ex, byte[] body) {
        Headers h = ex.getRequestHeaders();
        String path = ex.getRequestURI().getPath();
        base = "http://" + (h.getFirst("Host") != null ? h.getFirst("Host") : "127.0.0.1:" + port());
        token = h.getFirst("X-Token") == null ? "" : h.getFirst("X-Token");
        files = new LinkedHashMap<>();
        JSONObject q = params(ex.getRequestURI().getRawQuery(), h.getFirst("Content-Type"), body, files);
        record(path, ex.getRequestMethod(), h, q);
        Reply reply;
        if (path.startsWith(API)) {
            reply = json(api(path.substring(API.length()), h, q));
        } else if (path.startsWith("/files/")) {
            reply = file(path.substring("/files/".length()), q);
        } else {
            String site = path.indexOf('/', 1) > 0 ? path.substring(1, path.indexOf('/', 1)) : "";
            reply = SITES.contains(site) ? json(comp(site, path.substring(site.length() + 1), q))
                    : new Reply(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
        if (verbose) {
            System.out.println(ex.getRequestMethod() + " " + path + " " + q.toJSONString() + " -> " + reply.status() + " "
                    + (reply.type().startsWith("application/json") ? new String(reply.body(), StandardCharsets.UTF_8)
                    : reply.body().length + " bytes"));
        }
        return reply;
    }

    private JSONObject api(String action, Headers h, JSONObject q) {
        String version = h.getFirst("versionCode");
        if (version != null && !version.isEmpty() && num(version, 0) < requiredVersion) {
            return meta(false, "update").fluentPut("update_url", base + "/files/" + data.getString("update_apk"))
                    .fluentPut("info", "应用已发布新版本，请立即更新！");
        }
        JSONObject user = null;
        if (!action.equals("raceRedirect")) {
            user = tokens.containsKey(token) ? find("users", tokens.get(token)) : null;
            if (user == null) return meta(false, "repeat_login");
        }
        Api a = apis.get(action);
        if (a == null) return meta(false, "接口不存在：" + action);
        try {
            Object result = a.call(user, q);
            return result == null ? meta(true, "成功") : meta(true, "成功").fluentPut("data", result);
        } catch (Fail f) {
            return meta(false, f.getMessage());
        }
    }

    private JSONObject comp(String site, String path, JSONObject q) {
        Comp c = comps.get(path);
        if (c == null) return obj("code", 404, "message", "接口不存在：" + path);
        try {
            return obj("code", 200, "message", "成功", "data", c.call(site, q));
        } catch (Fail f) {
            return obj("code", f.code, "message", f.getMessage());
        }
    }

    private static JSONObject meta(boolean success, String message) {
        return obj("meta", obj("success", success, "message", message));
    }

    private static Reply json(Object o) {
        return new Reply(200, "application/json;charset=UTF-8",
                JSON.toJSONString(o, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
    }

    private void record(String path, String method, Headers h, JSONObject q) {
        Map<String, Object> r = new LinkedHashMap<>(q);
        r.put("_path", path);
        r.put("_method", method);
        Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        h.forEach((k, v) -> headers.put(k, v.isEmpty() ? "" : v.get(0)));
        r.put("_headers", headers);
        if (!files.isEmpty()) {
            Map<String, Integer> sizes = new LinkedHashMap<>();
            files.forEach((k, v) -> sizes.put(k, v.length));
            r.put("_files", sizes);
        }
        received.add(r);
    }

    /** Query string, then the body: JSON object, urlencoded form or multipart (file parts go to files). */
    private static JSONObject params(String query, String contentType, byte[] body, Map<String, byte[]> files) {
        JSONObject q = new JSONObject(true);
        form(query, q);
        String ct = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        if (body.length == 0) return q;
        if (ct.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
            if (m.find()) multipart(body, m.group(1), q, files);
        } else if (ct.contains("x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), q);
        } else {
            try {
                Object o = JSON.parse(new String(body, StandardCharsets.UTF_8), Feature.OrderedField);
                if (o instanceof JSONObject) q.putAll((JSONObject) o);
            } catch (RuntimeException e) {
                q.put("_body", new String(body, StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private static void form(String s, JSONObject q) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            if (!k.isEmpty()) q.put(decode(k), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private static void multipart(byte[] body, String boundary, JSONObject q, Map<String, byte[]> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            start += 2;
            int next = indexOf(body, delim, start);
            int headerEnd = indexOf(body, blank, start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int from = headerEnd + blank.length;
            byte[] content = Arrays.copyOfRange(body, from, Math.max(from, next - 2));
            String name = attr(headers, "name");
            if (name != null && attr(headers, "filename") != null) files.put(name, content);
            else if (name != null) q.put(name, new String(content, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static String attr(String headers, String key) {
        Matcher m = Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) {
        try (in) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---------------------------------------------------------------- files

    private Reply file(String name, JSONObject q) {
        JSONObject page = data.getJSONObject("pages").getJSONObject(name);
        if (page != null) {
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page.getString("title")
                    + "</title></head><body><h3>" + page.getString("title") + "</h3><p>" + page.getString("body")
                    + "</p></body></html>";
            return new Reply(200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
        }
        if (name.endsWith(".png")) {
            int w = Math.min(256, Math.max(1, num(q.get("w"), 48))), hgt = Math.min(256, Math.max(1, num(q.get("h"), 48)));
            return new Reply(200, "image/png", png(w, hgt, name.hashCode() & 0xffffff | 0x404040));
        }
        if (name.equals(data.getString("update_apk"))) return new Reply(200, "application/vnd.android.package-archive", apk());
        for (JSONObject c : all("courses")) {
            if (name.equals(c.getJSONObject("video").getString("file"))) return new Reply(200, "video/mp4", mp4());
        }
        return new Reply(404, "text/plain", ("no file " + name).getBytes(StandardCharsets.UTF_8));
    }

    /** A solid-colour RGB PNG. */
    static byte[] png(int w, int h, int rgb) {
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0)
                .put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] content) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(content);
        out.writeBytes(ByteBuffer.allocate(4).putInt(content.length).array());
        out.writeBytes(t);
        out.writeBytes(content);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** A tiny MP4 container: an ftyp box and a free box (a placeholder, not a playable movie). */
    static byte[] mp4() {
        ByteBuffer b = ByteBuffer.allocate(24 + 16);
        b.putInt(24).put("ftypisom".getBytes(StandardCharsets.ISO_8859_1)).putInt(0x200)
                .put("isommp41".getBytes(StandardCharsets.ISO_8859_1));
        b.putInt(16).put("free".getBytes(StandardCharsets.ISO_8859_1)).put("stand-in".getBytes(StandardCharsets.ISO_8859_1));
        return b.array();
    }

    /** A placeholder update package (a zip, as an APK is). */
    static byte[] apk() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write("Placeholder update package served by the stand-in server.\n".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- data helpers

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    static int num(Object v, int def) {
        try {
            return v == null || v.toString().trim().isEmpty() ? def : new BigDecimal(v.toString().trim()).intValue();
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static String str(JSONObject q, String key) { return q.getString(key) == null ? "" : q.getString(key); }

    static String key(Object... parts) {
        return Arrays.stream(parts).map(String::valueOf).collect(Collectors.joining("|"));
    }

    static String now() { return LocalDateTime.now().format(TIME); }

    static String fmt(BigDecimal d) { return d.signum() == 0 ? "0" : d.stripTrailingZeros().toPlainString(); }

    private List<JSONObject> all(String key) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : data.getJSONArray(key)) list.add((JSONObject) o);
        return list;
    }

    private JSONObject find(String key, String id) {
        for (JSONObject o : all(key)) if (o.getString("id").equals(id)) return o;
        return null;
    }

    private JSONObject need(String key, String id, String what) {
        JSONObject o = find(key, id);
        if (o == null) throw new Fail(what + "不存在");
        return o;
    }

    private JSONObject project(JSONObject q) { return need("projects", q.getString("project_id"), "项目"); }

    private static <T> List<T> slice(List<T> rows, JSONObject q, String indexKey, String sizeKey, int defSize) {
        int size = num(q.get(sizeKey), defSize) > 0 ? num(q.get(sizeKey), defSize) : defSize;
        int from = Math.min(rows.size(), (Math.max(1, num(q.get(indexKey), 1)) - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** page_index (1-based) / page_size paging; the total is the number of rows. */
    private static JSONObject paged(List<?> rows, JSONObject q, String listKey, String totalKey) {
        return obj(listKey, slice(rows, q, "page_index", "page_size", 10), totalKey, rows.size());
    }

    private static boolean hasExam(JSONObject p) { return Arrays.asList(3, 5, 6, 7).contains(p.getIntValue("type")); }

    private static boolean hasExercise(JSONObject p) { return Arrays.asList(2, 4, 6, 7).contains(p.getIntValue("type")); }

    /** project_status: "3" (or "1") ongoing, "4" (or "2") ended, anything else all. */
    private static boolean inStatus(JSONObject p, String status) {
        String today = LocalDate.now().toString();
        boolean ended = p.getString("to").compareTo(today) < 0;
        boolean ongoing = !ended && p.getString("from").compareTo(today) <= 0;
        return status.equals("3") || status.equals("1") ? ongoing : status.equals("4") || status.equals("2") ? ended : true;
    }

    private List<JSONObject> projectsOf(String company, String status) {
        return all("projects").stream().filter(p -> p.getJSONArray("companies").contains(company) && inStatus(p, status))
                .collect(Collectors.toList());
    }

    private static List<String> courseIds(JSONObject p) { return p.getJSONArray("courses").toJavaList(String.class); }

    private List<JSONObject> questionsOf(Collection<String> courses) {
        return all("questions").stream().filter(q -> courses.contains(q.getString("course"))).collect(Collectors.toList());
    }

    private List<JSONObject> pool(JSONObject p) { return questionsOf(courseIds(p)); }

    private JSONObject company(String id) { return need("companies", id, "单位"); }

    private String companyOf(JSONObject user, JSONObject q) {
        return str(q, "company_id").isEmpty() ? user.getString("company") : q.getString("company_id");
    }

    private List<JSONObject> learners(String company) {
        return all("users").stream().filter(u -> u.getString("company").equals(company) && !u.getBooleanValue("admin"))
                .collect(Collectors.toList());
    }

    /** Departments of a company, depth first. */
    private List<JSONObject> depts(String company) {
        List<JSONObject> list = new ArrayList<>();
        flatten(company(company).getJSONArray("depts"), list);
        return list;
    }

    private static void flatten(JSONArray tree, List<JSONObject> out) {
        if (tree == null) return;
        for (Object o : tree) {
            out.add((JSONObject) o);
            flatten(((JSONObject) o).getJSONArray("children"), out);
        }
    }

    private String deptName(JSONObject user) {
        for (JSONObject d : depts(user.getString("company"))) if (d.getString("id").equals(user.getString("dept"))) return d.getString("name");
        return company(user.getString("company")).getString("name");
    }

    private JSONObject userByName(String site, String username) {
        for (JSONObject u : all("users")) if (u.getString("site").equals(site) && u.getString("username").equals(username)) return u;
        return null;
    }

    /** The person a query is about: body user_id when it names a user, else the caller. */
    private JSONObject subject(JSONObject user, JSONObject q) {
        JSONObject u = find("users", str(q, "user_id"));
        return u != null ? u : user;
    }

    private String newId(String prefix) { return prefix + Long.toHexString(random.nextLong() & Long.MAX_VALUE) + (++serial); }

    // ---------------------------------------------------------------- stored activity

    private int studied(String user, Collection<String> courses, boolean thisYear) {
        String year = String.valueOf(LocalDate.now().getYear());
        int s = 0;
        for (JSONObject r : study) {
            if (r.getString("user").equals(user) && (courses == null || courses.contains(r.getString("course")))
                    && (!thisYear || r.getString("date").startsWith(year))) s += r.getIntValue("seconds");
        }
        return s;
    }

    /** Courses the user studied, most recent first. */
    private List<JSONObject> recent(String user) {
        LinkedHashSet<String> ids = new LinkedHashSet<>();
        for (int i = study.size() - 1; i >= 0; i--) if (study.get(i).getString("user").equals(user)) ids.add(study.get(i).getString("course"));
        return ids.stream().map(id -> find("courses", id)).filter(Objects::nonNull).collect(Collectors.toList());
    }

    private static String norm(String answer) {
        char[] c = answer == null ? new char[0] : answer.toUpperCase(Locale.ROOT).replaceAll("[^A-Z]", "").toCharArray();
        Arrays.sort(c);
        return new String(c);
    }

    /** Stores one answer and scores it against the stored correct answer. */
    private boolean answer(String user, String project, JSONObject question, String given, String source) {
        boolean right = !norm(given).isEmpty() && norm(given).equals(norm(question.getString("answer")));
        answers.add(obj("user", user, "project", project, "question", question.getString("id"), "answer", given,
                "right", right, "source", source, "time", now()));
        return right;
    }

    /** Latest result per question (true = right), oldest first; project/source null = any. */
    private Map<String, Boolean> latest(String user, String project, String source) {
        Map<String, Boolean> m = new LinkedHashMap<>();
        for (JSONObject a : answers) {
            if (a.getString("user").equals(user) && (project == null || project.equals(a.getString("project")))
                    && (source == null || source.equals(a.getString("source")))) {
                m.remove(a.getString("question"));
                m.put(a.getString("question"), a.getBooleanValue("right"));
            }
        }
        return m;
    }

    /** Questions this user has ever answered wrong in the project (the error-prone set, type 8). */
    private Set<String> everWrong(String user, String project) {
        return answers.stream().filter(a -> a.getString("user").equals(user) && a.getString("project").equals(project)
                && !a.getBooleanValue("right")).map(a -> a.getString("question")).collect(Collectors.toSet());
    }

    private boolean takesPart(String user, String project) {
        return study.stream().anyMatch(r -> r.getString("user").equals(user) && project.equals(r.getString("project")))
                || answers.stream().anyMatch(a -> a.getString("user").equals(user) && project.equals(a.getString("project")))
                || !examsOf(user, project).isEmpty();
    }

    private List<JSONObject> examsOf(String user, String project) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject e : exams) if (e.getString("user").equals(user) && e.getString("project").equals(project)) list.add(0, e);
        return list; // newest first
    }

    private boolean passed(String user, String project) {
        return examsOf(user, project).stream().anyMatch(e -> e.getBooleanValue("passed"));
    }

    private BigDecimal best(String user, String project) {
        return examsOf(user, project).stream().map(e -> e.getBigDecimal("score")).max(BigDecimal::compareTo).orElse(BigDecimal.ZERO);
    }

    private JSONObject topic(JSONObject q, String user, String project, int no) {
        JSONArray options = new JSONArray();
        JSONArray texts = q.getJSONArray("options");
        for (int i = 0; i < texts.size(); i++) {
            options.add(obj("optionContent", texts.getString(i), "oType", String.valueOf((char) ('A' + i)), "isChecked", 0));
        }
        JSONArray media = new JSONArray();
        if (q.containsKey("image")) {
            media.add(obj("mime_type", "image/png", "mime_url", base + "/files/" + q.getString("image") + "?src=question"));
        }
        return obj("int_id", q.getString("id"), "var_no", String.valueOf(no), "chr_type", q.getString("type"),
                "var_questions_content", q.getString("content"), "var_answer", q.getString("answer"),
                "analysis_content", q.getString("analysis"), "course_id", q.getString("course"),
                "chr_is_collect", collected.contains(key(user, project, q.getString("id"))) ? 1 : 2,
                "options", options, "question_title_files", media);
    }

    /** A page of questions as the app's ExerciseResult: {datas, count}; var_no continues across pages. */
    private JSONObject topics(List<JSONObject> rows, String user, String project, JSONObject q) {
        int size = num(q.get("page_size"), 50) > 0 ? num(q.get("page_size"), 50) : 50;
        int first = (Math.max(1, num(q.get("page_index"), 1)) - 1) * size;
        JSONArray datas = new JSONArray();
        for (JSONObject row : slice(rows, q, "page_index", "page_size", 50)) datas.add(topic(row, user, project, first + datas.size() + 1));
        return obj("datas", datas, "count", rows.size());
    }

    private JSONObject newPaper(String user, JSONObject p, String type) {
        if (!hasExam(p)) throw new Fail("该项目没有考试");
        String no = "E" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", ++serial);
        JSONObject paper = obj("exam_no", no, "user", user, "project", p.getString("id"), "exam_type", type, "time", now(),
                "questions", pool(p).stream().map(x -> x.getString("id")).collect(Collectors.toList()), "submitted", false);
        papers.put(no, paper);
        return paper;
    }

    private BigDecimal scoreOf(JSONObject exam, JSONObject question) {
        String type = question.getString("type");
        return new BigDecimal(exam.getString(type.equals("01") ? "score_dan" : type.equals("02") ? "score_duo" : "score_pan"));
    }

    /** Scores a paper from the stored correct answers and keeps the record. */
    private JSONObject submitExam(JSONObject paper, Map<String, String> given, String minutes, String time) {
        JSONObject p = need("projects", paper.getString("project"), "项目");
        JSONObject exam = p.getJSONObject("exam");
        BigDecimal score = BigDecimal.ZERO;
        int right = 0, wrong = 0;
        for (String id : paper.getJSONArray("questions").toJavaList(String.class)) {
            if (!given.containsKey(id)) continue;
            JSONObject question = find("questions", id);
            if (answer(paper.getString("user"), p.getString("id"), question, given.get(id), "exam")) {
                right++;
                score = score.add(scoreOf(exam, question));
            } else {
                wrong++;
            }
        }
        BigDecimal used;
        try {
            used = new BigDecimal(minutes);
        } catch (RuntimeException e) {
            used = BigDecimal.valueOf(java.time.Duration.between(LocalDateTime.parse(paper.getString("time"), TIME),
                    LocalDateTime.now()).getSeconds()).divide(BigDecimal.valueOf(60), 1, RoundingMode.HALF_UP);
        }
        int count = paper.getJSONArray("questions").size();
        paper.put("submitted", true);
        JSONObject record = obj("exam_no", paper.getString("exam_no"), "user", paper.getString("user"), "project", p.getString("id"),
                "exam_type", num(paper.get("exam_type"), 1), "score", score, "passed", score.compareTo(exam.getBigDecimal("pass_score")) >= 0,
                "right", right, "wrong", wrong, "count", count, "minutes", used,
                "time", time == null || time.isEmpty() ? now() : time, "answers", new JSONObject(new LinkedHashMap<>(given)));
        exams.add(record);
        return record;
    }

    private void addStudy(String user, String course, String project, int seconds, String date) {
        study.add(obj("user", user, "course", course, "project", project, "seconds", seconds, "date", date));
    }

    private void replaySeed() {
        JSONObject seed = data.getJSONObject("seed");
        if (seed == null) return;
        for (Object o : seed.getJSONArray("study")) {
            JSONObject s = (JSONObject) o;
            addStudy(s.getString("user"), s.getString("course"), str(s, "project"), s.getIntValue("seconds"), now());
        }
        for (Object o : seed.getJSONArray("exercise")) {
            JSONObject s = (JSONObject) o;
            s.getJSONObject("answers").forEach((id, a) -> answer(s.getString("user"), s.getString("project"), find("questions", id), (String) a, "exercise"));
        }
        for (Object o : seed.getJSONArray("exams")) {
            JSONObject s = (JSONObject) o;
            JSONObject paper = newPaper(s.getString("user"), find("projects", s.getString("project")), s.getString("exam_type"));
            Map<String, String> given = new LinkedHashMap<>();
            s.getJSONObject("answers").forEach((id, a) -> given.put(id, (String) a));
            submitExam(paper, given, s.getString("minutes"), now());
        }
    }

    // ---------------------------------------------------------------- the calls

    private void register() {
        // ---- competition hosts (GET, CompetitionResult {code, message, data})
        comps.put("/api-student/student/user/addlogin", (site, q) -> {
            JSONObject u = userByName(site, str(q, "username"));
            if (u == null || !u.getString("password").equals(str(q, "password"))) throw new Fail("用户名或密码错误");
            if (!u.getBooleanValue("verified")) {
                sendSms(site, u.getString("username"));
                throw new Fail(1, "该账号手机号还没验证，注意接收验证码");
            }
            String ticket = newId("T");
            tickets.put(ticket, u.getString("id"));
            JSONObject c = company(u.getString("company"));
            return obj("ticket", ticket, "companyNum", c.getString("num"), "companyid", c.getString("id"),
                    "nickname", u.getString("name"), "token", newId("C"), "username", u.getString("username"));
        });
        comps.put("/api-web-student/student/modifyPsw/getregistercode", (site, q) -> {
            sendSms(site, str(q, "phone"));
            return "验证码已发送";
        });
        comps.put("/api-web-student/student/modifyPsw/updatecode", (site, q) -> {
            String phone = str(q, "phone");
            checkSms(site, phone, str(q, "code"));
            JSONObject u = userByName(site, phone);
            if (num(q.get("iscommon"), 0) == 1) { // activation of an existing account
                if (u == null) throw new Fail("账号不存在");
                u.put("verified", true);
                smsCodes.remove(key(site, phone));
            } else if (u != null) {              // registration: the code stays for addregister
                throw new Fail("该手机号已注册");
            }
            return null;
        });
        comps.put("/api-web-student/student/getcompanylist", (site, q) -> {
            String search = str(q, "searchName");
            List<JSONObject> rows = all("companies").stream()
                    .filter(c -> c.getString("site").equals(site) && c.getString("name").contains(search))
                    .map(c -> obj("id", c.getString("id"), "companyName", c.getString("name"))).collect(Collectors.toList());
            return obj("data", slice(rows, q, "pageNum", "pageSize", 20), "count", rows.size());
        });
        comps.put("/api-student/student/user/modifyPsw/addregister", (site, q) -> {
            String phone = str(q, "phone"), username = str(q, "username").isEmpty() ? phone : str(q, "username");
            checkSms(site, phone, str(q, "code"));
            if (userByName(site, username) != null) throw new Fail("该手机号已注册");
            JSONObject c = find("companies", str(q, "companyid"));
            if (c == null || !c.getString("site").equals(site)) throw new Fail("请选择单位");
            if (str(q, "nickname").isEmpty()) throw new Fail("请输入姓名");
            if (str(q, "password").isEmpty()) throw new Fail("请输入密码");
            data.getJSONArray("users").add(obj("id", "u" + (9000 + ++serial), "username", username, "password", q.getString("password"),
                    "name", q.getString("nickname"), "site", site, "company", c.getString("id"), "dept", "", "role", "学员",
                    "admin", false, "verified", true, "sex", str(q, "sex"), "phone", str(q, "telephone"), "email", str(q, "email")));
            smsCodes.remove(key(site, phone));
            return "注册成功";
        });

        // ---- platform API (POST, BaseResult {meta, data})
        apis.put("raceRedirect", (none, q) -> {
            String userId = tickets.remove(str(q, "ticket"));
            if (userId == null) throw new Fail("登录票据无效，请重新登录");
            JSONObject u = find("users", userId), c = company(u.getString("company"));
            int race = SITES.indexOf(u.getString("site")) + 1;
            if (!String.valueOf(race).equals(str(q, "race_type")) || !str(q, "industry").equals(c.getString("num"))
                    || !str(q, "company_id").equals((race == 1 ? "" : "-") + c.getString("id"))) {
                throw new Fail("登录信息与竞赛账号不一致");
            }
            String t = newId("K");
            tokens.values().removeIf(userId::equals); // a new login ends the account's earlier session
            tokens.put(t, userId);
            return obj("token", t, "user", obj("userId", userId, "userAccount", u.getString("username"),
                    "userName", u.getString("name"), "role_names", u.getString("role"),
                    "companyName", c.getString("name"), "companyId", c.getString("id"), "deptName", deptName(u)));
        });
        apis.put("logout", (u, q) -> {
            tokens.remove(token);
            return null;
        });
        apis.put("project/info", (u, q) -> projectsOf(companyOf(u, q), str(q, "project_status")).stream()
                .map(p -> obj("varId", p.getString("id"), "project_name", p.getString("name"), "permission_exam", hasExam(p),
                        "permission_exercise", hasExercise(p), "train_role_id", p.getString("train_role_id")))
                .collect(Collectors.toList()));

        // exams
        apis.put("exam/result", (u, q) -> {
            JSONObject p = project(q);
            if (!hasExam(p)) throw new Fail("该项目没有考试");
            JSONObject exam = p.getJSONObject("exam");
            int type = num(q.get("exam_type"), 1);
            JSONObject last = examsOf(u.getString("id"), p.getString("id")).stream()
                    .filter(e -> e.getIntValue("exam_type") == type).findFirst().orElse(null);
            return obj("project_name", p.getString("name"), "exam_questions_count", String.valueOf(pool(p).size()),
                    "exam_endTime", exam.getString("end_time"), "exam_new_score", last == null ? "" : fmt(last.getBigDecimal("score")),
                    "exam_roleId", p.getString("train_role_id"), "user_name", u.getString("name"),
                    "exam_pass_score", exam.getString("pass_score"), "exam_time", exam.getString("minutes"),
                    "exam_duration", last == null ? "0" : fmt(last.getBigDecimal("minutes")), "project_id", p.getString("id"));
        });
        apis.put("exam/page", (u, q) -> {
            JSONObject p = project(q), exam = p.getJSONObject("exam");
            JSONObject paper = newPaper(u.getString("id"), p, String.valueOf(num(q.get("exam_type"), 1)));
            JSONArray datas = new JSONArray();
            for (String id : paper.getJSONArray("questions").toJavaList(String.class)) {
                datas.add(topic(find("questions", id), u.getString("id"), p.getString("id"), datas.size() + 1));
            }
            return obj("examtime", paper.getString("time"), "exam_no", paper.getString("exam_no"),
                    "pass_score", exam.getIntValue("pass_score"), "question_score_dan", exam.getString("score_dan"),
                    "question_score_duo", exam.getString("score_duo"), "question_score_pan", exam.getString("score_pan"),
                    "totalRight", 0, "totalWrong", 0, "exam_duration", exam.getIntValue("minutes"), "datas", datas, "count", datas.size());
        });
        apis.put("exam/submit", (u, q) -> {
            JSONObject paper = papers.get(str(q, "exam_no"));
            if (paper == null || !paper.getString("user").equals(u.getString("id")) || !paper.getString("project").equals(str(q, "project_id"))) {
                throw new Fail("试卷不存在");
            }
            if (paper.getBooleanValue("submitted")) throw new Fail("试卷已提交");
            Map<String, String> given = new LinkedHashMap<>();
            JSONArray list = q.getJSONArray("answers");
            if (list != null) for (Object o : list) given.put(((JSONObject) o).getString("questionId"), ((JSONObject) o).getString("answer"));
            JSONObject r = submitExam(paper, given, str(q, "exam_duration"), str(q, "exam_time"));
            return obj("exam_no", r.getString("exam_no"), "score", fmt(r.getBigDecimal("score")), "is_passed", r.getBooleanValue("passed") ? "1" : "0");
        });
        apis.put("exam/analyze", (u, q) -> {
            JSONObject p = project(q);
            if (!hasExam(p)) throw new Fail("该项目没有考试");
            List<JSONObject> list = examsOf(u.getString("id"), p.getString("id"));
            int count = 0, right = 0, wrong = 0;
            JSONArray datas = new JSONArray();
            for (JSONObject e : list) {
                count += e.getIntValue("count");
                right += e.getIntValue("right");
                wrong += e.getIntValue("wrong");
                datas.add(obj("score", fmt(e.getBigDecimal("score")), "exam_duration", e.getBigDecimal("minutes").floatValue(),
                        "exam_time", e.getString("time"), "exam_type", e.getIntValue("exam_type"),
                        "is_passed", e.getBooleanValue("passed") ? "合格" : "不合格"));
            }
            if (list.isEmpty()) count = pool(p).size(); // never 0: the screen divides by it
            return obj("question_count", count, "correct_answered", right, "fail_answered", wrong,
                    "not_answered", count - right - wrong, "best_score", fmt(best(u.getString("id"), p.getString("id"))), "datas", datas);
        });
        apis.put("exam/answer/page", (u, q) -> {
            JSONObject who = subject(u, q);
            JSONObject record = exams.stream().filter(e -> e.getString("exam_no").equals(str(q, "exam_no"))
                    && e.getString("user").equals(who.getString("id"))).findFirst().orElseThrow(() -> new Fail("考试记录不存在"));
            JSONObject given = record.getJSONObject("answers");
            JSONArray list = new JSONArray();
            for (String id : papers.get(record.getString("exam_no")).getJSONArray("questions").toJavaList(String.class)) {
                JSONObject question = find("questions", id), t = topic(question, who.getString("id"), record.getString("project"), list.size() + 1);
                if (given.containsKey(id)) {
                    t.put("my_answer", given.getString(id));
                    t.put("is_correct", norm(given.getString(id)).equals(norm(question.getString("answer"))) ? 1 : 2);
                } else {
                    t.put("is_correct", 0);
                }
                list.add(t);
            }
            return list;
        });
        apis.put("project/everyProjectInfo", (u, q) -> {
            JSONObject who = subject(u, q), p = project(q);
            String uid = who.getString("id");
            if (num(q.get("show_type"), 1) == 3) {
                JSONObject e = examsOf(uid, p.getString("id")).stream().findFirst().orElse(null);
                if (e == null) return obj("score", "0", "examtime", "0", "exam_no", "", "is_passed", "0", "exam_duration", "0", "exam_time", "");
                String minutes = fmt(e.getBigDecimal("minutes"));
                return obj("score", fmt(e.getBigDecimal("score")), "examtime", minutes, "exam_no", e.getString("exam_no"),
                        "is_passed", e.getBooleanValue("passed") ? "1" : "0", "exam_duration", minutes, "exam_time", e.getString("time"));
            }
            boolean exercise = num(q.get("show_type"), 1) == 2;
            Map<String, Boolean> state = latest(uid, p.getString("id"), "exercise");
            List<JSONObject> rows = new ArrayList<>();
            for (String cid : courseIds(p)) {
                List<JSONObject> qs = questionsOf(Collections.singleton(cid));
                if (exercise && qs.isEmpty()) continue;
                long right = qs.stream().filter(x -> Boolean.TRUE.equals(state.get(x.getString("id")))).count();
                long wrong = qs.stream().filter(x -> Boolean.FALSE.equals(state.get(x.getString("id")))).count();
                rows.add(obj("course_name", need("courses", cid, "课程").getString("name"), "study_time", studied(uid, Collections.singleton(cid), false),
                        "question_count", qs.size(), "correct_count", right, "error_count", wrong));
            }
            return paged(rows, q, "records", "total");
        });

        // practice
        Api exerciseList = (u, q) -> {
            String pid = str(q, "project_id");
            List<JSONObject> rows;
            if (pid.isEmpty()) {
                rows = all("questions");
            } else {
                JSONObject p = project(q);
                if (!hasExercise(p)) throw new Fail("该项目没有练习");
                rows = pool(p);
            }
            String course = str(q, "course_id"), type = str(q, "questions_type");
            if (!course.isEmpty()) rows = rows.stream().filter(x -> x.getString("course").equals(course)).collect(Collectors.toList());
            if (num(type, 0) == 8) {
                Set<String> wrong = everWrong(u.getString("id"), pid);
                rows = rows.stream().filter(x -> wrong.contains(x.getString("id"))).collect(Collectors.toList());
            } else if (!type.isEmpty()) {
                rows = rows.stream().filter(x -> num(x.getString("type"), 0) == num(type, -1)).collect(Collectors.toList());
            }
            return topics(rows, u.getString("id"), pid, q);
        };
        apis.put("exercise/questionTypeList", exerciseList);
        apis.put("exercise/userCourseQuestion", exerciseList);
        apis.put("exercise/specialList", (u, q) -> {
            JSONObject p = project(q);
            List<JSONObject> rows = pool(p);
            Set<String> wrong = everWrong(u.getString("id"), p.getString("id"));
            JSONArray list = new JSONArray();
            for (int t = 1; t <= 3; t++) {
                final int type = t;
                list.add(obj("questionsType", t, "questionsCount", rows.stream().filter(x -> num(x.getString("type"), 0) == type).count()));
            }
            list.add(obj("questionsType", 8, "questionsCount", rows.stream().filter(x -> wrong.contains(x.getString("id"))).count()));
            return list;
        });
        apis.put("exercise/courseList", (u, q) -> courseIds(project(q)).stream().map(cid -> need("courses", cid, "课程"))
                .map(c -> obj("course_id", c.getString("id"), "course_name", c.getString("name"),
                        "total_question", String.valueOf(questionsOf(Collections.singleton(c.getString("id"))).size())))
                .collect(Collectors.toList()));
        apis.put("exercise/submit", (u, q) -> {
            String pid = str(q, "project_id");
            if (!pid.isEmpty()) project(q);
            int total = 0, right = 0;
            JSONArray list = q.getJSONArray("answers");
            if (list != null) {
                for (Object o : list) {
                    JSONObject a = (JSONObject) o, question = find("questions", a.getString("questionId"));
                    if (question == null) continue;
                    total++;
                    if (answer(u.getString("id"), pid, question, a.getString("answer"), "exercise")) right++;
                }
            }
            return obj("total", total, "correct", right, "wrong", total - right);
        });
        apis.put("exercise/analyze", (u, q) -> {
            JSONObject p = project(q);
            Map<String, Boolean> state = latest(u.getString("id"), p.getString("id"), "exercise");
            List<JSONObject> rows = pool(p);
            long right = rows.stream().filter(x -> Boolean.TRUE.equals(state.get(x.getString("id")))).count();
            long wrong = rows.stream().filter(x -> Boolean.FALSE.equals(state.get(x.getString("id")))).count();
            return obj("questionsCount", rows.size(), "correctCount", right, "errorCount", wrong, "noAnswersCount", rows.size() - right - wrong);
        });
        apis.put("question/collect", (u, q) -> {
            need("questions", str(q, "question_id"), "题目");
            String k = key(u.getString("id"), str(q, "project_id"), str(q, "question_id"));
            if (str(q, "action").equals("add")) collected.add(k);
            else if (str(q, "action").equals("cancel")) collected.remove(k);
            else throw new Fail("未知操作");
            return obj("chr_is_collect", collected.contains(k) ? 1 : 2);
        });
        apis.put("question/collectList", (u, q) -> {
            String prefix = key(u.getString("id"), str(q, "project_id"), "");
            List<JSONObject> rows = collected.stream().filter(k -> k.startsWith(prefix))
                    .map(k -> find("questions", k.substring(prefix.length()))).collect(Collectors.toList());
            return topics(rows, u.getString("id"), str(q, "project_id"), q);
        });
        apis.put("question/errorList", (u, q) -> {
            List<JSONObject> rows = latest(u.getString("id"), str(q, "project_id"), null).entrySet().stream()
                    .filter(e -> !e.getValue()).map(e -> find("questions", e.getKey())).collect(Collectors.toList());
            return topics(rows, u.getString("id"), str(q, "project_id"), q);
        });
        apis.put("score/rank", (u, q) -> {
            JSONObject p = project(q);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject l : learners(companyOf(u, q))) {
                Map<String, Boolean> state = latest(l.getString("id"), p.getString("id"), "exercise");
                if (state.isEmpty()) continue; // only those who answered (the screen divides by the count)
                rows.add(obj("user_name", l.getString("name"), "yet_answered", state.size(),
                        "correct_answered", (int) state.values().stream().filter(b -> b).count(),
                        "answer_studytime", studied(l.getString("id"), courseIds(p), false)));
            }
            rows.sort(Comparator.comparingInt((JSONObject r) -> -r.getIntValue("correct_answered"))
                    .thenComparingInt(r -> -r.getIntValue("yet_answered")).thenComparingInt(r -> -r.getIntValue("answer_studytime")));
            for (int i = 0; i < rows.size(); i++) rows.get(i).put("rownum", i + 1);
            return paged(rows, q, "result", "count");
        });
        apis.put("user/rank", (u, q) -> {
            String uid = u.getString("id");
            List<JSONObject> company = learners(u.getString("company"));
            if (company.stream().noneMatch(l -> l.getString("id").equals(uid))) company.add(u);
            List<JSONObject> dept = company.stream().filter(l -> l.getString("dept").equals(u.getString("dept"))).collect(Collectors.toList());
            int mine = studied(uid, null, false);
            return obj("depRank", 1 + dept.stream().filter(l -> studied(l.getString("id"), null, false) > mine).count(),
                    "comRank", 1 + company.stream().filter(l -> studied(l.getString("id"), null, false) > mine).count(),
                    "studyTotalTime", mine);
        });

        // video courses
        apis.put("course/projectList", (u, q) -> projectsOf(companyOf(u, q), str(q, "project_status")).stream()
                .map(p -> obj("id", p.getString("id"), "project_name", p.getString("name"), "train_role_id", p.getString("train_role_id"),
                        "course_count", courseIds(p).size())).collect(Collectors.toList()));
        apis.put("course/selectCourseByProject", (u, q) -> paged(courseIds(project(q)).stream()
                .map(id -> courseEntity(need("courses", id, "课程"))).collect(Collectors.toList()), q, "records", "total"));
        apis.put("course/courseTypeList", (u, q) -> {
            int type = num(q.get("course_type"), 0);
            List<JSONObject> rows = type == 5 ? recent(u.getString("id")) : all("courses");
            if (type == 6) rows = rows.stream().filter(c -> c.getString("name").contains(str(q, "course_name"))).collect(Collectors.toList());
            else if (type != 5) rows = rows.stream().filter(c -> c.getIntValue("type") == type).collect(Collectors.toList());
            if (!str(q, "project_id").isEmpty()) {
                List<String> ids = courseIds(project(q));
                rows = rows.stream().filter(c -> ids.contains(c.getString("id"))).collect(Collectors.toList());
            }
            return paged(rows.stream().map(this::courseEntity).collect(Collectors.toList()), q, "records", "total");
        });
        apis.put("course/studyCourseList", (u, q) -> {
            Predicate<JSONObject> ofType = c -> str(q, "course_type").isEmpty() || c.getIntValue("type") == num(q.get("course_type"), 0);
            List<JSONObject> studied = recent(u.getString("id")).stream().filter(ofType).collect(Collectors.toList());
            List<JSONObject> uploads = all("courses").stream().filter(ofType)
                    .sorted(Comparator.comparing((JSONObject c) -> c.getString("uploaded")).reversed()).collect(Collectors.toList());
            return obj("studylist", studied.stream().limit(2).map(this::courseEntity).collect(Collectors.toList()),
                    "uploadlist", uploads.stream().limit(6).map(this::courseEntity).collect(Collectors.toList()),
                    "studylistCount", studied.size());
        });
        apis.put("course/courseDetail", (u, q) -> {
            JSONObject c = need("courses", str(q, "course_id"), "课程");
            JSONArray fileInfo = new JSONArray();
            for (Object f : c.getJSONArray("files")) fileInfo.add(videoInfo((JSONObject) f));
            return obj("course_id", c.getString("id"), "course_name", c.getString("name"), "course_desc", c.getString("desc"),
                    "video", videoInfo(c.getJSONObject("video")), "file_info", fileInfo);
        });
        apis.put("video/saveUserVideoInfo", (u, q) -> {
            JSONObject c = need("courses", str(q, "course_id"), "课程");
            int seconds = num(q.get("study_time"), -1);
            if (seconds < 0) throw new Fail("学习时长无效");
            String date = str(q, "oper_date").isEmpty() ? now() : q.getString("oper_date");
            addStudy(u.getString("id"), c.getString("id"), str(q, "project_id"), seconds, date);
            JSONArray list = q.getJSONArray("watch_positions");
            if (list != null) {
                for (Object o : list) positions.put(key(u.getString("id"), ((JSONObject) o).getString("file_id")), ((JSONObject) o).getIntValue("last_position"));
            }
            return obj("study_time", studied(u.getString("id"), Collections.singleton(c.getString("id")), false));
        });
        apis.put("banner/bannerInfo", (u, q) -> all("banners").stream()
                .map(b -> obj("img_name", b.getString("name"), "race_type", b.getIntValue("race_type"), "img_fid", b.getString("id"),
                        "img_des", b.getString("des"), "img_url", base + "/files/" + b.getString("page"),
                        "img_header", base + "/files/" + b.getString("image"))).collect(Collectors.toList()));

        // admin
        apis.put("admin/analyze", (u, q) -> {
            String company = companyOf(u, q);
            List<JSONObject> people = learners(company);
            Set<String> courses = new LinkedHashSet<>();
            for (JSONObject p : projectsOf(company, "")) courses.addAll(courseIds(p));
            long online = tokens.values().stream().distinct().map(id -> find("users", id))
                    .filter(x -> x != null && x.getString("company").equals(company)).count();
            return obj("userCount", String.valueOf(people.size()),
                    "sumStudyTime", people.stream().mapToInt(l -> studied(l.getString("id"), null, false)).sum(),
                    "courseCount", String.valueOf(courses.size()), "questionCount", String.valueOf(questionsOf(courses).size()),
                    "total", String.valueOf(online),
                    "yearTrainTime", people.stream().mapToInt(l -> studied(l.getString("id"), null, true)).sum());
        });
        apis.put("admin/projectList", (u, q) -> {
            String company = companyOf(u, q);
            List<JSONObject> people = learners(company);
            List<JSONObject> rows = new ArrayList<>();
            // user_id naming someone else asks for the projects that person takes part in (has studied,
            // answered or sat an exam in); the caller's own id (the app's default) asks for the company's.
            String person = subject(u, q).getString("id");
            for (JSONObject p : projectsOf(company, str(q, "project_status"))) {
                if (!person.equals(u.getString("id")) && !takesPart(person, p.getString("id"))) continue;
                List<String> courses = courseIds(p);
                int sum = people.stream().mapToInt(l -> studied(l.getString("id"), courses, false)).sum();
                int required = p.getIntValue("request_minutes") * 60;
                rows.add(obj("id", p.getString("id"), "project_name", p.getString("name"), "project_type", p.getIntValue("type"),
                        "already_study_time", people.isEmpty() ? 0 : sum / people.size(),
                        "request_time", p.getIntValue("request_minutes"),
                        "compelete_count", people.stream().filter(l -> studied(l.getString("id"), courses, false) >= required).count(),
                        "users_count", String.valueOf(people.size()), "course_count", String.valueOf(courses.size()),
                        "exam_count", hasExam(p) ? "1" : "0",
                        "trainRoleId", p.getString("train_role_id"), "create_dept_name", p.getString("create_dept"),
                        "project_train_time", p.getString("train_time"), "project_exam_time", p.getString("exam_time"),
                        "project_exercise_time", p.getString("exercise_time")));
            }
            return paged(rows, q, "records", "total");
        });
        apis.put("admin/viewProjectInfo", (u, q) -> {
            JSONObject p = project(q);
            String company = p.getJSONArray("companies").contains(u.getString("company")) ? u.getString("company")
                    : p.getJSONArray("companies").getString(0);
            return obj("projectName", p.getString("name"), "project_exam_time", p.getString("exam_time"),
                    "project_train_time", p.getString("train_time"), "project_exercise_time", p.getString("exercise_time"),
                    "department_list", depts(company).stream().map(d -> obj("dept_name", d.getString("name"))).collect(Collectors.toList()));
        });
        apis.put("admin/viewCourseList", (u, q) -> paged(courseIds(project(q)).stream().map(id -> need("courses", id, "课程"))
                .map(c -> obj("courseName", c.getString("name"), "classHour", c.getIntValue("minutes"),
                        "questionCount", String.valueOf(questionsOf(Collections.singleton(c.getString("id"))).size())))
                .collect(Collectors.toList()), q, "records", "total"));
        apis.put("admin/studyProgress", (u, q) -> deptStatistics(u, q, true));
        apis.put("admin/userPassScore", (u, q) -> deptStatistics(u, q, false));
        apis.put("admin/userScoreList", (u, q) -> {
            JSONObject p = project(q);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject l : learners(companyOf(u, q))) {
                String dept = deptName(l);
                boolean searched = str(q, "user_name").isEmpty() && str(q, "dept_name").isEmpty()
                        || !str(q, "user_name").isEmpty() && l.getString("name").contains(str(q, "user_name"))
                        || !str(q, "dept_name").isEmpty() && dept.contains(str(q, "dept_name"));
                if (!searched) continue;
                rows.add(obj("user_name", l.getString("name"), "dept_name", dept, "score", best(l.getString("id"), p.getString("id")).intValue(),
                        "is_passed", passed(l.getString("id"), p.getString("id")) ? 1 : 0));
            }
            rows.sort(Comparator.comparingInt(r -> -r.getIntValue("score")));
            return paged(rows, q, "records", "total");
        });
        apis.put("admin/userArchiveList", (u, q) -> {
            String company = companyOf(u, q), dept = str(q, "dept_id");
            if (dept.isEmpty() && num(q.get("type"), 2) == 0) dept = u.getString("dept"); // type 0: the caller's own department
            Set<String> within = null;
            if (!dept.isEmpty() && !dept.equals(company)) {
                within = new HashSet<>();
                for (JSONObject d : depts(company)) {
                    if (d.getString("id").equals(dept)) {
                        List<JSONObject> sub = new ArrayList<>(Collections.singletonList(d));
                        flatten(d.getJSONArray("children"), sub);
                        for (JSONObject s : sub) within.add(s.getString("id"));
                    }
                }
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject l : learners(company)) {
                if (within != null && !within.contains(l.getString("dept"))) continue;
                if (!l.getString("name").contains(str(q, "user_name"))) continue;
                rows.add(obj("userName", l.getString("name"), "yearStudyTime", studied(l.getString("id"), null, true),
                        "sumStudyTime", studied(l.getString("id"), null, false), "userId", l.getString("id")));
            }
            return paged(rows, q, "records", "total");
        });
        apis.put("admin/rank/page", (u, q) -> {
            String company = companyOf(u, q);
            List<JSONObject> people = learners(company), rows = new ArrayList<>();
            String sortKey;
            if (num(q.get("rank_type"), 1) == 1) {
                sortKey = "average_person_class_hour";
                for (JSONObject d : depts(company)) {
                    List<JSONObject> members = people.stream().filter(l -> l.getString("dept").equals(d.getString("id"))).collect(Collectors.toList());
                    if (members.isEmpty()) continue;
                    int seconds = members.stream().mapToInt(l -> studied(l.getString("id"), null, false)).sum();
                    rows.add(obj("deptName", d.getString("name"), sortKey, BigDecimal.valueOf(seconds)
                            .divide(BigDecimal.valueOf(3600L * members.size()), 2, RoundingMode.HALF_UP)));
                }
            } else {
                sortKey = "total_studytime";
                for (JSONObject l : people) rows.add(obj("user_name", l.getString("name"), sortKey, studied(l.getString("id"), null, false)));
            }
            Comparator<JSONObject> order = Comparator.comparing(r -> r.getBigDecimal(sortKey));
            rows.sort(num(q.get("order_type"), 1) == 2 ? order : order.reversed());
            return paged(rows, q, "records", "total");
        });
        apis.put("tree/groupTree", (u, q) -> {
            JSONObject c = company(companyOf(u, q));
            return Collections.singletonList(obj("id", c.getString("id"), "name", c.getString("name"), "type", 1,
                    "children", deptTree(c.getJSONArray("depts"))));
        });
        apis.put("feedback/commitFeedInfo", (u, q) -> {
            if (str(q, "feed_content").isEmpty()) throw new Fail("请输入问题描述");
            Map<String, Object> entry = new LinkedHashMap<>();
            q.forEach((k, v) -> entry.put(k, v));
            entry.put("files", new LinkedHashMap<>(files));
            feedback.add(entry);
            return obj("feedback_id", feedback.size());
        });
    }

    private JSONObject courseEntity(JSONObject c) {
        String id = c.getString("id");
        return obj("course_id", id, "cover_url", base + "/files/" + c.getString("cover"), "course_name", c.getString("name"),
                "use_num", (int) study.stream().filter(r -> r.getString("course").equals(id)).map(r -> r.getString("user")).distinct().count());
    }

    private JSONObject videoInfo(JSONObject f) {
        return obj("file_id", f.getString("id"), "file_name", f.getString("name"), "url", base + "/files/" + f.getString("file"));
    }

    private static JSONArray deptTree(JSONArray depts) {
        JSONArray out = new JSONArray();
        if (depts != null) {
            for (Object o : depts) {
                JSONObject d = (JSONObject) o;
                out.add(obj("id", d.getString("id"), "name", d.getString("name"), "type", 2, "children", deptTree(d.getJSONArray("children"))));
            }
        }
        return out;
    }

    /** Per-department rows of a project: study completion (progress) or exam passes; dept_name searches. */
    private JSONObject deptStatistics(JSONObject u, JSONObject q, boolean progress) {
        JSONObject p = project(q);
        String company = companyOf(u, q);
        List<String> courses = courseIds(p);
        int required = p.getIntValue("request_minutes") * 60;
        List<JSONObject> people = learners(company), rows = new ArrayList<>();
        for (JSONObject d : depts(company)) {
            if (!d.getString("name").contains(str(q, "dept_name"))) continue;
            List<JSONObject> members = people.stream().filter(l -> l.getString("dept").equals(d.getString("id"))).collect(Collectors.toList());
            if (members.isEmpty()) continue; // the screen divides by user_count
            long done = members.stream().filter(l -> progress ? studied(l.getString("id"), courses, false) >= required
                    : passed(l.getString("id"), p.getString("id"))).count();
            rows.add(obj("dept_name", d.getString("name"), "user_count", members.size(), progress ? "complete_user_count" : "pass_score_count", done));
        }
        return paged(rows, q, "records", "total");
    }

    private void sendSms(String site, String phone) {
        if (!phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(key(site, phone), code);
        lastSms.put(phone, code);
        System.out.println("[SMS to " + phone + " via " + site + "] 您的验证码是 " + code + "，请勿泄露给他人。");
    }

    private void checkSms(String site, String phone, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(key(site, phone)))) throw new Fail("验证码错误");
    }
}
