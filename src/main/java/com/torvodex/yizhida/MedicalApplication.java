/*
 * An Application subclass that keeps its one instance in sInstance. Its static fields hold the
 * visit's drug uses, charge items, fees and direction lists and the inventory work that several
 * screens fill and read. The instance holds the logged-in employee, the clinic and the sale cart.
 * onCreate sets sInstance before anything else and then starts the lifecycle callbacks, push,
 * LitePal, crash reporting, the default font and the image loaders. clearApplication empties the
 * shared visit, inventory and cart data but keeps the login and the clinic.
 */
package com.torvodex.yizhida;

import android.graphics.Typeface;

import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.glide.GlideImageLoader;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.bugly.crashreport.CrashReport;
import com.torvodex.yizhida.api.MdgAppliction;
import com.torvodex.yizhida.application.MyLifecycleHandler;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.bean.Clinic;
import com.torvodex.yizhida.bean.DrugUse;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.Inventory;
import com.torvodex.yizhida.bean.OfficeVisitFee;
import com.torvodex.yizhida.bean.OperateInventory;
import com.torvodex.yizhida.bean.SaleRecord;
import com.torvodex.yizhida.util.AppManager;
import com.torvodex.yizhida.util.PreferenceUtils;
import com.torvodex.yizhida.util.umeng.PushHelper;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * 应用：登录的员工和诊所、售药购物车，以及就诊、处方和库存各页面之间共用的数据。
 */
public class MedicalApplication extends MdgAppliction {

    /** Bugly 的应用 ID */
    private static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";

    /**
     * Set in onCreate and null before it. Static callers, such as clearApplication and the
     * screens, reach the application through it.
     */
    public static MedicalApplication sInstance;

    // ---- 就诊与处方 ----
    /** 新加药品用法的模板：就诊、病人、医生、诊所和天数 */
    public static DrugUse sDrugUseAddTemplate = new DrugUse();
    /** 西药、中药和耗材的用法，键为 药品ID+组号 */
    public static LinkedHashMap<String, DrugUse> sWesternDrugUseMap = new LinkedHashMap<>();
    public static LinkedHashMap<String, DrugUse> sChineseDrugUseMap = new LinkedHashMap<>();
    public static LinkedHashMap<String, DrugUse> sConsumableItemDrugUseMap = new LinkedHashMap<>();
    /**
     * The Chinese prescription groups. PatientAppointmentActivity reads each entry's group number
     * and take type to add that group's direction line.
     */
    public static ArrayList<DrugUse> sChineseGroupDrugUseList = new ArrayList<>();
    /**
     * clearApplication replaces this list with a new one instead of clearing it. A list object
     * handed out earlier, such as a visit's own charge list, therefore keeps its items.
     */
    public static ArrayList<ChargeItem> sInspectionItemList = new ArrayList<>();
    /**
     * Fee amounts are stored in hundredths of a yuan. The visit screen divides TotalFee by 100 to
     * show them.
     */
    public static ArrayList<OfficeVisitFee> sOfficeVisitFeeList = new ArrayList<>();
    /** 用法，每项为 "代码|名称" */
    public static List<String> sWesternDrugDirectionMap = new ArrayList<>();
    /**
     * Searched together with the western list to turn a Chinese group's take type into its
     * direction text.
     */
    public static List<String> sChineseDrugDirectionMap = new ArrayList<>();

    // ---- 库存 ----
    public static LinkedHashMap<String, LinkedHashMap<String, Inventory>> sWarehousingMap = new LinkedHashMap<>();
    /**
     * Both inventory maps hold nested maps, and clearApplication empties only the outer map of
     * each.
     */
    public static LinkedHashMap<String, LinkedHashMap<Integer, OperateInventory>> sInventoryReturnOperateMap = new LinkedHashMap<>();

    /**
     * Set through setLoginEmployee and null until then. getDeviceId turns that null into 0.
     */
    private Employee mLoginEmployee;
    private Clinic mClinic;
    /** 售药购物车：药品和收费项目 */
    private final List<SaleRecord> mSaleMedicineList = new ArrayList<>();
    /**
     * Both cart lists are final. clearApplication empties them in place, so a list taken earlier
     * from getSaleMedicineList or getSaleChargeItemList shows the emptied cart.
     */
    private final List<ChargeItem> mSaleChargeItemList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set right after super, so any code reached from the setup calls below can already use
        // sInstance.
        sInstance = this;
        // AppManager's shared instance and a new MyLifecycleHandler both receive the callbacks of
        // every activity created from here on.
        registerActivityLifecycleCallbacks(AppManager.getAppManager());
        registerActivityLifecycleCallbacks(new MyLifecycleHandler());

        // Push is set up in two steps, preInit and then init, in this order.
        PushHelper.preInit(this);
        PushHelper.init(this);
        // LitePal gets the context here, before any database model is used.
        LitePal.initialize(this);
        CrashReport.initCrashReport(getApplicationContext(), BUGLY_APP_ID, false);
        // The same asset font becomes Calligraphy's default and is also loaded into
        // MedicalConstant.NotoSans_Regular, for code that sets a typeface directly.
        CalligraphyConfig.initDefault(MedicalConstant.NOTO_SANS_REGULAR_PATH);
        MedicalConstant.NotoSans_Regular = Typeface.createFromAsset(getAssets(), MedicalConstant.NOTO_SANS_REGULAR_PATH);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // BigImageView (the lab report screen) loads through Glide.
        BigImageViewer.initialize(GlideImageLoader.with(this));
    }

    /** 清空各页面共用的就诊、处方、库存和售药数据（登录信息保留） */
    public static void clearApplication() {
        // A fresh DrugUse replaces the template, which drops the visit, patient, doctor, clinic
        // and days it carried.
        sDrugUseAddTemplate = new DrugUse();
        sWesternDrugUseMap.clear();
        sChineseDrugUseMap.clear();
        sConsumableItemDrugUseMap.clear();
        sChineseGroupDrugUseList.clear();
        sInspectionItemList = new ArrayList<>();
        sOfficeVisitFeeList = new ArrayList<>();
        sWarehousingMap.clear();
        sInventoryReturnOperateMap.clear();
        // Before onCreate sInstance is null, and there is no cart to clear.
        if (sInstance != null) {
            sInstance.mSaleMedicineList.clear();
            sInstance.mSaleChargeItemList.clear();
        }
    }

    @Override
    public Employee getLoginEmployee() {
        return mLoginEmployee;
    }

    @Override
    public void setLoginEmployee(Employee employee) {
        mLoginEmployee = employee;
    }

    public Clinic getClinic() {
        return mClinic;
    }

    public void setClinic(Clinic clinic) {
        mClinic = clinic;
    }

    /** 登录时服务器分配的设备 ID，未登录为 0 */
    @Override
    public int getDeviceId() {
        // Example: with nobody logged in this returns 0; after login it returns the employee's
        // device ID.
        return mLoginEmployee == null ? 0 : mLoginEmployee.getDeviceID();
    }

    /** 友盟推送的设备 token（PushHelper 注册成功后保存） */
    @Override
    public String getDeviceToken() {
        // Read from preferences under umeng_push_token. The result is an empty string when no
        // token has been saved.
        return PreferenceUtils.getPrefString(this, "umeng_push_token", "");
    }

    public List<SaleRecord> getSaleMedicineList() {
        return mSaleMedicineList;
    }

    public List<ChargeItem> getSaleChargeItemList() {
        return mSaleChargeItemList;
    }

    /**
     * A linear search of the cart by drug ID. It returns the first match, or null when the drug is
     * not in the cart.
     */
    public SaleRecord findSaleRecordByID(int drugID) {
        for (SaleRecord record : mSaleMedicineList) {
            if (record.getDrugID() == drugID) {
                return record;
            }
        }
        return null;
    }

    /**
     * The same linear search over the charge-item cart, by charge ID. It returns null when the
     * item is not there.
     */
    public ChargeItem findChargeItemByID(int chargeID) {
        for (ChargeItem chargeItem : mSaleChargeItemList) {
            if (chargeItem.getChargeID() == chargeID) {
                return chargeItem;
            }
        }
        return null;
    }
}
