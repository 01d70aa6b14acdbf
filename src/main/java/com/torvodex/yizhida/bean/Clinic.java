/*
 * A clinic's profile and settings, where SystemSetting is a bit mask of on/off flags. Each
 * SETTING_ constant is one distinct bit. The private hasSetting masks SystemSetting with a single
 * bit, and the public is/has/can methods each test one flag, except isSingleCheckUserAndYearPay,
 * which tests two. clone returns an editable copy whose changes do not reach the original, because
 * every field is a primitive or an immutable String or BigDecimal.
 */
package com.torvodex.yizhida.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 诊所及其设置。SystemSetting 是开关位，见 has/is 方法
 */
public class Clinic implements Serializable, Cloneable {

    public int ClinicID;
    public String ClinicName;
    public String ClinicCode;
    public String Address;
    public String Receiver;
    public String ReceiverPhone;
    public String WeChatID;
    public String WebURL;
    public String ExpiredTime;
    public BigDecimal UpdatedTicks;
    /**
     * Flags combine by OR: 0x10 | 0x20 = 0x30 turns on SETTING_OFFICE_QUANTITY_FLOAT and
     * SETTING_NOT_MODIFY_PRICE, and every other flag then reads as off.
     */
    public int SystemSetting;
    /**
     * ModuleDisplay and ModuleRequired are plain ints with setters; this class has no bit helpers
     * for them.
     */
    public int ModuleDisplay;
    public int ModuleRequired;
    public String TradePlatform;
    public String PricePolicy;
    public String NavigationType;
    public int NavigationScreen;
    public String BookingPeriod;
    public boolean DrugAudit;
    public int InvoiceType;
    public boolean IsElectronicInvoice;
    public String InvoiceTitle;
    public String InvoiceSN;
    public String InvoiceAddress;

    public int getClinicID() {
        return ClinicID;
    }

    public String getClinicName() {
        return ClinicName;
    }

    public String getClinicCode() {
        return ClinicCode;
    }

    public String getAddress() {
        return Address;
    }

    public String getReceiver() {
        return Receiver;
    }

    public void setReceiver(String receiver) {
        Receiver = receiver;
    }

    public String getReceiverPhone() {
        return ReceiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        ReceiverPhone = receiverPhone;
    }

    public String getWebURL() {
        return WebURL;
    }

    public BigDecimal getUpdatedTicks() {
        return UpdatedTicks;
    }

    public int getSystemSetting() {
        return SystemSetting;
    }

    /**
     * Replaces the whole mask at once. To change one flag, start from getSystemSetting(), then set
     * the bit with | or clear it with & ~; otherwise the other flags are lost.
     */
    public void setSystemSetting(int systemSetting) {
        SystemSetting = systemSetting;
    }

    public int getModuleDisplay() {
        return ModuleDisplay;
    }

    public void setModuleDisplay(int moduleDisplay) {
        ModuleDisplay = moduleDisplay;
    }

    public int getModuleRequired() {
        return ModuleRequired;
    }

    public void setModuleRequired(int moduleRequired) {
        ModuleRequired = moduleRequired;
    }

    public String getTradePlatform() {
        return TradePlatform;
    }

    public void setTradePlatform(String tradePlatform) {
        TradePlatform = tradePlatform;
    }

    public String getPricePolicy() {
        return PricePolicy;
    }

    public void setPricePolicy(String pricePolicy) {
        PricePolicy = pricePolicy;
    }

    public String getNavigationType() {
        return NavigationType;
    }

    public void setNavigationType(String navigationType) {
        NavigationType = navigationType;
    }

    public int getNavigationScreen() {
        return NavigationScreen;
    }

    public String getBookingPeriod() {
        return BookingPeriod;
    }

    public boolean isDrugAudit() {
        return DrugAudit;
    }

    public void setDrugAudit(boolean drugAudit) {
        DrugAudit = drugAudit;
    }

    public int getInvoiceType() {
        return InvoiceType;
    }

    public boolean isElectronicInvoice() {
        return IsElectronicInvoice;
    }

    public String getInvoiceTitle() {
        return InvoiceTitle;
    }

    public String getInvoiceSN() {
        return InvoiceSN;
    }

    public String getInvoiceAddress() {
        return InvoiceAddress;
    }

    /** 账单通知(开关值 1 为开) */
    public static final int SETTING_BILL_NOTIFICATION = 0x1;
    /** 搜索药品时不显示库存 */
    public static final int SETTING_HIDE_INVENTORY = 0x8;
    /** 处方数量可以是小数 */
    public static final int SETTING_OFFICE_QUANTITY_FLOAT = 0x10;
    /** 开处方时不能改价 */
    public static final int SETTING_NOT_MODIFY_PRICE = 0x20;
    /** 新处方默认组号为 0 */
    public static final int SETTING_GROUP_NO_DEFAULT_ZERO = 0x40;
    /** 零库存可以出库 */
    public static final int SETTING_ZERO_INVENTORY_EX_WAREHOUSE = 0x80;
    /** 使用新版盘点 */
    public static final int SETTING_NEW_INVENTORY = 0x100;
    /** 推送账单提醒 */
    public static final int SETTING_PUSH_BILLING = 0x200;
    /** 只有写病历的医生能查看病历 */
    public static final int SETTING_ANAMNESIS_PERMISSION = 0x400;
    /** 挂号收挂号费 */
    public static final int SETTING_TAKE_REGISTRATION_FEE = 0x800;
    /** 可以扫码收款 */
    public static final int SETTING_SCAN_CODE_PAY = 0x1000;
    /** 单检用户 */
    public static final int SETTING_SINGLE_CHECK_USER = 0x2000;
    /** 单检用户且已按年付费 */
    public static final int SETTING_SINGLE_CHECK_YEAR_PAY = 0x4000;
    /** 单检签收时同条件的标本自动填同一条码 */
    public static final int SETTING_AUTO_FILL_BARCODE = 0x8000;

    /**
     * The result is nonzero when the bit is set, so this works for any single-bit constant. With
     * SystemSetting 0x30, hasSetting(0x10) is true and hasSetting(0x40) is false.
     */
    private boolean hasSetting(int bit) {
        return (SystemSetting & bit) != 0;
    }

    public boolean isOfficeQuanNeedFloat() {
        return hasSetting(SETTING_OFFICE_QUANTITY_FLOAT);
    }

    public boolean notModifyPrice() {
        return hasSetting(SETTING_NOT_MODIFY_PRICE);
    }

    public boolean isGroupNoDefaultZero() {
        return hasSetting(SETTING_GROUP_NO_DEFAULT_ZERO);
    }

    public boolean isSupportZeroInventoryEXWarehouse() {
        return hasSetting(SETTING_ZERO_INVENTORY_EX_WAREHOUSE);
    }

    public boolean isNewInventory() {
        return hasSetting(SETTING_NEW_INVENTORY);
    }

    public boolean hasPushBilling() {
        return hasSetting(SETTING_PUSH_BILLING);
    }

    public boolean hasAnamnesisPremission() {
        return hasSetting(SETTING_ANAMNESIS_PERMISSION);
    }

    public boolean isTakeRegistrationFee() {
        return hasSetting(SETTING_TAKE_REGISTRATION_FEE);
    }

    public boolean canScanCodePay() {
        return hasSetting(SETTING_SCAN_CODE_PAY);
    }

    /**
     * True for any single-check user, whether or not the year-pay bit 0x4000 is also set.
     */
    public boolean isSingleCheckUser() {
        return hasSetting(SETTING_SINGLE_CHECK_USER);
    }

    public boolean isSingleCheckUserAndYearPay() {
        // Both bits must be set: SystemSetting 0x4000 alone gives false here, while 0x6000 gives
        // true.
        return hasSetting(SETTING_SINGLE_CHECK_USER) && hasSetting(SETTING_SINGLE_CHECK_YEAR_PAY);
    }

    public boolean isAutoFillBarcodeForSignSingleCheck() {
        return hasSetting(SETTING_AUTO_FILL_BARCODE);
    }

    /**
     * A copy to edit and send to the server; the logged-in clinic keeps its values until the
     * server accepts them.
     */
    @Override
    public Clinic clone() {
        try {
            // Object.clone copies each field value. Since the fields are primitives, Strings and a
            // BigDecimal, setters called on the copy cannot alter this clinic.
            return (Clinic) super.clone();
        } catch (CloneNotSupportedException e) {
            // Clinic implements Cloneable, so super.clone does not throw here. The AssertionError
            // marks an unreachable state instead of returning null.
            throw new AssertionError(e);
        }
    }
}
