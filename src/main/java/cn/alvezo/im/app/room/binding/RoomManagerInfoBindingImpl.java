/*
 * Keeps the manager-info screen's views in step with its variables. It locates the layout's views
 * once and records each change as a bit in dirtyFlags; on the next pass it pushes only the
 * affected values into the views. Each setter stores its value, sets its bit under the object's
 * lock, notifies listeners and requests a rebind. executeBindings then takes and clears the bits
 * and, for each matching mask, recomputes visibilities, texts, colours and listeners. userInfo is
 * also observed, so a whole-object change notification from the bean can mark it dirty without a
 * setter call.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.PictureView;

/**
 * Each bindable variable owns one bit of dirtyFlags: userInfo 0x1, backClick 0x2, owner 0x4,
 * manager 0x8, managerClick 0x10, addManagerClick 0x20, addManager 0x40, editClick 0x80,
 * searchClick 0x100, visible 0x200, and 0x400 for "rebind everything".
 */
public class RoomManagerInfoBindingImpl extends RoomManagerInfoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views that carry ids but no binding expressions get slots 22 and 23 in the bindings array. The
   * constructor passes those slots up as searchLayout and keywordInput.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(cn.alvezo.im.app.room.R2.id.llSearch, 22);
    sViewsWithIds.put(cn.alvezo.im.app.room.R2.id.etKeyword, 23);
  }

  /**
   * Starts with every bit set, so work is pending from the outset; the constructor's invalidateAll
   * replaces it with 0x400. It is read and written only inside synchronized(this).
   */
  private long dirtyFlags = -1;

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final ImageView backButton;

  @NonNull
  private final TextView nameText;

  @NonNull
  private final TextView managerButton;

  @NonNull
  private final RelativeLayout managerContainer;

  @NonNull
  private final TextView addManagerButton;

  @NonNull
  private final PictureView avatarPicture;

  @NonNull
  private final TextView nicknameText;

  @NonNull
  private final ImageView badgeIcon;

  @NonNull
  private final ImageView vipIcon;

  @NonNull
  private final TextView cardNameText;

  @NonNull
  private final TextView addManagerText;

  @NonNull
  private final TextView ownerButton;

  @NonNull
  private final LinearLayout managerLayout;

  @NonNull
  private final TextView searchButton;

  @NonNull
  private final LinearLayout contentLayout;

  @NonNull
  private final PictureView cardPicture;

  @NonNull
  private final TextView cardNicknameText;

  @NonNull
  private final ImageView cardBadgeIcon;

  @NonNull
  private final ImageView cardVipIcon;

  public RoomManagerInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and fills a 24-slot array, one slot per bound or id-carrying view,
    // which the private constructor unpacks by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  private RoomManagerInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is observed: userInfo, at id 0. Slots 23, 22, 14 and 21 become the public
    // keywordInput, searchLayout, bottomLayout and editButton.
    super(bindingComponent, root, 1, (EditText) bindings[23]
        , (LinearLayout) bindings[22]
        , (LinearLayout) bindings[14]
        , (TextView) bindings[21]
        );
    // mapBindings located these views through the layout's binding tags. Each tag is cleared once
    // the view is stored in a field.
    this.bottomLayout.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.backButton = (ImageView) bindings[1];
    this.backButton.setTag(null);
    this.nameText = (TextView) bindings[10];
    this.nameText.setTag(null);
    this.managerButton = (TextView) bindings[11];
    this.managerButton.setTag(null);
    this.managerContainer = (RelativeLayout) bindings[12];
    this.managerContainer.setTag(null);
    this.addManagerButton = (TextView) bindings[13];
    this.addManagerButton.setTag(null);
    this.avatarPicture = (PictureView) bindings[15];
    this.avatarPicture.setTag(null);
    this.nicknameText = (TextView) bindings[16];
    this.nicknameText.setTag(null);
    this.badgeIcon = (ImageView) bindings[17];
    this.badgeIcon.setTag(null);
    this.vipIcon = (ImageView) bindings[18];
    this.vipIcon.setTag(null);
    this.cardNameText = (TextView) bindings[19];
    this.cardNameText.setTag(null);
    this.addManagerText = (TextView) bindings[2];
    this.addManagerText.setTag(null);
    this.ownerButton = (TextView) bindings[20];
    this.ownerButton.setTag(null);
    this.managerLayout = (LinearLayout) bindings[3];
    this.managerLayout.setTag(null);
    this.searchButton = (TextView) bindings[4];
    this.searchButton.setTag(null);
    this.contentLayout = (LinearLayout) bindings[5];
    this.contentLayout.setTag(null);
    this.cardPicture = (PictureView) bindings[6];
    this.cardPicture.setTag(null);
    this.cardNicknameText = (TextView) bindings[7];
    this.cardNicknameText.setTag(null);
    this.cardBadgeIcon = (ImageView) bindings[8];
    this.cardBadgeIcon.setTag(null);
    this.cardVipIcon = (ImageView) bindings[9];
    this.cardVipIcon.setTag(null);
    this.editButton.setTag(null);
    // setRootTag stores this binding on root, so a later DataBindingUtil lookup on that view finds
    // it. invalidateAll then schedules the first full pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment is enough because 0x400 is in every mask executeBindings tests, so
        // every view is rebound.
        dirtyFlags = 0x400L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for an id that is not a variable of this layout. The boolean cases unbox
    // through a cast, so passing null for owner, manager, addManager or visible throws
    // NullPointerException.
    boolean variableSet = true;
    // The BR ids keep the layout's variable names; each setter is named by the view it drives.
    if (cn.alvezo.im.app.room.BR.avatarClickListener == variableId) {
      setBackClickListener((View.OnClickListener) variable);
    }
    else if (cn.alvezo.im.app.room.BR.owner == variableId) {
      setOwner((boolean) variable);
    }
    else if (cn.alvezo.im.app.room.BR.manager == variableId) {
      setManager((boolean) variable);
    }
    else if (cn.alvezo.im.app.room.BR.managerClickListener == variableId) {
      setManagerClickListener((View.OnClickListener) variable);
    }
    else if (cn.alvezo.im.app.room.BR.nameClickListener == variableId) {
      setAddManagerClickListener((View.OnClickListener) variable);
    }
    else if (cn.alvezo.im.app.room.BR.addManager == variableId) {
      setAddManager((boolean) variable);
    }
    else if (cn.alvezo.im.app.room.BR.editClickListener == variableId) {
      setEditClickListener((View.OnClickListener) variable);
    }
    else if (cn.alvezo.im.app.room.BR.moreClickListener == variableId) {
      setSearchClickListener((View.OnClickListener) variable);
    }
    else if (cn.alvezo.im.app.room.BR.userInfo == variableId) {
      setUserInfo((UserInfoBean) variable);
    }
    else if (cn.alvezo.im.app.room.BR.visible == variableId) {
      setVisible((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBackClickListener(@Nullable View.OnClickListener BackClickListener) {
    // Every setter follows the same order: store the field, set its own bit under the lock, notify
    // with the layout's BR id, then request a rebind. Several setters called in a row are
    // therefore applied in one pass.
    this.backClickListener = BackClickListener;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(cn.alvezo.im.app.room.BR.avatarClickListener);
    super.requestRebind();
  }

  @Override
  public void setOwner(boolean Owner) {
    this.owner = Owner;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(cn.alvezo.im.app.room.BR.owner);
    super.requestRebind();
  }

  @Override
  public void setManager(boolean Manager) {
    this.manager = Manager;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(cn.alvezo.im.app.room.BR.manager);
    super.requestRebind();
  }

  @Override
  public void setManagerClickListener(@Nullable View.OnClickListener ManagerClickListener) {
    this.managerClickListener = ManagerClickListener;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(cn.alvezo.im.app.room.BR.managerClickListener);
    super.requestRebind();
  }

  @Override
  public void setAddManagerClickListener(@Nullable View.OnClickListener AddManagerClickListener) {
    this.addManagerClickListener = AddManagerClickListener;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(cn.alvezo.im.app.room.BR.nameClickListener);
    super.requestRebind();
  }

  @Override
  public void setAddManager(boolean AddManager) {
    this.addManager = AddManager;
    synchronized(this) {
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(cn.alvezo.im.app.room.BR.addManager);
    super.requestRebind();
  }

  @Override
  public void setEditClickListener(@Nullable View.OnClickListener EditClickListener) {
    this.editClickListener = EditClickListener;
    synchronized(this) {
      dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(cn.alvezo.im.app.room.BR.editClickListener);
    super.requestRebind();
  }

  @Override
  public void setSearchClickListener(@Nullable View.OnClickListener SearchClickListener) {
    this.searchClickListener = SearchClickListener;
    synchronized(this) {
      dirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(cn.alvezo.im.app.room.BR.moreClickListener);
    super.requestRebind();
  }

  @Override
  public void setUserInfo(@Nullable UserInfoBean UserInfo) {
    // updateRegistration moves the observer from any previous bean to this one under local id 0,
    // so its notifications reach onFieldChange; a null bean just drops the registration.
    updateRegistration(0, UserInfo);
    this.userInfo = UserInfo;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(cn.alvezo.im.app.room.BR.userInfo);
    super.requestRebind();
  }

  @Override
  public void setVisible(boolean Visible) {
    this.visible = Visible;
    synchronized(this) {
      dirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(cn.alvezo.im.app.room.BR.visible);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onUserInfoChanged((UserInfoBean) object, fieldId);
    }
    return false;
  }

  private boolean onUserInfoChanged(UserInfoBean object, int fieldId) {
    // Only the catch-all id counts. A notification naming a single property returns false and
    // changes nothing, while one for BR._all sets 0x1 and returns true so a rebind follows.
    if (fieldId == cn.alvezo.im.app.room.BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Taking and clearing the bits in one locked step means a setter running during this pass
      // sets a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    View.OnClickListener backClickListener = this.backClickListener;
    boolean owner = this.owner;
    boolean manager = this.manager;
    View.OnClickListener managerClickListener = this.managerClickListener;
    View.OnClickListener addManagerClickListener = this.addManagerClickListener;
    boolean addManager = this.addManager;
    View.OnClickListener editClickListener = this.editClickListener;
    View.OnClickListener searchClickListener = this.searchClickListener;
    UserInfoBean userInfo = this.userInfo;
    boolean visible = this.visible;

    // 0x405 matches a change to all, owner or userInfo. Only when owner is true are 0x400000 and
    // 0x100000000 set, and those two bits later gate the null checks on userInfo.
    if ((dirtyFlags & 0x405L) != 0) {
      if (owner) {
        dirtyFlags |= 0x400000L | 0x100000000L;
      }
      else {
        dirtyFlags |= 0x200000L | 0x80000000L;
      }
    }

    int managerLayoutVisibility = 0;
    if ((dirtyFlags & 0x408L) != 0) {
      if (manager) {
        dirtyFlags |= 0x40000000L;
      }
      else {
        dirtyFlags |= 0x20000000L;
      }
      // Example: setManager(false) alone leaves 0x8. That matches 0x408 but not 0x405, so
      // managerLayout becomes GONE while the owner views keep their current visibility.
      managerLayoutVisibility = manager ? View.VISIBLE : View.GONE;
    }

    String addManagerTitle = null;
    int managerContainerVisibility = 0;
    if ((dirtyFlags & 0x440L) != 0) {
      if (addManager) {
        dirtyFlags |= 0x1000L | 0x1000000L;
      }
      else {
        dirtyFlags |= 0x800L | 0x800000L;
      }
      // When addManager is true the title is room_add_manager and managerContainer is shown;
      // otherwise it is room_manager and the container is GONE.
      addManagerTitle = addManager
          ? addManagerText.getResources().getString(cn.alvezo.im.app.room.R2.string.room_add_manager)
          : addManagerText.getResources().getString(cn.alvezo.im.app.room.R2.string.room_manager);
      managerContainerVisibility = addManager ? View.VISIBLE : View.GONE;
    }

    String nickname = null;
    String avatar = null;
    String displayName = null;
    int vipVisibility = 0;
    int nameColor = 0;
    int badgeVisibility = 0;
    if ((dirtyFlags & 0x401L) != 0) {
      String name = null;
      boolean vip = false;
      boolean badge = false;
      // With a null userInfo, name, nickname and avatar stay null and both flags stay false. The
      // texts are then set to null, the pictures get a null URL, and the badge and VIP icons are
      // GONE.
      if (userInfo != null) {
        badge = userInfo.isGmUser();
        name = userInfo.name;
        // Any positive vipLevel counts. For example, vipLevel 3 shows both VIP icons and picks the
        // first colour, while 0 hides them and picks the second.
        vip = userInfo.vipLevel > 0;
        nickname = userInfo.getDisplayName();
        avatar = userInfo.avatar;
      }
      if (badge) {
        dirtyFlags |= 0x10000000L;
      }
      else {
        dirtyFlags |= 0x8000000L;
      }
      if (vip) {
        dirtyFlags |= 0x40000L | 0x100000L;
      }
      else {
        dirtyFlags |= 0x20000L | 0x80000L;
      }
      badgeVisibility = badge ? View.VISIBLE : View.GONE;
      // name feeds nameText and cardNameText, while getDisplayName() feeds the two nickname views.
      displayName = name;
      vipVisibility = vip ? View.VISIBLE : View.GONE;
      // ARGB text colours
      nameColor = vip ? -10691338 : -555794;
    }

    int contentLayoutVisibility = 0;
    if ((dirtyFlags & 0x600L) != 0) {
      if (visible) {
        dirtyFlags |= 0x10000L;
      }
      else {
        dirtyFlags |= 0x8000L;
      }
      // Example: setVisible(true) alone leaves 0x200, which matches 0x600, so only contentLayout
      // is touched and it becomes VISIBLE.
      contentLayoutVisibility = visible ? View.VISIBLE : View.GONE;
    }

    boolean userInfoMissing = false;
    boolean userInfoPresent = false;
    if ((dirtyFlags & 0x100400000L) != 0) {
      if ((dirtyFlags & 0x100000000L) != 0) {
        userInfoPresent = userInfo != null;
      }
      if ((dirtyFlags & 0x400000L) != 0) {
        userInfoMissing = userInfo == null;
      }
    }

    // for the owner: ownerButton without a user, bottomLayout with one
    int ownerButtonVisibility = 0;
    int bottomLayoutVisibility = 0;
    if ((dirtyFlags & 0x405L) != 0) {
      // With owner false both flags are false, so ownerButton and bottomLayout are both GONE
      // whatever userInfo holds.
      boolean ownerWithoutUser = owner && userInfoMissing;
      boolean ownerWithUser = owner && userInfoPresent;
      if (ownerWithoutUser) {
        dirtyFlags |= 0x4000000L;
      }
      else {
        dirtyFlags |= 0x2000000L;
      }
      if (ownerWithUser) {
        dirtyFlags |= 0x4000L;
      }
      else {
        dirtyFlags |= 0x2000L;
      }
      ownerButtonVisibility = ownerWithoutUser ? View.VISIBLE : View.GONE;
      bottomLayoutVisibility = ownerWithUser ? View.VISIBLE : View.GONE;
    }

    // Each block writes only when its mask matches. Values for unmatched masks still hold their 0
    // defaults, and 0 is View.VISIBLE, so writing them would wrongly show views.
    if ((dirtyFlags & 0x405L) != 0) {
      this.bottomLayout.setVisibility(bottomLayoutVisibility);
      this.ownerButton.setVisibility(ownerButtonVisibility);
    }
    if ((0x402L & dirtyFlags) != 0) {
      this.backButton.setOnClickListener(backClickListener);
    }
    if ((0x401L & dirtyFlags) != 0) {
      // The header views and the card views receive the same user values and update together on
      // any 0x401 match.
      TextViewBindingAdapter.setText(this.nameText, displayName);
      this.nameText.setTextColor(nameColor);
      ResourceHelper.setPictureUrl(this.avatarPicture, avatar);
      TextViewBindingAdapter.setText(this.nicknameText, nickname);
      this.badgeIcon.setVisibility(badgeVisibility);
      this.vipIcon.setVisibility(vipVisibility);
      TextViewBindingAdapter.setText(this.cardNameText, displayName);
      this.cardNameText.setTextColor(nameColor);
      ResourceHelper.setPictureUrl(this.cardPicture, avatar);
      TextViewBindingAdapter.setText(this.cardNicknameText, nickname);
      this.cardBadgeIcon.setVisibility(badgeVisibility);
      this.cardVipIcon.setVisibility(vipVisibility);
    }
    if ((0x410L & dirtyFlags) != 0) {
      this.managerButton.setOnClickListener(managerClickListener);
    }
    if ((dirtyFlags & 0x440L) != 0) {
      this.managerContainer.setVisibility(managerContainerVisibility);
      TextViewBindingAdapter.setText(this.addManagerText, addManagerTitle);
    }
    if ((0x420L & dirtyFlags) != 0) {
      this.addManagerButton.setOnClickListener(addManagerClickListener);
    }
    if ((dirtyFlags & 0x408L) != 0) {
      this.managerLayout.setVisibility(managerLayoutVisibility);
    }
    // 0x500 covers searchClickListener and all.
    if ((0x500L & dirtyFlags) != 0) {
      this.searchButton.setOnClickListener(searchClickListener);
    }
    if ((dirtyFlags & 0x600L) != 0) {
      this.contentLayout.setVisibility(contentLayoutVisibility);
    }
    if ((dirtyFlags & 0x480L) != 0) {
      // editButton is a public base-class view, but its listener is still set here whenever 0x480
      // matches.
      this.editButton.setOnClickListener(editClickListener);
    }
  }
}
