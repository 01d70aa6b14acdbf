package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Part of the stand-in server: records per entity in memory, seeded from the JSON files of
 * stubs/server/seed/, each of the form {"Entity": [record, ...], ...}. A record's key is its "<Entity>ID" field;
 * a later file may add fields to a record by giving its key and the fields alone.
 */
public class RecordStore {
    /** FunctionNames whose entity the name doesn't say; "global:" marks an entry for the global service alone. */
    private static final Map<String, String> ENTITY = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    /** Saves whose callers read the new record's ID rather than the record. */
    private static final List<String> REPLY_ID = List.of("SavePatientVIPGroup", "SaveDrug");

    static {
        String[][] table = {
                {"GetDoctorInfoList", "Doctor"},
                {"GetDrugProviderList", "Provider"},
                {"GetClinicStorehouseList", "Storehouse"}, {"SearchPatientList", "Patient"},
                {"GetPatientInfo", "Patient"}, {"GetDrugListBySearch", "Drug"}, {"GetDrugListByDoctor", "Drug"},
                {"GetDrugListByPharmacy", "Drug"}, {"GetDrugListByClinic", "Drug"}, {"GetDrugByID", "Drug"},
                {"GetDrugInfoByID", "Drug"}, {"GetDrugInfoList", "Drug"}, {"SaveDrug", "Drug"},
                {"GetDrugInfoByBarcodeAndStoreID", "Drug"}, {"GetDrugInventoryInfoList", "Inventory"},
                {"GetDrugInventoryList", "Inventory"}, {"GetDrugInventory", "Inventory"},
                {"GetEmployeeListByWeChat", "Employee"}, {"GetEmployeeInfoList", "Employee"},
                {"GetAppointmentInfoListByDoctor", "OP"}, {"GetAppointmentInfo", "OP"},
                {"SaveAppointment", "OP"}, {"UpdateAppointment", "OP"}, {"UpdateAppointmentToEmergency", "OP"},
                {"GetOfficeVisitInfo", "OfficeVisit"}, {"GetOfficeVisitInfoHistory", "OfficeVisit"}, {"GetPatientMessageList", "PatientMessage"},
                {"SaveDrugProvider", "Provider"}, {"RemoveDrugProvider", "Provider"},
                {"GetClinicScheduleList", "Schedule"}, {"GetClinicSchedule", "Schedule"}, {"SaveClinicSchedule", "Schedule"}, {"RemoveClinicSchedule", "Schedule"},
                {"GetDrugInventoryByID", "Drug"}, {"GetDrugInventoryInfo", "Inventory"}, {"UpdateDrugInventory", "Inventory"},
                {"UpdateDrugDisplayed", "Drug"},
                {"GetEmployeeForScreen", "Screen"}, {"GetClinicScreenSetting", "Screen"}, {"SaveClinicScreenSetting", "Screen"},
                {"global:GetDrugTypeList", "MallDrugType"},
                {"GetDrugListByProvider", "MallDrug"},
                {"GetDrugListByShopCart", "ShopCart"}, {"DeleteDrugByShopCart", "ShopCart"}, {"CreateDrugBillingByShopCart", "ShopCartOrder"},
                {"global:GetDrugBillingList", "PurchaseBilling"}, {"GetDrugBillingDetail", "PurchaseBilling"}, {"global:GetBillingCount", "PurchaseBillingCount"},
                {"UpdateClinicInvoice", "Clinic"}, {"UpdateClinicReceiver", "Clinic"},
        };
        for (String[] row : table) {
            ENTITY.put(row[0], row[1]);
        }
    }

    /** Lists that callers read as {"Count": total, "<key>": [page]}: FunctionName and key. */
    static final Map<String, String> WRAPPED = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    static {
        WRAPPED.put("GetOfficeVisitEvaluationList", "EvaluationList");
    }

    /** FunctionNames whose bare QueryData value is this field rather than the entity's ID. */
    static final Map<String, String> KEYED = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    static {
        KEYED.put("GetEvaluationListByProvider", "ProviderID");
        KEYED.put("GetProviderByDrug", "ProviderID");
        KEYED.put("GetClinicProviderList", "ProviderType");
        KEYED.put("GetDrugInventoryListByApprovalNo", "ApprovalNo");
        KEYED.put("GetDrugProviderListByApprovalNo", "ApprovalNo");
        KEYED.put("GetInvoiceUrlByHeHui", "OrderNo");
        KEYED.put("GetDoctorInfoListByScreen", "ScreenID");
        KEYED.put("GetOfficeVisitInfoHistory", "OPID");
        KEYED.put("GetBillingListHistory", "VisitID");
        KEYED.put("GetPatientLabelList", "PatientID");
    }

    /** Get… names that callers read as a list although the name says one record. */
    static final List<String> LISTED = List.of("GetInvoiceUrlByHeHui", "GetWarehouseOrderByHeHui", "GetDrugOperateCheckDetail", "GetEmployeeForScreen", "GetDrugTakeFrequency");

    /** Get… names whose callers read "no such record" (or no records) as an empty answer. */
    static final List<String> EMPTY_IF_NONE = List.of("GetEvaluation", "GetEmployeeIncomeCount", "GetDrugOperateList", "GetDrugOperateByLatest");

    /** Get… names whose callers read "no such record" as the error code (AppCustom0): FunctionName and the message. */
    static final Map<String, String> NONE_IS_ERROR = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    static {
        NONE_IS_ERROR.put("GetDrugInfoByBarcodeAndStoreID", "未找到该条码的药品");
    }

    /** Query fields that the records of an entity hold under another name: entity, then query field and record field. */
    private static final Map<String, Map<String, String>> ALIAS = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    static {
        for (String entity : new String[]{"Drug", "Inventory"}) {
            ALIAS.put(entity, Map.of("DrugType", "TypeID", "DrugTypeSmall", "TypeIDSmall"));
        }
    }

    enum Verb { SAVE, DELETE, LIST, COUNT, GET, OTHER }

    /** What a FunctionName asks: the verb and the entity. */
    static final class Call {
        final Verb verb;
        final String entity;
        final boolean replyId;

        private Call(Verb verb, String entity, boolean replyId) {
            this.verb = verb;
            this.entity = entity;
            this.replyId = replyId;
        }

        static Call of(String fn, boolean global) {
            Verb verb = Verb.OTHER;
            String rest = fn;
            for (String[] v : new String[][]{{"Get", "GET"}, {"Search", "LIST"}, {"Count", "COUNT"}, {"Save", "SAVE"},
                    {"Update", "SAVE"}, {"Add", "SAVE"}, {"Create", "SAVE"}, {"Insert", "SAVE"},
                    {"Delete", "DELETE"}, {"Detele", "DELETE"}, {"Remove", "DELETE"}}) {
                if (fn.startsWith(v[0]) && fn.length() > v[0].length() && Character.isUpperCase(fn.charAt(v[0].length()))) {
                    verb = Verb.valueOf(v[1]);
                    rest = fn.substring(v[0].length());
                    break;
                }
            }
            int by = rest.indexOf("By");
            if (by > 0) {
                rest = rest.substring(0, by);
            }
            if (rest.endsWith("List")) {
                rest = rest.substring(0, rest.length() - 4);
                if (verb == Verb.GET) {
                    verb = Verb.LIST;
                }
            }
            if ((fn.contains("List") || LISTED.contains(fn)) && verb == Verb.GET) {
                verb = Verb.LIST;
            }
            String entity = ENTITY.getOrDefault(global && ENTITY.containsKey("global:" + fn) ? "global:" + fn : fn, rest.endsWith("Info") && rest.length() > 4 ? rest.substring(0, rest.length() - 4) : rest);
            return new Call(verb, entity, REPLY_ID.contains(fn));
        }
    }

    private final Map<String, List<JsonObject>> tables = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    /** Loads every *.json file of the folder (or the one file) given. */
    public static RecordStore load(Path seed) throws IOException {
        RecordStore store = new RecordStore();
        List<Path> files = new ArrayList<>();
        if (Files.isDirectory(seed)) {
            try (java.util.stream.Stream<Path> s = Files.list(seed)) {
                s.filter(p -> p.toString().endsWith(".json")).sorted().forEach(files::add);
            }
        } else {
            files.add(seed);
        }
        for (Path f : files) {
            JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(f), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                for (JsonElement r : e.getValue().getAsJsonArray()) {
                    // A record whose key an earlier file holds adds its fields to that record.
                    JsonElement key = r.getAsJsonObject().get(e.getKey() + "ID");
                    JsonObject same = key == null ? null : store.find(e.getKey(), e.getKey() + "ID", StandInServer.str(key));
                    if (same != null) {
                        r.getAsJsonObject().entrySet().forEach(field -> same.add(field.getKey(), field.getValue()));
                    } else {
                        store.table(e.getKey()).add(r.getAsJsonObject());
                    }
                }
            }
        }
        return store;
    }

    public synchronized List<JsonObject> table(String entity) {
        return tables.computeIfAbsent(entity, k -> new ArrayList<>());
    }

    public synchronized JsonObject find(String entity, String field, String value) {
        for (JsonObject r : table(entity)) {
            if (value.equals(StandInServer.str(get(r, field)))) {
                return r;
            }
        }
        return null;
    }

    /** The employee whose phone or login id this is. */
    public synchronized JsonObject findLogin(String login) {
        for (JsonObject r : table("Employee")) {
            if (!login.isEmpty() && (login.equals(StandInServer.str(r.get("Phone"))) || login.equals(StandInServer.str(r.get("LoginID"))))) {
                return r;
            }
        }
        return null;
    }

    /**
     * Stores the query as a record: a single object field (e.g. {"ChargeItem": {...}}) is the
     * record itself. A record with a known key is updated field by field; else it gets a new key.
     */
    public synchronized JsonObject save(String entity, JsonObject query, JsonObject employee) {
        JsonObject record = query;
        if (query.size() == 1 && query.entrySet().iterator().next().getValue().isJsonObject()) {
            record = query.entrySet().iterator().next().getValue().getAsJsonObject();
        }
        typed(entity, record);
        String idField = entity + "ID";
        int id = StandInServer.toInt(StandInServer.str(get(record, idField)));
        JsonObject existing = id > 0 ? find(entity, idField, String.valueOf(id)) : null;
        if (existing != null) {
            for (Map.Entry<String, JsonElement> e : record.entrySet()) {
                existing.add(e.getKey(), e.getValue());
            }
            return existing;
        }
        JsonObject stored = record.deepCopy();
        if (id <= 0) {
            stored.addProperty(idField, nextId(entity, idField));
        }
        if (employee != null && !stored.has("ClinicID")) {
            stored.add("ClinicID", employee.get("ClinicID"));
        }
        table(entity).add(stored);
        return stored;
    }

    /** A 1 or 0 sent for a field that the table's records hold as true/false is kept as that boolean. */
    private void typed(String entity, JsonObject record) {
        for (Map.Entry<String, JsonElement> e : record.entrySet()) {
            if (e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isNumber()) {
                for (JsonObject r : table(entity)) {
                    JsonElement have = r.get(e.getKey());
                    if (have != null && have.isJsonPrimitive() && have.getAsJsonPrimitive().isBoolean()) {
                        e.setValue(new JsonPrimitive(e.getValue().getAsInt() != 0));
                        break;
                    }
                }
            }
        }
    }

    public synchronized void delete(String entity, JsonObject query) {
        JsonArray matches = list(entity, query);
        for (JsonElement m : matches) {
            table(entity).remove(m.getAsJsonObject());
        }
    }

    /**
     * The records whose fields match the query's (a field the app sends under another name than the
     * records hold, as ALIAS says, is read as that field): a query field that no record of the table has is
     * not a condition (a record that lacks a field others have doesn't match it), nor is an empty,
     * 0 or -1 value; a date and time is an upper bound; Keyword matches any text field; PageIndex
     * (from 0) and PageSize pick a page.
     */
    public synchronized JsonArray list(String entity, JsonObject query) {
        List<JsonObject> out = new ArrayList<>();
        Map<String, String> alias = ALIAS.get(entity);
        if (alias != null) {
            JsonObject named = new JsonObject();
            query.entrySet().forEach(e -> named.add(alias.getOrDefault(e.getKey(), e.getKey()), e.getValue()));
            query = named;
        }
        String keyword = StandInServer.str(get(query, "Keyword"));
        java.util.Set<String> fields = new java.util.TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        for (JsonObject r : table(entity)) {
            fields.addAll(r.keySet());
        }
        for (JsonObject r : table(entity)) {
            if (matches(r, query, fields) && (keyword.isEmpty() || containsText(r, keyword))) {
                out.add(r);
            }
        }
        return page(out, query, 0);
    }

    /** A page of the records: PageIndex from 0, PageSize given or else size; with neither size, every record. */
    static JsonArray page(List<JsonObject> records, JsonObject query, int size) {
        int given = StandInServer.toInt(StandInServer.str(get(query, "PageSize")));
        int pageSize = given > 0 ? given : size;
        int from = pageSize <= 0 ? 0 : Math.min(records.size(), Math.max(0, StandInServer.toInt(StandInServer.str(get(query, "PageIndex")))) * pageSize);
        JsonArray page = new JsonArray();
        records.subList(from, pageSize <= 0 ? records.size() : Math.min(records.size(), from + pageSize)).forEach(page::add);
        return page;
    }

    /** One past the highest value of the field in the table: the id of a new record. */
    public synchronized int nextId(String entity, String field) {
        int max = 0;
        for (JsonObject r : new ArrayList<>(table(entity))) {
            max = Math.max(max, StandInServer.toInt(StandInServer.str(get(r, field))));
        }
        return max + 1;
    }

    /** A query date with its time of day, e.g. an ExpiredDate, is a bound: records dated up to it match. */
    private static final String BOUND = "\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}";

    private static boolean matches(JsonObject record, JsonObject query, java.util.Set<String> fields) {
        for (Map.Entry<String, JsonElement> e : query.entrySet()) {
            String k = e.getKey();
            if (k.equalsIgnoreCase("Keyword") || k.equalsIgnoreCase("PageIndex") || k.equalsIgnoreCase("PageSize")
                    || !e.getValue().isJsonPrimitive() || !fields.contains(k)) {
                continue;
            }
            String want = e.getValue().getAsString();
            JsonElement have = get(record, k);
            if (want.isEmpty() || want.equals("0") || want.equals("-1")) {
                continue;
            }
            if (have == null) {
                return false;
            }
            String value = StandInServer.str(have);
            if (want.matches(BOUND) ? value.compareTo(want) > 0 : !want.equalsIgnoreCase(value)) {
                return false;
            }
        }
        return true;
    }

    private static boolean containsText(JsonObject record, String keyword) {
        for (Map.Entry<String, JsonElement> e : record.entrySet()) {
            if (e.getValue().isJsonPrimitive() && e.getValue().getAsString().toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    /** A field by name, whatever its case. */
    static JsonElement get(JsonObject o, String field) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().equalsIgnoreCase(field)) {
                return e.getValue();
            }
        }
        return null;
    }
}
