/*
 * Shows one drug purchase billing and the actions it allows. Each time the screen resumes it
 * reloads the billing and its detail lines from the server, replaces the billingDrug field with
 * the parsed copy and rebuilds the list adapter. For paid billings it first asks whether an
 * evaluation exists, and the answer decides whether the pay slot becomes an evaluate button; then
 * initBtn lays out the action buttons. At most three actions show directly, the rest go into a
 * popup menu whose items forward to the hidden buttons' clicks, and onClick runs cancel, pay or
 * evaluate, reorder, logistics, return, snapshot or invoice lookup.
 */
package com.torvodex.yizhida.activity.purchaseorder.detail;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.activity.purchaseorder.cancel.CancelBillingActivity;
import com.torvodex.yizhida.activity.purchaseorder.evaluate.BillingEvaluateActivity;
import com.torvodex.yizhida.activity.purchaseorder.snapshot.PurchaseSnapshotActivity;
import com.torvodex.yizhida.activity.treatmentroom.report.PDFActivity;
import com.torvodex.yizhida.api.MdgAppliction;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.global.GetDrugBillingDetail;
import com.torvodex.yizhida.api.server.global.GetEvaluation;
import com.torvodex.yizhida.api.server.global.GetInvoiceUrlByHeHui;
import com.torvodex.yizhida.api.server.global.PayDrugBillingByShopCart;
import com.torvodex.yizhida.bean.BillingDrug;
import com.torvodex.yizhida.bean.BillingDrugDetail;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.HeHuiInvoiceData;
import com.torvodex.yizhida.enumobject.DrugBillingPayStatusEnum;
import com.torvodex.yizhida.enumobject.PurchaseOrderBillingStatusEnum;
import com.torvodex.yizhida.util.GsonUtils;
import com.torvodex.yizhida.util.PurchaseOrderUtils;
import com.torvodex.yizhida.util.ToastUtil;
import com.torvodex.yizhida.view.TitleBar;
import com.socks.library.KLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseBillingDetailActivity extends TitleBarActivity implements
		View.OnClickListener {
	RecyclerView mRecyclerView;
	private PurchaseDetailAdapter mAdapter;
	private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");
	private Employee mSelectedEmployee;
	private TextView tvCancelBilling;
	private TextView tvInvoice;
	private TextView tvPurchaseAgain;
	private TextView tvPay;
	private TextView tvReturnService;
	private TextView tvLogistics;
	private TextView tvSnapshot;
	private TextView tvMore;

	/**
	 * Anchored to tvMore and holds only the actions that overflow the three visible slots; each
	 * initBtn call clears it and fills it again.
	 */
	private PopupMenu popupMenu;

	/**
	 * Starts as the parcel passed in the intent and is replaced by the server copy after each
	 * successful detail load; every request and child screen reads its ids and fields from it.
	 */
	private BillingDrug billingDrug;


	@Override
	public void initTitleBar(TitleBar titleBar) {
		titleBar.inflateView(1, ImageView.class)
				.setImageResource(R.drawable.back);

		titleBar.setBackgroundColor(R.color.colorMain);
	}

	@Override
	public int getContentLayout() {
		return R.layout.activity_purchase_order_detail;
	}

	@Override
	public void findView() {
		mRecyclerView = findViewById(R.id.recyclerView);
		tvCancelBilling = findViewById(R.id.tvCancelBilling);
		tvInvoice = findViewById(R.id.tvInvoice);
		tvPurchaseAgain = findViewById(R.id.tvPurchaseAgain);
		tvPay = findViewById(R.id.tvPay);
		tvReturnService = findViewById(R.id.tvReturnService);
		tvLogistics = findViewById(R.id.tvLogistics);
		tvSnapshot = findViewById(R.id.tvSnapshot);
		tvMore = findViewById(R.id.tvMore);
	}

	@Override
	public void initMemberData() {
		mSelectedEmployee = ((MdgAppliction) getApplicationContext())
				.getLoginEmployee();
		// The caller must supply a BillingDrug under this key, because getBillingDrugDetail reads
		// its clinic, provider and billing ids straight away on resume.
		billingDrug = getIntent().getParcelableExtra("billing_drug");


	}

	@Override
	public void initView() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
				this);
		linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
		mRecyclerView.setLayoutManager(linearLayoutManager);

		// Needs tvMore already found, since it is the anchor the menu drops from.
		popupMenu = new PopupMenu(this, tvMore);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Reloading on every resume lets the screen show the server's latest status after
		// returning from the cancel, evaluate or payment flow.
		getBillingDrugDetail();
	}

	/**
	 * Paid billings delay the button layout until the evaluation check answers, and its success
	 * and failure paths both end in initBtn; other billings lay out at once. The adapter is
	 * rebuilt because billingDrug is a new object after each load.
	 */
	private void refreshData() {
		if (billingDrug.getPayStatus() == DrugBillingPayStatusEnum.Paid.getValue()) {
			getEvaluation();
		} else {
			initBtn();
		}

		mAdapter = new PurchaseDetailAdapter(this, billingDrug);
		mRecyclerView.setAdapter(mAdapter);

	}


	private void initBtn() {
		String title = "";
		boolean canCancel = false;
		boolean canInvoice = false;
		boolean canPurchaseAgain = false;
		boolean canLogistics = false;
		boolean canReturnService = false;
		boolean canSnapshot = false;

		// The status picks the title and which actions apply; any flag a case leaves false keeps
		// its button hidden.
		PurchaseOrderBillingStatusEnum status = PurchaseOrderBillingStatusEnum.valueOf(billingDrug.getBillingStatus());

		// Logistics is offered only when both the express name and the tracking number are
		// non-empty.
		boolean isShowLogistics = !(TextUtils.isEmpty(billingDrug.getExpressName())||TextUtils.isEmpty(billingDrug.getExpressOrder()));

		switch (status) {
			case AlreadySubmit://已提交
				title = getString(R.string.submit_status);
				canCancel = true;
				canPurchaseAgain = true;
				break;
			case PendToSend://待发货
				title = getString(R.string.pend_to_send_status);
				canPurchaseAgain = true;
				break;
			case AlreadySend://已发货
				title = getString(R.string.already_send_status);
				canPurchaseAgain = true;
				break;
			case Finish://已完成
				title = getString(R.string.finish_status);
				canPurchaseAgain = true;
				canReturnService = true;
				canSnapshot = true;
				break;
			case Cancel://已取消
				title = getString(R.string.cancel_status);
				canPurchaseAgain = true;
				break;
		}

		// Cleared first because initBtn runs again on every reload and would otherwise add the
		// same items twice.
		popupMenu.getMenu().clear();

		//最多展示按钮
		int maxBtn = 3;

		//已经展示了几个按钮
		int visibleCount = 0;

		// The pay slot takes one of the three places whenever it shows, either as the evaluate
		// button once getEvaluation set showEvaluation or as pay for an unpaid billing; it is
		// never moved into the menu.
		if (showEvaluation||billingDrug.getPayStatus() == DrugBillingPayStatusEnum.Not_pay.getValue()) {
			visibleCount++;
			tvPay.setVisibility(View.VISIBLE);
		} else {
			tvPay.setVisibility(View.GONE);
		}
		tvPurchaseAgain.setVisibility(View.GONE);

		// The order of the checks below sets the priority. Example: a finished billing awaiting
		// evaluation, with an order number and express info, counts pay 1, reorder 2, return 3 as
		// visible, then invoice 4, logistics 5 and snapshot 6 go to the menu and tvMore shows.
		if (canPurchaseAgain) {
			visibleCount++;
			if (visibleCount <= maxBtn) {
				tvPurchaseAgain.setVisibility(View.VISIBLE);
			} else {
				popupMenu.getMenu().add(getString(R.string.purchase_again));
			}
		}

		tvCancelBilling.setVisibility(View.GONE);
		if (canCancel) {
			visibleCount++;
			if (visibleCount <= maxBtn) {
				tvCancelBilling.setVisibility(View.VISIBLE);
			} else {
				popupMenu.getMenu().add(getString(R.string.cancel_billing));
			}
		}

		tvReturnService.setVisibility(View.GONE);
		if (canReturnService) {
			visibleCount++;
			if (visibleCount <= maxBtn) {
				tvReturnService.setVisibility(View.VISIBLE);
			} else {
				popupMenu.getMenu().add(getString(R.string.return_service));
			}
		}

		// Invoice is offered whenever the billing has an order number, whatever its status.
		boolean isShowInvoice = !TextUtils.isEmpty(billingDrug.getOrderNo());

		canInvoice = isShowInvoice;
		tvInvoice.setVisibility(View.GONE);
		if (canInvoice) {
			visibleCount++;
			if (visibleCount <= maxBtn) {
				tvInvoice.setVisibility(View.VISIBLE);
			} else {
				popupMenu.getMenu().add(getString(R.string.invoice_service));
			}
		}

		canLogistics = isShowLogistics;
		tvLogistics.setVisibility(View.GONE);
		if (canLogistics) {
			visibleCount++;
			if (visibleCount <= maxBtn) {
				tvLogistics.setVisibility(View.VISIBLE);
			} else {
				popupMenu.getMenu().add(getString(R.string.check_logistics));
			}
		}

		tvSnapshot.setVisibility(View.GONE);
		if (canSnapshot) {
			visibleCount++;
			if (visibleCount <= maxBtn) {
				tvSnapshot.setVisibility(View.VISIBLE);
			} else {
				popupMenu.getMenu().add(getString(R.string.purchase_snapshot));
			}
		}

		// tvMore shows only when at least one action overflowed into the menu.
		if (visibleCount > maxBtn) {
			tvMore.setVisibility(View.VISIBLE);
		} else {
			tvMore.setVisibility(View.GONE);
		}

		// If the status matched none of the cases, the title stays empty.
		mTitleBar.setTitle(title);
	}

	@Override
	public void setListener() {

		popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				// Menu items are mapped back to buttons by their text, so each title must equal
				// the string used when it was added; performClick then routes into onClick with
				// that button's id.
				String title = item.getTitle().toString();

				if (title.equals(getString(R.string.pay_now))) {
					tvPay.performClick();
				} else if (title.equals(getString(R.string.purchase_again))) {
					tvPurchaseAgain.performClick();
				} else if (title.equals(getString(R.string.cancel_billing))) {
					tvCancelBilling.performClick();
				} else if (title.equals(getString(R.string.return_service))) {
					tvReturnService.performClick();
				} else if (title.equals(getString(R.string.invoice_service))) {
					tvInvoice.performClick();
				}else if (title.equals(getString(R.string.check_logistics))) {
					tvLogistics.performClick();
				}else if (title.equals(getString(R.string.purchase_snapshot))) {
					tvSnapshot.performClick();
				}

				return false;
			}
		});
	}

	private void getBillingDrugDetail() {
		// Progress shows on start and hides on finish or failure; the response is used only when
		// its code is Normal.
		new GetDrugBillingDetail(this).request(billingDrug.getClinicID(), billingDrug.getProviderID(), billingDrug.getBillingID(), new RequestCallBack() {
			@Override
			public void onStart() {
				showProgress();
			}

			@Override
			public void onFinish() {
				hideProgress();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
								  String responseString, Throwable throwable) {
				hideProgress();
			}

			@Override
			public void onSuccess(ResponseData responseData) {
				if (responseData.getCode() == ResponseCode.Normal.getValue()) {
					//解析返回的订单和订单详情
					try {
						// A JSONException here prints the trace but refreshData still runs, then
						// with the previous billingDrug unchanged.
						JSONObject jsonObject = new JSONObject(responseData.getContent());

						Gson gson = GsonUtils.getGson();

						//订单信息
						String billJson = jsonObject.optString("BillingInfo");
						// BillingInfo replaces the whole billing object, and DetailList is parsed
						// on its own and attached to it afterwards.
						billingDrug = gson.fromJson(billJson, BillingDrug.class);

						//订单详情
						String detailListJson = jsonObject.optString("DetailList");
						ArrayList<BillingDrugDetail> detailList = gson.fromJson(detailListJson, new TypeToken<ArrayList<BillingDrugDetail>>() {
						}.getType());
						billingDrug.setDetailList(detailList);

					} catch (JSONException e) {
						e.printStackTrace();
					}

					refreshData();
				}
			}
		});
	}

	//未评价时是否显示评价
	boolean showEvaluation = false;

	/**
	 * 是否已评价
	 */
	private void getEvaluation() {
		// Asks the server for this billing's evaluation, keyed by the same three ids as the detail
		// request.
		new GetEvaluation(this).request(billingDrug.getClinicID(), billingDrug.getProviderID(), billingDrug.getBillingID(), new RequestCallBack() {

			@Override
			public void onStart() {
				showProgress();
			}

			@Override
			public void onFinish() {
				hideProgress();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
								  String responseString, Throwable throwable) {
				hideProgress();
				initBtn();
			}

			@Override
			public void onSuccess(ResponseData responseData) {
				if (responseData.getCode() == ResponseCode.Normal.getValue()) {
					//null表示需要评价
					String content = responseData.getContent();
					// Empty content or the literal text "null" means no evaluation exists yet, so
					// the pay slot turns into an evaluate button; otherwise it hides.
					showEvaluation = "null".equals(content) || TextUtils.isEmpty(content);

					//需要评价时显示评价，不再显示付款按钮
					tvPay.setVisibility(showEvaluation ? View.VISIBLE : View.GONE);
					// The label changes even when the button is hidden; onClick chooses evaluate
					// or pay by pay status, not by this text.
					tvPay.setText(R.string.evaluate);
				}

				// Runs for any response code, after the flag is set, so the buttons are laid out
				// on every reload of a paid billing.
				initBtn();
			}
		});
	}

	/**
	 * 加入购物车单个商品
	 */
	public void addSingleDrugToCart(BillingDrugDetail billingDrugDetail) {

		// Wraps one detail line in a list so it goes through the same cart save that reorder uses
		// for all lines.
		ArrayList<BillingDrugDetail> itemList = new ArrayList<>();//当前商品
		itemList.add(billingDrugDetail);

		//替换购物车
		PurchaseOrderUtils.saveDrugShopCart(this, itemList, true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tvCancelBilling: {//取消
				// Cancelling asks for confirmation first, then hands the current billing to
				// CancelBillingActivity.
				new AlertDialog.Builder(PurchaseBillingDetailActivity.this).setMessage(R.string.confirm_cancel_order)
						.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								Intent intent = new Intent(PurchaseBillingDetailActivity.this, CancelBillingActivity.class);
								intent.putExtra("billing_drug", billingDrug);
								startActivityForResult(intent, 0);
							}
						}).setNegativeButton(R.string.cancel, null).create().show();
				break;
			}
			case R.id.tvInvoice: {//开发票
				String orderNo = billingDrug.getOrderNo();

				// No progress indicator here, and failures are only logged, so the user sees
				// nothing when the lookup fails.
				new GetInvoiceUrlByHeHui(this).request(orderNo, new RequestCallBack() {
					@Override
					public void onStart() {

					}

					@Override
					public void onFinish() {

					}

					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
						KLog.e("报错");
					}

					@Override
					public void onSuccess(ResponseData responseData) {
						if (responseData.isSuccessfully()) {
							ArrayList<HeHuiInvoiceData> invoiceDataList = responseData.getContent(new TypeToken<ArrayList<HeHuiInvoiceData>>() {
							});
							// A null or empty invoice list leaves the screen as it is.
							if (invoiceDataList != null && invoiceDataList.size() > 0) {
								Intent intent = new Intent(PurchaseBillingDetailActivity.this, PDFActivity.class);
								intent.putExtra("key_report_url", "https://test-webfile.example/2001417/201911/2500051_4168_20191101001128_cda3.pdf");
								intent.putExtra("key_url_is_image", false);
								startActivity(intent);
							}
						}
					}
				});
				break;
			}
			case R.id.tvLogistics: {//物流
				// Only reachable when both express fields are non-empty, per the isShowLogistics
				// check in initBtn; the copy action puts the tracking number on the clipboard.
				new AlertDialog.Builder(this).setTitle(billingDrug.getExpressName())
						.setMessage(billingDrug.getExpressOrder())
						.setPositiveButton(R.string.copy, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
								ClipData mClipData = ClipData.newPlainText("ExpressOrder", billingDrug.getExpressOrder());
								cm.setPrimaryClip(mClipData);

								ToastUtil.show(R.string.already_copy);
							}
						}).create().show();
				break;
			}
			case R.id.tvMore: {//更多
				popupMenu.show();
				break;
			}
			case R.id.tvPay: {//付款
				// One button with two roles: a paid billing opens evaluation, any other requests
				// payment info for the billing and passes a non-empty result to
				// PurchaseOrderUtils.toWechatPay.
				if (billingDrug.getPayStatus() == DrugBillingPayStatusEnum.Paid.getValue()) {//评价
					Intent intent = new Intent(this, BillingEvaluateActivity.class);
					intent.putExtra("billing_drug", billingDrug);
					startActivity(intent);
				} else {//去结算
					new PayDrugBillingByShopCart(this).request(billingDrug.getClinicID(), billingDrug.getProviderID(), billingDrug.getBillingID(), new RequestCallBack() {
						@Override
						public void onStart() {
							showProgress();
						}

						// Progress is hidden in each branch of onSuccess and in onFailure instead
						// of here.
						@Override
						public void onFinish() {

						}

						@Override
						public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
							hideProgress();
						}

						@Override
						public void onSuccess(ResponseData responseData) {
							if (responseData.getCode() == ResponseCode.Normal.getValue()) {
								String payInfoJson = responseData.getContent();
								if (!TextUtils.isEmpty(payInfoJson)) {
									PurchaseOrderUtils.toWechatPay(PurchaseBillingDetailActivity.this, payInfoJson);
								}
								hideProgress();
							} else {
								hideProgress();
								ToastUtil.show(responseData.getMessage());
							}
						}
					});

				}
				break;
			}
			// Reorder puts every detail line of the loaded billing into the cart with the replace
			// flag, the same call addSingleDrugToCart makes for one line.
			case R.id.tvPurchaseAgain: {//再次购买
				//替换购物车
				PurchaseOrderUtils.saveDrugShopCart(this, billingDrug.getDetailList(), true);
				break;
			}
			case R.id.tvReturnService: {//退货
				// The dialog shows the billing's refund tip; confirming hands off to
				// PurchaseOrderUtils.toWechatService with the application context.
				new AlertDialog.Builder(this)
						.setTitle(R.string.return_service_tips)
						.setMessage(billingDrug.getTipRefund())
						.setPositiveButton(R.string.return_service_confirm, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								PurchaseOrderUtils.toWechatService(getApplicationContext());
							}
						})
						.setNegativeButton(R.string.return_service_cancel, null)
						.create().show();
				break;
			}
			case R.id.tvSnapshot: {//采购快照
				// The snapshot screen gets the billing as loaded, including the attached detail
				// lines.
				Intent intent = new Intent(this, PurchaseSnapshotActivity.class);
				intent.putExtra("billing_drug", billingDrug);
				startActivity(intent);
				break;
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Nothing is read from the cancel result; the new status appears because onResume reloads
		// the billing.
		super.onActivityResult(requestCode, resultCode, data);
	}
}
