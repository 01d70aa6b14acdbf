package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Part of the stand-in server: the requests of the cashier and the pharmacy's retail sale that do their own work on the records.
 * A visit's bill (OfficeVisitBilling) or a retail sale (DrugBilling, BillingType 5, its lines in DrugSaleList) is pending
 * while its BillingStatus is 1; paying it in cash or by card (the clinic's own record) marks it paid and adds its
 * payment (PaymentBilling) to the settled list. WeChat, Alipay, QR-code and scanned-code payments go through a
 * payment service that can't be had here: they answer that it is not available and change nothing.
 */
final class Cashier {
    static final String VISIT_BILL = "OfficeVisitBilling";
    static final String SALE = "DrugBilling";
    static final String PAYMENT = "PaymentBilling";
    static final int SALE_TYPE = 5;
    private static final String NO_SERVICE = "微信、支付宝和扫码支付不可用，未收款：请用现金或刷卡收费";
    private static final Gson GSON = new Gson();

    private Cashier() {
    }

    static void register(StandInServer s) {
        s.rule("GetOfficeVisitBillingList", Cashier::bills);
        s.rule("PayBilling", Cashier::pay);
        for (String fn : new String[]{"PayBillingQRCode", "RefreshPayBillingQRCode", "PayAppointmentBilling",
                "RefreshPayAppointmentBilling", "PayDrugBilling", "RefreshPayDrugBilling"}) {
            s.rule(fn, r -> StandInServer.result(StandInServer.CUSTOM_ERROR, NO_SERVICE, null));
        }
        s.rule("GetPaymentBillingList", r -> {
            // the payments (and refunds) taken between StartDate and EndDate, by the cashier asked (0: all)
            JsonArray out = new JsonArray();
            for (JsonObject payment : r.ofClinic(PAYMENT)) {
                String time = Rooms.s(payment, "TradeTime");
                if (time.compareTo(Rooms.s(r.q, "StartDate")) >= 0 && time.compareTo(Rooms.s(r.q, "EndDate")) <= 0
                        && (Rooms.n(r.q, "Cashier") == 0 || Rooms.n(payment, "Cashier") == Rooms.n(r.q, "Cashier"))) {
                    out.add(payment);
                }
            }
            return Rooms.ok(GSON.toJson(out));
        });
        s.rule("GetBillingListHistory", Cashier::history);
        s.rule("SaleDrug", Cashier::sale);
        s.rule("GetDrugSaleListByBilling", r -> {
            JsonObject sale = bill(r, SALE, Rooms.n(r.q, "BillingID"));
            return Rooms.ok(sale == null ? "[]" : GSON.toJson(sale.get("DrugSaleList")));
        });
        s.rule("GetReturnDrugBilling", r -> {
            JsonObject refund = new JsonObject();
            refund.addProperty("BillingID", Rooms.n(r.q, "BillingID"));
            refund.addProperty("BillingType", SALE_TYPE);
            refund.addProperty("TotalFee", -refund(r));
            refund.addProperty("TotalFeeAdjust", -refund(r));
            refund.addProperty("TotalFeeReal", 0);
            return Rooms.ok(GSON.toJson(refund));
        });
        s.rule("ReturnDrugBilling", Cashier::takeBack);
    }

    /**
     * The day's bills: the pending ones (1), each row's TotalFeeReal the amount still due as the settlement screen works
     * it out from the bill (TotalFeeReal there is what was received), or the settled ones (2) as {PaymentList,
     * OVBillingList}, paired by index.
     */
    private static JsonObject bills(StandInServer.Request r) {
        if (Rooms.n(r.q, "BillingStatus") != 2) {
            JsonArray pending = new JsonArray();
            for (String table : new String[]{VISIT_BILL, SALE}) {
                for (JsonObject bill : r.ofClinic(table)) {
                    if (Rooms.n(bill, "BillingStatus") == 1) {
                        JsonObject row = bill.deepCopy();
                        row.addProperty("TotalFeeReal", Rooms.n(bill, "TotalFeeAdjust") - Rooms.n(bill, "TotalFeeReal")
                                + Rooms.n(bill, "TotalFeeOnSale") + Rooms.n(bill, "TotalFeeOnDiscount"));
                        pending.add(row);
                    }
                }
            }
            return Rooms.ok(GSON.toJson(pending));
        }
        String day = Rooms.s(r.q, "OpDate");
        JsonArray payments = new JsonArray();
        JsonArray bills = new JsonArray();
        for (JsonObject payment : r.ofClinic(PAYMENT)) {
            if (day.length() >= 10 && Rooms.s(payment, "TradeTime").startsWith(day.substring(0, 10))) {
                JsonObject bill = bill(r, Rooms.n(payment, "BillingType") == SALE_TYPE ? SALE : VISIT_BILL, Rooms.n(payment, "BillingID"));
                payments.add(payment);
                bills.add(bill == null ? new JsonObject() : bill);
            }
        }
        JsonObject out = new JsonObject();
        out.add("PaymentList", payments);
        out.add("OVBillingList", bills);
        return Rooms.ok(GSON.toJson(out));
    }

    /**
     * The visit's bills (the query's VisitID) as the settled bill's screen reads them: the visit as its read gives it
     * (patient, record, diagnoses, prescriptions, fees), with the bill's fields and its payments.
     */
    private static JsonObject history(StandInServer.Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject bill : r.ofClinic(VISIT_BILL)) {
            JsonObject visit = Rooms.n(bill, "VisitID") == Rooms.n(r.q, "VisitID") ? r.store.find("OfficeVisit", "VisitID", Rooms.s(bill, "VisitID")) : null;
            if (visit != null) {
                JsonObject info = GSON.fromJson(Visit.read(r, visit), JsonObject.class);
                bill.entrySet().forEach(field -> info.add(field.getKey(), field.getValue()));
                JsonArray payments = new JsonArray();
                for (JsonObject payment : r.ofClinic(PAYMENT)) {
                    if (Rooms.n(payment, "BillingID") == Rooms.n(bill, "BillingID") && Rooms.n(payment, "BillingType") != SALE_TYPE) {
                        payments.add(payment);
                    }
                }
                info.add("PaymentList", payments);
                out.add(info);
            }
        }
        return Rooms.ok(GSON.toJson(out));
    }

    /** A bill of the clinic by its BillingID. */
    private static JsonObject bill(StandInServer.Request r, String table, int billingId) {
        for (JsonObject bill : r.ofClinic(table)) {
            if (Rooms.n(bill, "BillingID") == billingId) {
                return bill;
            }
        }
        return null;
    }

    /** Cash or card settlement of a bill: the bill (and a visit's, its appointment) is paid and its payment recorded. */
    private static JsonObject pay(StandInServer.Request r) {
        boolean sale = Rooms.n(r.q, "BillingType") == SALE_TYPE;
        JsonObject bill = bill(r, sale ? SALE : VISIT_BILL, Rooms.n(r.q, "BillingID"));
        if (bill == null) {
            return StandInServer.result(StandInServer.CUSTOM_ERROR, "账单不存在", null);
        }
        JsonArray parts = RecordStore.get(r.q, "PaymentList").getAsJsonArray();
        if (online(parts)) {
            return StandInServer.result(StandInServer.CUSTOM_ERROR, NO_SERVICE, null);
        }
        String platform = "";
        int total = 0;
        for (JsonElement e : parts) {
            platform = platform.isEmpty() ? Rooms.s(e.getAsJsonObject(), "TradePlatform") : platform;
            total += Rooms.n(e.getAsJsonObject(), "TotalFeePart");
        }
        bill.addProperty("BillingStatus", 2);
        bill.addProperty("PayStatus", 2);
        bill.addProperty("TotalFeeReal", total);
        bill.addProperty("TotalFeePart", total);
        bill.addProperty("TradePlatform", platform);
        bill.addProperty("TradeTime", StandInServer.now());
        bill.add("CashierName", r.employee.get("EmployeeName"));
        record(r, bill, platform, total);
        Rooms.billItems(r, bill);
        JsonObject op = sale ? null : r.store.find("OP", "OPID", Rooms.s(bill, "OPID"));
        if (op != null) {
            op.addProperty("OPStatus", Rooms.n(op, "OPStatus") | FrontDesk.PAID);
        }
        return Rooms.ok("");
    }

    /** Whether a part of the payment goes through WeChat or Alipay, which can't be had here. */
    private static boolean online(JsonArray parts) {
        for (JsonElement e : parts) {
            String p = Rooms.s(e.getAsJsonObject(), "TradePlatform");
            if ((p.equals("WeChat") || p.equals("Alipay")) && Rooms.n(e.getAsJsonObject(), "TotalFeePart") != 0) {
                return true;
            }
        }
        return false;
    }

    /** The payment (or refund, when negative) of a bill, as the settled list and the history read it. */
    private static void record(StandInServer.Request r, JsonObject bill, String platform, int amount) {
        JsonObject payment = new JsonObject();
        for (String field : new String[]{"BillingID", "BillingType", "OPID", "OPNo", "OPNoName", "VisitID", "PatientID",
                "PatientName", "TotalFee", "TotalFeeAdjust", "CashierName"}) {
            payment.add(field, bill.get(field));
        }
        payment.addProperty("TradePlatform", platform);
        payment.addProperty("TradeTime", StandInServer.now());
        payment.addProperty("TotalFeeReal", amount);
        payment.addProperty("TotalFeePart", amount);
        payment.addProperty("BillingStatus", 2);
        payment.add("Cashier", r.employee.get("EmployeeID"));
        r.store.save(PAYMENT, payment, r.employee);
    }

    /**
     * A retail sale: a pending bill (DrugBilling, BillingType 5) holding the drugs and items sold, which the sale
     * records list and the cashier collects; each drug's stock is lowered. A BillingID of a sale still unpaid is
     * sold again in its place.
     */
    private static JsonObject sale(StandInServer.Request r) {
        JsonObject sale = bill(r, SALE, Rooms.n(r.q, "BillingID"));
        if (sale != null && Rooms.n(sale, "BillingStatus") == 1) {
            move(r, sale.getAsJsonArray("DrugSaleList"), 1);
        } else {
            sale = new JsonObject();
            int id = nextBillingId(r);
            sale.addProperty("DrugBillingID", id);
            sale.addProperty("BillingID", id);
            sale.addProperty("BillingNo", "YS" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date())
                    + String.format(Locale.ROOT, "%04d", id));
            sale = r.store.save(SALE, sale, r.employee);
        }
        JsonArray lines = new JsonArray();
        int total = 0;
        int saleId = 0;
        for (JsonObject other : r.store.table(SALE)) {
            for (JsonElement line : other.getAsJsonArray("DrugSaleList") == null ? new JsonArray() : other.getAsJsonArray("DrugSaleList")) {
                saleId = Math.max(saleId, Rooms.n(line.getAsJsonObject(), "SaleID"));
            }
        }
        for (JsonElement e : r.q.getAsJsonArray("DrugList")) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            JsonObject drug = r.store.find("Drug", "DrugID", Rooms.s(line, "DrugID"));
            if (drug != null) {
                line.add("DrugName", drug.get("DrugName"));
                line.add("Specification", drug.get("Specification"));
                line.add("SaleUnit", drug.get(Rooms.n(line, "SaleUnitType") == 1 ? "UnitGeneric" : "UnitSmall"));
            }
            line.addProperty("SaleID", ++saleId);
            line.addProperty("SaleStatus", 1);
            line.addProperty("ClinicID", StandInServer.toInt(r.clinicId()));
            total += Math.round(line.get("SalePrice").getAsFloat() * line.get("SaleQuantity").getAsFloat());
            lines.add(line);
        }
        JsonArray items = r.q.has("ChargeItemList") ? r.q.getAsJsonArray("ChargeItemList") : new JsonArray();
        for (JsonElement e : items) {
            e.getAsJsonObject().addProperty("SaleStatus", 1);
            total += Rooms.n(e.getAsJsonObject(), "TotalFee") * Math.max(1, Rooms.n(e.getAsJsonObject(), "Times"));
        }
        JsonObject patient = lines.size() + items.size() == 0 ? null
                : r.store.find("Patient", "PatientID", Rooms.s((lines.size() > 0 ? lines : items).get(0).getAsJsonObject(), "PatientID"));
        JsonObject storehouse = r.store.find("Storehouse", "StorehouseID", Rooms.s(r.q, "StorehouseID"));
        sale.addProperty("BillingType", SALE_TYPE);
        sale.addProperty("BillingStatus", 1);
        sale.addProperty("PayStatus", 1);
        sale.addProperty("OPNo", "");
        sale.addProperty("OPNoName", "购药");
        sale.addProperty("ContentAttached", "");
        sale.add("PatientID", patient == null ? null : patient.get("PatientID"));
        sale.add("PatientName", patient == null ? null : patient.get("PatientName"));
        sale.add("PatientPhone", patient == null ? null : patient.get("Phone"));
        sale.add("Patient", patient);
        sale.add("CashierName", r.employee.get("EmployeeName"));
        sale.addProperty("CreatedTime", StandInServer.now());
        sale.addProperty("TradeTime", StandInServer.now());
        sale.addProperty("TotalFee", total);
        sale.addProperty("TotalFeeAdjust", total);
        sale.addProperty("TotalFeeOnSale", 0);
        sale.addProperty("TotalFeeReal", 0);
        sale.addProperty("TotalFeePart", 0);
        sale.add("StorehouseID", r.q.get("StorehouseID"));
        // the app's own default storehouse is ID 0, 默认库房
        sale.addProperty("StorehouseName", storehouse == null ? "默认库房" : Rooms.s(storehouse, "StorehouseName"));
        sale.add("DrugSaleList", lines);
        sale.add("ChargeItemList", items);
        move(r, lines, -1);
        Rooms.billItems(r, sale);
        return Rooms.ok(GSON.toJson(sale));
    }

    /** One past the highest BillingID of the clinic's visit bills and sales, so that a payment names one bill. */
    static int nextBillingId(StandInServer.Request r) {
        return Math.max(r.store.nextId(VISIT_BILL, "BillingID"), r.store.nextId(SALE, "BillingID"));
    }

    /** Moves the drugs of sale lines out of the stock (-1) or back into it (1), in each drug's smallest unit. */
    private static void move(StandInServer.Request r, JsonArray lines, int direction) {
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            JsonObject drug = r.store.find("Drug", "DrugID", Rooms.s(line, "DrugID"));
            int convert = drug == null || Rooms.n(line, "SaleUnitType") != 1 ? 1 : Math.max(1, Rooms.n(drug, "UnitConvert"));
            int quantity = Math.round(line.get("SaleQuantity").getAsFloat() * convert);
            Stock.adjust(r.store, r.clinicId(), Rooms.s(line, "DrugID"), Rooms.s(line, "InventoryID"), direction * quantity);
        }
    }

    /** What a return gives back, in cents: the returned quantity of each sale line and the items returned. */
    private static int refund(StandInServer.Request r) {
        int total = 0;
        for (JsonElement e : r.q.getAsJsonArray("DrugList")) {
            JsonObject line = e.getAsJsonObject();
            total += Math.round(line.get("SalePrice").getAsFloat() * line.get("SaleQuantity").getAsFloat());
        }
        for (JsonElement e : r.q.getAsJsonArray("ChargeItemList")) {
            total += Rooms.n(e.getAsJsonObject(), "TotalFee") * Math.max(1, Rooms.n(e.getAsJsonObject(), "Times"));
        }
        return total;
    }

    /**
     * A return of a sale: each returned quantity leaves its sale line and stands in a return line (SaleStatus -1, as
     * the record's 退货记录 lists it), the drugs go back into stock, returned items are marked and cancelled in the rooms, and the refund is
     * recorded as a negative payment of the sale (of a sale not paid yet, what is due goes down instead).
     */
    private static JsonObject takeBack(StandInServer.Request r) {
        JsonObject sale = bill(r, SALE, Rooms.n(r.q, "BillingID"));
        JsonArray paid = r.q.has("PaymentList") && r.q.get("PaymentList").isJsonArray() ? r.q.getAsJsonArray("PaymentList") : new JsonArray();
        if (sale == null) {
            return StandInServer.result(StandInServer.CUSTOM_ERROR, "售药单不存在", null);
        }
        if (online(paid)) {
            return StandInServer.result(StandInServer.CUSTOM_ERROR, NO_SERVICE, null);
        }
        JsonArray lines = sale.getAsJsonArray("DrugSaleList");
        List<JsonObject> returned = new ArrayList<>();
        for (JsonElement e : r.q.getAsJsonArray("DrugList")) {
            JsonObject asked = e.getAsJsonObject();
            for (JsonElement l : lines) {
                JsonObject line = l.getAsJsonObject();
                float left = line.get("SaleQuantity").getAsFloat() - asked.get("SaleQuantity").getAsFloat();
                if (Rooms.n(line, "SaleID") == Rooms.n(asked, "SaleID") && Rooms.n(line, "SaleStatus") > 0) {
                    if (left < 0) {
                        return StandInServer.result(StandInServer.CUSTOM_ERROR, Rooms.s(line, "DrugName") + "的退货数量超过售出数量", null);
                    }
                    JsonObject back = line.deepCopy();
                    back.add("SaleQuantity", asked.get("SaleQuantity"));
                    back.addProperty("SaleStatus", -1);
                    returned.add(back);
                    line.addProperty("SaleQuantity", left);
                    line.addProperty("SaleStatus", left > 0 ? 1 : 0);
                }
            }
        }
        for (JsonObject back : returned) {
            lines.add(back);
        }
        for (JsonElement e : r.q.getAsJsonArray("ChargeItemList")) {
            for (JsonElement item : sale.getAsJsonArray("ChargeItemList")) {
                if (Rooms.n(item.getAsJsonObject(), "ChargeID") == Rooms.n(e.getAsJsonObject(), "ChargeID")) {
                    item.getAsJsonObject().addProperty("SaleStatus", -1);
                }
            }
            for (JsonObject item : r.ofClinic(Rooms.ITEM)) {
                if (Rooms.n(item, "BillingID") == Rooms.n(sale, "BillingID") && Rooms.n(item, "ChargeID") == Rooms.n(e.getAsJsonObject(), "ChargeID")) {
                    Rooms.status(item, Rooms.CANCELLED, r);
                }
            }
        }
        JsonArray back = new JsonArray();
        returned.forEach(back::add);
        move(r, back, 1);
        int refund = refund(r);
        boolean all = true;
        for (JsonElement l : lines) {
            all &= Rooms.n(l.getAsJsonObject(), "SaleStatus") <= 0;
        }
        if (Rooms.n(sale, "BillingStatus") == 1) {
            // not paid yet: what is due goes down, and nothing is refunded
            sale.addProperty("TotalFee", Rooms.n(sale, "TotalFee") - refund);
            sale.addProperty("TotalFeeAdjust", Rooms.n(sale, "TotalFeeAdjust") - refund);
            sale.addProperty("BillingStatus", all ? 2 : 1);
            sale.addProperty("PayStatus", all ? 4 : 1);
            return Rooms.ok("");
        }
        sale.addProperty("TotalFeeReal", Rooms.n(sale, "TotalFeeReal") - refund);
        sale.addProperty("PayStatus", all ? 4 : 8);
        record(r, sale, paid.size() > 0 ? Rooms.s(paid.get(0).getAsJsonObject(), "TradePlatform") : "Cash", -refund);
        return Rooms.ok("");
    }
}
