package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in server: the requests of the doctor's visit: records, prescriptions, fees and templates that do their own work on the records.
 * A visit (OfficeVisit) belongs to an appointment (OP) and holds its parts as the visit read gives them:
 * ChiefComplaint, EMR, VitalSign, DiagnosisList, DrugUseList, DrugUseListChinese (the herbal groups),
 * ChargeItemList and FeeList. Each editor's save replaces its part; the read adds the patient, the
 * appointment, the follow-up and the bill.
 */
final class Visit {
    private static final String[] LISTS = {"DiagnosisList", "DrugUseList", "DrugUseListChinese", "ChargeItemList", "FeeList"};

    private Visit() {
    }

    static void register(StandInServer s) {
        s.rule("GetOfficeVisitInfo", r -> {
            JsonObject visit = byOp(r, StandInServer.str(RecordStore.get(r.q, "OPID")), true);
            return visit == null ? missing() : StandInServer.ok(read(r, visit));
        });
        s.rule("GetOfficeVisitInfoHistory", r -> {
            JsonObject visit = byOp(r, StandInServer.str(RecordStore.get(r.q, "OPID")), false);
            return visit == null ? missing() : StandInServer.ok(read(r, visit));
        });
        s.rule("SaveChiefComplaint", r -> put(r, r.q, "ChiefComplaint", r.q));
        s.rule("SaveOfficeVisitEMR", r -> put(r, r.q.getAsJsonObject("EMR"), "EMR", r.q.getAsJsonObject("EMR")));
        s.rule("SaveDiagnosis", r -> put(r, r.q, "DiagnosisList", r.q.get("DiagnosisList")));
        s.rule("SaveChargeItemForOV", r -> {
            JsonObject answer = put(r, r.q, "ChargeItemList", r.q.get("ChargeItemList"));
            bill(r, byId(r, r.q));
            return answer;
        });
        s.rule("SaveDrugUseForOV", r -> {
            JsonObject visit = byId(r, r.q);
            if (visit == null) {
                return missing();
            }
            String[][] parts = {{"DrugUseList", "DrugUseList"}, {"ChineseGroupDrugUseList", "DrugUseListChinese"}, {"OfficeVisitFeeList", "FeeList"}};
            for (String[] part : parts) {
                if (r.q.has(part[0])) {
                    visit.add(part[1], r.q.get(part[0]));
                }
            }
            bill(r, visit);
            return StandInServer.ok("");
        });
        s.rule("SaveOfficeVisitDoctorEMRType", r -> {
            JsonObject visit = byId(r, r.q);
            if (visit == null) {
                return missing();
            }
            for (String field : new String[]{"DoctorID", "DepID", "VisitMode", "EMRType"}) {
                visit.add(field, r.q.get(field));
            }
            JsonObject doctor = r.store.find("Employee", "EmployeeID", StandInServer.str(r.q.get("DoctorID")));
            if (doctor != null) {
                visit.add("DoctorName", doctor.get("EmployeeName"));
            }
            return StandInServer.ok("");
        });
        s.rule("SaveOfficeVisitFollowup", Visit::followup);
        s.rule("GetPatientFollowupList", Visit::followups);
        s.rule("GetFollowup", r -> {
            JsonObject followup = first(r, "PatientFollowup", "FollowupID", StandInServer.str(RecordStore.get(r.q, "FollowupID")));
            return followup == null ? StandInServer.result(StandInServer.CUSTOM_ERROR, "随访不存在", null) : StandInServer.ok(followup.toString());
        });
        s.rule("UpdateOfficeVisitByTemplate", Visit::template);
        s.rule("UpdateAppointmentToEmergency", r -> {
            JsonObject op = first(r, "OP", "OPID", StandInServer.str(RecordStore.get(r.q, "OPID")));
            if (op == null) {
                return StandInServer.result(StandInServer.CUSTOM_ERROR, "预约不存在", null);
            }
            op.addProperty("Emergency", true);
            return StandInServer.ok("");
        });
        s.rule("CopyOfficeVisitByRevisit", Visit::revisit);
        s.rule("UpdateOfficeVisitByRevisit", r -> {
            JsonObject op = first(r, "OP", "OPID", StandInServer.str(r.q.get("OPIDNew")));
            return op != null && copy(r, StandInServer.str(r.q.get("OPIDOld")), op, false, flag(r, "OnlyPrescription"))
                    ? StandInServer.ok("") : missing();
        });
        s.rule("SaveFirstVisit", r -> put(r, r.q, "FirstVisitID", r.q.get("FirstVisitID")));
        s.rule("GetOfficeVisitList", Visit::history);
    }

    private static JsonObject missing() {
        return StandInServer.result(StandInServer.CUSTOM_ERROR, "就诊记录不存在", null);
    }

    /** The first record of the table in the employee's clinic whose field has this value, or null. */
    private static JsonObject first(StandInServer.Request r, String table, String field, String value) {
        for (JsonObject o : r.store.table(table)) {
            if (!value.isEmpty() && value.equals(StandInServer.str(o.get(field))) && StandInServer.str(o.get("ClinicID")).equals(r.clinicId())) {
                return o;
            }
        }
        return null;
    }

    /** The visit of the appointment; when it has none yet and open is set, the visit is opened for it. */
    private static JsonObject byOp(StandInServer.Request r, String opId, boolean open) {
        JsonObject visit = first(r, "OfficeVisit", "OPID", opId);
        JsonObject op = visit != null || !open ? null : first(r, "OP", "OPID", opId);
        return op == null ? visit : open(r, op);
    }

    /** A new visit for the appointment: its patient, doctor and department, no parts yet. */
    private static JsonObject open(StandInServer.Request r, JsonObject op) {
        JsonObject visit = new JsonObject();
        for (String field : new String[]{"OPID", "ClinicID", "PatientID", "DoctorID", "DoctorName", "DepID", "Emergency"}) {
            if (op.has(field)) {
                visit.add(field, op.get(field));
            }
        }
        visit.addProperty("VisitMode", 0);
        visit.addProperty("VisitTime", StandInServer.now());
        for (String list : LISTS) {
            visit.add(list, new JsonArray());
        }
        visit.addProperty("VisitID", r.store.nextId("OfficeVisit", "VisitID"));
        r.store.table("OfficeVisit").add(visit);
        op.add("VisitID", visit.get("VisitID"));
        return visit;
    }

    /** The visit named by the query's VisitID in the employee's clinic, or null. */
    private static JsonObject byId(StandInServer.Request r, JsonObject q) {
        return q == null ? null : first(r, "OfficeVisit", "VisitID", StandInServer.str(RecordStore.get(q, "VisitID")));
    }

    /** Replaces one part of the visit that the query's VisitID names. */
    private static JsonObject put(StandInServer.Request r, JsonObject q, String part, JsonElement value) {
        JsonObject visit = byId(r, q);
        if (visit == null) {
            return missing();
        }
        visit.add(part, value == null ? new JsonArray() : value.deepCopy());
        return StandInServer.ok("");
    }

    /**
     * The visit's bill for the cashier (OfficeVisitBilling, to charge while its BillingStatus is 1):
     * its fees, which hold the prescriptions' and the charge items' (the app adds each item's fees to
     * the visit's), and its charge items are the rooms' items of the bill. A paid bill is left as it is.
     */
    private static void bill(StandInServer.Request r, JsonObject visit) {
        JsonObject bill = visit == null ? null : first(r, "OfficeVisitBilling", "VisitID", StandInServer.str(visit.get("VisitID")));
        JsonObject op = visit == null ? null : first(r, "OP", "OPID", StandInServer.str(visit.get("OPID")));
        int total = 0;
        for (JsonElement line : visit == null ? new JsonArray() : array(visit, "FeeList")) {
            total += StandInServer.toInt(StandInServer.str(line.getAsJsonObject().get("TotalFee")));
        }
        if (op == null || bill != null && StandInServer.toInt(StandInServer.str(bill.get("BillingStatus"))) != 1 || bill == null && total == 0) {
            return;
        }
        if (bill == null) {
            int id = Cashier.nextBillingId(r);
            bill = new JsonObject();
            bill.addProperty("OfficeVisitBillingID", id);
            bill.addProperty("BillingID", id);
            r.store.table("OfficeVisitBilling").add(bill);
        }
        bill.addProperty("BillingType", 1);
        bill.addProperty("BillingStatus", 1);
        for (String field : new String[]{"OPID", "VisitID", "PatientID", "ClinicID"}) {
            bill.add(field, visit.get(field));
        }
        bill.addProperty("OPNo", StandInServer.str(op.get("OPNo")));
        bill.add("PatientName", op.get("PatientName"));
        String age = StandInServer.str(op.get("PatientDOB"));
        age = FrontDesk.age(age);
        bill.addProperty("ContentAttached", String.join("|", StandInServer.str(op.get("OPNo")), StandInServer.str(visit.get("DoctorName")),
                StandInServer.toInt(StandInServer.str(op.get("PatientGender"))) == 2 ? "女" : "男", age));
        bill.addProperty("TotalFee", total);
        bill.addProperty("TotalFeeAdjust", total);
        bill.addProperty("TotalFeeReal", 0);
        bill.addProperty("TotalFeeOnSale", 0);
        bill.addProperty("BillingTime", StandInServer.now());
        Rooms.billItems(r, bill);
    }

    /** The visit as the visit screen reads it: its parts (the record empty when nothing was written) and its patient. */
    static String read(StandInServer.Request r, JsonObject visit) {
        JsonObject out = visit.deepCopy();
        JsonObject patient = first(r, "Patient", "PatientID", StandInServer.str(visit.get("PatientID")));
        if (patient != null) {
            out.add("Patient", patient);
        }
        JsonObject followup = first(r, "PatientFollowup", "OPID", StandInServer.str(visit.get("OPID")));
        if (followup != null) {
            out.add("Followup", followup);
        }
        JsonObject op = first(r, "OP", "OPID", StandInServer.str(visit.get("OPID")));
        if (op != null) {
            out.add("Appointment", op);
        }
        if (!out.has("EMR")) {
            out.add("EMR", ofVisit(new JsonObject(), visit));
        }
        int firstVisit = StandInServer.toInt(StandInServer.str(visit.get("FirstVisitID")));
        out.addProperty("FirstVisitID", firstVisit);
        out.addProperty("FirstVisit", firstVisit == 0);
        // The visit's bill and its sums, once the cashier's records hold one.
        JsonObject billing = first(r, "OfficeVisitBilling", "VisitID", StandInServer.str(visit.get("VisitID")));
        for (String field : new String[]{"BillingID", "TotalFeeReal", "TotalFeeAdjust", "TotalFeeOnSale", "TotalFeeOnDiscount"}) {
            out.addProperty(field, billing == null ? 0 : StandInServer.toInt(StandInServer.str(billing.get(field))));
        }
        return out.toString();
    }

    /**
     * The patient's visits, the latest first, each with its diagnoses as one name; IsAllergy keeps
     * those that record an allergy history.
     */
    private static JsonObject history(StandInServer.Request r) {
        List<JsonObject> visits = new ArrayList<>();
        String patient = StandInServer.str(r.q.get("PatientID"));
        for (JsonObject v : r.store.table("OfficeVisit")) {
            boolean allergic = v.get("EMR") instanceof JsonObject && !StandInServer.str(v.getAsJsonObject("EMR").get("AllergyHistory")).isEmpty();
            if (patient.equals(StandInServer.str(v.get("PatientID"))) && StandInServer.str(v.get("ClinicID")).equals(r.clinicId())
                    && (allergic || !flag(r, "IsAllergy"))) {
                JsonObject row = v.deepCopy();
                row.addProperty("DiagnosisName", diagnoses(v));
                row.addProperty("FirstVisit", StandInServer.toInt(StandInServer.str(v.get("FirstVisitID"))) == 0);
                visits.add(row);
            }
        }
        visits.sort((a, b) -> StandInServer.str(b.get("VisitTime")).compareTo(StandInServer.str(a.get("VisitTime"))));
        return StandInServer.ok(RecordStore.page(visits, r.q, 0).toString());
    }

    /**
     * A visit's follow-up is kept as the patient's follow-up record (the one the follow-up lists read,
     * to do until it is carried out) and its text becomes the visit record's 随访.
     */
    private static JsonObject followup(StandInServer.Request r) {
        JsonObject visit = byOp(r, StandInServer.str(r.q.get("OPID")), false);
        JsonObject followup = r.q.getAsJsonObject("Followup");
        if (visit == null || followup == null) {
            return missing();
        }
        List<JsonObject> table = r.store.table("PatientFollowup");
        JsonObject same = first(r, "PatientFollowup", "OPID", StandInServer.str(r.q.get("OPID")));
        JsonObject record = followup.deepCopy();
        record.add("FollowupID", same != null ? same.get("FollowupID") : new JsonPrimitive(r.store.nextId("PatientFollowup", "FollowupID")));
        record.add("ClinicID", visit.get("ClinicID"));
        JsonObject patient = first(r, "Patient", "PatientID", StandInServer.str(visit.get("PatientID")));
        for (String field : new String[]{"OPID", "VisitID", "PatientID", "DoctorID", "DoctorName", "VisitTime"}) {
            record.add(field, visit.get(field));
        }
        record.add("PatientName", patient == null ? null : patient.get("PatientName"));
        record.add("FollowupContent", followup.get("Content"));
        record.add("FollowupTemplateID", followup.get("TemplateID"));
        record.addProperty("FollowupStatus", 1);
        record.addProperty("ExecutedOperatorName", "");
        record.addProperty("DiagnosisName", diagnoses(visit));
        record.addProperty("UpdatedTime", StandInServer.now());
        if (same != null) {
            table.set(table.indexOf(same), record);
        } else {
            table.add(record);
        }
        emr(visit).add("Followup", followup.get("Content"));
        return StandInServer.ok("");
    }

    /**
     * A patient's follow-ups of one FollowupStatus (1 to do, 2 done, -1 cancelled; 0 all of them),
     * the latest first. The first page (PageIndex 0) holds them all; a later page is empty.
     */
    private static JsonObject followups(StandInServer.Request r) {
        String patient = StandInServer.str(r.q.get("PatientID"));
        int status = StandInServer.toInt(StandInServer.str(r.q.get("FollowupStatus")));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject f : r.ofClinic("PatientFollowup")) {
            if (patient.equals(StandInServer.str(f.get("PatientID")))
                    && (status == 0 || status == StandInServer.toInt(StandInServer.str(f.get("FollowupStatus"))))) {
                found.add(f);
            }
        }
        found.sort((a, b) -> StandInServer.str(b.get("FollowupDate")).compareTo(StandInServer.str(a.get("FollowupDate"))));
        JsonArray out = new JsonArray();
        if (StandInServer.toInt(StandInServer.str(r.q.get("PageIndex"))) == 0) {
            found.forEach(out::add);
        }
        return StandInServer.ok(out.toString());
    }

    /** The visit's diagnoses as one name. */
    private static String diagnoses(JsonObject visit) {
        List<String> names = new ArrayList<>();
        array(visit, "DiagnosisList").forEach(d -> names.add(StandInServer.str(d.getAsJsonObject().get("DiagnosisName"))));
        return String.join("，", names);
    }

    private static JsonObject emr(JsonObject visit) {
        if (!visit.has("EMR") || !visit.get("EMR").isJsonObject()) {
            JsonObject emr = new JsonObject();
            for (String field : new String[]{"VisitID", "ClinicID", "DoctorID", "PatientID"}) {
                emr.add(field, visit.get(field));
            }
            visit.add("EMR", emr);
        }
        return visit.getAsJsonObject("EMR");
    }

    /**
     * A diagnosis template applied to the visit: its diagnoses, and of its drugs, charge items and
     * fees those the doctor ticked (TDUIDs and ChargeIDs); with nothing ticked the app names the
     * template alone.
     */
    private static JsonObject template(StandInServer.Request r) {
        JsonObject visit = byId(r, r.q);
        if (visit == null) {
            return missing();
        }
        for (String list : LISTS) {
            visit.add(list, array(visit, list));
        }
        List<String> templates = strings(r.q.get("TemplateIDList"));
        List<String> drugs = strings(r.q.get("DrugAutoIDList"));
        List<String> charges = strings(r.q.get("ChargeAutoIDList"));
        int groupBase = 0;
        for (JsonElement use : visit.getAsJsonArray("DrugUseList")) {
            groupBase = Math.max(groupBase, group(use));
        }
        for (JsonObject t : r.store.table("DiagnosisTemplate")) {
            if (!StandInServer.str(t.get("ClinicID")).equals(r.clinicId())
                    || !(templates.contains(StandInServer.str(t.get("TemplateID"))) || picks(array(t, "TemplateDrugUseList"), "TDUID", drugs)
                    || picks(array(t, "TemplateChargeItemList"), "ChargeID", charges) || picks(array(t, "TemplateFeeTemplateList"), "ChargeID", charges))) {
                continue;
            }
            JsonArray diagnoses = visit.getAsJsonArray("DiagnosisList");
            for (JsonElement d : array(t, "TemplateDiagnosisList")) {
                if (!diagnoses.toString().contains("\"DiagnosisName\":" + d.getAsJsonObject().get("DiagnosisName"))) {
                    diagnoses.add(ofVisit(d, visit));
                }
            }
            List<Integer> groups = new ArrayList<>();
            for (JsonElement d : array(t, "TemplateDrugUseList")) {
                if (drugs.contains(StandInServer.str(d.getAsJsonObject().get("TDUID")))) {
                    JsonObject use = ofVisit(d, visit);
                    use.addProperty("GroupNo", groupBase + group(use));
                    visit.getAsJsonArray("DrugUseList").add(use);
                    groups.add(group(use));
                    charge(visit, use);
                }
            }
            for (JsonElement g : array(t, "TemplateDrugUseListChinese")) {
                JsonObject group = ofVisit(g, visit);
                group.addProperty("GroupNo", groupBase + group(group));
                if (groups.contains(group(group))) {
                    visit.getAsJsonArray("DrugUseListChinese").add(group);
                }
            }
            for (String[] kind : new String[][]{{"TemplateChargeItemList", "ChargeItemList"}, {"TemplateFeeTemplateList", "FeeList"}}) {
                for (JsonElement c : array(t, kind[0])) {
                    if (charges.contains(StandInServer.str(c.getAsJsonObject().get("ChargeID")))) {
                        visit.getAsJsonArray(kind[1]).add(ofVisit(c, visit));
                    }
                }
            }
        }
        bill(r, visit);
        return StandInServer.ok("");
    }

    /**
     * A drug added to the visit adds its price to the fee of its kind (西药, 中药 or 耗材), the line
     * the prescription screens keep for a kind's drugs: its boxes (rounded up) at the visit's price.
     */
    private static void charge(JsonObject visit, JsonObject use) {
        int type = StandInServer.toInt(StandInServer.str(use.get("TypeID")));
        String[] kind = type == 3 ? new String[]{"ZY", "中药"} : type == 4 ? new String[]{"CLF", "耗材"} : new String[]{"XY", "西药"};
        int amount = (int) (Math.ceil(use.get("SaleQuantity").getAsDouble()) * StandInServer.toInt(StandInServer.str(use.get("OVPrice"))));
        JsonObject fee = null;
        for (JsonElement f : visit.getAsJsonArray("FeeList")) {
            if (kind[0].equals(StandInServer.str(f.getAsJsonObject().get("FeeCode")))) {
                fee = f.getAsJsonObject();
            }
        }
        if (fee == null) {
            fee = ofVisit(new JsonObject(), visit);
            fee.addProperty("FeeCode", kind[0]);
            fee.addProperty("FeeName", kind[1]);
            visit.getAsJsonArray("FeeList").add(fee);
        }
        for (String field : new String[]{"TotalFee", "TotalFeeOriginal"}) {
            fee.addProperty(field, StandInServer.toInt(StandInServer.str(fee.get(field))) + amount);
        }
    }

    private static int group(JsonElement line) {
        return StandInServer.toInt(StandInServer.str(line.getAsJsonObject().get("GroupNo")));
    }

    private static JsonArray array(JsonObject o, String field) {
        return o.has(field) && o.get(field).isJsonArray() ? o.getAsJsonArray(field) : new JsonArray();
    }

    private static boolean picks(JsonArray list, String field, List<String> ids) {
        for (JsonElement e : list) {
            if (ids.contains(StandInServer.str(e.getAsJsonObject().get(field)))) {
                return true;
            }
        }
        return false;
    }

    private static List<String> strings(JsonElement array) {
        List<String> out = new ArrayList<>();
        if (array != null && array.isJsonArray()) {
            array.getAsJsonArray().forEach(e -> out.add(StandInServer.str(e)));
        }
        return out;
    }

    /** A template's line as a line of the visit: the visit's ids in place of the template's. */
    private static JsonObject ofVisit(JsonElement line, JsonObject visit) {
        JsonObject out = line.getAsJsonObject().deepCopy();
        out.remove("TemplateID");
        out.remove("TDUID");
        for (String field : new String[]{"VisitID", "ClinicID", "DoctorID", "PatientID"}) {
            out.add(field, visit.get(field));
        }
        return out;
    }

    /**
     * 复诊: copies a past visit (OldOPID) of the patient into the appointment OPID, or into a new
     * appointment with this doctor today when OPID is 0: the record alone (OnlyCase), the
     * prescriptions and fees alone (OnlyPrescription), or both. Answers {"OPID"}.
     */
    private static JsonObject revisit(StandInServer.Request r) {
        String opId = StandInServer.str(r.q.get("OPID"));
        JsonObject op = StandInServer.toInt(opId) > 0 ? first(r, "OP", "OPID", opId) : newAppointment(r);
        if (op == null || !copy(r, StandInServer.str(r.q.get("OldOPID")), op, flag(r, "OnlyCase"), flag(r, "OnlyPrescription"))) {
            return missing();
        }
        JsonObject answer = new JsonObject();
        answer.add("OPID", op.get("OPID"));
        return StandInServer.ok(answer.toString());
    }

    private static boolean flag(StandInServer.Request r, String field) {
        return "true".equals(StandInServer.str(r.q.get(field)));
    }

    /** The old appointment's visit copied into the visit of op, which becomes a revisit of the first visit. */
    private static boolean copy(StandInServer.Request r, String oldOpId, JsonObject op, boolean onlyCase, boolean onlyPrescription) {
        JsonObject old = byOp(r, oldOpId, false);
        JsonObject visit = byOp(r, StandInServer.str(op.get("OPID")), true);
        if (old == null || visit == null) {
            return false;
        }
        List<String> parts = new ArrayList<>();
        if (!onlyPrescription) {
            parts.addAll(List.of("ChiefComplaint", "EMR", "DiagnosisList", "VisitMode"));
        }
        if (!onlyCase) {
            parts.addAll(List.of("DrugUseList", "DrugUseListChinese", "ChargeItemList", "FeeList"));
        }
        for (String part : parts) {
            JsonElement value = old.get(part);
            if (value != null && value.isJsonArray()) {
                JsonArray copy = new JsonArray();
                value.getAsJsonArray().forEach(line -> copy.add(ofVisit(line, visit)));
                value = copy;
            } else if (value != null && value.isJsonObject()) {
                value = ofVisit(value, visit);
            }
            if (value != null) {
                visit.add(part, value);
            }
        }
        visit.add("FirstVisitID", StandInServer.toInt(StandInServer.str(old.get("FirstVisitID"))) > 0 ? old.get("FirstVisitID") : old.get("VisitID"));
        return true;
    }

    /** A new appointment of the doctor (DoctorID) for the patient today, registered as SaveAppointment registers one. */
    private static JsonObject newAppointment(StandInServer.Request r) {
        if (first(r, "Patient", "PatientID", StandInServer.str(r.q.get("PatientID"))) == null) {
            return null;
        }
        JsonObject q = new JsonObject();
        q.add("PatientID", r.q.get("PatientID"));
        q.add("DoctorID", r.q.get("DoctorID"));
        synchronized (r.store) {
            return FrontDesk.appoint(r, q);
        }
    }
}
