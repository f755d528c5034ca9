/*
 * Binds one ranking row from four inputs: the list position, a PlayerInfo, a click listener and a
 * rank number. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings takes the bits under the lock and recomputes each group of views only when that
 * group's inputs changed. Position picks between the receive and send gold formats. The player
 * supplies the avatar, name, VIP icon, gender drawable and gold total. The rank becomes the title
 * text, and the listener is attached to the avatar.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.BR;
import cn.alvezo.library.repository.bean.PlayerInfo;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.PictureView;

public class RankingItemBindingImpl extends RankingItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ImageView genderIcon;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final PictureView avatarView;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView goldText;
    // bit 0: position, bit 1: item, bit 2: clickListener, bit 3: rank, bit 4: invalidate all
    private long mDirtyFlags = -1L;

    public RankingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 6 slots, which the private constructor reads back by index 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RankingItemBindingImpl(DataBindingComponent bindingComponent,
                                   View root,
                                   Object[] bindings) {
        // No views go to the superclass; all six are held in this class's fields.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.avatarView = (PictureView) bindings[2];
        this.avatarView.setTag(null);
        this.genderIcon = (ImageView) bindings[3];
        this.genderIcon.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        this.goldText = (TextView) bindings[5];
        this.goldText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask used in executeBindings (0x13, 0x12, 0x14, 0x18), so a
            // full invalidate refreshes every view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.position == variableId) {
            // The Integer is auto-unboxed for setPosition(int), so a null value throws
            // NullPointerException here.
            setPosition((Integer) variable);
        } else if (BR.item == variableId) {
            setItem((PlayerInfo) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (BR.rank == variableId) {
            // The Integer is unboxed here as well, so a null rank throws NullPointerException.
            setRank((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            // Bit 0x1 appears only in mask 0x13, so a position change redoes just the gold text,
            // not the avatar or the name.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable PlayerInfo item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setRank(int rank) {
        this.rank = rank;
        synchronized (this) {
            // Bit 0x8 appears only in mask 0x18. For example, setRank(3) alone leaves dirtyFlags
            // at 0x8, so titleText is set to "3" and no other view changes.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.rank);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String userName = null;
        CharSequence itemCnScoreReceive = null;
        int userLevel = 0;
        String itemCnScoreReceiveFooterNumber = null;
        String stringFormatSendSendScore = null;
        int position = this.position;
        String stringFormatReceiveReceiveScore = null;
        PlayerInfo item = this.item;
        View.OnClickListener clickListener = this.clickListener;
        String avatarUrl = null;
        Drawable levelIconDrawable = null;
        int itemCnScoreSendDraw5Visibility = 0;
        boolean userFemale = false;
        Drawable genderDrawable = null;
        int integerOfRank = this.rank;
        // Mask 0x13 covers position, item and a full rebind, which are the inputs the gold text
        // depends on.
        long positionEqualsThan = dirtyFlags & 0x13L;
        boolean equalsPosition = false;

        if (positionEqualsThan != 0) {
            boolean positionEquals0 = (position == 0);

            if (positionEqualsThan != 0) {
                if (positionEquals0) {
                    // 0x400 asks for the receive format and 0x200 for the send format. The 0x600
                    // block below reads these bits, so only one format call runs per pass.
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }

            equalsPosition = positionEquals0;
        }

        long itemDirtyFlags = dirtyFlags & 0x12L;
        if (itemDirtyFlags != 0) {
            // With a null player, the URL and name stay null, the level stays 0 and the male
            // drawable is chosen.
            if (item != null) {
                avatarUrl = item.avatarUrl;
                userName = item.name;
                userLevel = item.vipLevel;
                userFemale = item.isFemale();
            }
            if (itemDirtyFlags != 0) {
                if (userFemale) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }

            // isVip decides whether the level icon is shown; getAccountLevelIcon supplies its
            // drawable even when it will be hidden.
            boolean levelIconVisible = ResourceHelper.isVip(userLevel);
            levelIconDrawable = ResourceHelper.getAccountLevelIcon(userLevel);
            // The gender drawable is loaded through nameText, which later draws it after the name.
            genderDrawable = getDrawableFromResource(nameText, userFemale
                    ? AccountResources.DrawableRes.account_ic_mine_female
                    : AccountResources.DrawableRes.account_ic_mine_male);
            if ((dirtyFlags & 0x12L) != 0) {
                if (levelIconVisible) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            // GONE removes the icon's space entirely for a non-VIP player.
            itemCnScoreSendDraw5Visibility = levelIconVisible ? View.VISIBLE : View.GONE;
        }
        long clickDirtyFlags = dirtyFlags & 0x14L;
        long rankDirtyFlags = dirtyFlags & 0x18L;
        // For example, rank 12 becomes "12". The value stays null when the rank is not dirty, but
        // in that case titleText is not written.
        String stringValueOfRank = rankDirtyFlags != 0 ? String.valueOf(integerOfRank) : null;
        // The 0x600 bits are set only by the position block above. For example, position 2 sets
        // 0x200, so only the send format is built and the receive string stays null.
        if ((dirtyFlags & 0x600L) != 0) {
            if (item != null) {
                // A null player leaves the total null, and that null is passed to the format as
                // its argument.
                itemCnScoreReceiveFooterNumber = item.getTotalText();
            }
            if ((dirtyFlags & 0x200L) != 0) {
                stringFormatSendSendScore = goldText.getResources().getString(AccountResources.StringRes.account_format_send_gold, itemCnScoreReceiveFooterNumber);
            }
            if ((dirtyFlags & 0x400L) != 0) {
                stringFormatReceiveReceiveScore = goldText.getResources().getString(AccountResources.StringRes.account_format_receive_gold, itemCnScoreReceiveFooterNumber);
            }
        }
        // This uses the same mask as positionEqualsThan, so the string chosen here was formatted
        // in this same pass.
        long goldDirtyFlags = dirtyFlags & 0x13L;
        if (goldDirtyFlags != 0) {
            // the first position shows the received gold, the others the sent gold
            itemCnScoreReceive = ResourceHelper.fromHtml(equalsPosition ? stringFormatReceiveReceiveScore : stringFormatSendSendScore);
        }
        if (rankDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.titleText, stringValueOfRank);
        }
        if (clickDirtyFlags != 0) {
            // The listener goes on avatarView only; a null listener is passed through as it is.
            this.avatarView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            ResourceHelper.setPictureUrl(avatarView, avatarUrl);
            // The view held as genderIcon receives the level icon and its visibility; the gender
            // drawable goes on nameText instead.
            ImageViewBindingAdapter.setImageDrawable(this.genderIcon, levelIconDrawable);
            this.genderIcon.setVisibility(itemCnScoreSendDraw5Visibility);
            // Setting both the end and the right drawable places the gender icon after the name in
            // either compound-drawable mode.
            TextViewBindingAdapter.setDrawableEnd(this.nameText, genderDrawable);
            TextViewBindingAdapter.setDrawableRight(this.nameText, genderDrawable);
            TextViewBindingAdapter.setText(this.nameText, userName);
        }
        if (goldDirtyFlags != 0) {
            // goldText keeps the CharSequence returned by ResourceHelper.fromHtml rather than a
            // plain String.
            TextViewBindingAdapter.setText(this.goldText, itemCnScoreReceive);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never causes a rebind.
        return false;
    }

}
