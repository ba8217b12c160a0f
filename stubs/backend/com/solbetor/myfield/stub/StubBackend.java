/*
 * STAND-IN, NOT PART OF THE APP. A small replacement of the backend servers the app talks to
 * (identity, operator-app API, unified data, HeavyJob, the legacy HeavyJob "HDM" signature save,
 * E360, telematics, skills, uploads, backups), which can't be reached from here. It runs on this
 * machine with the JDK's com.sun.net.httpserver and the app's own Gson; its state lives in memory,
 * seeded from stubs/backend/stub-data.json (system property "stub.data" or the second argument
 * overrides the path). What the app posts is stored and answered back by later reads: hours sent
 * come back from the hours endpoints and as HeavyJob time cards, uploaded files and backups can be
 * fetched again. The paths of all services are distinct, so every base URL may point at this one
 * server. It serves HTTPS on 127.0.0.1 only, with a key and self-signed certificate (IP SAN 127.0.0.1)
 * made at the first start by the JDK's keytool, and makes this JVM trust that certificate (default
 * SSLContext, HttpsURLConnection, and javax.net.ssl.trustStore for OkHttp's platform trust manager).
 * Paths under /connect/ (the identity server) are answered by StubIdentity.
 * Tests and the start command: StubBackend stub = StubBackend.restart(); (before the app's component
 * is built and before AuthEnvironment is loaded; stub.stop() at the end).
 * Run: java -cp <test classes>:<gson.jar> com.solbetor.myfield.stub.StubBackend [port] [data]
 */
package com.solbetor.myfield.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class StubBackend {
    private static final int PAGE_SIZE = 100;

    /** The whole state: the seed file's content plus everything posted since. */
    public final JsonObject data;
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private final Map<String, Integer> revisions = new HashMap<>();
    private final Set<String> failing = ConcurrentHashMap.newKeySet();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpsServer server;
    private static SSLContext tls;
    private static StubBackend running;
    private int nextId = 1;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StubBackend stub = start(port, args.length > 1 ? Paths.get(args[1]) : defaultDataFile());
        System.out.println("Stub backend listening on " + stub.url());
    }

    /**
     * A stub with fresh seed data, on the same port for the whole class loader (AuthEnvironment
     * reads the server once per class loader), and the app pointed at it by "myfield.server".
     */
    public static synchronized StubBackend restart() throws IOException {
        int port = 0;
        if (running != null) {
            port = running.server.getAddress().getPort();
            running.stop();
        }
        running = start(port);
        System.setProperty("myfield.server", running.url());
        return running;
    }

    /** The stub the last restart() started (TestSupport.reset() restarts it for every test). */
    public static synchronized StubBackend current() {
        return running;
    }

    public static StubBackend start(int port) throws IOException {
        return start(port, defaultDataFile());
    }

    public static StubBackend start(int port, Path dataFile) throws IOException {
        return new StubBackend(port, JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject());
    }

    private static Path defaultDataFile() {
        return Paths.get(System.getProperty("stub.data", "stubs/backend/stub-data.json"));
    }

    private StubBackend(int port, JsonObject seed) throws IOException {
        data = seed;
        LocalDate today = LocalDate.now();
        for (String list : Arrays.asList("laborHours", "equipmentHours", "timelineEvents")) {
            for (JsonElement element : array(list)) {
                JsonObject entry = element.getAsJsonObject();
                String date = today.minusDays(entry.remove("daysAgo").getAsInt()).toString();
                entry.addProperty("localDate", date);
                if (list.equals("timelineEvents")) {
                    entry.addProperty("eventDateTime", date + "T" + entry.get("localTime").getAsString() + "Z");
                    entry.addProperty("recordedAt", date + "T" + entry.get("localTime").getAsString() + "Z");
                } else {
                    entry.addProperty("id", list + "-" + nextId++);
                    entry.addProperty("isDeleted", false);
                }
            }
        }
        for (Map.Entry<String, JsonElement> file : data.getAsJsonObject("files").entrySet()) {
            JsonObject value = file.getValue().getAsJsonObject();
            files.put(file.getKey(), value.get("text").getAsString().getBytes(StandardCharsets.UTF_8));
            fileTypes.put(file.getKey(), value.get("contentType").getAsString());
        }
        for (String list : Arrays.asList("dailyStatuses", "signatures", "meterAdjustments", "backups")) {
            if (!data.has(list)) data.add(list, new JsonArray());
        }
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls()));
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /**
     * The TLS context of the server: keytool writes a key and a certificate for 127.0.0.1 into a
     * temporary keystore, once per JVM (the folder is kept in the property "stub.tls" for the other
     * class loaders Robolectric runs tests in); a store holding only the certificate becomes the
     * trust of this JVM's default TLS clients.
     */
    private static synchronized SSLContext tls() throws IOException {
        if (tls != null) return tls;
        try {
            String made = System.getProperty("stub.tls");
            Path dir = made != null ? Paths.get(made) : Files.createTempDirectory("stub-tls");
            Path keyFile = dir.resolve("stub-key.p12");
            Path trustFile = dir.resolve("stub-trust.p12");
            char[] password = "stubpass".toCharArray();
            if (made == null) makeKey(keyFile, trustFile, password);
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(Files.newInputStream(keyFile), password);
            KeyStore trust = KeyStore.getInstance("PKCS12");
            trust.load(Files.newInputStream(trustFile), password);
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509");
            keyManagers.init(keys, password);
            TrustManagerFactory trustManagers = TrustManagerFactory.getInstance("PKIX");
            trustManagers.init(trust);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
            SSLContext.setDefault(context);
            HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
            System.setProperty("javax.net.ssl.trustStore", trustFile.toString());
            System.setProperty("javax.net.ssl.trustStorePassword", "stubpass");
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("stub.tls", dir.toString());
            tls = context;
            return tls;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static void makeKey(Path keyFile, Path trustFile, char[] password) throws IOException, GeneralSecurityException {
        try {
            Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12",
                "-keystore", keyFile.toString(), "-storepass", "stubpass", "-keypass", "stubpass")
                .redirectErrorStream(true).start();
            String output = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (keytool.waitFor() != 0) throw new IOException("keytool failed: " + output);
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(Files.newInputStream(keyFile), password);
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, password);
        trust.setCertificateEntry("stub", keys.getCertificate("stub"));
        try (OutputStream out = Files.newOutputStream(trustFile)) {
            trust.store(out, password);
        }
    }

    /** Base URL ending in "/", e.g. https://127.0.0.1:8089/ */
    public String url() {
        return "https://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Makes every request whose path starts with the prefix answer 500, to test failures. */
    public void failPath(String pathPrefix) {
        failing.add(pathPrefix);
    }

    public void clearFailures() {
        failing.clear();
    }

    public void stop() {
        server.stop(0);
    }

    public JsonArray array(String name) {
        return data.getAsJsonArray(name);
    }

    public byte[] file(String id) {
        return files.get(id);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            for (String prefix : failing) {
                if (path.startsWith(prefix)) {
                    send(exchange, 500, "{\"error\":\"stub failure\"}");
                    return;
                }
            }
            if (path.startsWith("/connect/") && StubIdentity.handle(exchange)) return;
            Object answer;
            synchronized (this) {
                answer = route(exchange, exchange.getRequestMethod(), path, query(exchange), body(exchange));
            }
            if (answer == null) {
                send(exchange, 404, "{\"error\":\"not found: " + path + "\"}");
            } else if (answer instanceof byte[]) {
                String id = path.substring(path.lastIndexOf('/') + 1);
                exchange.getResponseHeaders().set("Content-Type", fileTypes.getOrDefault(id, "application/octet-stream"));
                send(exchange, 200, (byte[]) answer);
            } else {
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                send(exchange, 200, gson.toJson(answer).replace("{base}", url().substring(0, url().length() - 1)));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "{\"error\":\"" + e + "\"}");
        } finally {
            exchange.close();
        }
    }

    private Object route(HttpExchange exchange, String method, String path, Map<String, List<String>> q, byte[] body) {
        String[] segments = path.substring(1).split("/");
        String businessUnitId = first(q, "businessUnitId");
        boolean get = method.equals("GET");

        // Operator-app API (OperatorApi, OperatorApiLongTimeOut).
        if (path.equals("/api/v1/appAccess")) return data.get("appAccess");
        if (path.equals("/api/v1/foremen")) return filter(array("foremen"), "businessUnitId", businessUnitId);
        if (path.equals("/api/v1/timelineEvents")) {
            if (get) return inRange(array("timelineEvents"), q);
            String date = first(q, "localDate");
            removeIf(array("timelineEvents"), e -> date.equals(str(e, "localDate")));
            for (JsonElement event : JsonParser.parseString(text(body)).getAsJsonArray()) {
                event.getAsJsonObject().addProperty("localDate", date);
                array("timelineEvents").add(event);
            }
            return new JsonObject();
        }
        if (path.equals("/api/v1/media")) {
            JsonObject media = new JsonObject();
            media.addProperty("uri", "{base}/files/" + store("media", multipartFile(exchange, body), "image/jpeg"));
            return media;
        }
        if (path.equals("/api/v1/hours/labor") || path.equals("/api/v1/hours/equipment")) {
            String list = segments[3].equals("labor") ? "laborHours" : "equipmentHours";
            return get ? filter(inRange(array(list), q), "businessUnitId", businessUnitId) : patchHours(list, JsonParser.parseString(text(body)).getAsJsonObject());
        }
        if (path.equals("/v1/dailyStatus")) {
            if (get) return inRange(array("dailyStatuses"), q);
            JsonObject status = JsonParser.parseString(text(body)).getAsJsonObject();
            removeIf(array("dailyStatuses"), e -> str(e, "localDate").equals(str(status, "localDate"))
                && str(e, "businessUnitId").equals(str(status, "businessUnitId")));
            array("dailyStatuses").add(status);
            return new JsonObject();
        }

        // Unified data API: paged lists.
        if (path.equals("/api/v1/businessUnits")) return page(array("businessUnits"), q);
        if (path.equals("/api/v1/jobs") || path.equals("/api/v1/employees") || path.equals("/api/v1/equipment")) {
            return page(filter(array(segments[2]), "businessUnitGuid", businessUnitId), q);
        }

        // Skills, uploads and backups.
        if (path.equals("/api/v1/employeeSkills")) {
            JsonElement skills = data.getAsJsonObject("skills").get(first(q, "employeeCode"));
            return skills != null ? skills : JsonParser.parseString("{\"EmployeeSkillDTOs\":[]}");
        }
        if (path.endsWith("/api/v1/files")) {
            JsonObject upload = new JsonObject();
            upload.addProperty("fileUrl", "{base}/files/" + store("file", body, exchange.getRequestHeaders().getFirst("Content-Type")));
            upload.add("thumbnailurl", JsonNull.INSTANCE);
            return upload;
        }
        if (segments[0].equals("files") && segments.length == 2) return files.get(segments[1]);
        if (path.equals("/api/v1/backups")) {
            String code = "BK" + (1000 + nextId++);
            files.put("backup-" + code, multipartFile(exchange, body));
            JsonObject backup = new JsonObject();
            backup.addProperty("code", code);
            backup.addProperty("app", first(q, "app"));
            array("backups").add(backup);
            return code;
        }
        if (path.startsWith("/api/v1/backups/") && segments.length == 4) return files.get("backup-" + segments[3]);

        // Legacy HeavyJob signature save, answered in the HDM envelope HdmResponseUnwrapper reads.
        if (path.endsWith("/JM.Mobile.2016.0/Signature.Save")) {
            String form = text(body);
            String json = URLDecoder.decode(form.substring(form.indexOf('=') + 1), StandardCharsets.UTF_8);
            array("signatures").add(JsonParser.parseString(json));
            return JsonParser.parseString("{\"ServerResponse\":{\"@IsSuccess\":true,\"@ErrorType\":null,\"@Data\":true}}");
        }

        // E360 and telematics.
        if (path.equals("/e360/api/v1/equipment")) {
            JsonObject response = new JsonObject();
            response.add("next", JsonNull.INSTANCE);
            JsonArray codes = new JsonArray();
            for (JsonElement code : array("e360Equipment")) {
                JsonObject equipment = new JsonObject();
                equipment.add("code", code);
                codes.add(equipment);
            }
            response.add("data", codes);
            return response;
        }
        if (path.equals("/e360/api/v1/meterReadings")) {
            JsonArray readings = new JsonArray();
            for (String code : q.getOrDefault("equipmentCode", new ArrayList<>())) {
                JsonElement reading = data.getAsJsonObject("e360MeterReadings").get(code);
                if (reading != null) readings.add(reading);
            }
            return readings;
        }
        if (path.equals("/e360/api/v1/meterAdjustments")) {
            JsonObject adjustment = JsonParser.parseString(text(body)).getAsJsonObject();
            array("meterAdjustments").add(adjustment);
            JsonObject readings = data.getAsJsonObject("e360MeterReadings");
            String code = str(adjustment, "equipmentCode");
            if (!readings.has(code)) readings.add(code, JsonParser.parseString("{\"equipmentCode\":\"" + code + "\"}"));
            readings.getAsJsonObject(code).add(str(adjustment, "meterType").equals("odometer") ? "odometerValue" : "hourMeterValue",
                adjustment.get("meterValue"));
            return new JsonObject();
        }
        if (path.startsWith("/telematics/api/v1/equipment/") && segments.length == 5) return data.getAsJsonObject("telematics").get(segments[4]);
        if (path.equals("/telematics/api/v1/meterAdjustments")) {
            JsonObject adjustment = JsonParser.parseString(text(body)).getAsJsonObject();
            array("meterAdjustments").add(adjustment);
            JsonObject equipment = data.getAsJsonObject("telematics").getAsJsonObject(str(adjustment, "EquipmentId"));
            if (equipment != null && str(adjustment, "HourMeterValue") != null) {
                equipment.addProperty("LastMeterReadingInSeconds", adjustment.get("HourMeterValue").getAsDouble() * 3600);
            }
            if (equipment != null && str(adjustment, "OdometerValue") != null) {
                double odometer = adjustment.get("OdometerValue").getAsDouble();
                boolean metric = Boolean.parseBoolean(str(adjustment, "IsMetric"));
                equipment.addProperty("LastMeterReadingInMeters", metric ? odometer * 1000 : odometer * 1609.344);
                equipment.addProperty("LastMeterReadingInMiles", metric ? odometer / 1.609344 : odometer);
            }
            return new JsonObject();
        }

        // HeavyJob API.
        if (path.startsWith("/heavyjob/api/v1/businessUnits/") && segments.length == 6) {
            String unit = segments[4];
            switch (segments[5]) {
                case "workQuestions": return filter(array("questions"), "businessUnitId", unit);
                case "attendanceHourTags": return filter(array("attendanceCodes"), "businessUnitId", unit);
                case "preferences": return data.getAsJsonObject("preferences").get(unit);
                case "payclass": {
                    JsonArray payClasses = filter(array("payClasses"), "businessUnitId", unit);
                    removeIf(payClasses, e -> !String.valueOf(e.get("isActive").getAsBoolean()).equals(first(q, "isActive")));
                    return payClasses;
                }
                case "employees": {
                    JsonArray employees = new JsonArray();
                    for (JsonElement e : filter(array("employees"), "businessUnitGuid", unit)) {
                        JsonObject heavyJob = e.getAsJsonObject().getAsJsonObject("heavyJob");
                        JsonObject employee = new JsonObject();
                        employee.add("id", heavyJob.get("guid"));
                        employee.add("isActive", heavyJob.get("isActive"));
                        employees.add(employee);
                    }
                    return employees;
                }
                default: return null;
            }
        }
        if (path.equals("/heavyjob/api/v1/costCodes")) return page(filter(array("costCodes"), "jobId", first(q, "jobId")), q);
        if (path.equals("/heavyjob/api/v1/hours/employees") || path.equals("/heavyjob/api/v1/hours/equipment")) {
            JsonObject response = new JsonObject();
            response.add("results", heavyJobHours(segments[4].equals("employees"), JsonParser.parseString(text(body)).getAsJsonObject()));
            response.add("metadata", JsonParser.parseString("{\"nextCursor\":null}"));
            return response;
        }
        if (path.startsWith("/heavyjob/api/v1/timeCards/") && segments.length == 5) return timeCard(segments[4]);
        return null;
    }

    //region Hours and time cards

    /** Applies {"add", "update", "delete"} and answers {"added": [...]} with the new ids. */
    private JsonObject patchHours(String list, JsonObject patch) {
        JsonArray added = new JsonArray();
        for (String part : Arrays.asList("add", "update")) {
            if (!patch.has(part) || patch.get(part).isJsonNull()) continue;
            for (JsonElement element : patch.getAsJsonArray(part)) {
                JsonObject entry = element.getAsJsonObject();
                if (part.equals("add")) {
                    entry.addProperty("id", list + "-" + nextId++);
                    added.add(entry);
                } else {
                    removeIf(array(list), e -> str(e, "id").equals(str(entry, "id")));
                }
                entry.addProperty("isDeleted", false);
                entry.addProperty("modifiedOn", java.time.Instant.now().toString());
                array(list).add(entry);
                revisions.merge(cardKey(entry), 1, Integer::sum);
            }
        }
        if (patch.has("delete") && !patch.get("delete").isJsonNull()) {
            for (JsonElement id : patch.getAsJsonArray("delete")) {
                for (JsonElement e : array(list)) {
                    if (str(e, "id").equals(id.getAsString())) {
                        e.getAsJsonObject().addProperty("isDeleted", true);
                        revisions.merge(cardKey(e.getAsJsonObject()), 1, Integer::sum);
                    }
                }
            }
        }
        JsonObject response = new JsonObject();
        response.add("added", added);
        return response;
    }

    private static String cardKey(JsonObject entry) {
        return str(entry, "jobId") + "~" + str(entry, "foremanId") + "~" + str(entry, "localDate");
    }

    /**
     * The HeavyJob view of the stored hours: one result per employee (or equipment) and time card,
     * a time card being job, foreman and date; hours are summed per cost code.
     */
    private JsonArray heavyJobHours(boolean employees, JsonObject filter) {
        String from = str(filter, "startDate").substring(0, 10);
        String to = str(filter, "endDate") == null ? "9999-12-31" : str(filter, "endDate").substring(0, 10);
        JsonArray ids = filter.has(employees ? "employeeIds" : "linkedEmployeeIds") && !filter.get(employees ? "employeeIds" : "linkedEmployeeIds").isJsonNull()
            ? filter.getAsJsonArray(employees ? "employeeIds" : "linkedEmployeeIds") : null;
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonElement element : array(employees ? "laborHours" : "equipmentHours")) {
            JsonObject entry = element.getAsJsonObject();
            String date = str(entry, "localDate");
            // A HeavyJob time card needs a job and a foreman; hours without them stay off the cards.
            if (entry.get("isDeleted").getAsBoolean() || !str(entry, "businessUnitId").equals(str(filter, "businessUnitId"))
                || str(entry, "jobId") == null || str(entry, "foremanId") == null
                || date.compareTo(from) < 0 || date.compareTo(to) > 0
                || (ids != null && !ids.contains(entry.get("employeeId")))) continue;
            String key = cardKey(entry) + "~" + str(entry, "employeeId") + (employees ? "" : "~" + str(entry, "equipmentId"));
            groups.computeIfAbsent(key, k -> new ArrayList<>()).add(entry);
        }
        JsonArray results = new JsonArray();
        for (List<JsonObject> entries : groups.values()) {
            JsonObject entry = entries.get(0);
            String unit = str(entry, "businessUnitId");
            JsonObject employee = employee(str(entry, "employeeId"), unit);
            JsonObject foreman = employee(str(entry, "foremanId"), unit);
            JsonObject job = find("jobs", "masterGuid", str(entry, "jobId"));
            Map<String, Double> hoursByCostCode = new LinkedHashMap<>();
            for (JsonObject e : entries) hoursByCostCode.merge(str(e, "costCodeId"), e.get("hours").getAsDouble(), Double::sum);
            JsonArray details = new JsonArray();
            for (Map.Entry<String, Double> hours : hoursByCostCode.entrySet()) {
                JsonObject costCode = find("costCodes", "id", hours.getKey());
                JsonObject detail = new JsonObject();
                detail.add("costCode", object("costCodeId", hours.getKey(), "costCodeCode", str(costCode, "code"), "costCodeDescription", str(costCode, "description")));
                detail.addProperty(employees ? "regularHours" : "totalHours", hours.getValue());
                detail.addProperty("isInTimeCardHours", true);
                detail.addProperty("isCosted", true);
                detail.add("costAdjustmentCosts", new JsonArray());
                details.add(detail);
            }
            JsonObject result = new JsonObject();
            result.add("foreman", object("employeeId", str(foreman, "masterGuid"), "employeeCode", str(foreman, "code"),
                "employeeFirstName", str(foreman, "firstName"), "employeeLastName", str(foreman, "lastName")));
            result.add("job", object("jobId", str(job, "masterGuid"), "jobCode", str(job, "code"), "jobDescription", str(job, "description")));
            result.addProperty("date", str(entry, "localDate"));
            result.addProperty("timeCardShift", 1);
            result.addProperty("timeCardRevision", revisions.getOrDefault(cardKey(entry), 0) + 1);
            result.add("hoursDetails", details);
            if (employees) {
                JsonObject payClass = find("payClasses", "id", str(employee, "payClassId"));
                result.add("employee", object("employeeId", str(employee, "masterGuid"), "employeeCode", str(employee, "code"),
                    "employeeFirstName", str(employee, "firstName"), "employeeLastName", str(employee, "lastName")));
                result.add("payClass", object("payClassId", str(payClass, "id"), "payClassCode", str(payClass, "code"), "payClassDescription", str(payClass, "description")));
                result.addProperty("notes", String.join("; ", entries.stream().map(e -> str(e, "notes")).filter(n -> n != null && !n.isEmpty()).toArray(String[]::new)));
                result.add("costAdjustmentQuantities", new JsonArray());
                result.addProperty("rowOrder", rowOrder(entry));
            } else {
                JsonObject equipment = find("equipment", "masterGuid", str(entry, "equipmentId"));
                result.add("equipment", object("equipmentId", str(equipment, "masterGuid"), "equipmentCode", str(equipment, "code"),
                    "equipmentDescription", str(equipment, "description")));
                result.getAsJsonObject("equipment").addProperty("isRental", false);
                result.add("linkedEmployee", object("id", str(employee, "masterGuid"), "code", str(employee, "code"),
                    "firstName", str(employee, "firstName"), "lastName", str(employee, "lastName")));
                result.addProperty("linkedEmployeeRowOrder", rowOrder(entry));
                result.addProperty("meterStart", 0.0);
                result.addProperty("meterStop", 0.0);
                result.addProperty("gpsId", "");
            }
            results.add(result);
        }
        return results;
    }

    /** An employee's row on a time card: its place among the card's employees, by id. */
    private int rowOrder(JsonObject entry) {
        Set<String> employees = new TreeSet<>();
        for (JsonElement e : array("laborHours")) {
            if (cardKey(e.getAsJsonObject()).equals(cardKey(entry)) && !e.getAsJsonObject().get("isDeleted").getAsBoolean()) {
                employees.add(str(e, "employeeId"));
            }
        }
        return new ArrayList<>(employees).indexOf(str(entry, "employeeId")) + 1;
    }

    /** A time card by id "job~foreman~date", in the shape of ApiTimeCard. */
    private JsonObject timeCard(String id) {
        String[] key = id.split("~");
        if (key.length != 3) return null;
        JsonObject card = object("id", id, "jobId", key[0], "foremanId", key[1], "date", key[2]);
        JsonArray costCodes = new JsonArray();
        JsonArray employees = new JsonArray();
        for (JsonElement e : array("laborHours")) {
            JsonObject entry = e.getAsJsonObject();
            if (!cardKey(entry).equals(id) || entry.get("isDeleted").getAsBoolean()) continue;
            card.add("businessUnitId", entry.get("businessUnitId"));
            costCodes.add(object("timeCardCostCodeId", id + "~" + str(entry, "costCodeId"), "costCodeId", str(entry, "costCodeId")));
            JsonObject hours = object("tagId", null, "tagCode", null, "timeCardCostCodeId", id + "~" + str(entry, "costCodeId"));
            hours.add("hours", entry.get("hours"));
            JsonObject employee = object("timeCardEmployeeId", id + "~" + str(entry, "employeeId"), "employeeId", str(entry, "employeeId"),
                "payClassId", str(employee(str(entry, "employeeId"), str(entry, "businessUnitId")), "payClassId"));
            employee.add("regularHours", new JsonArray());
            employee.getAsJsonArray("regularHours").add(hours);
            employee.add("overtimeHours", new JsonArray());
            employee.add("doubleOvertimeHours", new JsonArray());
            employees.add(employee);
        }
        if (employees.size() == 0) return null;
        card.addProperty("isApproved", false);
        card.add("costCodes", costCodes);
        card.add("equipment", new JsonArray());
        card.add("employees", employees);
        card.addProperty("revision", revisions.getOrDefault(id, 0) + 1);
        return card;
    }

    //endregion

    //region Helpers

    private JsonObject employee(String masterGuid, String businessUnitGuid) {
        for (JsonElement e : array("employees")) {
            if (str(e, "masterGuid").equals(masterGuid) && str(e, "businessUnitGuid").equals(businessUnitGuid)) return e.getAsJsonObject();
        }
        return new JsonObject();
    }

    private JsonObject find(String list, String field, String value) {
        for (JsonElement e : array(list)) {
            if (value != null && value.equals(str(e, field))) return e.getAsJsonObject();
        }
        return new JsonObject();
    }

    private static JsonArray filter(JsonArray list, String field, String value) {
        JsonArray result = new JsonArray();
        for (JsonElement e : list) {
            if (value == null || value.equals(str(e, field))) result.add(e);
        }
        return result;
    }

    /** Entries whose localDate lies between the startDate and endDate query values. */
    private static JsonArray inRange(JsonArray list, Map<String, List<String>> q) {
        JsonArray result = new JsonArray();
        for (JsonElement e : list) {
            String date = str(e, "localDate");
            if (date.compareTo(first(q, "startDate")) >= 0 && date.compareTo(first(q, "endDate")) <= 0) result.add(e);
        }
        return result;
    }

    /** {"results": [...], "metadata": {"nextCursor": ...}}; the cursor is the offset of the next page. */
    private static JsonObject page(JsonArray list, Map<String, List<String>> q) {
        String cursor = first(q, "cursor");
        int from = cursor == null || cursor.isEmpty() ? 0 : Integer.parseInt(cursor);
        JsonArray results = new JsonArray();
        for (int i = from; i < Math.min(list.size(), from + PAGE_SIZE); i++) results.add(list.get(i));
        JsonObject metadata = new JsonObject();
        metadata.addProperty("nextCursor", from + PAGE_SIZE < list.size() ? String.valueOf(from + PAGE_SIZE) : null);
        JsonObject page = new JsonObject();
        page.add("results", results);
        page.add("metadata", metadata);
        return page;
    }

    private static void removeIf(JsonArray list, java.util.function.Predicate<JsonObject> condition) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (condition.test(list.get(i).getAsJsonObject())) list.remove(i);
        }
    }

    private static JsonObject object(String... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) object.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        return object;
    }

    private static String str(JsonElement element, String field) {
        JsonElement value = element.getAsJsonObject().get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private String store(String prefix, byte[] content, String contentType) {
        String id = prefix + "-" + nextId++;
        files.put(id, content);
        fileTypes.put(id, contentType);
        return id;
    }

    /** The content of the first part of a multipart/form-data body. */
    private static byte[] multipartFile(HttpExchange exchange, byte[] body) {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] boundary = ("\r\n--" + contentType.substring(contentType.indexOf("boundary=") + 9)).getBytes(StandardCharsets.UTF_8);
        int start = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), 0) + 4;
        return Arrays.copyOfRange(body, start, indexOf(body, boundary, start));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return data.length;
    }

    private static String first(Map<String, List<String>> q, String name) {
        List<String> values = q.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static Map<String, List<String>> query(HttpExchange exchange) {
        Map<String, List<String>> q = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            q.computeIfAbsent(name, k -> new ArrayList<>()).add(eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static byte[] body(HttpExchange exchange) throws IOException {
        return exchange.getRequestBody().readAllBytes();
    }

    private static String text(byte[] body) {
        return new String(body, StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        send(exchange, code, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    //endregion
}
