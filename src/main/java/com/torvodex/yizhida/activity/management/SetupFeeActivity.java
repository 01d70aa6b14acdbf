/*
 * Shows the clinic's fee templates from the server in a list, in the reverse of the order
 * received, and lets the user delete one or open it for editing. getFeeTemplateListRequest fills
 * mFees and sets a fresh FeeItemAdapter. deleteFeeTemplateRequest removes a row from that same
 * list when the server confirms the delete. The list is requested again in every onResume, so
 * changes made in FeeEditActivity appear on return, and onClick routes the other settings rows to
 * their screens.
 */
package com.torvodex.yizhida.activity.management;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.DeleteFeeTemplate;
import com.torvodex.yizhida.api.server.clinic.GetFeeTemplateList;
import com.torvodex.yizhida.bean.Fee;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.view.TitleBar;

import java.util.ArrayList;
import java.util.Collections;

import org.apache.http.Header;

public class SetupFeeActivity extends TitleBarActivity implements View.OnClickListener {

	/**
	 * Each successful list request replaces this list; the adapter reads it directly, so it must
	 * be the list the ListView is showing.
	 */
	private ArrayList<Fee> mFees = new ArrayList<>();
	private FeeItemAdapter mAdapter;

	private ListView lv_fee_item;


	@Override
	protected void onResume() {
		super.onResume();

		// This runs on every return to the screen; together with the call in initMemberData, the
		// first opening can send the request twice.
		getFeeTemplateListRequest();

	}

	@Override
	public void initTitleBar(TitleBar titleBar) {
		ImageView leftImageView = titleBar.inflateView(1, ImageView.class);
		leftImageView.setImageResource(R.drawable.back);
		titleBar.setTitle(getResources().getString(R.string.setup_charge));
		titleBar.setBackgroundColor(R.color.colorMain);

		// The ListView is looked up here rather than in findView; the request callbacks need it
		// set.
		lv_fee_item = findViewById(R.id.lv_fee_item);
	}

	@Override
	public void findView() {

	}

	@Override
	public void initMemberData() {
		getFeeTemplateListRequest();
	}

	@Override
	public void initView() {

	}

	@Override
	public void onRightClick(View view) {
		super.onRightClick(view);
	}

	/**
	 * request to get all the Fees
	 */
	private void getFeeTemplateListRequest(){
		GetFeeTemplateList request = new GetFeeTemplateList(this.getApplicationContext());
		request.getFeeTemplateList(new RequestCallBack() {
			@Override
			public void onStart() {
				showProgress();
			}

			@Override
			public void onFinish() {
				hideProgress();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				hideProgress();
			}

			@Override
			public void onSuccess(ResponseData data) {
				// Empty content leaves the previous list and adapter in place, so an empty reply
				// does not clear the screen.
				if(!StringUtils.isEmpty(data.getContent())) {
					mFees = data.getContent(new TypeToken<ArrayList<Fee>>() {
					});
					// A reply [A, B, C] is shown as C, B, A.
					Collections.reverse(mFees);
					mAdapter = new FeeItemAdapter();
					lv_fee_item.setAdapter(mAdapter);
				}

			}
		});
	}

	/**
	 * request to delete a specific fee item by its id
	 * @param ftId
	 */
	private void deleteFeeTemplateRequest(final int index, int ftId){
		DeleteFeeTemplate request = new DeleteFeeTemplate(this.getApplicationContext());
		request.deleteFeeTemplate(ftId,new RequestCallBack() {
			@Override
			public void onStart() {
				showProgress();
			}

			@Override
			public void onFinish() {
				hideProgress();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				hideProgress();
			}

			@Override
			public void onSuccess(ResponseData data) {
				// Only a Normal response code removes the row; any other code keeps it and shows
				// the server's message.
				if(data.getCode() == ResponseCode.Normal.getValue()){
					// index is the row position captured when the row was bound;
					// notifyDataSetChanged then rebinds the rows so the later ones get their new
					// positions.
					mFees.remove(index);
					mAdapter.notifyDataSetChanged();
				}else {
					Toast.makeText(getApplicationContext(), data.getMessage(), Toast.LENGTH_SHORT).show();
				}

			}
		});
	}

	class FeeItemAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return mFees.size();
		}

		@Override
		public Object getItem(int i) {
			return null;
		}

		@Override
		public long getItemId(int i) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup viewGroup) {
			ViewHolder holder;
			// A recycled row reuses its holder from the tag; only a new row is inflated and has
			// its views looked up.
			if(convertView == null){
				holder = new ViewHolder();
				convertView = getLayoutInflater().inflate(R.layout.item_fee_item, null);
				holder.iv_delete = convertView.findViewById(R.id.iv_delete);
				holder.tv_item_name = convertView.findViewById(R.id.tv_item_name);
				holder.tv_default_fee = convertView.findViewById(R.id.tv_default_fee);
				holder.tv_fee = convertView.findViewById(R.id.tv_fee);
				convertView.setTag(holder);
			}else {
				holder = (ViewHolder) convertView.getTag();
			}

			final Fee feeItem = mFees.get(position);

			holder.tv_item_name.setText(feeItem.getFeeName());
			// totalFee is divided by 100 before formatting, so 1250 shows as 12.5 in the yuan
			// string.
			holder.tv_fee.setText(getString(R.string.with_yuan_unit, feeItem.getTotalFee() / 100f));
			if(feeItem.isRequired()){
				holder.tv_default_fee.setVisibility(View.VISIBLE);
			}else {
				holder.tv_default_fee.setVisibility(View.INVISIBLE);
			}
			// Listeners are set on every bind because a recycled row would otherwise keep the
			// previous row's position and fee.
			holder.iv_delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					new AlertDialog.Builder(SetupFeeActivity.this)
							.setMessage(R.string.confirm_to_delete)
							.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialogInterface, int i) {
									// The delete request is sent only after the confirm button;
									// cancel just closes the dialog.
									deleteFeeTemplateRequest(position,feeItem.getFTID());
								}
							})
							.setNegativeButton(R.string.cancel, null)
							.create()
							.show();

				}
			});

			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(SetupFeeActivity.this,FeeEditActivity.class);
					// The Fee travels as the "fee_item" extra so FeeEditActivity opens on this
					// template; the add row in onClick sends no extra.
					intent.putExtra("fee_item",feeItem);
					startActivity(intent);
				}
			});

			return convertView;
		}
		class ViewHolder{
			TextView tv_item_name,tv_default_fee,tv_fee;
			ImageView iv_delete;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.rlt_add_fee_item:
				startActivity(new Intent(this,FeeEditActivity.class));
				break;
			case R.id.rlt_show_charge:
				startActivity(new Intent(this,DefaultChargeOrShowChargeOrPrintShowActivity.class));
				break;
			case R.id.rlt_default_charge:
				// The default-charge and print-show rows open the same screen and are told apart
				// by a true "is_default_show" or "is_print_show" extra; the show-charge row sends
				// neither.
				Intent intent = new Intent(this,DefaultChargeOrShowChargeOrPrintShowActivity.class);
				intent.putExtra("is_default_show",true);
				startActivity(intent);
				break;
			case R.id.rlt_print_setting:
				startActivity(new Intent(this,PrintSettingActivity.class));
				break;
			case R.id.rlt_print_show:
				// This reuses the intent variable declared in the earlier case, since all cases
				// share one switch scope.
				intent = new Intent(this,DefaultChargeOrShowChargeOrPrintShowActivity.class);
				intent.putExtra("is_print_show",true);
				startActivity(intent);
				break;
		}
	}

	@Override
	public int getContentLayout() {
		return R.layout.activity_setup_fee;
	}

	@Override
	public void setListener() {

	}
}
