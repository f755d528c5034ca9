/*
 * Abstract binding for the home screen layout app_activity_home. It exposes the paging container
 * and declares twelve bindable variables for the five bottom tabs: one click listener per tab, the
 * selected index, whether the tab bar is hidden, two badge text and visibility pairs, and the eden
 * tip flag. Each getter returns its protected field, and each setter is left abstract so the
 * concrete binding can store the value, mark it dirty and schedule a rebind. The static inflate
 * and bind overloads fall back to the default DataBindingComponent.
 */
package cn.alvezo.im.app.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import cn.alvezo.im.app.R;
import cn.alvezo.library.widget.UnScrollViewPager;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  /**
   * Paging container of the home screen, set once by the constructor.
   */
  @NonNull
  public final UnScrollViewPager viewPager;

  /**
   * Handed to the chat tab's setClickListener on rebind; the other four listeners below go to
   * their own tabs the same way.
   */
  @Bindable
  protected View.OnClickListener chatClick;

  @Bindable
  protected View.OnClickListener dynamicClick;

  @Bindable
  protected View.OnClickListener edenClick;

  @Bindable
  protected View.OnClickListener messageClick;

  @Bindable
  protected View.OnClickListener mineClick;

  /**
   * Picks the selected tab. Only the values 0 through 4 select anything.
   */
  @Bindable
  protected int currentIndex;

  /**
   * True makes the tab row and its divider GONE; false makes them VISIBLE.
   */
  @Bindable
  protected boolean hideTabs;

  /**
   * Badge text on the dynamic tab. dynamicBadgeVisible decides whether that badge is shown.
   */
  @Bindable
  protected String dynamicText;

  /**
   * Applied to the badge's visibility separately from dynamicText, so the text can be set while
   * the badge stays hidden.
   */
  @Bindable
  protected boolean dynamicBadgeVisible;

  /**
   * Badge text on the message tab. messageBadgeVisible decides whether it is shown.
   */
  @Bindable
  protected String messageText;

  /**
   * Works like dynamicBadgeVisible, but for the message tab's badge.
   */
  @Bindable
  protected boolean messageBadgeVisible;

  /**
   * Shows or hides the eden tab's tip dot.
   */
  @Bindable
  protected boolean edenTipVisible;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the concrete binding
   * passes 0.
   */
  protected ActivityHomeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, UnScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  /**
   * Setters are abstract because assigning the field alone would not mark anything dirty or
   * request a rebind.
   */
  public abstract void setChatClick(@Nullable OnClickListener chatClick);

  @Nullable
  public OnClickListener getChatClick() {
    return chatClick;
  }

  public abstract void setDynamicClick(@Nullable OnClickListener dynamicClick);

  @Nullable
  public OnClickListener getDynamicClick() {
    return dynamicClick;
  }

  public abstract void setEdenClick(@Nullable OnClickListener edenClick);

  @Nullable
  public OnClickListener getEdenClick() {
    return edenClick;
  }

  public abstract void setMessageClick(@Nullable OnClickListener messageClick);

  @Nullable
  public OnClickListener getMessageClick() {
    return messageClick;
  }

  public abstract void setMineClick(@Nullable OnClickListener mineClick);

  @Nullable
  public OnClickListener getMineClick() {
    return mineClick;
  }

  public abstract void setCurrentIndex(int currentIndex);

  /**
   * Returns the stored value as it was set, including values outside the selectable range.
   */
  public int getCurrentIndex() {
    return currentIndex;
  }

  public abstract void setHideTabs(boolean hideTabs);

  public boolean isHideTabs() {
    return hideTabs;
  }

  public abstract void setDynamicText(@Nullable String dynamicText);

  @Nullable
  public String getDynamicText() {
    return dynamicText;
  }

  public abstract void setDynamicBadgeVisible(boolean dynamicBadgeVisible);

  public boolean isDynamicBadgeVisible() {
    return dynamicBadgeVisible;
  }

  public abstract void setMessageText(@Nullable String messageText);

  @Nullable
  public String getMessageText() {
    return messageText;
  }

  public abstract void setMessageBadgeVisible(boolean messageBadgeVisible);

  public boolean isMessageBadgeVisible() {
    return messageBadgeVisible;
  }

  public abstract void setEdenTipVisible(boolean edenTipVisible);

  public boolean isEdenTipVisible() {
    return edenTipVisible;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Inflates the layout and returns its binding; with attachToRoot false, root only provides
    // layout parameters.
    return (ActivityHomeBinding)DataBindingUtil.inflate(inflater, R.layout.app_activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent and no attach, the caller must add getRoot() to a view hierarchy.
    return (ActivityHomeBinding)DataBindingUtil.inflate(inflater, R.layout.app_activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Reuses the tags on a view already inflated from app_activity_home instead of inflating
    // again.
    return (ActivityHomeBinding)bind(component, view, R.layout.app_activity_home);
  }
}
