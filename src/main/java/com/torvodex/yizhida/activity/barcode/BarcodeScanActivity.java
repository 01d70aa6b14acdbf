/*
 * Runs a camera barcode scanner and routes each scanned code by the BarcodeFunctionEnum passed in
 * the launching intent. onResume checks the camera permission. reopenBarcodeScan then builds a
 * CameraManager. Once the SurfaceView reports a surface, initCamera opens the driver and creates
 * the CaptureActivityHandler that decodes frames and calls back handleDecode. Some modes hand the
 * raw code straight back to the caller or post it on EventBus. The rest look the code up on the
 * server in searchDrugByBarcode, then open a follow-up screen, update the shared sale cart or
 * offer to create the drug. The static mScanCode carries the current code between decoding, typed
 * input, the lookup and onActivityResult, and a restart_preview message to mHandler resumes
 * scanning after a lookup.
 */
package com.torvodex.yizhida.activity.barcode;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.google.zxing.client.android.camera.AmbientLightManager;
import com.google.zxing.client.android.camera.BeepManager;
import com.google.zxing.client.android.camera.CameraManager;
import com.google.zxing.client.android.camera.InactivityTimer;
import com.google.zxing.client.android.decode.CaptureActivityHandler;
import com.google.zxing.client.android.view.ViewfinderView;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.adddrug.AddDrugNewActivity;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.activity.breakage.BreakageActivity;
import com.torvodex.yizhida.activity.check.ui.CheckingInventoryListActivity;
import com.torvodex.yizhida.activity.check.ui.TakeStockDetailActivity;
import com.torvodex.yizhida.activity.druglist.DrugDetailActivity;
import com.torvodex.yizhida.activity.inventoryreturn.InventoryReturnListActivity;
import com.torvodex.yizhida.activity.priceajustment.PriceAdjustmentActivity;
import com.torvodex.yizhida.activity.saledrug.SaleDrugListActivity;
import com.torvodex.yizhida.activity.searchdrug.SearchDrugByApprovalNoActivity;
import com.torvodex.yizhida.activity.shipment.ShipmentListDetailActivity;
import com.torvodex.yizhida.activity.warehousing.DelDrugDialogFragment;
import com.torvodex.yizhida.activity.warehousing.WareHousingActivity;
import com.torvodex.yizhida.activity.warehousing.WareHousingListActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetDrugInfoByBarcodeAndStoreID;
import com.torvodex.yizhida.api.server.clinic.GetDrugInventoryList;
import com.torvodex.yizhida.api.server.clinic.GetDrugListBySearch;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.bean.Inventory;
import com.torvodex.yizhida.bean.OperateInventory;
import com.torvodex.yizhida.bean.SaleRecord;
import com.torvodex.yizhida.dialog.AddDrugDialog;
import com.torvodex.yizhida.enumobject.BarcodeFunctionEnum;
import com.torvodex.yizhida.enumobject.CheckStatusEnum;
import com.torvodex.yizhida.eventbus.LabDeliveryScanBarcodeSuccessEvent;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ToastUtil;
import com.torvodex.yizhida.view.TitleBar;
import com.socks.library.KLog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;

/**
 * Implements SurfaceHolder.Callback so that the preview surface's own lifecycle sets hasSurface
 * and can trigger initCamera when the surface arrives after onResume.
 */
public class BarcodeScanActivity extends TitleBarActivity implements SurfaceHolder.Callback {

    /**
     * Request codes for the add-drug screen. ADD_DRUG lookups launch it with 20, WAREHOUSING
     * lookups with 22 and CHECKING_INVENTORY lookups with 18. onActivityResult repeats the barcode
     * lookup on RESULT_OK only for 18 and 20.
     */
    public int REQUEST_FROM_WAREHOUSING = 18;
    public int REQUEST_FROM_ADD_DRUG = 20;
    public int REQUEST_FROM_CHECKING_INVENTORY = 22;

    /**
     * Created by initCamera and set to null in onPause, so it is null before the camera opens and
     * while paused. Every restart_preview send checks it for null first for this reason.
     */
    private CaptureActivityHandler mHandler;
    private ViewfinderView viewfinderView;
    /**
     * True between surfaceCreated and surfaceDestroyed. It tells reopenBarcodeScan whether it can
     * open the camera at once or must register for the surface callback and wait.
     */
    private boolean hasSurface;
    /**
     * These three are handed to CaptureActivityHandler as they are; nothing in this class assigns
     * them, so they stay null here.
     */
    private Collection<BarcodeFormat> decodeFormats;
    private Map<DecodeHintType, ?> mDecodeHints;
    private String characterSet;
    /**
     * Created once in initMemberData, then paired onResume/onPause with the activity, notified of
     * each decode in handleDecode and shut down in onDestroy.
     */
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    private AmbientLightManager ambientLightManager;
    private CameraManager mCameraManager;
    private Result savedResultToShow;
    /**
     * Current scan mode. It starts from the intent extra and can be switched later through
     * rg_function. The layout, badge, list button, decode handling and lookup results all branch
     * on it.
     */
    private BarcodeFunctionEnum mBarcodeFunctionEnum;
    private CheckBox cb_light;
    private RelativeLayout rlt_barcode,rlt_list;
    private EditText et_search_barcode;
    private TextView tv_badge,tv_manual_add;
    private ImageView iv_list,iv_search;
    private RadioGroup rg_function;
    private RadioButton rb_ware_housing, rb_sale_medicine, rb_check_inventory, rb_breakage, rb_ware_refund, rb_price_adjust;
    private TitleBar mTitleBar;
    /**
     * Created on the first SALE_DRUG_LIST match and reused for later matches; setDrug points it at
     * each new drug.
     */
    private AddDrugDialog mAddDrugDialog;

    /**
     * Last decoded or typed barcode. Being static, it is shared by every instance of this screen.
     * It is cleared on each onResume and read by searchDrugByBarcode and the add-drug flows when
     * they run.
     */
    public static String mScanCode;
    /**
     * Holds the application's sale cart list, which outlives this activity and feeds the badge
     * count.
     */
    private MedicalApplication mApplication;


    /**
     * Shortcut that starts the scanner without expecting a result: it passes -1 as request code
     * and an empty store id.
     */
    public static void jumpToBarcodeScanActivity(Activity activity, BarcodeFunctionEnum barcodeFunction) {
        jumpToBarcodeScanActivity(activity, -1, barcodeFunction,"");
    }

    /**
     * Like the overload above, but forwards a store id that each lookup sends to the server.
     */
    public static void jumpToBarcodeScanActivity(Activity activity, BarcodeFunctionEnum barcodeFunction, String storeID) {
        jumpToBarcodeScanActivity(activity, -1, barcodeFunction,storeID);
    }

    /**
     * Requests the camera permission group before anything else. The intent is built and the
     * activity started only inside the grant callback. On denial, the caller just sees a short
     * toast asking the user to turn on camera access in system settings. A requestCode of -1 means
     * startActivity; any other value uses startActivityForResult, so the caller receives the
     * barcode_scan or qrCode extra set in handleDecode.
     */
    public static void jumpToBarcodeScanActivity(final Activity activity, final int requestCode, final BarcodeFunctionEnum type, final String storeID) {
        AndPermission.with(activity)
                .runtime()
                .permission(Permission.Group.CAMERA)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Intent intent = new Intent(activity, BarcodeScanActivity.class);
                        // barcode_scan_function is read back in initMemberData. storeID is read
                        // again on every lookup and forwarded to the stock-check screen.
                        intent.putExtra("barcode_scan_function", type);
                        intent.putExtra("storeID",storeID);
                        if (requestCode != -1) {
                            activity.startActivityForResult(intent, requestCode);
                        } else {
                            activity.startActivity(intent);
                        }
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Toast.makeText(activity.getApplicationContext(), "请去系统权限设置处打开摄像头使用权限", Toast.LENGTH_SHORT).show();
                    }
                })
                .start();
    }

    /**
     * Returns null until reopenBarcodeScan has looked the view up.
     */
    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * Null outside the window between a successful initCamera and the next onPause.
     */
    public Handler getHandler() {
        return mHandler;
    }

    /**
     * Null until the first permission grant; reopenBarcodeScan replaces it with a new instance on
     * every resume.
     */
    public CameraManager getCameraManager() {
        return mCameraManager;
    }

    @Override
    public void findView() {
        cb_light = findViewById(R.id.cb_light);
        rlt_barcode = findViewById(R.id.rlt_barcode);
        et_search_barcode = findViewById(R.id.et_search_barcode);
        // Setting only the raw input type asks the soft keyboard for digits for manual barcode
        // entry without changing how typed text is handled.
        et_search_barcode.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        tv_manual_add = findViewById(R.id.tv_manual_add);
        rg_function = findViewById(R.id.rg_function);
        rb_ware_housing = findViewById(R.id.rb_ware_housing);
        rb_sale_medicine = findViewById(R.id.rb_sale_medicine);
        rb_check_inventory = findViewById(R.id.rb_check_inventory);
        rb_breakage = findViewById(R.id.rb_breakage);
        rb_ware_refund = findViewById(R.id.rb_ware_refund);
        rb_price_adjust = findViewById(R.id.rb_price_adjust);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_barcode_scan;
    }

    @Override
    public void initMemberData() {
        mApplication = (MedicalApplication) getApplication();
        //扫码期间保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);
        ambientLightManager = new AmbientLightManager(this);
        // Must run before refreshTopRight, which switches on this value. A switch on a null enum
        // throws NullPointerException, so every launch must carry barcode_scan_function.
        mBarcodeFunctionEnum = (BarcodeFunctionEnum) getIntent().getSerializableExtra("barcode_scan_function");
        // refreshTopRight uses views from findView and mTitleBar from initTitleBar, so both must
        // already be set when this runs.
        refreshTopRight();
    }

    @Override
    public void initView() {
        //防止打开页面时自动弹出键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void initTitleBar(TitleBar head) {
        mTitleBar = head;
        head.setBackgroundColor(R.color.colorMain);
        ImageView left_img_back = head.inflateView(1, ImageView.class);
        left_img_back.setImageResource(R.drawable.back);
        RelativeLayout rl_right = head.inflateView(2, RelativeLayout.class);
        tv_badge = rl_right.findViewById(R.id.tv_badge);
        iv_list = rl_right.findViewById(R.id.imgView);
        iv_search = rl_right.findViewById(R.id.iv_search);
        rlt_list = rl_right.findViewById(R.id.rlt_list);
    }

    /**
     * For the current mode, sets the title and the visibility of the torch box, the manual-entry
     * row, the function radio group and the title-bar icons, and checks the mode's radio button.
     * Each case only changes the views it names. Modes without a case, such as CREATE_DRUG, keep
     * the layout defaults apart from the sale radio button.
     */
    private void refreshTopRight() {
        // Hidden first for every mode; only SALE_MEDICINE makes it visible again.
        rb_sale_medicine.setVisibility(View.GONE);
        switch (mBarcodeFunctionEnum) {
            // TREATMENT is a plain scan: no torch, no manual entry, no function picker and no
            // title-bar icons.
            case TREATMENT:
                mTitleBar.setTitle(getResources().getString(R.string.scan_barcode));
                cb_light.setVisibility(View.GONE);
                rlt_barcode.setVisibility(View.GONE);
                rg_function.setVisibility(View.GONE);
                iv_list.setVisibility(View.GONE);
                iv_search.setVisibility(View.GONE);
                break;
            case PAY:
                mTitleBar.setTitle(getResources().getString(R.string.scan_qr));
                iv_list.setImageResource(R.drawable.list_icon);
                rlt_list.setVisibility(View.GONE);
                rb_ware_housing.setChecked(true);
                rg_function.setVisibility(View.GONE);
                iv_search.setVisibility(View.GONE);
                rlt_barcode.setVisibility(View.GONE);
                break;
            case ADD_DRUG:
                mTitleBar.setTitle(getResources().getString(R.string.add_drug));
                iv_search.setVisibility(View.GONE);
                rlt_list.setVisibility(View.GONE);
                rg_function.setVisibility(View.GONE);
                break;
            case WAREHOUSING:
                mTitleBar.setTitle(getResources().getString(R.string.warehousing));
                iv_list.setImageResource(R.drawable.list_icon);
                rlt_list.setVisibility(View.GONE);
                rb_ware_housing.setChecked(true);
                rg_function.setVisibility(View.GONE);
                iv_search.setVisibility(View.GONE);
                break;
            // Sale mode shows the cart icon and list container and leaves the sale button as the
            // only visible choice in the radio group.
            case SALE_MEDICINE:
                mTitleBar.setTitle(getResources().getString(R.string.sale_medicine));
                iv_list.setImageResource(R.drawable.shopcar);
                rlt_list.setVisibility(View.VISIBLE);
                rb_ware_housing.setVisibility(View.GONE);
                rb_sale_medicine.setVisibility(View.VISIBLE);
                rb_check_inventory.setVisibility(View.GONE);
                rb_breakage.setVisibility(View.GONE);
                rb_ware_refund.setVisibility(View.GONE);
                rb_price_adjust.setVisibility(View.GONE);
                rb_sale_medicine.setChecked(true);
                break;
            // Web falls through and shares CHECKING_INVENTORY's title and layout. handleDecode
            // returns Web codes as qrCode, like PAY, so Web never reaches the lookup branches.
            case Web:
            case CHECKING_INVENTORY:
                mTitleBar.setTitle(getResources().getString(R.string.check_inventory));
                rlt_list.setVisibility(View.GONE);
                rb_ware_housing.setChecked(true);
                rg_function.setVisibility(View.GONE);
                iv_search.setVisibility(View.GONE);
                rlt_barcode.setVisibility(View.GONE);
                break;
            case PRICE_ADJUSTMENT:
                mTitleBar.setTitle(getResources().getString(R.string.price_adjustment));
                rlt_list.setVisibility(View.GONE);
                rb_price_adjust.setChecked(true);
                break;
            case Inventory_Return:
                // The literal title means outbound.
                mTitleBar.setTitle("出库");
                rlt_list.setVisibility(View.VISIBLE);
                rb_ware_refund.setChecked(true);
                rg_function.setVisibility(View.GONE);
                iv_search.setVisibility(View.GONE);
                break;
            case BREAKAGE:
                mTitleBar.setTitle(getResources().getString(R.string.breakage));
                rlt_list.setVisibility(View.GONE);
                rb_breakage.setChecked(true);
                break;
            // SALE_DRUG_LIST shows a cart icon; tapping it in iv_list's listener just finishes
            // this screen.
            case SALE_DRUG_LIST:
                iv_list.setImageResource(R.drawable.shopping_cart_top_right);
                mTitleBar.setTitle(getResources().getString(R.string.sale_medicine));
                rg_function.setVisibility(View.GONE);
                iv_search.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on every resume, so a code lives only until the screen is left and entered
        // again.
        mScanCode = "";
        // The permission is checked again on each resume because it can be revoked while paused.
        // The camera is reopened only in the grant callback.
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.CAMERA)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // The badge is refreshed first so that cart or warehousing changes made on
                        // screens opened from here show on return.
                        refreshBadge();
                        reopenBarcodeScan();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Toast.makeText(getContext().getApplicationContext(), "请去系统权限设置处打开摄像头使用权限", Toast.LENGTH_SHORT).show();
                    }
                })
                .start();
    }

    /**
     * Computes the number shown on the title-bar badge from shared application state, by mode.
     * Modes without a case leave it at 0, which hides the badge.
     */
    private void refreshBadge() {
        int badgeNum = 0;
        switch (mBarcodeFunctionEnum) {
            case Inventory_Return:
                // Counts stores (map entries) holding at least one item, not the items themselves.
                // For example, entries of sizes 2, 0 and 1 give a badge of 2.
                for (Map.Entry<String, LinkedHashMap<Integer, OperateInventory>> stringLinkedHashMapEntry : MedicalApplication.sInventoryReturnOperateMap.entrySet()) {
                    if(stringLinkedHashMapEntry.getValue().size()!=0)
                        badgeNum++;
                }
                break;
            case SALE_MEDICINE:
                badgeNum = mApplication.getSaleMedicineList().size();
                break;
            case WAREHOUSING:
                // Sums items across every store. Two stores with 3 and 2 entries give a badge of
                // 5.
                for (Map.Entry<String, LinkedHashMap<String, Inventory>> entry : MedicalApplication.sWarehousingMap.entrySet()) {
                    badgeNum += entry.getValue().size();
                }
                break;
            case SALE_DRUG_LIST:
                badgeNum = ((MedicalApplication) getApplication()).getSaleMedicineList().size();
                break;
        }
        // INVISIBLE rather than GONE keeps the badge's space in the title bar.
        if (badgeNum == 0) {
            tv_badge.setVisibility(View.INVISIBLE);
        } else {
            tv_badge.setVisibility(View.VISIBLE);
            tv_badge.setText(String.valueOf(badgeNum));
        }
    }

    /**
     * A new CameraManager is built on each call, because onPause closed the previous driver. The
     * viewfinder is pointed at the new instance before anything draws on it.
     */
    private void reopenBarcodeScan() {
        mCameraManager = new CameraManager(getApplication());
        viewfinderView = findViewById(R.id.viewfinder_view);
        viewfinderView.setCameraManager(mCameraManager);

        inactivityTimer.onResume();

        SurfaceView surfaceView = findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // If the surface survived the pause, the camera can open now. Otherwise this activity
        // registers as callback and surfaceCreated opens it.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(BarcodeScanActivity.this);
        }

        // Ambient-light monitoring starts only after mCameraManager holds the new instance it is
        // given.
        beepManager.updatePrefs();
        ambientLightManager.start(mCameraManager);
    }

    @Override
    protected void onPause() {
        // The decode handler is stopped before closeDriver so no decode runs on a closed camera.
        // Setting it to null makes pending restart_preview sends skip while paused.
        if (mHandler != null) {
            mHandler.quitSynchronously();
            mHandler = null;
        }
        inactivityTimer.onPause();
        ambientLightManager.stop();
        // Null until the camera permission's grant callback first runs reopenBarcodeScan.
        if (mCameraManager != null) {
            mCameraManager.closeDriver();
        }
        // When no surface arrived, the callback registered in reopenBarcodeScan is removed so a
        // late surfaceCreated cannot open the camera while paused. With a surface, the callback
        // stays so surfaceDestroyed can still clear hasSurface.
        if (!hasSurface) {
            SurfaceView surfaceView = findViewById(R.id.preview_view);
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.removeCallback(BarcodeScanActivity.this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The timer lives for the whole activity, so it is shut down only here, not in onPause.
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    @Override
    public void setListener() {
        cb_light.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Switches the torch through whichever CameraManager the latest resume created.
                if (isChecked) {
                    mCameraManager.openLight();
                } else {
                    mCameraManager.offLight();
                }
            }
        });
        et_search_barcode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Typed input takes the same path as a decoded code by becoming mScanCode. Empty
                // input is ignored. Returning true consumes every editor action, including those
                // with an empty field.
                mScanCode = et_search_barcode.getText().toString();
                if(!StringUtils.isEmpty(mScanCode))
                    searchDrugByBarcode();
                return true;
            }
        });
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offers search by approval number and passes the current mode on so that screen
                // can act in the same context.
                Intent intent = new Intent(BarcodeScanActivity.this, SearchDrugByApprovalNoActivity.class);
                intent.putExtra("barcode_scan_function",mBarcodeFunctionEnum);
                startActivity(intent);
            }
        });
        iv_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list button opens the list for the current mode. SALE_DRUG_LIST closes this
                // screen instead. Modes without a case do nothing.
                switch (mBarcodeFunctionEnum) {
                    case WAREHOUSING:
                        Intent intent = new Intent(BarcodeScanActivity.this, WareHousingListActivity.class);
                        startActivity(intent);
                        break;
                    case SALE_DRUG_LIST:
                        finish();
                        break;
                    case SALE_MEDICINE:
                        Intent intentSlae = new Intent(BarcodeScanActivity.this, SaleDrugListActivity.class);
                        startActivity(intentSlae);
                        break;
                    case CHECKING_INVENTORY:
                        Intent inventoryIntent = new Intent(BarcodeScanActivity.this, CheckingInventoryListActivity.class);
                        startActivity(inventoryIntent);
                        break;
                    case Inventory_Return:
                        Intent inventoryIntent02 = new Intent(BarcodeScanActivity.this, InventoryReturnListActivity.class);
                        startActivity(inventoryIntent02);
                        break;
                }
            }
        });
        rg_function.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked radio button to a mode. rb_sale_medicine has no case, so
                // checking it keeps the previous mode.
                switch (checkedId) {
                    case R.id.rb_breakage:
                        mBarcodeFunctionEnum = BarcodeFunctionEnum.BREAKAGE;
                        break;
                    case R.id.rb_check_inventory:
                        mBarcodeFunctionEnum = BarcodeFunctionEnum.CHECKING_INVENTORY;
                        break;
                    case R.id.rb_price_adjust:
                        mBarcodeFunctionEnum = BarcodeFunctionEnum.PRICE_ADJUSTMENT;
                        break;
                    case R.id.rb_ware_housing:
                        mBarcodeFunctionEnum = BarcodeFunctionEnum.WAREHOUSING;
                        break;
                    case R.id.rb_ware_refund:
                        mBarcodeFunctionEnum = BarcodeFunctionEnum.Inventory_Return;
                        break;
                }
                // Re-applies the layout and recounts the badge, since both depend on the mode just
                // chosen.
                refreshTopRight();
                refreshBadge();
            }
        });
    }

    /**
     * Opens the camera on the given surface and creates the decode handler. It is reached from
     * reopenBarcodeScan when a surface already exists, and from surfaceCreated otherwise.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        // Guards against opening twice when both reopenBarcodeScan and a late surfaceCreated get
        // here for the same resume.
        if (mCameraManager.isOpen()) {
            KLog.json("initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        try {
            mCameraManager.openDriver(surfaceHolder);
            // Creating the mHandler starts the preview, which can also throw a
            // RuntimeException.
            if (mHandler == null) {
                // Created only when null. Because onPause sets it to null, each resume gets a new
                // handler bound to the new CameraManager.
                mHandler = new CaptureActivityHandler(this, decodeFormats, mDecodeHints, characterSet, mCameraManager);
            }

        } catch (IOException ioe) {
            // Failures are only logged. mHandler then stays null, so no frames are decoded and
            // every restart_preview send is skipped.
            KLog.json(ioe.toString());
        } catch (RuntimeException e) {
            KLog.json("Unexpected error initializing camera");
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (holder == null) {
            KLog.json("*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        // Only the first creation after a destroy opens the camera; repeated calls with hasSurface
        // set do nothing.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /**
     * Entry point for each decoded result. The bitmap and scale factor are not used. The mode
     * decides between returning the code to the caller and running a server lookup.
     */
    public void handleDecode(Result rawResult, Bitmap barcode, float scaleFactor) {
        // 播放蜂鸣声音和震动
        beepManager.playBeepSoundAndVibrate();
        inactivityTimer.onActivity();
        mScanCode = rawResult.getText();
        // CREATE_DRUG returns the code under barcode_scan and closes. The result only reaches a
        // caller that started this screen with a request code other than -1.
        if (mBarcodeFunctionEnum == BarcodeFunctionEnum.CREATE_DRUG) {
            Intent intent = new Intent();
            intent.putExtra("barcode_scan", mScanCode);
            setResult(RESULT_OK, intent);
            this.finish();
        } else if (mBarcodeFunctionEnum == BarcodeFunctionEnum.TREATMENT) {
            // Both indexes default to -1 when absent. They travel with the code in the EventBus
            // event so a subscriber can tell which row the scan belongs to; then this screen
            // closes.
            int index = getIntent().getIntExtra("key_scan_barcode_index", -1);
            int indexSub = getIntent().getIntExtra("key_scan_barcode_sub_index", -1);

            EventBus.getDefault().post(new LabDeliveryScanBarcodeSuccessEvent(mScanCode, index, indexSub));
            finish();
        } else if (mBarcodeFunctionEnum == BarcodeFunctionEnum.PAY || mBarcodeFunctionEnum == BarcodeFunctionEnum.Web) {
            // 支付页面扫码
            Intent intent = new Intent();
            intent.putExtra("qrCode", mScanCode);
            setResult(RESULT_OK, intent);
            this.finish();
        } else {
            // All other modes, including ADD_DRUG and the stock modes, look the code up. Scanning
            // resumes later through restart_preview messages from the lookup callbacks.
            searchDrugByBarcode();
        }
    }

    /**
     * Sends mScanCode and the storeID extra to the server and branches on the response code and
     * the mode. A normal code opens the mode's follow-up screen or updates the cart. AppCustom0
     * lets ADD_DRUG, WAREHOUSING and CHECKING_INVENTORY offer to create the drug, while other
     * modes show a toast. Scanning resumes 2 s after onFinish for modes other than WAREHOUSING and
     * ADD_DRUG. Those two resume only on request failure, or on dialog cancel or add-drug search
     * failure.
     */
    private void searchDrugByBarcode() {
        String storeID = getIntent().getStringExtra("storeID");
        final GetDrugInfoByBarcodeAndStoreID api = new GetDrugInfoByBarcodeAndStoreID(getApplicationContext());
        api.getDrugInfoByBarcode(mScanCode, getIntent().getStringExtra("storeID"),new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFinish() {
                hideProgress();
                // The outer 2000 ms delay plus the 0 ms message delay pause scanning for two
                // seconds. Without it, a barcode still in front of the camera would be decoded
                // again at once, for example adding another unit to the SALE_MEDICINE cart.
                // mHandler is checked when the delay ends, since the screen may have paused
                // meanwhile.
                if (mBarcodeFunctionEnum != BarcodeFunctionEnum.WAREHOUSING && mBarcodeFunctionEnum != BarcodeFunctionEnum.ADD_DRUG) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mHandler != null) {
                                mHandler.sendEmptyMessageDelayed(R.id.restart_preview, 0);
                            }
                        }
                    }, 2 * 1000);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                hideProgress();
                showToast(R.string.request_error);
                // onFinish scans again only for the other functions; these two wait for a match.
                if ((mBarcodeFunctionEnum == BarcodeFunctionEnum.WAREHOUSING || mBarcodeFunctionEnum == BarcodeFunctionEnum.ADD_DRUG) && mHandler != null) {
                    mHandler.sendEmptyMessageDelayed(R.id.restart_preview, 2 * 1000);
                }
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    // The response body is parsed into one Drug that the mode branches below
                    // share.
                    Drug drugDetail = responseData.getContent(Drug.class);
                    switch (mBarcodeFunctionEnum) {
                        case ADD_DRUG:
                            // An existing drug opens its detail screen and the scanner closes.
                            // When no drug is parsed, nothing opens.
                            if(drugDetail != null){
                                Intent intent = new Intent(BarcodeScanActivity.this, DrugDetailActivity.class);
                                intent.putExtra("drug_detail_drug_info", drugDetail);
                                startActivity(intent);
                                finish();
                            }
                            break;
                        case WAREHOUSING:
                            // The new Inventory is prefilled from the drug's clinic, id, purchase
                            // price and unit, sale price and unit, unit conversion and small unit.
                            // WareHousingActivity gets both objects, and the scanner closes.
                            Inventory inventory = new Inventory();
                            inventory.setClinicID(drugDetail.getClinicID());
                            inventory.setDrugID(drugDetail.getDrugID());
                            inventory.setOVPrice(drugDetail.getOVPrice());
                            inventory.setOVUnitType(drugDetail.getOVUnitType());
                            inventory.setSalePrice(drugDetail.getSalePrice());
                            inventory.setSaleUnitType(drugDetail.getSaleUnitType());
                            inventory.setUnitConvert(drugDetail.getUnitConvert());
                            inventory.setUnitSmall(drugDetail.getUnitSmall());
                            Intent wareHouseIntent = new Intent(BarcodeScanActivity.this, WareHousingActivity.class);
                            wareHouseIntent.putExtra("warehousing_drug_detail", drugDetail);
                            wareHouseIntent.putExtra("warehousing_inventory", inventory);
                            startActivity(wareHouseIntent);
                            finish();
                            break;
                        case SALE_MEDICINE:
                            // The cart list belongs to the application, so it survives this
                            // screen. A drug not yet in it is added with quantity 1; a drug
                            // already in it gets one more unit.
                            List<SaleRecord> saleMedicineList = mApplication.getSaleMedicineList();
                            SaleRecord searchRecord = mApplication.findSaleRecordByID(drugDetail.getDrugID());
                            if (searchRecord == null) {
                                SaleRecord record = new SaleRecord();
                                record.tempDrug = drugDetail;
                                record.setDrugID(drugDetail.getDrugID());
                                record.setClinicID(drugDetail.getClinicID());
                                record.setEmployeeUpdater(mApplication.getLoginEmployee().getEmployeeID());
                                record.setSaleUnitType(drugDetail.getSaleUnitType());
                                record.setIsChecked(true);
                                // A sale unit type of 1 selects the generic unit. Any other value
                                // uses the small unit. The same flag picks the price from
                                // getRealSalePriceByUnit.
                                boolean isGenericUnit = drugDetail.getSaleUnitType() == 1 ? true : false;
                                if (isGenericUnit) {
                                    record.setSaleUnit(drugDetail.getUnitGeneric());
                                } else {
                                    record.setSaleUnit(drugDetail.getUnitSmall());
                                }
                                record.setSalePrice(drugDetail.getRealSalePriceByUnit(isGenericUnit));
                                //默认为一份
                                record.setSaleQuantity(1);
                                record.setIsEdit(true);
                                saleMedicineList.add(record);
                            } else {
                                searchRecord.setSaleQuantity(searchRecord.getSaleQuantity()+1);
                            }
                            // The badge shows the new cart count, and the manual-entry field is
                            // cleared so the next typed code starts empty.
                            refreshBadge();
                            et_search_barcode.setText("");
                            break;
                        case CHECKING_INVENTORY:
                            // With zero stock the toast asks for warehousing first, and return
                            // skips the rest. Scanning still resumes from the onFinish timer.
                            if (drugDetail.getInventoryQuantity() == 0) {
                                Toast.makeText(getApplicationContext(), R.string.warehouse_drug_first, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // A drug already counted shows a confirm dialog. Its onCancel callback
                            // opens the stock detail; its onConfirm callback takes no action.
                            if (drugDetail.IsChecking) {
                                DelDrugDialogFragment.newInstance("取消", "确认", "该药品已盘点，是否重新盘点", new DelDrugDialogFragment.OnDelClickListener() {
                                    @Override
                                    public void onConfirm() {

                                    }

                                    @Override
                                    public void onCancel() {
                                        jumpToTakeStockDetail(drugDetail);
                                    }
                                }).show(getSupportFragmentManager(), "DelDrugDialogFragment");
                            } else {
                                jumpToTakeStockDetail(drugDetail);
                            }
                            break;
                        case BREAKAGE:
                            if (drugDetail.getInventoryQuantity() == 0) {
                                Toast.makeText(getApplicationContext(), R.string.warehouse_drug_first, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Breakage needs the drug's inventory records, so a second request
                            // fetches them before BreakageActivity opens with the list and the
                            // drug. This request's callbacks only hide the progress view; on a
                            // non-normal code nothing opens.
                            GetDrugInventoryList drugInventoryList = new GetDrugInventoryList(getApplicationContext());
                            drugInventoryList.getDrugInventoryList(drugDetail.getDrugID(), 0, 8, new RequestCallBack() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onFinish() {
                                    hideProgress();
                                }

                                @Override
                                public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                                    hideProgress();
                                }

                                @Override
                                public void onSuccess(ResponseData listResponse) {
                                    if (listResponse.getCode() == ResponseCode.Normal.getValue()) {
                                        ArrayList<OperateInventory> inventoryList = listResponse.getContent(new TypeToken<ArrayList<OperateInventory>>() {
                                        });
                                        Intent intent = new Intent(BarcodeScanActivity.this, BreakageActivity.class);
                                        intent.putExtra("breakage_operate_inventory_list", inventoryList);
                                        intent.putExtra("breakage_drug", drugDetail);
                                        startActivity(intent);
                                    }
                                }
                            });
                            break;
                        case PRICE_ADJUSTMENT:
                            // Opens price adjustment for the drug. The scanner stays open
                            // underneath and resumes after the onFinish timer.
                            Intent priceAdjustIntent = new Intent(BarcodeScanActivity.this, PriceAdjustmentActivity.class);
                            priceAdjustIntent.putExtra("price_adjustment_drug", drugDetail);
                            startActivity(priceAdjustIntent);
                            break;
                        case Inventory_Return:
                            // Zero stock blocks outbound with a toast that includes the drug name.
                            if (drugDetail.getInventoryQuantity() == 0) {
                                hideProgress();
                                Toast.makeText(getApplicationContext(), "【" + drugDetail.getDrugName() + "】库存不足，无法出库", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Intent stockIntent = new Intent(BarcodeScanActivity.this, ShipmentListDetailActivity.class);
                            // The drug goes into a Bundle as a Parcelable under
                            // warehousing_drug_detail for the shipment screen.
                            Bundle b = new Bundle();
                            b.putParcelable("warehousing_drug_detail", drugDetail);
                            stockIntent.putExtras(b);
                            startActivity(stockIntent);
                            break;
                        case SALE_DRUG_LIST:
                            // The dialog is reused across scans. setDrug re-points it at the new
                            // drug and a new listener. Confirming adds the chosen quantity and
                            // unit to the cart and recounts the badge.
                            if(mAddDrugDialog == null){
                                mAddDrugDialog = new AddDrugDialog(BarcodeScanActivity.this);
                            }
                            mAddDrugDialog.setDrug(drugDetail, new AddDrugDialog.OnConfirmListener() {
                                @Override
                                public void confirm(int quantity, boolean isGenericUnit) {
                                    addToShoppingCart(quantity,isGenericUnit,drugDetail);
                                    refreshBadge();
                                }
                            });
                            mAddDrugDialog.show();
                            break;
                    }
                } else if (responseData.getCode() == ResponseCode.AppCustom0.getValue()) {
                    if (mBarcodeFunctionEnum == BarcodeFunctionEnum.ADD_DRUG) {
                        // After the user taps the add button, the drug list is searched with
                        // mScanCode as it stands then. The first match is prefilled with the
                        // barcode and the displayed flag and passed as edit_drug.
                        // AddDrugNewActivity opens for request code 20 with or without a match;
                        // without one it carries only the barcode.
                        showAddDrugDialog(() -> {
                            GetDrugListBySearch getDrugListBySearch = new GetDrugListBySearch(getContext());
                            getDrugListBySearch.getDrugListBySearch(mScanCode, 0, new RequestCallBack() {
                                @Override
                                public void onStart() {
                                    showProgress();
                                }

                                @Override
                                public void onFinish() {
                                    hideProgress();
                                }

                                @Override
                                public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                                    showToast(R.string.request_error);
                                    // A failed search resumes scanning at once, because the
                                    // lookup's own timer was skipped in this mode.
                                    if (mHandler != null) {
                                        mHandler.sendEmptyMessageDelayed(R.id.restart_preview, 0);
                                    }
                                }

                                @Override
                                public void onSuccess(ResponseData listResponse) {
                                    if (listResponse.getCode() == ResponseCode.Normal.getValue()) {
                                        // This getContent overload receives the raw content with a
                                        // TypeToken, so the body parses as a list of Drug.
                                        ArrayList<Drug> list = listResponse.getContent(listResponse.getContent(), new TypeToken<ArrayList<Drug>>() {
                                        });
                                        Intent intent = new Intent(BarcodeScanActivity.this, AddDrugNewActivity.class);
                                        intent.putExtra("is_add_drug", true);
                                        intent.putExtra("add_drug_barcode", mScanCode);
                                        if (list != null && list.size() > 0) {
                                            Drug drug = list.get(0);
                                            drug.setBarcode(mScanCode);
                                            drug.setDisplayed(true);
                                            intent.putExtra("edit_drug", drug);
                                            startActivityForResult(intent, REQUEST_FROM_ADD_DRUG);
                                        } else {
                                            startActivityForResult(intent, REQUEST_FROM_ADD_DRUG);
                                        }
                                    }
                                }
                            });

                        });
                    } else if (mBarcodeFunctionEnum == BarcodeFunctionEnum.WAREHOUSING) {

                        // Same add-drug flow as ADD_DRUG, but the screen opens with request code
                        // 22.
                        showAddDrugDialog(() -> {
                            GetDrugListBySearch getDrugListBySearch = new GetDrugListBySearch(getContext());
                            getDrugListBySearch.getDrugListBySearch(mScanCode, 0, new RequestCallBack() {
                                @Override
                                public void onStart() {
                                    showProgress();
                                }

                                @Override
                                public void onFinish() {
                                    hideProgress();
                                }

                                @Override
                                public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                                    showToast(R.string.request_error);
                                    if (mHandler != null) {
                                        mHandler.sendEmptyMessageDelayed(R.id.restart_preview, 0);
                                    }
                                }

                                @Override
                                public void onSuccess(ResponseData listResponse) {
                                    if (listResponse.getCode() == ResponseCode.Normal.getValue()) {
                                        ArrayList<Drug> list = listResponse.getContent(listResponse.getContent(), new TypeToken<ArrayList<Drug>>() {
                                        });
                                        Intent intent = new Intent(BarcodeScanActivity.this, AddDrugNewActivity.class);
                                        intent.putExtra("is_add_drug", true);
                                        intent.putExtra("add_drug_barcode", mScanCode);
                                        if (list != null && list.size() > 0) {
                                            Drug drug = list.get(0);
                                            drug.setBarcode(mScanCode);
                                            drug.setDisplayed(true);
                                            intent.putExtra("edit_drug", drug);
                                        }
                                        startActivityForResult(intent, REQUEST_FROM_CHECKING_INVENTORY);
                                    }
                                }
                            });
                        });

                    } else if (mBarcodeFunctionEnum == BarcodeFunctionEnum.CHECKING_INVENTORY) {
                        // Same add-drug flow again, opening with request code 18, so a RESULT_OK
                        // return reruns the lookup in onActivityResult.
                        showAddDrugDialog(() -> {
                            GetDrugListBySearch getDrugListBySearch = new GetDrugListBySearch(getContext());
                            getDrugListBySearch.getDrugListBySearch(mScanCode, 0, new RequestCallBack() {
                                @Override
                                public void onStart() {
                                    showProgress();
                                }

                                @Override
                                public void onFinish() {
                                    hideProgress();
                                }

                                @Override
                                public void onSuccess(ResponseData resp) {
                                    if (resp.getCode() == ResponseCode.Normal.getValue()) {
                                        ArrayList<Drug> list = resp.getContent(resp.getContent(), new TypeToken<ArrayList<Drug>>() {
                                        });
                                        Intent intent = new Intent(BarcodeScanActivity.this, AddDrugNewActivity.class);
                                        intent.putExtra("is_add_drug", true);
                                        intent.putExtra("add_drug_barcode", mScanCode);
                                        if (list != null && list.size() > 0) {
                                            Drug drug = list.get(0);
                                            drug.setBarcode(mScanCode);
                                            drug.setDisplayed(true);
                                            intent.putExtra("edit_drug", drug);
                                        }
                                        startActivityForResult(intent, REQUEST_FROM_WAREHOUSING);
                                    }
                                }

                                @Override
                                public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                                    showToast(R.string.request_error);
                                    if (mHandler != null) {
                                        mHandler.sendEmptyMessageDelayed(R.id.restart_preview, 0);
                                    }
                                }
                            });
                        });
                    } else {
                        // Other modes only show a toast; scanning resumes through the onFinish
                        // timer.
                        Toast.makeText(getApplicationContext(), R.string.not_found_warehouse_drug_first, Toast.LENGTH_SHORT).show();
                    }
                }
            }

        });
    }

    /**
     * Opens the stock-count detail for the drug. The status is Done when the drug is already
     * counted and Prepare otherwise, and the storeID from the launching intent is forwarded. The
     * scanner stays underneath.
     */
    private void jumpToTakeStockDetail(Drug drugDetail) {
        Intent intent = new Intent(BarcodeScanActivity.this, TakeStockDetailActivity.class);
        intent.putExtra("drugID", drugDetail.getDrugID());
        intent.putExtra("isCheck", drugDetail.IsChecking ? CheckStatusEnum.Done : CheckStatusEnum.Prepare);
        intent.putExtra("storeID",getIntent().getStringExtra("storeID"));
        startActivity(intent);
    }

    /**
     * Shows a tips dialog whose message and button text are replaced. The add button runs r and
     * then dismisses. The cancel button dismisses and resumes scanning at once, since in the modes
     * that use it no timer restarts the preview.
     */
    private void showAddDrugDialog(Runnable r) {
        Dialog dialog = new Dialog(this, R.style.custom_dialog);
        dialog.setContentView(R.layout.dialog_wechat_bind_tips);
        TextView tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText(R.string.did_not_search_drug_by_barcode);
        TextView tv_bind = dialog.findViewById(R.id.tv_bind);
        tv_bind.setText(R.string.add_immediately);
        tv_bind.setTextColor(getResources().getColor(R.color.color_2373f1));
        tv_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (r != null) {
                    r.run();
                }
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.btn_cancle).setOnClickListener(v -> {
            dialog.dismiss();
            if (mHandler != null) {
                mHandler.sendEmptyMessageDelayed(R.id.restart_preview, 0);
            }
        });
        dialog.show();
    }

    /**
     * Adds a drug picked in the SALE_DRUG_LIST dialog to the application cart through
     * MedicalApplication.sInstance. A new record stores sale unit type 1 for the generic unit and
     * 2 otherwise, with the dialog's quantity. For example, confirming 3 in the generic unit for a
     * new drug stores type 1 and quantity 3. An existing record keeps its unit and quantity 3 is
     * ignored.
     */
    private void addToShoppingCart(int quantity, boolean isGenericUnit, Drug tempDrug){
        SaleRecord searchRecord = MedicalApplication.sInstance.findSaleRecordByID(tempDrug.getDrugID());
        if (searchRecord == null) {
            SaleRecord record = new SaleRecord();
            record.tempDrug = tempDrug;
            record.setDrugID(tempDrug.getDrugID());
            record.setClinicID(tempDrug.getClinicID());
            record.setSaleUnitType(isGenericUnit ? 1 : 2);
            record.setIsChecked(true);
            if (isGenericUnit) {
                record.setSaleUnit(tempDrug.getUnitGeneric());
            } else {
                record.setSaleUnit(tempDrug.getUnitSmall());
            }
            record.setSalePrice(tempDrug.getRealSalePriceByUnit(isGenericUnit));
            record.setSaleQuantity(quantity);
            record.setIsEdit(true);
            MedicalApplication.sInstance.getSaleMedicineList().add(record);
        } else {
            // 当选择结果已经在购物车时 则直接在原有基础上 +1
            searchRecord.setSaleQuantity(searchRecord.getSaleQuantity() + 1);
        }
        // Confirms with the drug name whether a record was created or an existing one was
        // increased.
        ToastUtil.show(getString(R.string.already_add_to_shopping_cart,tempDrug.getDrugName()));
    }

    /**
     * Delegates to the viewfinder, which is null until reopenBarcodeScan has run.
     */
    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // With RESULT_OK from codes 18 or 20, the same barcode is looked up again so a newly
            // created drug goes through the current mode's normal handling. Other codes, including
            // 22, do nothing here.
            if (requestCode == REQUEST_FROM_WAREHOUSING || requestCode == REQUEST_FROM_ADD_DRUG) {
                searchDrugByBarcode();
            }
        }
    }
}
