/*
 * Lists providers as editable text rows, followed by one extra row that appends a new, empty
 * provider when tapped. Each edit row writes typed text straight into its Provider through a
 * TextWatcher kept in the EditText's tag, so the watcher can be found and removed before rebinding
 * or when focus is lost. Only providers with ID 0 can be edited or deleted. Deletion asks for
 * confirmation and then hands the row's current position to the activity's removeProvider.
 */
package com.torvodex.yizhida.activity.warehousing;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.bean.Provider;
import com.socks.library.KLog;

import java.util.ArrayList;

public class ProviderAdapter extends RecyclerView.Adapter<ProviderAdapter.BaseHolder> {

  private final int TYPE_EDIT = 1;
  private final int TYPE_ADD = 2;

  private AddProviderActivity mActivity;
  private ArrayList<Provider> mProviderList;

  public ProviderAdapter(AddProviderActivity mActivity, ArrayList<Provider> providers) {
    this.mActivity = mActivity;
    this.mProviderList = providers;
  }

  @Override
  public int getItemViewType(int position) {
    // The slot one past the last provider is the add row: with 3 providers, positions 0 to 2 are
    // edit rows and position 3 is the add row.
    if (position == mProviderList.size()) {
      return TYPE_ADD;
    }
    return TYPE_EDIT;
  }

  @NonNull
  @Override
  public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    if (viewType == TYPE_EDIT) {
      View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_diagnosis, parent, false);
      return new EditHolder(itemView);
    } else {
      View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_provider, parent, false);
      return new AddHolder(itemView);
    }
  }

  @Override
  public void onViewAttachedToWindow(@NonNull BaseHolder holder) {
    super.onViewAttachedToWindow(holder);
  }

  @Override
  public void onViewDetachedFromWindow(@NonNull BaseHolder holder) {
    super.onViewDetachedFromWindow(holder);
  }

  @Override
  public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
    if (position == mProviderList.size()) {
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Provider provider = new Provider();
          // Inserting at the add row's old index pushes the add row down; with 3 providers, the
          // new one lands at 3 and the add row moves to 4.
          mProviderList.add(provider);
          notifyItemInserted(mProviderList.size() - 1);   // 增加一个数
        }
      });
    } else {
      EditHolder editHolder = (EditHolder) holder;
      Provider provider = mProviderList.get(position);
      // 只有新增(未保存)的供应商可以编辑和删除
      boolean isEdit =(provider.getProviderID() == 0);
      // ID 0 marks an unsaved provider. Any other ID hides the delete icon while keeping its
      // space, and disables both the icon and the text field.
      editHolder.iv_delete.setVisibility((isEdit ? View.VISIBLE : View.INVISIBLE));
      editHolder.iv_delete.setEnabled(isEdit);
      editHolder.et_diagnosis.setEnabled(isEdit);

      // 如果不移除监听器，就会导致EditText被冲洗赋值触发监听事件。
      removeTextWatcher(editHolder.et_diagnosis);

      // Clearing first stops a recycled row from showing the previous provider's name when this
      // one has none; the watcher is already detached, so no provider is changed.
      editHolder.et_diagnosis.setText("");
      if (!TextUtils.isEmpty(provider.getProviderName())) {
        editHolder.et_diagnosis.setText(provider.getProviderName());
      } else if ((position == mProviderList.size() - 1)) {

        // 最后一项为空时获取焦点并弹出键盘
        editHolder.et_diagnosis.requestFocus();
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
      }

      // 用来添加列表中EditText的监听，和获取输入数据
      TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
          KLog.e("位置为 : " + editHolder.getAdapterPosition() + "的providerName数据改变了 : " + s.toString());
          // Writes into the provider captured at bind time, which is why the watcher must be
          // detached before the holder is bound to another provider.
          provider.setProviderName(s.toString());
        }
      };

      editHolder.et_diagnosis.addTextChangedListener(textWatcher);
      editHolder.et_diagnosis.setTag(textWatcher);
      KLog.e("位置为 : " + editHolder.getAdapterPosition() + "重新设置");

      // 如果输入框失去焦点, 就直接移除监听器
      editHolder.et_diagnosis.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
          if (!hasFocus) {
            // 失去焦点时回调
            removeTextWatcher(editHolder.et_diagnosis);
          } else if (editHolder.et_diagnosis.getTag() == null) {
            // Re-attaches the same watcher only when the tag shows that none is attached, so one
            // edit is never applied twice.
            editHolder.et_diagnosis.addTextChangedListener(textWatcher);
            editHolder.et_diagnosis.setTag(textWatcher);
          }
        }
      });

      editHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // 添加删除确认弹窗
          new AlertDialog.Builder(mActivity).setMessage(R.string.confirm_to_delete).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              // The position is read when the user confirms, so rows added or removed after
              // binding do not change which provider is removed.
              int sPosition = editHolder.getAdapterPosition();
              mActivity.removeProvider(sPosition);
            }
          }).setNegativeButton(R.string.cancel, null).create().show();
        }
      });
    }
  }

  class BaseHolder extends RecyclerView.ViewHolder {

    public BaseHolder(@NonNull View itemView) {
      super(itemView);
    }
  }

  class AddHolder extends BaseHolder {

    public AddHolder(@NonNull View itemView) {
      super(itemView);
    }
  }

  class EditHolder extends BaseHolder {

    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.et_diagnosis)
    EditText et_diagnosis;

    public EditHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  // 移除
  private void removeTextWatcher(EditText editText) {
    Object tag = editText.getTag();
    // Checking the tag's type leaves any tag that is not a watcher in place.
    if (tag != null && tag instanceof TextWatcher) {
      editText.removeTextChangedListener((TextWatcher) tag);
      // 防止重复移除
      editText.setTag(null);
    }
  }

  @Override
  public int getItemCount() {
    // The extra one is the add row, so an empty list still shows a single add row.
    return mProviderList.size() + 1;
  }
}
