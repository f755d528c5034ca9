/*
 * Defines the typed binding for one reward-task list row, with four bindable inputs: an
 * Achievement, an icon Drawable, and two click listeners. Each input has an abstract setter,
 * implemented in ItemRewardTaskListBindingImpl, and a getter. The static inflate overloads load
 * the layout account_item_reward_task_list, and bind attaches to a view that already exists.
 * Overloads without a component fall back to DataBindingUtil's default component.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.library.repository.bean.Achievement;

public abstract class ItemRewardTaskListBinding extends ViewDataBinding {

  /**
   * Attached by the subclass to the view that is shown while the task is not completed.
   */
  @Bindable
  protected View.OnClickListener clickListener;
  /**
   * Attached by the subclass to the view that is shown once the task is completed.
   */
  @Bindable
  protected View.OnClickListener secondaryClickListener;
  /**
   * Supplies the info text, the description and the completed flag. Null clears both texts and
   * treats the task as not completed.
   */
  @Bindable
  protected Achievement rewardTask;
  /**
   * Set on the row's ImageView as given. Null clears the image.
   */
  @Bindable
  protected Drawable iconDrawable;

  protected ItemRewardTaskListBinding(DataBindingComponent component, View root, int localFieldCount) {
    super(component, root, localFieldCount);
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  public abstract void setSecondaryClickListener(
      @Nullable View.OnClickListener secondaryClickListener);

  @Nullable
  public View.OnClickListener getSecondaryClickListener() {
    return secondaryClickListener;
  }

  public abstract void setRewardTask(@Nullable Achievement rewardTask);

  @Nullable
  public Achievement getRewardTask() {
    return rewardTask;
  }

  public abstract void setIconDrawable(@Nullable Drawable iconDrawable);

  @Nullable
  public Drawable getIconDrawable() {
    return iconDrawable;
  }

  @NonNull
  public static ItemRewardTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRewardTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Whether the root view is added to root depends on attachToRoot.
    return DataBindingUtil
        .inflate(inflater, AccountResources.LayoutRes.account_item_reward_task_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRewardTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRewardTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller adds getRoot() where it is
    // needed.
    return DataBindingUtil
        .inflate(inflater, AccountResources.LayoutRes.account_item_reward_task_list, null, false, component);
  }

  public static ItemRewardTaskListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRewardTaskListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes the view came from account_item_reward_task_list.
    return (ItemRewardTaskListBinding) bind(component, view, AccountResources.LayoutRes.account_item_reward_task_list);
  }
}
