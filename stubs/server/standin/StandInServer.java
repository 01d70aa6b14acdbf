package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Stand-in for the clinic's backend (global, clinic and file services), which can't be had here.
 * It speaks the app's protocol (the RequestData envelope, plain or DES-encrypted as
 * api.utils.Encrypt makes it; replies {Code, Message, Content}) over a record store seeded from
 * the folder stubs/server/seed/. A request whose name says a plain save, removal, list or find of an
 * entity is done by the store; the others do their own work on the records in the area classes
 * (Account, FrontDesk, Visit, Rooms, Cashier, Stock, Mall) and here for what they share (the
 * workbench and follow-up counts, the disk quota), and a name with no rule answers an error that
 * names it. No reply carries a password. It is not a rebuilt backend: see README.
 */
public class StandInServer {
    public static final int TOKEN_INVALID = 256;
    public static final int ACCOUNT_EXPIRED = 1048576;
    /** The code the app shows the Message of (api.base.ResponseCode.AppCustom0). */
    public static final int CUSTOM_ERROR = 0x1000;

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final RecordStore store;
    private final String key;
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    private final Map<Integer, byte[]> files = new ConcurrentHashMap<>();
    private final String switchSecret = UUID.randomUUID().toString();
    /** The requests that do their own work on the records, by FunctionName. */
    private final Map<String, Rule> rules = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private HttpServer http;
    private String baseUrl;

    /** One request's own work on the records. */
    interface Rule {
        JsonObject answer(Request r);
    }

    /** A request as a rule sees it: its name, its QueryData (q holds a bare value under the entity's key), the employee logged in. */
    static final class Request {
        final String fn;
        final JsonElement query;
        final JsonObject q;
        final JsonObject employee;
        final boolean global;
        final RecordStore store;

        Request(String fn, JsonElement query, JsonObject q, JsonObject employee, boolean global, RecordStore store) {
            this.fn = fn;
            this.query = query;
            this.q = q;
            this.employee = employee;
            this.global = global;
            this.store = store;
        }

        /** The logged-in employee's clinic, "" before login. */
        String clinicId() {
            return employee == null ? "" : str(employee.get("ClinicID"));
        }

        /** The records of the table that belong to the logged-in employee's clinic (a copy, safe to change the table while walking it). */
        List<JsonObject> ofClinic(String entity) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject record : new ArrayList<>(store.table(entity))) {
                if (str(RecordStore.get(record, "ClinicID")).equals(clinicId())) {
                    out.add(record);
                }
            }
            return out;
        }
    }

    public StandInServer(RecordStore store, String key) {
        this.store = store;
        this.key = key;
        rule("GetWorkbenchCount", this::workbenchCount);
        rule("GetFollowupCount", this::followupCount);
        rule("ValidateClinicDiskSize", StandInServer::diskSize);
        Account.register(this);
        FrontDesk.register(this);
        Visit.register(this);
        Rooms.register(this);
        Cashier.register(this);
        Stock.register(this);
        Mall.register(this);
    }

    /** Gives the FunctionName its own work; "global:" before the name gives the global service's request of that name alone. */
    void rule(String fn, Rule rule) {
        rules.put(fn, rule);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        String seed = args.length > 1 ? args[1] : "stubs/server/seed";
        StandInServer server = new StandInServer(RecordStore.load(Paths.get(seed)), desKey());
        server.start(port);
        System.out.println("stand-in server on " + server.getBaseUrl());
    }

    /** The DES key of the envelope: the setting yizhida.key (system property or YIZHIDA_KEY). */
    public static String desKey() {
        String k = System.getProperty("yizhida.key");
        return k != null ? k : System.getenv().getOrDefault("YIZHIDA_KEY", "");
    }

    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /** The address a stored file is served at, as an upload's FilePath gives it. */
    String fileUrl(Object clinicId, Object fileId) {
        return baseUrl + "/View/GetFile.aspx?ClinicID=" + clinicId + "&FileID=" + fileId;
    }

    public RecordStore getStore() {
        return store;
    }

    /** Ends one login (its token is then invalid), as logging out does. */
    void endSession(JsonObject session) {
        sessions.values().remove(session);
    }

    /** Forgets every login, as a server restart does: each token is then invalid. */
    public void forgetSessions() {
        sessions.clear();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().toLowerCase(Locale.ROOT);
            if (path.startsWith("/signalr")) {
                reply(ex, "application/json", SignalR.answer(path, ex.getRequestURI().getQuery()).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/view/getfile.aspx")) {
                Map<String, String> q = query(ex.getRequestURI().getRawQuery());
                byte[] data = files.get(toInt(q.get("FileID")));
                if (data == null) {
                    ex.sendResponseHeaders(404, -1);
                } else {
                    reply(ex, "image/png", data);
                }
            } else if (path.startsWith("/view/labreport.aspx")) {
                reply(ex, "text/html; charset=utf-8", Rooms.labReport(store, query(ex.getRequestURI().getRawQuery()).get("AutoID")).getBytes(StandardCharsets.UTF_8));
            } else if ("GET".equals(ex.getRequestMethod())) {
                reply(ex, "text/html; charset=utf-8", ("<html><body><p>" + path + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
            } else {
                String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
                reply(ex, "text/plain; charset=utf-8", answer(body).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    /** Decodes one request body, dispatches it and encodes the reply the way the request came. */
    public String answer(String body) throws Exception {
        boolean encrypted = !body.trim().startsWith("{");
        String json = encrypted ? decrypt(URLDecoder.decode(body, "UTF-8")) : body;
        JsonObject envelope = lowerKeys(JsonParser.parseString(json).getAsJsonObject());
        JsonObject reply = dispatch(envelope);
        String text = gson.toJson(reply);
        return encrypted ? URLEncoder.encode(encrypt(text), "UTF-8") : text;
    }

    /** Dispatches the request; no reply carries a password (see withoutPasswords). */
    private JsonObject dispatch(JsonObject env) {
        String fn = str(env.get("functionname"));
        return withoutPasswords(fn, route(fn, env));
    }

    private JsonObject route(String fn, JsonObject env) {
        JsonElement query = parseQuery(str(env.get("querydata")));
        int business = toInt(str(env.get("businesscode")));
        JsonObject employee = sessions.get(str(env.get("servicetoken")));
        if (business == 2 && employee == null) {
            return result(TOKEN_INVALID, "登录已失效，请重新登录", null);
        }
        switch (fn) {
            case "LoginEmployee":
                return login(query);
            case "LoginEmployeeByWechat":
                return result(CUSTOM_ERROR, "微信登录不可用，请用手机号登录", null);
            case "PayClinicBillingSystemByBillingID":
                return result(CUSTOM_ERROR, "微信支付不可用", null);
            case "RefreshEmployee":
            case "GetEmployeeInfo":
                return employee == null ? result(TOKEN_INVALID, "登录已失效，请重新登录", null)
                        : ok(gson.toJson(withAddress(store.find("Employee", "EmployeeID", str(employee.get("EmployeeID"))))));
            case "GetClinic": {
                String id = query != null && query.isJsonPrimitive() ? query.getAsString() : str(env.get("clinicid"));
                return ok(gson.toJson(withAddress(store.find("Clinic", "ClinicID", id))));
            }
            case "GetAndroidVersion":
                return ok("");
            case "SaveFileOnOSS":
            case "SaveFileForClinic":
            case "SavePhotoForClinic":
                return saveFile(fn, query);
            case "GetFile": {
                byte[] data = files.get(fileId(query));
                return data == null ? result(CUSTOM_ERROR, "文件不存在", null) : ok(Base64.getEncoder().encodeToString(data));
            }
            default:
                return perform(fn, query, employee, business == 1);
        }
    }

    /** The request's own rule, else the generic record store. */
    private JsonObject perform(String fn, JsonElement query, JsonObject employee, boolean global) {
        Rule rule = rules.get(global && rules.containsKey("global:" + fn) ? "global:" + fn : fn);
        if (rule != null) {
            return rule.answer(new Request(fn, query, queryObject(fn, query, global), employee, global, store));
        }
        return records(fn, query, employee, global);
    }

    /** The records a clinic list request answers the logged-in employee, as the app's screen would ask for them. */
    private JsonArray ask(String fn, JsonObject query, JsonObject employee) {
        String content = str(perform(fn, query, employee, false).get("Content"));
        return content.startsWith("[") ? JsonParser.parseString(content).getAsJsonArray() : new JsonArray();
    }

    /**
     * The workbench's counts (WorkbenchCountInfo), each the length of the list its room shows today:
     * 候诊大厅 the waiting patients of the clinic's doctors, 候诊室 the employee's own waiting
     * patients (both as the waiting rooms count them: OPStatus bit 4, or 1), 收银 the day's bills
     * to charge, and the treatment (处置室), examination (检查室) and lab (检验室) items to do.
     */
    private JsonObject workbenchCount(Request r) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        JsonObject counts = new JsonObject();
        int waiting = 0;
        for (JsonElement doctor : store.list("Doctor", clinicQuery(r))) {
            waiting += waitingCount(r, "84", str(doctor.getAsJsonObject().get("DoctorID")), today);
        }
        counts.addProperty("WaitingCount", waiting);
        counts.addProperty("WaitingCount2", waitingCount(r, "4", str(r.employee.get("EmployeeID")), today));
        JsonObject bills = new JsonObject();
        bills.addProperty("OpDate", today + " 00:00:00");
        bills.addProperty("BillingStatus", 1);
        counts.addProperty("BillingCount", ask("GetOfficeVisitBillingList", bills, r.employee).size());
        // the charge categories 1 treatment, 2 examination, 3 lab
        String[] rooms = {"ChargeItemCount", "ImageLabCount", "CheckLabCount"};
        for (int i = 0; i < rooms.length; i++) {
            JsonObject items = new JsonObject();
            items.addProperty("BeginTime", today + " 00:00:00");
            items.addProperty("EndTime", today + " 23:59:59");
            items.addProperty("BillingStatus", Rooms.TODO);
            items.addProperty("ChargeCategory", i + 1);
            counts.addProperty(rooms[i], ask("GetOfficeVisitBillingChargeItemList", items, r.employee).size());
        }
        return ok(gson.toJson(counts));
    }

    private int waitingCount(Request r, String status, String doctorId, String today) {
        JsonObject q = new JsonObject();
        q.addProperty("Status", status);
        q.addProperty("DoctorID", doctorId);
        q.addProperty("OPDate", today + " 00:00:00");
        int count = 0;
        for (JsonElement op : ask("GetAppointmentInfoListByDoctor", q, r.employee)) {
            int s = toInt(str(op.getAsJsonObject().get("OPStatus")));
            if (doctorId.equals(str(op.getAsJsonObject().get("DoctorID"))) && ((s & 4) != 0 || s == 1)) {
                count++;
            }
        }
        return count;
    }

    /** A patient's follow-ups (the list of all of them) counted by FollowupStatus: 2 done, 1 to do, -1 cancelled. */
    private JsonObject followupCount(Request r) {
        JsonObject q = new JsonObject();
        q.add("PatientID", r.q.get("PatientID"));
        q.addProperty("FollowupStatus", 0);
        JsonArray all = ask("GetPatientFollowupList", q, r.employee);
        JsonObject counts = new JsonObject();
        counts.addProperty("Count", all.size());
        String[][] names = {{"-1", "CancelCount"}, {"1", "TodoCount"}, {"2", "ExecutedCount"}};
        for (String[] status : names) {
            int n = 0;
            for (JsonElement f : all) {
                n += status[0].equals(str(f.getAsJsonObject().get("FollowupStatus"))) ? 1 : 0;
            }
            counts.addProperty(status[1], n);
        }
        return ok(gson.toJson(counts));
    }

    /**
     * Whether a file of FileSize bytes fits the clinic's quota: its DiskSizeUsed (MB, as the renewal
     * center reads it) plus the file against TotalDiskSize (GB). Code 2 is the app's "over quota".
     */
    private static JsonObject diskSize(Request r) {
        JsonObject clinic = r.store.find("Clinic", "ClinicID", r.clinicId());
        double usedMb = Double.parseDouble(str(clinic.get("DiskSizeUsed")));
        double quotaMb = Double.parseDouble(str(clinic.get("TotalDiskSize"))) * 1000;
        double fileMb = Double.parseDouble(str(r.q.get("FileSize"))) / (1024 * 1024);
        return usedMb + fileMb > quotaMb ? result(2, "数据容量不足", null) : ok("");
    }

    private static JsonObject clinicQuery(Request r) {
        JsonObject q = new JsonObject();
        q.addProperty("ClinicID", r.clinicId());
        return q;
    }

    private JsonObject login(JsonElement query) {
        JsonObject q = query != null && query.isJsonObject() ? lowerKeys(query.getAsJsonObject()) : new JsonObject();
        String login = firstOf(q, "loginid", "phone", "mobile", "loginname", "name");
        String pwd = firstOf(q, "loginpwd", "password", "pwd");
        JsonObject emp = store.findLogin(login);
        if (emp == null || !passwordMatches(str(emp.get("LoginPwd")), pwd) && !pwd.equalsIgnoreCase(switchKey(emp))) {
            return result(CUSTOM_ERROR, "用户名或密码错误", null);
        }
        // 员工设置's 停用 (Status 0) stops the employee's logins
        if ("0".equals(str(emp.get("Status")))) {
            return result(CUSTOM_ERROR, "账号已停用，请联系诊所管理员", null);
        }
        JsonObject clinic = store.find("Clinic", "ClinicID", str(emp.get("ClinicID")));
        String expiry = clinic == null ? "" : str(clinic.get("ExpiredTime"));
        if (expired(expiry)) {
            return result(ACCOUNT_EXPIRED, "诊所已到期", expiry);
        }
        // the employee's own account expires too
        String own = str(emp.get("ExpiredTime"));
        if (expired(own)) {
            return result(ACCOUNT_EXPIRED, "账号已到期", own.split(" ")[0]);
        }
        JsonObject out = withAddress(emp);
        String token = UUID.randomUUID().toString().replace("-", "");
        out.addProperty("ServiceToken", token);
        out.remove("LoginPwd");
        sessions.put(token, out);
        return ok(gson.toJson(out));
    }

    /** Whether a date ("yyyy-MM-dd…") is before today; no date never expires. */
    private static boolean expired(String date) {
        return !date.isEmpty() && date.compareTo(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date())) < 0;
    }

    /**
     * The credential that the switch-account list hands the app in an employee's LoginPwd, which
     * SwitchAccountActivity logs in with: made from a key of this server's run, never the password.
     */
    private String switchKey(JsonObject employee) {
        return md5(switchSecret + ":" + str(employee.get("EmployeeID")));
    }

    /**
     * Takes every LoginPwd out of the reply's content; the switch-account list
     * (GetEmployeeListByWeChat) carries each employee's switch credential there instead.
     */
    private JsonObject withoutPasswords(String fn, JsonObject reply) {
        String content = str(reply.get("Content"));
        if (!content.contains("\"LoginPwd\"")) {
            return reply;
        }
        JsonElement parsed = JsonParser.parseString(content);
        ArrayDeque<JsonElement> todo = new ArrayDeque<>(List.of(parsed));
        while (!todo.isEmpty()) {
            JsonElement e = todo.pop();
            if (e.isJsonArray()) {
                e.getAsJsonArray().forEach(todo::push);
            } else if (e.isJsonObject()) {
                JsonObject o = e.getAsJsonObject();
                if (o.remove("LoginPwd") != null && "GetEmployeeListByWeChat".equalsIgnoreCase(fn)) {
                    o.addProperty("LoginPwd", switchKey(o));
                }
                o.entrySet().forEach(field -> todo.push(field.getValue()));
            }
        }
        reply.addProperty("Content", gson.toJson(parsed));
        return reply;
    }

    private JsonObject saveFile(String fn, JsonElement query) {
        JsonObject q = query.getAsJsonObject();
        String data = firstOf(lowerKeys(q), "data");
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(URLDecoder.decode(data, "UTF-8"));
        } catch (Exception e) {
            bytes = Base64.getMimeDecoder().decode(data);
        }
        int id = files.size() + 1;
        files.put(id, bytes);
        JsonObject clinic = store.find("Clinic", "ClinicID", firstOf(lowerKeys(q), "clinicid"));
        if (clinic != null) {
            // the clinic's kept files count against its quota (ValidateClinicDiskSize)
            double usedMb = Double.parseDouble(str(clinic.get("DiskSizeUsed"))) + bytes.length / (1024.0 * 1024);
            clinic.addProperty("DiskSizeUsed", String.format(Locale.ROOT, "%.2f", usedMb));
        }
        if ("SavePhotoForClinic".equals(fn)) {
            int thumb = files.size() + 1;
            files.put(thumb, bytes);
            return ok(id + "," + thumb);
        }
        JsonObject result = new JsonObject();
        result.addProperty("FileID", id);
        result.addProperty("FilePath", fileUrl(firstOf(lowerKeys(q), "clinicid"), id));
        return ok(gson.toJson(result));
    }

    /** The generic record store: Save/Update/Delete/Get.../Search... of the entity the name says. */
    private JsonObject records(String fn, JsonElement query, JsonObject employee, boolean global) {
        RecordStore.Call call = RecordStore.Call.of(fn, global);
        JsonObject q = queryObject(fn, query, global);
        if (employee != null && call.verb != RecordStore.Verb.SAVE) {
            // lists and finds keep to the logged-in employee's clinic
            q.add("ClinicID", employee.get("ClinicID"));
        }
        if (query != null && query.isJsonArray() && (call.verb == RecordStore.Verb.SAVE || call.verb == RecordStore.Verb.DELETE)) {
            JsonArray saved = new JsonArray();
            for (JsonElement item : query.getAsJsonArray()) {
                if (call.verb == RecordStore.Verb.DELETE) {
                    store.delete(call.entity, item.getAsJsonObject());
                } else {
                    saved.add(store.save(call.entity, item.getAsJsonObject(), employee));
                }
            }
            return ok(call.verb == RecordStore.Verb.DELETE ? "" : gson.toJson(saved));
        }
        switch (call.verb) {
            case SAVE: {
                JsonObject saved = store.save(call.entity, q, employee);
                JsonElement id = saved.get(call.entity + "ID");
                return ok(call.replyId ? str(id) : gson.toJson(saved));
            }
            case DELETE:
                store.delete(call.entity, q);
                return ok("");
            case LIST: {
                String key = RecordStore.WRAPPED.get(fn);
                if (key == null) {
                    JsonArray found = store.list(call.entity, q);
                    return ok(found.size() == 0 && RecordStore.EMPTY_IF_NONE.contains(fn) ? "" : gson.toJson(found));
                }
                JsonObject wrapped = new JsonObject();
                wrapped.addProperty("Count", store.list(call.entity, withoutPaging(q)).size());
                wrapped.add(key, store.list(call.entity, q));
                return ok(gson.toJson(wrapped));
            }
            case COUNT:
                return ok(String.valueOf(store.list(call.entity, withoutPaging(q)).size()));
            case GET: {
                JsonArray found = store.list(call.entity, q);
                if (found.size() == 0 && RecordStore.NONE_IS_ERROR.containsKey(fn)) {
                    return result(CUSTOM_ERROR, RecordStore.NONE_IS_ERROR.get(fn), null);
                }
                return ok(found.size() > 0 ? gson.toJson(found.get(0)) : RecordStore.EMPTY_IF_NONE.contains(fn) ? "" : "{}");
            }
            default:
                System.out.println("stand-in: no rule for " + fn);
                return result(CUSTOM_ERROR, "服务器不支持该请求：" + fn, null);
        }
    }

    /** The QueryData as an object: a bare value stands for the field KEYED names, else the entity's ID. */
    static JsonObject queryObject(String fn, JsonElement query, boolean global) {
        JsonObject q = query != null && query.isJsonObject() ? query.getAsJsonObject() : new JsonObject();
        if (query != null && query.isJsonPrimitive() && !query.getAsString().isEmpty()) {
            q.add(RecordStore.KEYED.getOrDefault(fn, RecordStore.Call.of(fn, global).entity + "ID"), query);
        }
        return q;
    }

    private static JsonObject withoutPaging(JsonObject q) {
        JsonObject copy = q.deepCopy();
        copy.remove("PageIndex");
        copy.remove("PageSize");
        return copy;
    }

    private JsonObject withAddress(JsonObject record) {
        if (record == null) {
            return new JsonObject();
        }
        JsonObject out = record.deepCopy();
        if (out.has("EmployeeID")) {
            out.addProperty("URL", baseUrl);
        }
        if (out.has("ClinicName") && !out.has("EmployeeID")) {
            out.addProperty("WebURL", baseUrl);
        }
        return out;
    }

    private static boolean passwordMatches(String stored, String given) {
        if (given == null || given.isEmpty()) {
            return false;
        }
        return given.equals(stored) || given.equalsIgnoreCase(md5(stored));
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String encrypt(String text) throws Exception {
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    private String decrypt(String text) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    private Cipher cipher(int mode) throws Exception {
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
        c.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(k)), new IvParameterSpec(k, 0, 8));
        return c;
    }

    static JsonObject result(int code, String message, String content) {
        JsonObject r = new JsonObject();
        r.addProperty("Code", code);
        r.addProperty("Message", message);
        r.add("Content", content == null ? null : new JsonPrimitive(content));
        return r;
    }

    static JsonObject ok(String content) {
        return result(0, "", content);
    }

    private static JsonElement parseQuery(String text) {
        if (text.isEmpty()) {
            return null;
        }
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() || e.isJsonArray() ? e : new JsonPrimitive(text);
        } catch (Exception e) {
            return new JsonPrimitive(text);
        }
    }

    private static int fileId(JsonElement query) {
        if (query != null && query.isJsonObject()) {
            return toInt(firstOf(lowerKeys(query.getAsJsonObject()), "fileid"));
        }
        String s = query == null ? "" : query.getAsString();
        return toInt(s.contains(".") ? s.substring(s.lastIndexOf('.') + 1) : s);
    }

    static JsonObject lowerKeys(JsonObject o) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            out.add(e.getKey().toLowerCase(Locale.ROOT), e.getValue());
        }
        return out;
    }

    private static String firstOf(JsonObject o, String... keys) {
        for (String k : keys) {
            if (o.has(k) && !o.get(k).isJsonNull()) {
                return str(o.get(k));
            }
        }
        return "";
    }

    static String str(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The time now as the records hold it, e.g. 2026-12-16 09:30:00. */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> m = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    m.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                }
            }
        }
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void reply(HttpExchange ex, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }
}
