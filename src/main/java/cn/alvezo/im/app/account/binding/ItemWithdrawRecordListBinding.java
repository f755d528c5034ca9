/*
 * Defines the typed binding for one withdraw-record list row: a bindable AuditRecord with an
 * abstract setter and a getter, plus two TextViews exposed as public final fields so callers can
 * reach them directly. The static inflate overloads load account_item_withdraw_record_list, and
 * bind attaches to a view that already exists. Overloads without a component pass
 * DataBindingUtil's default component.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.library.repository.bean.AuditRecord;

public abstract class ItemWithdrawRecordListBinding extends ViewDataBinding {

  /**
   * Assigned once through the constructor, so callers can change this view, for example its style,
   * without going through the record.
   */
  @NonNull
  public final TextView amountView;
  @NonNull
  public final TextView statusView;
  /**
   * Holds the record for the row. The subclass's setter decides how it reaches the views.
   */
  @Bindable
  protected AuditRecord withdrawRecord;

  /**
   * The subclass passes in the two TextViews it found in the layout. They are stored here so they
   * are public on the base type.
   */
  protected ItemWithdrawRecordListBinding(DataBindingComponent component, View root, int localFieldCount,
      TextView amountView, TextView statusView) {
    super(component, root, localFieldCount);
    this.amountView = amountView;
    this.statusView = statusView;
  }

  public abstract void setWithdrawRecord(@Nullable AuditRecord withdrawRecord);

  @Nullable
  public AuditRecord getWithdrawRecord() {
    return withdrawRecord;
  }

  @NonNull
  public static ItemWithdrawRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWithdrawRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Attaching to root happens only when attachToRoot is true.
    return DataBindingUtil
        .inflate(inflater, AccountResources.LayoutRes.account_item_withdraw_record_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWithdrawRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWithdrawRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller must add the
    // root view.
    return DataBindingUtil
        .inflate(inflater, AccountResources.LayoutRes.account_item_withdraw_record_list, null, false, component);
  }

  public static ItemWithdrawRecordListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemWithdrawRecordListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast holds only for a view that was inflated from account_item_withdraw_record_list.
    return (ItemWithdrawRecordListBinding) bind(component, view, AccountResources.LayoutRes.account_item_withdraw_record_list);
  }
}
