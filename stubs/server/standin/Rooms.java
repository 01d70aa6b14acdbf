package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the stand-in server: the requests of the treatment, examination and lab rooms that do their own work on the records.
 * A charge item of a visit (OfficeVisitBillingChargeItem) has a ChargeCategory, 1 治疗, 2 检查 (the examination room's) or
 * 3 检验 (the lab's, "Inspection" in the counts), and a BillingStatus: 1 待执行, 2 已执行 (done), 32 已出报告 (its report is
 * out, which is how a check is done), 64 已退 (cancelled).
 */
final class Rooms {
    static final String ITEM = "OfficeVisitBillingChargeItem";
    static final String SET = "OfficeVisitBillingChargeItemSet";
    /** The analyser's results, each under its sample's Barcode. */
    static final String RESULT = "OfficeVisitBillingChargeItemResult";
    /** The operations on a patient's sets, as GetChargeItemSetOperateList lists them. */
    static final String SET_OPERATE = "ChargeItemSetOperate";
    static final int TODO = 1;
    static final int DONE = 2;
    static final int REPORTED = 32;
    static final int CANCELLED = 64;
    /** The address of a lab item's report page, before its AutoID. */
    static final String LAB_REPORT = "/View/LabReport.aspx?AutoID=";
    private static final Gson GSON = new Gson();

    private Rooms() {
    }

    static void register(StandInServer s) {
        dateToToday(s.getStore());
        s.rule("GetBillingCountCharge", Rooms::counts);
        s.rule("GetOfficeVisitBillingChargeItemList", r -> ok(GSON.toJson(RecordStore.page(items(r, 0, Integer.MAX_VALUE), r.q, 20))));
        s.rule("GetPatientLabBillingReportList", r -> ok(GSON.toJson(RecordStore.page(items(r, n(r.q, "PatientID"), REPORTED), r.q, 20))));
        s.rule("ExecuteOfficeVisitBillingChargeItem", r -> change(r, ints(r.q, "AutoList"), DONE));
        // a report opens from its item's ResultURL: an examination's first picture, a lab's page of its results (labReport)
        s.rule("UpdateChargeItemResultFileByCheck", r -> {
            r.q.addProperty("ResultURL", s.fileUrl(r.clinicId(), ints(r.q, "FileIDList").get(0)));
            return change(r, List.of(n(r.q, "ChargeItemAutoID")), REPORTED);
        });
        s.rule("UpdateOfficeVisitBillingChargeResult", r -> {
            r.q.addProperty("ResultURL", s.getBaseUrl() + LAB_REPORT + n(r.q, "ChargeAutoID"));
            return change(r, List.of(n(r.q, "ChargeAutoID")), REPORTED);
        });
        s.rule("GetLabBilliingCollect", Rooms::labBilling);
        s.rule("SaveLabBillingCollect", Rooms::signSamples);
        s.rule("CancelLabBillingCollect", r -> {
            for (JsonObject item : labItems(r, n(r.q, "BillingID"), n(r.q, "LabID"))) {
                status(item, CANCELLED, r);
            }
            return ok("");
        });
        s.rule("NotifyLabBillingReportToPatient",
                r -> StandInServer.result(StandInServer.CUSTOM_ERROR, "消息推送服务不可用，报告未推送给患者", null));
        s.rule("ExecuteOfficeVisitBillingChargeItemSetOperate", Rooms::writeOff);
        s.rule("RevokeOfficeVisitBillingChargeItemSetOperate", Rooms::revoke);
        s.rule("GetOfficeVisitBillingChargeItemResultBarcodeForMatch", Rooms::sampleBarcodes);
        s.rule("GetOfficeVisitBillingChargeItemResultList", Rooms::results);
        s.rule("UpdateLabBillingByEmployee", Rooms::labBillingByEmployee);
    }

    /**
     * The seeded charge items are of the run's day: they move by the time from the latest of them to today at its clock time,
     * or to now while that is still ahead, none before today's start.
     */
    private static void dateToToday(RecordStore store) {
        String latest = "";
        for (JsonObject item : store.table(ITEM)) {
            latest = s(item, "BillingTime").compareTo(latest) > 0 ? s(item, "BillingTime") : latest;
        }
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime start = now.toLocalDate().atStartOfDay();
        LocalDateTime last = latest.isEmpty() ? now : LocalDateTime.parse(latest, format);
        LocalDateTime lastToday = last.with(now.toLocalDate());
        Duration shift = Duration.between(last, lastToday.isAfter(now) ? now : lastToday);
        for (JsonObject item : store.table(ITEM)) {
            for (String field : new String[]{"BillingTime", "UpdatedTime"}) {
                String time = s(item, field);
                if (time.length() >= 10) {
                    LocalDateTime moved = LocalDateTime.parse(time, format).plus(shift);
                    item.addProperty(field, (moved.isBefore(start) ? start : moved).format(format));
                }
            }
        }
    }

    /** The sample barcodes of the analyser's results of the lab (LabID) made up to CreatedTime that an item can be matched with, one row each. */
    private static JsonObject sampleBarcodes(StandInServer.Request r) {
        JsonArray out = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject result : r.ofClinic(RESULT)) {
            String barcode = s(result, "Barcode");
            if (!barcode.isEmpty() && !seen.contains(barcode) && barcode.contains(s(r.q, "Barcode")) && n(result, "LabID") == n(r.q, "LabID")
                    && s(result, "CreatedTime").compareTo(s(r.q, "CreatedTime")) <= 0) {
                seen.add(barcode);
                JsonObject row = new JsonObject();
                row.addProperty("Barcode", barcode);
                out.add(row);
            }
        }
        return ok(GSON.toJson(out));
    }

    /** The analyser's results of the sample (Barcode) in the lab (LabID); an item never given a barcode has none. */
    private static JsonObject results(StandInServer.Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject result : r.ofClinic(RESULT)) {
            if (!s(r.q, "Barcode").isEmpty() && s(result, "Barcode").equals(s(r.q, "Barcode")) && n(result, "LabID") == n(r.q, "LabID")) {
                out.add(result);
            }
        }
        return ok(GSON.toJson(out));
    }

    /** The room's counts on the day asked (items of that day), by category and status. */
    private static JsonObject counts(StandInServer.Request r) {
        String day = s(r.q, "OpDate");
        String begin = day.length() < 10 ? "" : day.substring(0, 10) + " 00:00:00";
        String end = day.length() < 10 ? "" : day.substring(0, 10) + " 23:59:59";
        String[] names = {"", "Treatment", "Examination", "Inspection"};
        int[][] n = new int[4][3];
        for (JsonObject item : r.ofClinic(ITEM)) {
            int category = n(item, "ChargeCategory");
            int status = n(item, "BillingStatus");
            if (category < 1 || category > 3 || (!end.isEmpty() && (time(item).compareTo(begin) < 0 || time(item).compareTo(end) > 0))) {
                continue;
            }
            if (status == TODO || done(status)) {
                n[category][status == TODO ? 0 : 1]++;
            }
            if (status == REPORTED) {
                n[category][2]++;
            }
        }
        JsonObject out = new JsonObject();
        int todo = 0;
        int executed = 0;
        for (int c = 1; c <= 3; c++) {
            out.addProperty("Todo" + names[c], n[c][0]);
            out.addProperty("Executed" + names[c], n[c][1]);
            out.addProperty("Reported" + names[c], n[c][2]);
            todo += n[c][0];
            executed += n[c][1];
        }
        out.addProperty("TotalTodo", todo);
        out.addProperty("TotalExecuted", executed);
        out.addProperty("TotalCount", todo + executed);
        return ok(GSON.toJson(out));
    }

    /** Done: executed, signed or reported, not cancelled. */
    private static boolean done(int status) {
        return status >= DONE && status <= REPORTED;
    }

    /**
     * The clinic's charge items the query asks for, in the order they changed: by BillingStatus (2 or 4, "done", takes
     * every done item), ChargeCategory, LabID, a Keyword in the patient's or item's name, of BeginTime..EndTime;
     * patientId and status, where given, narrow it further.
     */
    static List<JsonObject> items(StandInServer.Request r, int patientId, int status) {
        int asked = n(r.q, "BillingStatus");
        int category = n(r.q, "ChargeCategory");
        String keyword = s(r.q, "Keyword") + s(r.q, "ChargeName");
        String begin = s(r.q, "BeginTime");
        String end = s(r.q, "EndTime");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : r.ofClinic(ITEM)) {
            int st = n(item, "BillingStatus");
            boolean statusMatches = asked <= 0 ? st != CANCELLED : asked == DONE || asked == 4 ? done(st) : st == asked;
            if (statusMatches && (category <= 0 || n(item, "ChargeCategory") == category)
                    && (n(r.q, "LabID") <= 0 || n(item, "LabID") == n(r.q, "LabID"))
                    && (keyword.isEmpty() || (s(item, "PatientName") + s(item, "ChargeName")).contains(keyword))
                    && (begin.isEmpty() || time(item).compareTo(begin) >= 0) && (end.isEmpty() || time(item).compareTo(end) <= 0)
                    && (patientId == 0 || n(item, "PatientID") == patientId) && (status == Integer.MAX_VALUE || st == status)) {
                out.add(item);
            }
        }
        out.sort(Comparator.comparing(Rooms::time));
        return out;
    }

    /** The charge items given by AutoID get the status (executed, or their report out), with who did it and when. */
    private static JsonObject change(StandInServer.Request r, List<Integer> autoIds, int status) {
        for (JsonObject item : r.ofClinic(ITEM)) {
            if (autoIds.contains(n(item, "AutoID"))) {
                status(item, status, r);
                for (String field : new String[]{"Barcode", "Remark", "EsignatureFileID", "ResultAutoIDList", "FileIDList", "ResultURL"}) {
                    if (r.q.has(field)) {
                        item.add(field, r.q.get(field));
                    }
                }
            }
        }
        return ok("");
    }

    /** A lab item's report page (LAB_REPORT), built from its results (ResultAutoIDList) when asked. */
    static String labReport(RecordStore store, String autoId) {
        JsonObject item = store.find(ITEM, "AutoID", autoId);
        StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h3>" + s(item, "ChargeName") + " " + s(item, "PatientName")
                + "</h3><p>" + s(item, "OperatorName") + " " + s(item, "UpdatedTime") + "</p><table><tr><th>项目</th><th>结果</th><th>单位</th><th>参考范围</th></tr>");
        List<Integer> ids = ints(item, "ResultAutoIDList");
        for (JsonObject result : store.table(RESULT)) {
            if (ids.contains(n(result, "AutoID"))) {
                page.append("<tr><td>").append(s(result, "ItemName")).append("</td><td>").append(s(result, "ItemValue")).append("</td><td>")
                        .append(s(result, "Unit")).append("</td><td>").append(s(result, "ItemValueReference")).append("</td></tr>");
            }
        }
        return page.append("</table></body></html>").toString();
    }

    static void status(JsonObject item, int status, StandInServer.Request r) {
        String[] names = {"待执行", "已执行", "已执行", "已执行", "已执行", "已出报告", "已退"};
        item.addProperty("BillingStatus", status);
        item.addProperty("BillingStatusName", names[Integer.numberOfTrailingZeros(status)]);
        item.addProperty("UpdatedTime", StandInServer.now());
        if (r.employee != null) {
            item.add("OperatorID", r.employee.get("EmployeeID"));
            item.add("OperatorName", r.employee.get("EmployeeName"));
        }
        if (item.has("SampleList")) {
            for (JsonElement sample : item.getAsJsonArray("SampleList")) {
                sample.getAsJsonObject().addProperty("BillingStatus", status);
            }
        }
    }

    /**
     * A bill's charge items (a sale's own, a visit bill's those of its visit) as the rooms' items of that bill: each with
     * its category, name, times and fee (a line's TotalFee is one time's, the item's that of all its times), the patient,
     * the doctor, the visit and when it was billed, to do, and paid once the bill is. An item the bill still has keeps its
     * AutoID and status; one it no longer has is taken off.
     */
    static void billItems(StandInServer.Request r, JsonObject bill) {
        JsonObject of = bill.has("ChargeItemList") ? bill : r.store.find("OfficeVisit", "VisitID", s(bill, "VisitID"));
        JsonObject patient = r.store.find("Patient", "PatientID", s(bill, "PatientID"));
        List<JsonObject> old = new ArrayList<>();
        for (JsonObject item : r.ofClinic(ITEM)) {
            if (n(item, "BillingID") == n(bill, "BillingID")) {
                old.add(item);
            }
        }
        for (JsonElement e : of.getAsJsonArray("ChargeItemList")) {
            JsonObject charge = e.getAsJsonObject();
            JsonObject item = old.stream().filter(o -> n(o, "ChargeID") == n(charge, "ChargeID")).findFirst().orElse(null);
            if (item == null) {
                item = new JsonObject();
                status(item, TODO, r);
                item.addProperty("AutoID", r.store.nextId(ITEM, "AutoID"));
                item.add("ChargeAutoID", item.get("AutoID"));
                item.addProperty("BillingTime", StandInServer.now());
                item = r.store.save(ITEM, item, r.employee);
            }
            old.remove(item);
            for (String field : new String[]{"ChargeID", "ChargeName", "ChargeType", "ChargeCategory", "ChargeCategoryName", "LabID", "ProviderName",
                    "LabSimpleName", "LabelColor", "Times", "SalePrice"}) {
                item.add(field, charge.get(field));
            }
            item.addProperty("TotalFee", n(charge, "TotalFee") * Math.max(1, n(charge, "Times")));
            for (String field : new String[]{"BillingID", "VisitID", "PatientID", "PatientName"}) {
                item.add(field, bill.get(field));
            }
            item.add("DoctorID", of.get("DoctorID"));
            item.add("DoctorName", of.get("DoctorName"));
            item.addProperty("OPNo", n(bill, "OPNo"));
            item.add("PatientGender", patient.get("Gender"));
            item.add("PatientDOB", patient.get("DOB"));
            item.addProperty("PayStatus", n(bill, "BillingStatus") == 2 ? 2 : 1);
        }
        r.store.table(ITEM).removeAll(old);
    }

    /** The items of a billing sent to an outside lab, not cancelled. */
    private static List<JsonObject> labItems(StandInServer.Request r, int billingId, int labId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : r.ofClinic(ITEM)) {
            if (n(item, "BillingID") == billingId && n(item, "LabID") == labId && n(item, "BillingStatus") != CANCELLED) {
                out.add(item);
            }
        }
        return out;
    }

    /** A billing sent to an outside lab, gathered from its items: {OVBillingInfo, ProviderName}. */
    private static JsonObject labBilling(StandInServer.Request r) {
        List<JsonObject> items = labItems(r, n(r.q, "BillingID"), n(r.q, "LabID"));
        JsonObject billing = new JsonObject();
        JsonArray list = new JsonArray();
        JsonArray samples = new JsonArray();
        int status = DONE;
        boolean paid = true;
        for (JsonObject item : items) {
            list.add(item);
            if (item.has("SampleList")) {
                samples.addAll(item.getAsJsonArray("SampleList"));
            }
            status = Math.min(status, n(item, "BillingStatus"));
            paid &= n(item, "PayStatus") == 2;
            for (String field : new String[]{"BillingID", "ClinicID", "PatientID", "PatientName", "DoctorID", "DoctorName"}) {
                billing.add(field, item.get(field));
            }
        }
        billing.addProperty("BillingStatus", status);
        billing.addProperty("PayStatus", paid ? 2 : 1);
        billing.add("ChargeItemList", list);
        billing.add("SampleList", samples);
        JsonObject out = new JsonObject();
        out.add("OVBillingInfo", billing);
        out.addProperty("ProviderName", items.isEmpty() ? "" : s(items.get(0), "ProviderName"));
        return ok(GSON.toJson(out));
    }

    /** The lab's samples are signed for: each item that has its barcode is done, the items struck off are cancelled. */
    private static JsonObject signSamples(StandInServer.Request r) {
        JsonObject info = r.q.getAsJsonObject("OVBillingInfo");
        List<Integer> struck = ints(r.q, "DeleteChargeIDList");
        for (JsonElement sent : info.getAsJsonArray("ChargeItemList")) {
            JsonObject given = sent.getAsJsonObject();
            for (JsonObject item : labItems(r, n(info, "BillingID"), n(r.q, "LabID"))) {
                if (n(item, "AutoID") == n(given, "AutoID") && (struck.contains(n(item, "ChargeID")) || !s(given, "Barcode").isEmpty())) {
                    item.add("Barcode", given.get("Barcode"));
                    item.add("SampleList", given.get("SampleList"));
                    status(item, struck.contains(n(item, "ChargeID")) ? CANCELLED : DONE, r);
                }
            }
        }
        return ok("");
    }

    /** A use of each set given is written off: its uses go up by one and the operation is recorded, to be carried out. */
    private static JsonObject writeOff(StandInServer.Request r) {
        List<Integer> ids = ints(r.q, "SetMealAutoIDs");
        List<JsonObject> sets = new ArrayList<>();
        for (JsonObject set : r.ofClinic(SET)) {
            if (ids.contains(n(set, "AutoID")) && n(set, "PatientID") == n(r.q, "PatientID")) {
                if (n(set, "TimesUse") >= n(set, "Times")) {
                    return StandInServer.result(StandInServer.CUSTOM_ERROR, s(set, "ChargeName") + "的次数已用完", null);
                }
                sets.add(set);
            }
        }
        JsonObject patient = r.store.find("Patient", "PatientID", s(r.q, "PatientID"));
        for (JsonObject set : sets) {
            set.addProperty("TimesUse", n(set, "TimesUse") + 1);
            JsonObject operate = new JsonObject();
            for (String field : new String[]{"BillingID", "ChargeID", "ChargeName", "ChargeType", "LabID", "ParentID", "PatientID"}) {
                operate.add(field, set.get(field));
            }
            operate.addProperty("SetAutoID", n(set, "AutoID"));
            operate.add("PatientName", patient == null ? null : patient.get("PatientName"));
            operate.addProperty("Times", 1);
            operate.addProperty("Remark", "");
            operate.addProperty("OperateType", 0);
            operate.addProperty("CreatedTime", StandInServer.now());
            operate.add("Operator", r.employee.get("EmployeeID"));
            status(operate, TODO, r);
            operate.addProperty("AutoID", r.store.nextId(SET_OPERATE, "AutoID"));
            r.store.save(SET_OPERATE, operate, r.employee);
        }
        return ok("");
    }

    /**
     * A single-check clinic bills a patient's items for a doctor: the billing is stored and each item becomes an item to do
     * of it, its samples (a lab item's) given that billing and patient, to be scanned; its number is answered.
     */
    private static JsonObject labBillingByEmployee(StandInServer.Request r) {
        JsonArray list = r.q.has("ItemList") ? r.q.getAsJsonArray("ItemList") : new JsonArray();
        if (list.size() == 0) {
            return StandInServer.result(StandInServer.CUSTOM_ERROR, "请选择检验项目", null);
        }
        int billingId = Cashier.nextBillingId(r);
        JsonObject patient = r.q.getAsJsonObject("Patient");
        JsonObject billing = new JsonObject();
        billing.addProperty("OfficeVisitBillingID", billingId);
        billing.addProperty("BillingID", billingId);
        billing.add("PatientID", patient.get("PatientID"));
        billing.add("PatientName", patient.get("PatientName"));
        billing.add("DoctorID", r.q.get("OPDoctorID"));
        billing.addProperty("BillingTime", StandInServer.now());
        r.store.save(Cashier.VISIT_BILL, billing, r.employee);
        for (JsonElement e : list) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            for (String field : new String[]{"PatientID", "PatientName"}) {
                item.add(field, patient.get(field));
            }
            item.add("PatientGender", patient.get("Gender"));
            item.add("PatientDOB", patient.get("DOB"));
            item.addProperty("BillingID", billingId);
            item.add("DoctorID", r.q.get("OPDoctorID"));
            item.addProperty("BillingTime", StandInServer.now());
            if (item.has("SampleList")) {
                for (JsonElement sample : item.getAsJsonArray("SampleList")) {
                    sample.getAsJsonObject().addProperty("BillingID", billingId);
                    sample.getAsJsonObject().add("PatientID", patient.get("PatientID"));
                }
            }
            status(item, TODO, r);
            item.addProperty("AutoID", r.store.nextId(ITEM, "AutoID"));
            r.store.save(ITEM, item, r.employee);
        }
        return ok(String.valueOf(billingId));
    }

    /** An operation still to be carried out is withdrawn: its set gets the use back. */
    private static JsonObject revoke(StandInServer.Request r) {
        JsonObject operate = r.store.find(SET_OPERATE, "AutoID", StandInServer.str(r.query));
        if (operate == null || !s(operate, "ClinicID").equals(r.clinicId()) || n(operate, "BillingStatus") != TODO) {
            return StandInServer.result(StandInServer.CUSTOM_ERROR, "该操作已执行，不能撤销", null);
        }
        JsonObject set = r.store.find(SET, "AutoID", s(operate, "SetAutoID"));
        if (set != null) {
            set.addProperty("TimesUse", n(set, "TimesUse") - 1);
        }
        status(operate, CANCELLED, r);
        operate.addProperty("BillingStatusName", "已撤销");
        return ok("");
    }

    private static String time(JsonObject item) {
        String updated = s(item, "UpdatedTime");
        return updated.isEmpty() ? s(item, "BillingTime") : updated;
    }

    static List<Integer> ints(JsonObject q, String field) {
        List<Integer> out = new ArrayList<>();
        JsonElement list = RecordStore.get(q, field);
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                out.add(StandInServer.toInt(StandInServer.str(e)));
            }
        }
        return out;
    }

    static String s(JsonObject o, String field) {
        return StandInServer.str(RecordStore.get(o, field));
    }

    static int n(JsonObject o, String field) {
        return StandInServer.toInt(s(o, field));
    }

    static JsonObject ok(String content) {
        return StandInServer.ok(content);
    }
}
