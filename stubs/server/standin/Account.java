package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static standin.StandInServer.CUSTOM_ERROR;
import static standin.StandInServer.now;
import static standin.StandInServer.ok;
import static standin.StandInServer.result;
import static standin.StandInServer.str;
import static standin.StandInServer.toInt;

/**
 * Part of the stand-in server: the requests of account, 我的, employee settings and chat that do their own work on the records.
 */
final class Account {
    /** Rows a page of 我的收入 holds (the app sends only the page index). */
    private static final int INCOME_PAGE = 20;

    private Account() {
    }

    static void register(StandInServer s) {
        s.rule("LogoutEmployee", r -> {
            s.endSession(r.employee);
            return ok("");
        });
        s.rule("CheckEmployeePhone", r -> phoneInUse(r.store, str(RecordStore.get(r.q, "LoginID")), 0)
                ? ok("") : result(CUSTOM_ERROR, "该手机号未注册", null));
        s.rule("RegisterEmployee", Account::registerEmployee);
        s.rule("SaveEmployee", Account::saveEmployee);
        s.rule("SaveEmployeeStatus", Account::saveStatus);
        s.rule("GetEmployeeInfoList", Account::employees);
        s.rule("SaveEmployeeESignature", Account::saveEmployee);
        s.rule("SaveDepartmentEmployee", Account::saveDepartments);
        s.rule("GetClinicByRenewal", Account::renewalInfo);
        s.rule("CreateClinicBillingSystem", Account::createBilling);
        s.rule("CancelClinicBillingSystemByBillingID", Account::cancelBilling);
        s.rule("GetClinicBillingSystemPayQRCode", r -> result(CUSTOM_ERROR, "扫码支付不可用", null));
        s.rule("GetEmployeeIncomeList", Account::incomeList);
        s.rule("GetEmployeeIncomeCount", r -> {
            long total = 0;
            for (JsonObject income : incomes(r)) {
                total += toInt(str(income.get("TotalFee")));
            }
            return ok(String.valueOf(total));
        });
        s.rule("SendPatientMessage", Account::sendMessage);
        s.rule("UpdateMessageByDoctorUnreadProcessor", Account::markRead);
        s.rule("CountPatientMessageUnreply", Account::countUnreplied);
        s.rule("GetEmployeeTemplateMessageList", r -> ok(templates(r).toString()));
        s.rule("SaveEmployeeTemplateMessage", Account::saveTemplate);
        s.rule("RemoveEmployeeTemplateMessage", Account::removeTemplate);
        s.rule("SortEmployeeTemplateMessage", Account::sortTemplates);
        s.rule("CopyEmployeeScheduleByRange", Account::copySchedules);
    }

    private static String employeeId(StandInServer.Request r) {
        return r.employee == null ? "" : str(r.employee.get("EmployeeID"));
    }

    // ---- accounts and employee settings ----

    /** Whether another employee than this one logs in with the phone. */
    private static boolean phoneInUse(RecordStore store, String phone, int self) {
        for (JsonObject employee : new ArrayList<>(store.table("Employee"))) {
            if (toInt(str(employee.get("EmployeeID"))) != self && !phone.isEmpty()
                    && (phone.equals(str(employee.get("LoginID"))) || phone.equals(str(employee.get("Phone"))))) {
                return true;
            }
        }
        return false;
    }

    /** The employee's fields as the app sent them, without empty values and session fields. */
    private static JsonObject employeeFields(JsonObject q) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : q.entrySet()) {
            if (!(e.getValue() instanceof JsonNull) && !e.getKey().equals("ServiceToken") && !e.getKey().equals("URL")) {
                out.add(e.getKey(), e.getValue());
            }
        }
        return out;
    }

    /** Updates an employee of the clinic with the fields sent; a new login phone becomes the phone they log in with. */
    private static JsonObject saveEmployee(StandInServer.Request r) {
        JsonObject fields = employeeFields(r.q);
        JsonObject employee = r.store.find("Employee", "EmployeeID", str(fields.get("EmployeeID")));
        if (employee == null || !str(employee.get("ClinicID")).equals(r.clinicId())) {
            return result(CUSTOM_ERROR, "员工不存在", null);
        }
        if (fields.has("LoginID")) {
            fields.add("Phone", fields.get("LoginID"));
        }
        // the reply leaves without the password, as every reply does (StandInServer.withoutPasswords)
        return ok(r.store.save("Employee", fields, r.employee).toString());
    }

    /** A new employee of the manager's clinic, not yet activated, who logs in with the phone given. */
    private static JsonObject registerEmployee(StandInServer.Request r) {
        JsonObject fields = employeeFields(r.q);
        String phone = str(fields.get("LoginID"));
        if (phoneInUse(r.store, phone, 0)) {
            return result(CUSTOM_ERROR, "该手机号已被使用", null);
        }
        fields.addProperty("EmployeeID", 0);
        fields.add("ClinicID", r.employee.get("ClinicID"));
        fields.add("ClinicName", r.employee.get("ClinicName"));
        fields.addProperty("Phone", phone);
        fields.addProperty("Status", 16);
        return ok(r.store.save("Employee", fields, r.employee).toString());
    }

    /** The clinic's employees, of the Status sent where it is sent (员工设置's 停用 sends 0). */
    private static JsonObject employees(StandInServer.Request r) {
        JsonObject q = r.q.deepCopy();
        JsonElement status = q.remove("Status");
        q.add("ClinicID", r.employee.get("ClinicID"));
        JsonArray out = new JsonArray();
        for (JsonElement employee : r.store.list("Employee", q)) {
            if (status == null || str(status).equals(str(employee.getAsJsonObject().get("Status")))) {
                out.add(employee);
            }
        }
        return ok(out.toString());
    }

    private static JsonObject saveStatus(StandInServer.Request r) {
        JsonObject employee = r.store.find("Employee", "EmployeeID", str(RecordStore.get(r.q, "EmployeeID")));
        if (employee == null || !str(employee.get("ClinicID")).equals(r.clinicId())) {
            return result(CUSTOM_ERROR, "员工不存在", null);
        }
        employee.addProperty("Status", toInt(str(RecordStore.get(r.q, "Status"))));
        return ok("");
    }

    /** The employee's practice subjects (departments) become the list sent. */
    private static JsonObject saveDepartments(StandInServer.Request r) {
        String id = str(RecordStore.get(r.q, "EmployeeID"));
        for (JsonObject link : r.ofClinic("DepartmentEmployee")) {
            if (str(link.get("EmployeeID")).equals(id)) {
                r.store.table("DepartmentEmployee").remove(link);
            }
        }
        JsonElement list = RecordStore.get(r.q, "DepartmentEmployeeList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement link : list.getAsJsonArray()) {
                JsonObject record = link.getAsJsonObject().deepCopy();
                record.addProperty("EmployeeID", toInt(id));
                record.addProperty("ClinicID", toInt(r.clinicId()));
                r.store.table("DepartmentEmployee").add(record);
            }
        }
        return ok("");
    }

    /** The clinic's renewal figures; the accounts used are its employees in use. */
    private static JsonObject renewalInfo(StandInServer.Request r) {
        String id = r.query != null && r.query.isJsonPrimitive() ? r.query.getAsString() : str(RecordStore.get(r.q, "ClinicID"));
        JsonObject clinic = r.store.find("Clinic", "ClinicID", id.isEmpty() ? r.clinicId() : id);
        if (clinic == null) {
            return result(CUSTOM_ERROR, "诊所不存在", null);
        }
        int used = 0;
        for (JsonObject employee : new ArrayList<>(r.store.table("Employee"))) {
            if (str(employee.get("ClinicID")).equals(str(clinic.get("ClinicID"))) && toInt(str(employee.get("Status"))) == 1) {
                used++;
            }
        }
        JsonObject out = clinic.deepCopy();
        out.addProperty("UsedAccount", String.valueOf(used));
        return ok(out.toString());
    }

    // ---- renewal orders ----

    private static double num(JsonObject o, String field) {
        try {
            return Double.parseDouble(str(o.get(field)));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The clinic's discount (percent) for a count of years, as the renewal screens look it up. */
    private static double discount(JsonObject clinic, int years, boolean firstIfNone) {
        JsonElement dictionary = clinic.get("RenewDiscountDictionary");
        if (dictionary == null || !dictionary.isJsonArray() || dictionary.getAsJsonArray().size() == 0) {
            return 100;
        }
        for (JsonElement entry : dictionary.getAsJsonArray()) {
            if (str(entry.getAsJsonObject().get("Key")).equals(String.valueOf(years))) {
                return num(entry.getAsJsonObject(), "Value");
            }
        }
        return firstIfNone ? num(dictionary.getAsJsonArray().get(0).getAsJsonObject(), "Value") : 100;
    }

    private static String yuan(double cents) {
        return String.format(Locale.CHINA, "%.2f", cents / 100);
    }

    /**
     * A renewal order (RewnalType 97: years, 98: more accounts and disk, 96: value-added
     * services), priced from the clinic's fees as the renewal screens price it, waiting to be paid.
     */
    private static JsonObject createBilling(StandInServer.Request r) {
        JsonObject clinic = r.store.find("Clinic", "ClinicID", str(RecordStore.get(r.q, "ClinicID")));
        if (clinic == null || !str(clinic.get("ClinicID")).equals(r.clinicId())) {
            return result(CUSTOM_ERROR, "诊所不存在", null);
        }
        String type = str(RecordStore.get(r.q, "RewnalType"));
        double proportion = num(clinic, "OverdueProportion");
        int overdue = (int) proportion;
        double total;
        double rate;
        String title;
        JsonObject order = r.q.deepCopy();
        if (type.equals("97")) {
            int years = toInt(str(RecordStore.get(r.q, "YearRenew")));
            double year = num(clinic, "ServiceFee") + num(clinic, "AdditionFee")
                    + num(clinic, "ExcessFee") * num(clinic, "ExcessAccount") + num(clinic, "ExcessDiskSizeFee") * num(clinic, "ExcessDiskSize");
            total = year * years;
            rate = discount(clinic, years, false);
            title = "续费" + years + "年";
            Calendar expiry = Calendar.getInstance();
            try {
                expiry.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(str(clinic.get("ExpiredTime"))));
            } catch (java.text.ParseException e) {
                expiry.setTime(new Date());
            }
            expiry.add(Calendar.YEAR, years);
            order.addProperty("ExpiredDateRenew", new SimpleDateFormat("yyyy-MM-dd 00:00:00", Locale.CHINA).format(expiry.getTime()));
        } else if (type.equals("98")) {
            int accounts = toInt(str(RecordStore.get(r.q, "AccountRenew")));
            int disk = toInt(str(RecordStore.get(r.q, "DiskSizeRenew")));
            total = (num(clinic, "ExcessFee") * accounts + num(clinic, "ExcessDiskSizeFee") * disk) * proportion;
            rate = overdue > 1 ? discount(clinic, overdue, true) : 100;
            title = "扩容" + (accounts > 0 ? accounts + "个账号" : "") + (accounts > 0 && disk > 0 ? "、" : "") + (disk > 0 ? disk + "G容量" : "");
            order.addProperty("ExtendAccountNum", String.valueOf(toInt(str(clinic.get("TotalAccount"))) + accounts));
            order.addProperty("DiskSizeExtendNum", String.valueOf(toInt(str(clinic.get("TotalDiskSize"))) + disk));
        } else {
            int codes = toInt(str(RecordStore.get(r.q, "AdditionSettingRenew")));
            total = 0;
            StringBuilder names = new StringBuilder();
            JsonElement terms = clinic.get("NotAdditionSettingTerms");
            for (JsonElement term : terms == null || !terms.isJsonArray() ? new JsonArray() : terms.getAsJsonArray()) {
                JsonObject t = term.getAsJsonObject();
                if ((codes & toInt(str(t.get("TermCode")))) != 0) {
                    total += num(t, "TermValue") * proportion;
                    names.append(names.length() > 0 ? "、" : "").append(str(t.get("TermName")));
                }
            }
            rate = overdue > 1 ? discount(clinic, overdue, true) : 100;
            title = "增值服务：" + names;
            order.addProperty("AdditionSettingName", names.toString());
        }
        double real = Math.round(total * rate / 100);
        order.addProperty("BillingType", type);
        order.addProperty("BillingTitle", title);
        order.addProperty("TotalFee", Math.round(total));
        order.addProperty("TotalFeeReal", real);
        order.addProperty("TotalFeeYuan", yuan(total));
        order.addProperty("TotalFeeRealYuan", yuan(real));
        order.addProperty("PayStatus", 1);
        order.add("ClinicName", clinic.get("ClinicName"));
        order.add("SystemEditionName", clinic.get("SystemEditionName"));
        order.addProperty("TradeTime", now());
        order.addProperty("ClinicBillingSystemID", 0);
        JsonObject saved = r.store.save("ClinicBillingSystem", order, r.employee);
        saved.add("BillingID", saved.get("ClinicBillingSystemID"));
        return ok(saved.toString());
    }

    /** A cancelled order leaves the orders waiting to be paid. */
    private static JsonObject cancelBilling(StandInServer.Request r) {
        for (JsonObject order : r.ofClinic("ClinicBillingSystem")) {
            if (str(order.get("BillingID")).equals(str(RecordStore.get(r.q, "BillingID")))) {
                order.addProperty("PayStatus", 3);
                return ok("");
            }
        }
        return result(CUSTOM_ERROR, "订单不存在", null);
    }

    // ---- 我的收入 ----

    /** The logged-in employee's income (BusinessType 1, by effective time) or withdrawals (2, by creation) of the period, newest first. */
    private static List<JsonObject> incomes(StandInServer.Request r) {
        String type = str(RecordStore.get(r.q, "BusinessType"));
        String timeField = type.equals("1") ? "EffectiveTime" : "CreatedTime";
        String begin = str(RecordStore.get(r.q, "BeginDate"));
        String end = str(RecordStore.get(r.q, "EndDate"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject income : r.ofClinic("EmployeeIncome")) {
            String time = str(income.get(timeField));
            if (str(income.get("EmployeeID")).equals(employeeId(r)) && str(income.get("BusinessType")).equals(type)
                    && time.compareTo(begin) >= 0 && time.compareTo(end) <= 0) {
                out.add(income);
            }
        }
        out.sort(Comparator.comparing((JsonObject o) -> str(o.get(timeField))).reversed());
        return out;
    }

    private static JsonObject incomeList(StandInServer.Request r) {
        List<JsonObject> all = incomes(r);
        JsonObject out = new JsonObject();
        out.addProperty("Count", all.size());
        out.add("ResultList", RecordStore.page(all, r.q, INCOME_PAGE));
        return ok(out.toString());
    }

    // ---- chat ----

    /** The doctor's reply (or file) stored as a message of the conversation, with the next AutoID. */
    private static JsonObject sendMessage(StandInServer.Request r) {
        JsonElement message = RecordStore.get(r.q, "Message");
        if (message == null || !message.isJsonObject()) {
            return result(CUSTOM_ERROR, "消息为空", null);
        }
        JsonObject record = employeeFields(message.getAsJsonObject());
        record.addProperty("AutoID", r.store.nextId("PatientMessage", "AutoID"));
        record.addProperty("ClinicID", toInt(r.clinicId()));
        if (!record.has("CreatedTime")) {
            record.addProperty("CreatedTime", now());
        }
        r.store.table("PatientMessage").add(record);
        return ok(record.toString());
    }

    /** The patient's messages to the doctor are read once the doctor opens the conversation. */
    private static JsonObject markRead(StandInServer.Request r) {
        for (JsonObject message : r.ofClinic("PatientMessage")) {
            if (str(message.get("DoctorID")).equals(str(RecordStore.get(r.q, "DoctorID")))
                    && str(message.get("PatientID")).equals(str(RecordStore.get(r.q, "PatientID")))
                    && !str(message.get("ToPatient")).equals("true")) {
                message.addProperty("HasRead", true);
            }
        }
        return ok("");
    }

    /** The patients' messages to the doctor that came after the doctor's last reply to that patient. */
    private static JsonObject countUnreplied(StandInServer.Request r) {
        List<JsonObject> messages = new ArrayList<>();
        for (JsonObject message : r.ofClinic("PatientMessage")) {
            if (str(message.get("DoctorID")).equals(str(RecordStore.get(r.q, "DoctorID")))) {
                messages.add(message);
            }
        }
        messages.sort(Comparator.comparing((JsonObject o) -> str(o.get("CreatedTime"))).thenComparing(o -> toInt(str(o.get("AutoID")))));
        Map<String, Integer> waiting = new java.util.HashMap<>();
        for (JsonObject message : messages) {
            String patient = str(message.get("PatientID"));
            waiting.put(patient, str(message.get("ToPatient")).equals("true") ? 0 : waiting.getOrDefault(patient, 0) + 1);
        }
        int count = 0;
        for (int n : waiting.values()) {
            count += n;
        }
        return ok(String.valueOf(count));
    }

    // ---- 常用语 ----

    /** The logged-in employee's usual messages, in their order. */
    private static JsonArray templates(StandInServer.Request r) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject template : r.ofClinic("EmployeeTemplateMessage")) {
            if (str(template.get("EmployeeID")).equals(employeeId(r))) {
                mine.add(template);
            }
        }
        mine.sort(Comparator.comparing((JsonObject o) -> toInt(str(o.get("ContentSort")))).thenComparing(o -> toInt(str(o.get("AutoID")))));
        JsonArray out = new JsonArray();
        mine.forEach(out::add);
        return out;
    }

    private static JsonObject saveTemplate(StandInServer.Request r) {
        JsonElement message = RecordStore.get(r.q, "Message");
        if (message == null || !message.isJsonObject()) {
            return result(CUSTOM_ERROR, "常用语为空", null);
        }
        JsonObject fields = employeeFields(message.getAsJsonObject());
        for (JsonElement template : templates(r)) {
            if (toInt(str(fields.get("AutoID"))) > 0 && str(fields.get("AutoID")).equals(str(template.getAsJsonObject().get("AutoID")))) {
                fields.entrySet().forEach(e -> template.getAsJsonObject().add(e.getKey(), e.getValue()));
                return ok(template.toString());
            }
        }
        fields.addProperty("AutoID", r.store.nextId("EmployeeTemplateMessage", "AutoID"));
        fields.addProperty("ClinicID", toInt(r.clinicId()));
        fields.addProperty("EmployeeID", toInt(employeeId(r)));
        r.store.table("EmployeeTemplateMessage").add(fields);
        return ok(fields.toString());
    }

    private static JsonObject removeTemplate(StandInServer.Request r) {
        String id = r.query == null ? "" : r.query.isJsonPrimitive() ? r.query.getAsString() : str(RecordStore.get(r.q, "AutoID"));
        for (JsonElement template : templates(r)) {
            if (str(template.getAsJsonObject().get("AutoID")).equals(id)) {
                r.store.table("EmployeeTemplateMessage").remove(template.getAsJsonObject());
                return ok("");
            }
        }
        return result(CUSTOM_ERROR, "常用语不存在", null);
    }

    /** The usual messages take the order of the AutoIDs sent. */
    private static JsonObject sortTemplates(StandInServer.Request r) {
        JsonElement order = RecordStore.get(r.q, "AutoIDArray");
        if (order == null || !order.isJsonArray()) {
            return result(CUSTOM_ERROR, "排序为空", null);
        }
        JsonArray mine = templates(r);
        for (int i = 0; i < order.getAsJsonArray().size(); i++) {
            for (JsonElement template : mine) {
                if (str(template.getAsJsonObject().get("AutoID")).equals(str(order.getAsJsonArray().get(i)))) {
                    template.getAsJsonObject().addProperty("ContentSort", i);
                }
            }
        }
        return ok("");
    }

    // ---- schedules ----

    /**
     * The employees' schedules of the week from EndDate are copied to the week from BeginDate,
     * day by day, in place of what that week held.
     */
    private static JsonObject copySchedules(StandInServer.Request r) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date target;
        Date source;
        try {
            target = day.parse(str(RecordStore.get(r.q, "BeginDate")));
            source = day.parse(str(RecordStore.get(r.q, "EndDate")));
        } catch (java.text.ParseException e) {
            return result(CUSTOM_ERROR, "日期有误", null);
        }
        long shift = target.getTime() - source.getTime();
        String targetFrom = day.format(target);
        String targetTo = day.format(new Date(target.getTime() + 7L * 86400000));
        String sourceFrom = day.format(source);
        String sourceTo = day.format(new Date(source.getTime() + 7L * 86400000));
        List<JsonObject> copies = new ArrayList<>();
        int id = r.store.nextId("EmployeeSchedule", "EmployeeScheduleID") - 1;
        for (JsonObject schedule : r.ofClinic("EmployeeSchedule")) {
            String date = str(schedule.get("ScheduleDate"));
            if (date.compareTo(targetFrom) >= 0 && date.compareTo(targetTo) < 0) {
                r.store.table("EmployeeSchedule").remove(schedule);
            } else if (date.compareTo(sourceFrom) >= 0 && date.compareTo(sourceTo) < 0) {
                JsonObject copy = schedule.deepCopy();
                try {
                    copy.addProperty("ScheduleDate", day.format(new Date(day.parse(date).getTime() + shift)) + date.substring(10));
                } catch (java.text.ParseException | IndexOutOfBoundsException e) {
                    continue;
                }
                copy.addProperty("EmployeeScheduleID", ++id);
                copies.add(copy);
            }
        }
        r.store.table("EmployeeSchedule").addAll(copies);
        return ok("");
    }
}
