package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.IntSummaryStatistics;
import java.util.List;
import java.util.Locale;

/**
 * Part of the stand-in server: the requests of the front desk: registration, appointments and the waiting rooms that do their own work on the records.
 * An appointment (OP) moves through the app's OPStatus bits: 0x1 booked for a later day, 0x4 waiting,
 * 0x8 (with 0x4) in the consultation, 0x10 finished, 0x40 passed; 0x800 marks it signed in and
 * 0x200 paid. Its OPNo is the next number of its doctor's day.
 */
final class FrontDesk {
    private static final int BOOKED = 0x1;
    private static final int WAITING = 0x4;
    private static final int DIAGNOSING = 0x8;
    private static final int FINISHED = 0x10;
    private static final int PASSED = 0x40;
    /** UpdateAppointment's "rebuild": a passed appointment queues again. */
    private static final int REBUILD = 0x100;
    private static final int SIGNED = 0x800;
    static final int PAID = 0x200;
    /** The bits that say where an appointment stands; the others (paid, signed) stay through each step. */
    private static final int STATE = BOOKED | WAITING | DIAGNOSING | FINISHED | PASSED;
    /** OPType of a registration at the waiting room, and of one added over the line (IsPlus). */
    private static final int TYPE_WAITING_ROOM = 3;
    private static final int TYPE_WAITING_ROOM_PLUS = 4;

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private FrontDesk() {
    }

    static void register(StandInServer s) {
        rule(s, "SaveAppointment", FrontDesk::save);
        rule(s, "GetAppointmentInfoListByDoctor", FrontDesk::listByDoctor);
        rule(s, "UpdateAppointment", FrontDesk::update);
        rule(s, "SignAppointment", r -> sign(r, r.q.get("SignCode"), true));
        rule(s, "SignCancelAppointment", r -> sign(r, r.q.get("OpID"), false));
        rule(s, "CancelRegistration", FrontDesk::cancel);
        rule(s, "CallAppointment", FrontDesk::call);
        rule(s, "GetEmployeeSchedulePeriodList", FrontDesk::periods);
        rule(s, "SavePatientLabelList", FrontDesk::saveLabels);
        rule(s, "GetPatientInfo", FrontDesk::patientInfo);
        rule(s, "GetPatientListByFamily", FrontDesk::family);
        rule(s, "GetAppointmentInfo", FrontDesk::appointmentInfo);
        rule(s, "SavePatient", FrontDesk::savePatient);
        rule(s, "GetPatientVIPGroupList", FrontDesk::vipGroup);
    }

    /** A patient is stored as the clinic enters one: a new patient with no photo has PhotoURL "" and, in no VIP group, VIPGroup "0". */
    private static JsonObject savePatient(StandInServer.Request r) {
        JsonObject patient = r.store.save("Patient", r.q, r.employee);
        if (!patient.has("PhotoURL")) {
            patient.addProperty("PhotoURL", "");
        }
        if (!patient.has("VIPGroup")) {
            patient.addProperty("VIPGroup", "0");
        }
        return StandInServer.ok(GSON.toJson(patient));
    }

    /** A VIP group's members: the clinic's patients of that VIPGroup; a patient in no group ("0") has none. */
    private static JsonObject vipGroup(StandInServer.Request r) {
        String group = StandInServer.str(r.query);
        JsonArray members = new JsonArray();
        for (JsonObject patient : r.ofClinic("Patient")) {
            if (!group.isEmpty() && !group.equals("0") && group.equals(str(patient.get("VIPGroup")))) {
                members.add(patient);
            }
        }
        return StandInServer.ok(GSON.toJson(members));
    }

    /** Each rule reads and changes the records as one step: the app sends several requests at once. */
    private static void rule(StandInServer s, String fn, StandInServer.Rule rule) {
        s.rule(fn, r -> {
            synchronized (r.store) {
                return rule.answer(r);
            }
        });
    }

    /**
     * Registers a patient with a doctor: a new appointment gets the patient's name, sex and birth date,
     * the next number of the doctor's day and the status of its day (waiting today, booked later).
     * An unfinished appointment sent again is handed to the doctor given (a new doctor, a new number);
     * a finished one is registered anew.
     */
    private static JsonObject save(StandInServer.Request r) {
        JsonObject q = r.q;
        JsonObject existing = find(r, str(q.get("OPID")));
        if (existing != null && (toInt(existing.get("OPStatus")) & FINISHED) == 0) {
            String doctor = str(existing.get("DoctorID"));
            for (String field : new String[]{"DoctorID", "DoctorName", "OPEMR", "OPDatePeriod", "Remark", "Emergency"}) {
                if (q.has(field) && !q.get(field).isJsonNull()) {
                    existing.add(field, q.get(field));
                }
            }
            if (!doctor.equals(str(existing.get("DoctorID")))) {
                existing.addProperty("OPNo", nextNumber(r, existing.get("DoctorID"), day(existing)));
            }
            return StandInServer.ok(GSON.toJson(existing));
        }
        return StandInServer.ok(GSON.toJson(appoint(r, q)));
    }

    /**
     * A new appointment made from the query (PatientID, DoctorID and what the app sends beside them),
     * stored with the patient's name, sex and birth date, the next number of the doctor's day and the
     * status of its day; also 复诊's new appointment (Visit). The caller holds the store.
     */
    static JsonObject appoint(StandInServer.Request r, JsonObject q) {
        JsonObject op = q.deepCopy();
        op.remove("OPID");
        op.remove("OPNo");
        op.remove("VisitID");
        op.addProperty("ClinicID", StandInServer.toInt(r.clinicId()));
        JsonObject patient = r.store.find("Patient", "PatientID", str(q.get("PatientID")));
        if (patient != null) {
            op.add("PatientName", patient.get("PatientName"));
            op.add("PatientGender", patient.get("Gender"));
            op.add("PatientDOB", patient.get("DOB"));
        }
        if (str(op.get("DoctorName")).isEmpty()) {
            JsonObject doctor = r.store.find("Doctor", "DoctorID", str(q.get("DoctorID")));
            op.add("DoctorName", doctor == null ? null : doctor.get("DoctorName"));
        }
        String now = StandInServer.now();
        if (str(op.get("OPDate")).isEmpty()) {
            op.addProperty("OPDate", now);
        }
        if (toInt(op.get("OPDatePeriod")) <= 0) {
            op.addProperty("OPDatePeriod", currentPeriod(r));
        }
        String day = day(op);
        op.addProperty("OPNo", nextNumber(r, op.get("DoctorID"), day));
        op.addProperty("OPType", q.has("IsPlus") && q.get("IsPlus").getAsBoolean() ? TYPE_WAITING_ROOM_PLUS : TYPE_WAITING_ROOM);
        op.addProperty("OPStatus", day.compareTo(format("yyyy-MM-dd", new Date())) > 0 ? BOOKED : WAITING);
        op.addProperty("CreateTime", now);
        op.remove("SignedTime");
        return r.store.save("OP", op, r.employee);
    }

    /**
     * A doctor's appointments of the day asked (OPDate), every status (the app keeps the ones its tab
     * shows): those added over the line (IsPlus) first, then by number.
     */
    private static JsonObject listByDoctor(StandInServer.Request r) {
        String day = str(r.q.get("OPDate"));
        day = day.length() >= 10 ? day.substring(0, 10) : format("yyyy-MM-dd", new Date());
        int doctor = toInt(r.q.get("DoctorID"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject op : r.store.table("OP")) {
            if (str(op.get("ClinicID")).equals(r.clinicId()) && day.equals(day(op))
                    && (doctor == 0 || toInt(op.get("DoctorID")) == doctor)) {
                found.add(op);
            }
        }
        found.sort(Comparator.comparingInt((JsonObject op) -> toInt(op.get("OPType")) == TYPE_WAITING_ROOM_PLUS ? 0 : 1)
                .thenComparingInt(op -> toInt(op.get("OPNo"))));
        JsonArray out = new JsonArray();
        found.forEach(out::add);
        return StandInServer.ok(GSON.toJson(out));
    }

    /**
     * A step of the waiting room or the visit: 8 starts the consultation (still among the waiting),
     * 16 finishes, 64 passes the number, 256 queues a passed appointment again with a new number.
     */
    private static JsonObject update(StandInServer.Request r) {
        JsonObject op = find(r, str(r.q.get("OPID")));
        if (op == null) {
            return StandInServer.result(StandInServer.CUSTOM_ERROR, "挂号单不存在", null);
        }
        int step = toInt(r.q.get("OPStatus"));
        int state = step == DIAGNOSING ? WAITING | DIAGNOSING : step == REBUILD ? WAITING : step;
        if (step == REBUILD) {
            op.addProperty("OPNo", nextNumber(r, op.get("DoctorID"), day(op)));
        }
        op.addProperty("OPStatus", (toInt(op.get("OPStatus")) & ~STATE) | state);
        return StandInServer.ok(GSON.toJson(op));
    }

    /** Signs an appointment in (a booked one then waits) or takes the sign-in back. */
    private static JsonObject sign(StandInServer.Request r, JsonElement opId, boolean in) {
        JsonObject op = find(r, str(opId));
        if (op == null) {
            return StandInServer.result(StandInServer.CUSTOM_ERROR, "挂号单不存在", null);
        }
        int status = toInt(op.get("OPStatus"));
        if (in) {
            status = ((status & STATE) == BOOKED || (status & STATE) == 0 ? (status & ~STATE) | WAITING : status) | SIGNED;
            op.addProperty("SignedTime", StandInServer.now());
        } else {
            status &= ~SIGNED;
            op.remove("SignedTime");
        }
        op.addProperty("OPStatus", status);
        return StandInServer.ok(GSON.toJson(op));
    }

    /** Cancels a registration: the appointment leaves every list. */
    private static JsonObject cancel(StandInServer.Request r) {
        JsonObject op = find(r, str(r.q.get("OPID")));
        if (op == null) {
            return StandInServer.result(StandInServer.CUSTOM_ERROR, "挂号单不存在", null);
        }
        r.store.table("OP").remove(op);
        return StandInServer.ok("");
    }

    /** A call of a number to the clinic's call screen, kept as the screen's call record. */
    private static JsonObject call(StandInServer.Request r) {
        JsonObject call = r.q.deepCopy();
        call.addProperty("CallTime", StandInServer.now());
        return StandInServer.ok(GSON.toJson(r.store.save("AppointmentCall", call, r.employee)));
    }

    /**
     * The clinic's register periods of a day for a doctor, each with the count of that doctor's
     * appointments in it (AppointmentCount) beside the clinic's maximum.
     */
    private static JsonObject periods(StandInServer.Request r) {
        String when = str(r.q.get("ScheduleDate")).replaceAll("\\D", "");
        String day = when.isEmpty() ? format("yyyy-MM-dd", new Date()) : format("yyyy-MM-dd", new Date(Long.parseLong(when)));
        JsonArray out = new JsonArray();
        for (JsonObject period : r.store.table("RegisterPeriod")) {
            if (!str(period.get("ClinicID")).equals(r.clinicId())) {
                continue;
            }
            int count = 0;
            for (JsonObject op : r.store.table("OP")) {
                if (str(op.get("ClinicID")).equals(r.clinicId()) && str(op.get("DoctorID")).equals(str(r.q.get("DoctorID")))
                        && day.equals(day(op)) && toInt(op.get("OPDatePeriod")) == toInt(period.get("Period"))) {
                    count++;
                }
            }
            JsonObject row = period.deepCopy();
            row.addProperty("AppointmentCount", count);
            out.add(row);
        }
        return StandInServer.ok(GSON.toJson(out));
    }

    /** A patient's tags become the clinic's labels chosen (LabelIDs), each with its name. */
    private static JsonObject saveLabels(StandInServer.Request r) {
        String patient = str(r.q.get("PatientID"));
        r.store.table("PatientLabel").removeIf(l -> str(l.get("PatientID")).equals(patient) && str(l.get("ClinicID")).equals(r.clinicId()));
        for (JsonElement id : r.q.has("LabelIDs") ? r.q.getAsJsonArray("LabelIDs") : new JsonArray()) {
            JsonObject label = r.store.find("ClinicSettingLabel", "LabelID", str(id));
            if (label != null && str(label.get("ClinicID")).equals(r.clinicId())) {
                JsonObject tag = new JsonObject();
                tag.add("ClinicID", label.get("ClinicID"));
                tag.addProperty("PatientID", toInt(r.q.get("PatientID")));
                tag.add("LabelID", label.get("LabelID"));
                tag.add("LabelName", label.get("LabelName"));
                r.store.table("PatientLabel").add(tag);
            }
        }
        return StandInServer.ok("");
    }

    /** The patient with the counts of his records that the patient screen shows on its tabs. */
    private static JsonObject patientInfo(StandInServer.Request r) {
        String patient = str(r.q.get("PatientID"));
        JsonObject record = r.store.find("Patient", "PatientID", patient);
        if (record == null || !str(record.get("ClinicID")).equals(r.clinicId())) {
            return StandInServer.ok("{}");
        }
        JsonObject info = record.deepCopy();
        String[][] counts = {{"CountOV", "OfficeVisit"}, {"CountDrugBilling", "DrugBilling"},
                {"CountFollowup", "PatientFollowup"}};
        for (String[] count : counts) {
            info.addProperty(count[0], r.ofClinic(count[1]).stream().filter(x -> str(x.get("PatientID")).equals(patient)).count());
        }
        // the reported items his report list (GetPatientLabBillingReportList) shows
        info.addProperty("CountReport", Rooms.items(r, StandInServer.toInt(patient), Rooms.REPORTED).size());
        info.addProperty("CountOnline", r.ofClinic("OP").stream().filter(x -> str(x.get("PatientID")).equals(patient)
                && toInt(x.get("OPType")) == 1).count());
        // his paid visit bills (BillingStatus 2), each what was paid of it (TotalFeeReal, in fen)
        IntSummaryStatistics paid = r.ofClinic(Cashier.VISIT_BILL).stream().filter(x -> str(x.get("PatientID")).equals(patient)
                && toInt(x.get("BillingStatus")) == 2).mapToInt(x -> toInt(x.get("TotalFeeReal"))).summaryStatistics();
        info.addProperty("CountOVPaid", paid.getCount());
        info.addProperty("TotalFeeReal", paid.getSum());
        info.addProperty("FeeMax", paid.getCount() == 0 ? 0 : paid.getMax());
        info.addProperty("FeeAvg", Math.round(paid.getAverage()));
        return StandInServer.ok(GSON.toJson(info));
    }

    /** An appointment, with its clinic's name (the past visit's 诊所 line). */
    private static JsonObject appointmentInfo(StandInServer.Request r) {
        JsonObject op = find(r, str(r.q.get("OPID")));
        if (op == null) {
            return StandInServer.ok("{}");
        }
        JsonObject info = op.deepCopy();
        info.add("ClinicName", r.store.find("Clinic", "ClinicID", r.clinicId()).get("ClinicName"));
        return StandInServer.ok(GSON.toJson(info));
    }

    /** A patient's family: the clinic's patients registered under his phone, with the sex and age the rows show. */
    private static JsonObject family(StandInServer.Request r) {
        JsonObject patient = r.store.find("Patient", "PatientID", StandInServer.str(r.query));
        JsonArray family = new JsonArray();
        for (JsonObject member : r.ofClinic("Patient")) {
            if (patient != null && str(member.get("Phone")).equals(str(patient.get("Phone")))) {
                JsonObject row = member.deepCopy();
                row.addProperty("GenderString", toInt(member.get("Gender")) == 2 ? "女" : "男");
                row.addProperty("Age", age(str(member.get("DOB"))));
                family.add(row);
            }
        }
        return StandInServer.ok(GSON.toJson(family));
    }

    /** An age in whole years from a birth date's year, e.g. "41岁"; "" without a date. */
    static String age(String dob) {
        return dob.length() < 4 ? "" : (StandInServer.toInt(format("yyyy", new Date())) - StandInServer.toInt(dob.substring(0, 4))) + "岁";
    }

    private static JsonObject find(StandInServer.Request r, String opId) {
        JsonObject op = r.store.find("OP", "OPID", String.valueOf(StandInServer.toInt(opId)));
        return op != null && str(op.get("ClinicID")).equals(r.clinicId()) ? op : null;
    }

    /** The next number of a doctor's day. */
    private static int nextNumber(StandInServer.Request r, JsonElement doctor, String day) {
        int max = 0;
        for (JsonObject op : r.store.table("OP")) {
            if (str(op.get("ClinicID")).equals(r.clinicId()) && str(op.get("DoctorID")).equals(str(doctor)) && day.equals(day(op))) {
                max = Math.max(max, toInt(op.get("OPNo")));
            }
        }
        return max + 1;
    }

    /** The period of the clinic's day now, counted from 1 in steps of its BookingPeriod (minutes). */
    private static int currentPeriod(StandInServer.Request r) {
        JsonObject clinic = r.store.find("Clinic", "ClinicID", r.clinicId());
        int step = clinic == null ? 0 : toInt(clinic.get("BookingPeriod"));
        String[] hm = format("HH:mm", new Date()).split(":");
        return (Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1])) / (step > 0 ? step : 120) + 1;
    }

    /** The day of an appointment: its OPDate's, else the day it was made. */
    private static String day(JsonObject op) {
        String date = str(op.get("OPDate"));
        if (date.isEmpty()) {
            date = str(op.get("CreateTime"));
        }
        return date.length() >= 10 ? date.substring(0, 10) : date;
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static String str(JsonElement e) {
        return StandInServer.str(e);
    }

    private static int toInt(JsonElement e) {
        return StandInServer.toInt(str(e));
    }
}
