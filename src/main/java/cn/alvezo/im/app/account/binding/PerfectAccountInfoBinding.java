/*
 * Declares the typed binding for the perfect-account-info layout. It has fourteen bindable
 * properties: seven click listeners (avatar, nickname, gender, region, birthday, motto, save) and
 * seven data values (upload info, avatar URL, region, birthday, gender, nickname, motto). It
 * exposes no views; the concrete subclass finds and keeps them privately. Setters are abstract so
 * the subclass can mark each property dirty and schedule a rebind, while getters return the stored
 * value. Static factories inflate or bind the layout through the data binding library.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.library.repository.bean.RegionInfoBean;
import cn.alvezo.library.repository.bean.UploadAvatarInfoBean;

/**
 * Data binding for the perfect account info layout.
 */
public abstract class PerfectAccountInfoBinding extends ViewDataBinding {

  /**
   * A watched object that the subclass registers as local field 1, so whole-object notices from it
   * refresh the avatar.
   */
  @android.databinding.Bindable
  protected UploadAvatarInfoBean uploadAvatarInfo;
  @android.databinding.Bindable
  protected View.OnClickListener avatarClickListener;
  /**
   * A watched object registered as local field 0. Only its regionName reaches the screen.
   */
  @android.databinding.Bindable
  protected RegionInfoBean region;
  /**
   * A raw value handed to AccountUtil.getAge on each pass that needs it. It is 0 until setBirthday
   * runs, so the first pass shows getAge(0).
   */
  @android.databinding.Bindable
  protected long birthday;
  @android.databinding.Bindable
  protected View.OnClickListener saveClickListener;
  @android.databinding.Bindable
  protected View.OnClickListener nicknameClickListener;
  @android.databinding.Bindable
  protected View.OnClickListener genderClickListener;
  @android.databinding.Bindable
  protected View.OnClickListener regionClickListener;
  @android.databinding.Bindable
  protected View.OnClickListener birthdayClickListener;
  /**
   * The fallback avatar source, shown only while uploadAvatarInfo is null.
   */
  @android.databinding.Bindable
  protected String avatarUrl;
  @android.databinding.Bindable
  protected String nickname;
  @android.databinding.Bindable
  protected String motto;
  /**
   * Turned into display text by AccountUtil.getGenderText. It is 0 until setGender runs.
   */
  @android.databinding.Bindable
  protected int gender;
  @android.databinding.Bindable
  protected View.OnClickListener mottoClickListener;

  /**
   * Takes no views. The subclass passes localFieldCount 2, one slot each for the region and
   * upload-info objects.
   */
  protected PerfectAccountInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
  ) {
    super(bindingComponent, root_, localFieldCount);
  }

  public abstract void setAvatarClickListener(@android.support.annotation.Nullable View.OnClickListener avatarClickListener);

  @android.support.annotation.Nullable
  public View.OnClickListener getAvatarClickListener() {
    return avatarClickListener;
  }

  public abstract void setAvatarUrl(@android.support.annotation.Nullable String avatarUrl);

  @android.support.annotation.Nullable
  public String getAvatarUrl() {
    return avatarUrl;
  }

  /**
   * The subclass moves its watch to the new object here, so notices from a replaced object stop
   * affecting the screen.
   */
  public abstract void setUploadAvatarInfo(@android.support.annotation.Nullable UploadAvatarInfoBean uploadAvatarInfo);

  @android.support.annotation.Nullable
  public UploadAvatarInfoBean getUploadAvatarInfo() {
    return uploadAvatarInfo;
  }

  public abstract void setNicknameClickListener(@android.support.annotation.Nullable View.OnClickListener nicknameClickListener);

  @android.support.annotation.Nullable
  public View.OnClickListener getNicknameClickListener() {
    return nicknameClickListener;
  }

  public abstract void setNickname(@android.support.annotation.Nullable String nickname);

  @android.support.annotation.Nullable
  public String getNickname() {
    return nickname;
  }

  public abstract void setBirthdayClickListener(@android.support.annotation.Nullable View.OnClickListener birthdayClickListener);

  @android.support.annotation.Nullable
  public View.OnClickListener getBirthdayClickListener() {
    return birthdayClickListener;
  }

  /**
   * Being primitive, it has no null state. Through setVariable the argument must be a Long,
   * because it is unboxed.
   */
  public abstract void setBirthday(long birthday);

  public long getBirthday() {
    return birthday;
  }

  public abstract void setRegionClickListener(@android.support.annotation.Nullable View.OnClickListener regionClickListener);

  @android.support.annotation.Nullable
  public View.OnClickListener getRegionClickListener() {
    return regionClickListener;
  }

  /**
   * Besides storing the value, the subclass re-registers the watch on local field 0.
   */
  public abstract void setRegion(@android.support.annotation.Nullable RegionInfoBean region);

  @android.support.annotation.Nullable
  public RegionInfoBean getRegion() {
    return region;
  }

  public abstract void setGenderClickListener(@android.support.annotation.Nullable View.OnClickListener genderClickListener);

  @android.support.annotation.Nullable
  public View.OnClickListener getGenderClickListener() {
    return genderClickListener;
  }

  /**
   * Through setVariable the argument must be an Integer, because it is unboxed.
   */
  public abstract void setGender(int gender);

  public int getGender() {
    return gender;
  }

  public abstract void setMottoClickListener(@android.support.annotation.Nullable View.OnClickListener mottoClickListener);

  @android.support.annotation.Nullable
  public View.OnClickListener getMottoClickListener() {
    return mottoClickListener;
  }

  /**
   * Through setVariable this property is reached with the id BR.name, not an id of its own name.
   */
  public abstract void setMotto(@android.support.annotation.Nullable String motto);

  @android.support.annotation.Nullable
  public String getMotto() {
    return motto;
  }

  /**
   * Through setVariable this listener is reached with the id BR.accountClickListener.
   */
  public abstract void setSaveClickListener(@android.support.annotation.Nullable View.OnClickListener saveClickListener);

  @android.support.annotation.Nullable
  public View.OnClickListener getSaveClickListener() {
    return saveClickListener;
  }

  @android.support.annotation.NonNull
  public static PerfectAccountInfoBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * The other inflate overloads funnel here or into the root-less one below with the default
   * component. With attachToRoot true, the new root is added to the given parent.
   */
  @android.support.annotation.NonNull
  public static PerfectAccountInfoBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (PerfectAccountInfoBinding)android.databinding.DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_activity_perfect_account_info, root, attachToRoot, bindingComponent);
  }
  @android.support.annotation.NonNull
  public static PerfectAccountInfoBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static PerfectAccountInfoBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (PerfectAccountInfoBinding)android.databinding.DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_activity_perfect_account_info, null, false, bindingComponent);
  }
  public static PerfectAccountInfoBinding bind(@android.support.annotation.NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Use this when the layout was already inflated elsewhere. The view must be the root of this
   * layout.
   */
  public static PerfectAccountInfoBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (PerfectAccountInfoBinding)bind(bindingComponent, view, AccountResources.LayoutRes.account_activity_perfect_account_info);
  }
}
