/*
 * Binds a top-three podium. A position and three PlayerInfo slots feed the gold views (first
 * slot), the silver views (second slot) and the bronze views (third slot). Each setter stores its
 * value, sets one dirty bit and requests a rebind. executeBindings snapshots and clears the bits
 * under the lock, then runs one section per slot. While it runs, it ORs extra branch bits into its
 * local copy, and later sections read the receive/send bits so that each amount string is
 * formatted only for the branch in use. A null slot shows its empty-text view and hides its
 * avatar, name and amount.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alvezo.im.app.account.BR;
import cn.alvezo.im.app.account.R;
import cn.alvezo.library.repository.bean.PlayerInfo;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.PictureView;

public class RankingTopListBindingImpl extends RankingTopListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 16 to 25 are filled by looking these ids up in the layout rather than by tag.
        // Several of these views are then passed to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCountDownTime, 16);
        sViewsWithIds.put(R.id.rlSilverMedal, 17);
        sViewsWithIds.put(R.id.ivSilverDecoration, 18);
        sViewsWithIds.put(R.id.ivSilverAvatar, 19);
        sViewsWithIds.put(R.id.rlGoldMedal, 20);
        sViewsWithIds.put(R.id.ivGoldDecoration, 21);
        sViewsWithIds.put(R.id.ivGoldAvatar, 22);
        sViewsWithIds.put(R.id.rlBronzeMedal, 23);
        sViewsWithIds.put(R.id.ivBronzeDecoration, 24);
        sViewsWithIds.put(R.id.ivBronzeAvatar, 25);
    }

    /**
     * Dirty bits: 0x1 position, 0x2 firstItem, 0x4 thirdItem, 0x8 secondItem, 0x10 full rebind.
     * Higher bits are set only inside executeBindings() to pick branches. Starting at -1 marks every bit, so
     * nothing is skipped before the first invalidateAll().
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    private final TextView silverEmptyText;

    @NonNull
    private final TextView goldAmountText;

    @NonNull
    private final TextView bronzeEmptyText;

    @NonNull
    private final PictureView bronzeAvatar;

    @NonNull
    private final TextView bronzeAmountText;

    @NonNull
    private final PictureView silverAvatar;

    @NonNull
    private final TextView silverAmountText;

    @NonNull
    private final TextView goldEmptyText;

    @NonNull
    private final PictureView goldAvatar;

    public RankingTopListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 26 slots: tagged views at indexes 0 to 15 and the id-mapped views at
        // 16 to 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private RankingTopListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives sixteen views. Six of them, the three level icons and the three
        // name texts, are bound here and get their tags cleared below.
        super(bindingComponent, root, 0
                , (ImageView) bindings[25]
                , (ImageView) bindings[24]
                , (ImageView) bindings[13]
                , (ImageView) bindings[8]
                , (ImageView) bindings[22]
                , (ImageView) bindings[21]
                , (ImageView) bindings[19]
                , (ImageView) bindings[18]
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[23]
                , (RelativeLayout) bindings[20]
                , (RelativeLayout) bindings[17]
                , (TextView) bindings[14]
                , (TextView) bindings[16]
                , (TextView) bindings[9]
                , (TextView) bindings[4]);
        // Each tag is cleared once its view has been found, which leaves the tag free for other
        // uses.
        this.bronzeLevelIcon.setTag(null);
        this.goldLevelIcon.setTag(null);
        this.silverLevelIcon.setTag(null);
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.silverEmptyText = (TextView) bindings[1];
        this.silverEmptyText.setTag(null);
        this.goldAmountText = (TextView) bindings[10];
        this.goldAmountText.setTag(null);
        this.bronzeEmptyText = (TextView) bindings[11];
        this.bronzeEmptyText.setTag(null);
        this.bronzeAvatar = (PictureView) bindings[12];
        this.bronzeAvatar.setTag(null);
        this.bronzeAmountText = (TextView) bindings[15];
        this.bronzeAmountText.setTag(null);
        this.silverAvatar = (PictureView) bindings[2];
        this.silverAvatar.setTag(null);
        this.silverAmountText = (TextView) bindings[5];
        this.silverAmountText.setTag(null);
        this.goldEmptyText = (TextView) bindings[6];
        this.goldEmptyText.setTag(null);
        this.goldAvatar = (PictureView) bindings[7];
        this.goldAvatar.setTag(null);
        this.bronzeNameText.setTag(null);
        this.goldNameText.setTag(null);
        this.silverNameText.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the -1 start value with the full-rebind bit and schedules the
        // first pass.
        invalidateAll();
    }

    /**
     * Sets only the full-rebind bit 0x10. Every section mask in executeBindings() includes it, so the next pass
     * refreshes all views.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is still set and not yet flushed by executeBindings().
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean added = true;
        if (BR.position == variableId) {
            // (Integer) is unboxed for setPosition(int), so a null value throws
            // NullPointerException.
            setPosition((Integer) variable);
        } else if (BR.firstItem == variableId) {
            setFirstItem((PlayerInfo) variable);
        } else if (BR.thirdItem == variableId) {
            setThirdItem((PlayerInfo) variable);
        } else if (BR.secondItem == variableId) {
            setSecondItem((PlayerInfo) variable);
        } else {
            added = false;
        }
        return added;
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            // Bit 0x1 belongs to the amount masks 0x13, 0x15 and 0x19. A position change therefore
            // rewrites all three amount texts but leaves avatars, names and icons untouched.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public void setFirstItem(@Nullable PlayerInfo firstItem) {
        this.firstItem = firstItem;
        synchronized (this) {
            // Bit 0x2 feeds mask 0x12 (the gold slot's views) and mask 0x13 (the gold amount).
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.firstItem);
        super.requestRebind();
    }

    @Override
    public void setThirdItem(@Nullable PlayerInfo thirdItem) {
        this.thirdItem = thirdItem;
        synchronized (this) {
            // Bit 0x4 feeds mask 0x14 (the bronze views) and mask 0x15 (the bronze amount).
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.thirdItem);
        super.requestRebind();
    }

    @Override
    public void setSecondItem(@Nullable PlayerInfo secondItem) {
        this.secondItem = secondItem;
        synchronized (this) {
            // Bit 0x8 feeds mask 0x18 (the silver views) and mask 0x19 (the silver amount).
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.secondItem);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a setter that runs mid-pass
            // schedules a new pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int position = this.position;
        PlayerInfo firstItem = this.firstItem;
        PlayerInfo thirdItem = this.thirdItem;
        PlayerInfo secondItem = this.secondItem;

        // 1 when the first position is selected, which shows the received amounts
        int positionIsZero;
        // Mask 0x1f covers every input bit plus the full rebind, so this block runs on any pass
        // that has work. For example, position 0 with all bits dirty sets the receive bits 0x100,
        // 0x1000 and 0x10000000.
        if ((0x1fL & dirtyFlags) != 0L) {
            if (position == 0) {
                positionIsZero = 1;
            } else {
                positionIsZero = 0;
            }
            // This chooses the third slot's format: 0x100 for receive, 0x80 for send. The bronze
            // amount block later reads these bits through mask 0x180.
            if ((dirtyFlags & 0x15L) != 0L) {
                if (positionIsZero != 0) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // This chooses the first slot's format: 0x1000 for receive, 0x800 for send. The gold
            // amount block later reads these bits through mask 0x1800.
            if ((dirtyFlags & 0x13L) != 0L) {
                if (positionIsZero != 0) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // This chooses the second slot's format: 0x10000000 for receive, 0x8000000 for send.
            // The silver amount block later reads these bits through mask 0x18000000.
            if ((dirtyFlags & 0x19L) != 0L) {
                if (positionIsZero != 0) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
        } else {
            // With no input bit set this value is unused, because none of the text blocks below
            // write anything.
            positionIsZero = 0;
        }

        long firstDirty = dirtyFlags & 0x12L;
        // Starts as INVISIBLE. The second-slot section switches it to VISIBLE only for a null
        // player. If that section is skipped it becomes 0, but the silver views are then not
        // written.
        int secondEmptyVisibility = View.INVISIBLE;
        int firstEmptyVisibility;
        String firstNickname;
        String firstAvatar;
        int firstLevelVisibility;
        Drawable firstLevelDrawable;
        int firstVisibility;
        Drawable firstGenderDrawable;
        if (firstDirty != 0L) {
            int level;
            boolean female;
            // A null first player falls back to a null URL and name, level 0 and the male
            // drawable.
            if (firstItem != null) {
                firstAvatar = firstItem.avatarUrl;
                level = firstItem.vipLevel;
                firstNickname = firstItem.name;
                female = firstItem.isFemale();
            } else {
                firstAvatar = null;
                firstNickname = null;
                level = 0;
                female = false;
            }
            if (firstDirty != 0L) {
                if (female) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            int firstIsNull;
            if (firstItem == null) {
                firstIsNull = 1;
            } else {
                firstIsNull = 0;
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                if (firstIsNull != 0) {
                    dirtyFlags = dirtyFlags | 0x40000L | 0x4000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20000L | 0x2000000L;
                }
            }
            // isVip decides whether the gold level icon shows; getLevelBadge supplies the drawable
            // in either case.
            boolean hasLevel = ResourceHelper.isVip(level);
            firstLevelDrawable = ResourceHelper.getLevelBadge(level);
            // The gender drawable is loaded through goldNameText, which later draws it after the
            // name.
            firstGenderDrawable = female ? getDrawableFromResource(goldNameText, R.drawable.account_ic_mine_female)
                    : getDrawableFromResource(goldNameText, R.drawable.account_ic_mine_male);
            // For example, a null firstItem gives firstEmptyVisibility VISIBLE and firstVisibility
            // INVISIBLE. The empty text then shows, while the avatar, name and amount keep their
            // places but are hidden.
            if (firstIsNull != 0) {
                firstEmptyVisibility = View.VISIBLE;
            } else {
                firstEmptyVisibility = View.INVISIBLE;
            }
            firstVisibility = firstIsNull != 0 ? View.INVISIBLE : View.VISIBLE;
            if ((dirtyFlags & 0x12L) != 0L) {
                if (hasLevel) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // GONE frees the level icon's space for a non-VIP player.
            firstLevelVisibility = hasLevel ? View.VISIBLE : View.GONE;
        } else {
            // These defaults exist only to satisfy definite assignment. The gold write block below
            // uses the same 0x12 mask, so it is skipped whenever this branch runs.
            firstAvatar = null;
            firstLevelDrawable = null;
            firstNickname = null;
            firstGenderDrawable = null;
            firstLevelVisibility = 0;
            firstEmptyVisibility = 0;
            firstVisibility = 0;
        }

        long thirdDirty = dirtyFlags & 0x14L;
        int thirdEmptyVisibility;
        String thirdAvatar;
        int thirdVisibility;
        Drawable thirdLevelDrawable;
        int thirdLevelVisibility;
        String thirdNickname;
        Drawable thirdGenderDrawable;
        // This mirrors the first-slot section, using the thirdItem, the bronze views and mask
        // 0x14.
        if (thirdDirty != 0L) {
            int level;
            boolean female;
            if (thirdItem != null) {
                thirdAvatar = thirdItem.avatarUrl;
                level = thirdItem.vipLevel;
                female = thirdItem.isFemale();
                thirdNickname = thirdItem.name;
            } else {
                thirdNickname = null;
                thirdAvatar = null;
                level = 0;
                female = false;
            }
            if (thirdDirty != 0L) {
                if (female) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            int thirdIsNull;
            if (thirdItem == null) {
                thirdIsNull = 1;
            } else {
                thirdIsNull = 0;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                if (thirdIsNull != 0) {
                    dirtyFlags = dirtyFlags | 0x400000L | 0x400000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x200000L | 0x200000000L;
                }
            }
            thirdLevelDrawable = ResourceHelper.getLevelBadge(level);
            boolean hasLevel = ResourceHelper.isVip(level);
            TextView nameView;
            int genderIcon;
            // Both branches use bronzeNameText; only the drawable resource differs.
            if (female) {
                nameView = this.bronzeNameText;
                genderIcon = R.drawable.account_ic_mine_female;
            } else {
                nameView = this.bronzeNameText;
                genderIcon = R.drawable.account_ic_mine_male;
            }
            thirdGenderDrawable = getDrawableFromResource(nameView, genderIcon);
            // A null third player shows bronzeEmptyText and hides the bronze avatar, name and
            // amount with INVISIBLE.
            thirdEmptyVisibility = thirdIsNull != 0 ? View.VISIBLE : View.INVISIBLE;
            thirdVisibility = thirdIsNull != 0 ? View.INVISIBLE : View.VISIBLE;
            if ((dirtyFlags & 0x14L) != 0L) {
                if (hasLevel) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            thirdLevelVisibility = hasLevel ? View.VISIBLE : View.GONE;
        } else {
            thirdAvatar = null;
            thirdLevelDrawable = null;
            thirdNickname = null;
            thirdGenderDrawable = null;
            thirdEmptyVisibility = 0;
            thirdVisibility = 0;
            thirdLevelVisibility = 0;
        }

        long secondDirty = dirtyFlags & 0x18L;
        String secondNickname;
        String secondAvatar;
        int secondLevelVisibility;
        Drawable secondLevelDrawable;
        int secondVisibility;
        Drawable secondGenderDrawable;
        // This mirrors the first-slot section, using the secondItem, the silver views and mask
        // 0x18.
        if (secondDirty != 0L) {
            boolean female;
            int level;
            if (secondItem != null) {
                female = secondItem.isFemale();
                secondAvatar = secondItem.avatarUrl;
                level = secondItem.vipLevel;
                secondNickname = secondItem.name;
            } else {
                secondNickname = null;
                secondAvatar = null;
                female = false;
                level = 0;
            }
            if (secondDirty != 0L) {
                if (female) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            int secondIsNull;
            if (secondItem == null) {
                secondIsNull = 1;
            } else {
                secondIsNull = 0;
            }
            if ((dirtyFlags & 0x18L) != 0L) {
                if (secondIsNull != 0) {
                    dirtyFlags = dirtyFlags | 0x4000L | 0x1000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x2000L | 0x800000L;
                }
            }
            TextView nameView;
            int genderIcon;
            // Both branches resolve against silverNameText; only the male or female resource id
            // differs.
            if (female) {
                nameView = this.silverNameText;
                genderIcon = R.drawable.account_ic_mine_female;
            } else {
                nameView = this.silverNameText;
                genderIcon = R.drawable.account_ic_mine_male;
            }
            secondGenderDrawable = getDrawableFromResource(nameView, genderIcon);
            secondLevelDrawable = ResourceHelper.getLevelBadge(level);
            boolean hasLevel = ResourceHelper.isVip(level);
            // A filled slot leaves secondEmptyVisibility at its INVISIBLE start value, because
            // only the null case changes it.
            secondVisibility = secondIsNull != 0 ? View.INVISIBLE : View.VISIBLE;
            if (secondIsNull != 0) {
                secondEmptyVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x18L) != 0L) {
                if (hasLevel) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            secondLevelVisibility = hasLevel ? View.VISIBLE : View.GONE;
        } else {
            secondLevelDrawable = null;
            secondAvatar = null;
            secondGenderDrawable = null;
            secondNickname = null;
            secondLevelVisibility = 0;
            secondEmptyVisibility = 0;
            secondVisibility = 0;
        }

        String firstReceiveText;
        String firstSendText;
        // The 0x1800 bits exist only if the first-slot format choice ran in this pass.
        // getTotalText is read once and formatted with just the chosen resource. For example,
        // position 3 gives 0x800, so only the send text is built and the receive text stays null.
        if ((dirtyFlags & 0x1800L) != 0L) {
            String gold;
            if (firstItem != null) {
                gold = firstItem.getTotalText();
            } else {
                gold = null;
            }
            if ((dirtyFlags & 0x1000L) != 0L) {
                firstReceiveText = goldAmountText.getResources()
                        .getString(R.string.account_format_receive_gold, gold);
            } else {
                firstReceiveText = null;
            }
            if ((0x800L & dirtyFlags) != 0L) {
                firstSendText = goldAmountText.getResources().getString(R.string.account_format_send_gold, gold);
            } else {
                firstSendText = null;
            }
        } else {
            firstSendText = null;
            firstReceiveText = null;
        }

        String thirdSendText;
        String thirdReceiveText;
        // This is the bronze counterpart: 0x80 selects the send format and 0x100 the receive
        // format, for the third player's total.
        if ((0x180L & dirtyFlags) != 0L) {
            String gold;
            if (thirdItem != null) {
                gold = thirdItem.getTotalText();
            } else {
                gold = null;
            }
            thirdSendText = (0x80L & dirtyFlags) != 0L
                    ? bronzeAmountText.getResources().getString(R.string.account_format_send_gold, gold) : null;
            if ((dirtyFlags & 0x100L) != 0L) {
                thirdReceiveText = bronzeAmountText.getResources()
                        .getString(R.string.account_format_receive_gold, gold);
            } else {
                thirdReceiveText = null;
            }
        } else {
            thirdReceiveText = null;
            thirdSendText = null;
        }

        String secondReceiveText;
        String secondSendText;
        // This is the silver counterpart: 0x10000000 selects the receive format and 0x8000000 the
        // send format, for the second player's total.
        if ((0x18000000L & dirtyFlags) != 0L) {
            String gold;
            if (secondItem != null) {
                gold = secondItem.getTotalText();
            } else {
                gold = null;
            }
            secondReceiveText = (0x10000000L & dirtyFlags) != 0L
                    ? silverAmountText.getResources().getString(R.string.account_format_receive_gold, gold) : null;
            secondSendText = (0x8000000L & dirtyFlags) != 0L
                    ? silverAmountText.getResources().getString(R.string.account_format_send_gold, gold) : null;
        } else {
            secondSendText = null;
            secondReceiveText = null;
        }

        long thirdTextDirty = dirtyFlags & 0x15L;
        // The condition is written as positionIsZero == 0, but the outcome matches the other
        // slots: position 1 gives 0, which picks thirdSendText.
        CharSequence thirdGoldText = thirdTextDirty != 0L
                ? ResourceHelper.fromHtml(positionIsZero == 0 ? thirdSendText : thirdReceiveText) : null;
        long firstTextDirty = dirtyFlags & 0x13L;
        // The text is built through ResourceHelper.fromHtml, so the amount is a CharSequence
        // rather than the raw format string.
        CharSequence firstGoldText = firstTextDirty != 0L
                ? ResourceHelper.fromHtml(positionIsZero != 0 ? firstReceiveText : firstSendText) : null;
        long secondTextDirty = dirtyFlags & 0x19L;
        CharSequence secondGoldText = secondTextDirty != 0L
                ? ResourceHelper.fromHtml(positionIsZero != 0 ? secondReceiveText : secondSendText) : null;

        // The bronze avatar, amount and name share thirdVisibility, so they hide and show together
        // when the slot empties or fills.
        if ((dirtyFlags & 0x14L) != 0L) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.bronzeLevelIcon, thirdLevelDrawable);
            this.bronzeLevelIcon.setVisibility(thirdLevelVisibility);
            this.bronzeEmptyText.setVisibility(thirdEmptyVisibility);
            this.bronzeAvatar.setVisibility(thirdVisibility);
            // An empty slot passes a null URL here, while the avatar itself is already INVISIBLE.
            ResourceHelper.setPictureUrl(bronzeAvatar, thirdAvatar);
            this.bronzeAmountText.setVisibility(thirdVisibility);
            // Setting both the end and the right drawable keeps the gender icon after the name in
            // either compound-drawable mode.
            TextViewBindingAdapter.setDrawableEnd(this.bronzeNameText
                    , thirdGenderDrawable);
            TextViewBindingAdapter.setDrawableRight(this.bronzeNameText
                    , thirdGenderDrawable);
            TextViewBindingAdapter.setText(this.bronzeNameText
                    , thirdNickname);
            this.bronzeNameText.setVisibility(thirdVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0L) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.goldLevelIcon, firstLevelDrawable);
            this.goldLevelIcon.setVisibility(firstLevelVisibility);
            // Only the gold amount's visibility is set here; its text is written later under the
            // separate 0x13 mask.
            this.goldAmountText.setVisibility(firstVisibility);
            this.goldEmptyText.setVisibility(firstEmptyVisibility);
            this.goldAvatar.setVisibility(firstVisibility);
            ResourceHelper.setPictureUrl(goldAvatar, firstAvatar);
            TextViewBindingAdapter.setDrawableEnd(this.goldNameText
                    , firstGenderDrawable);
            TextViewBindingAdapter.setDrawableRight(this.goldNameText
                    , firstGenderDrawable);
            TextViewBindingAdapter.setText(this.goldNameText
                    , firstNickname);
            this.goldNameText.setVisibility(firstVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.silverLevelIcon, secondLevelDrawable);
            this.silverLevelIcon.setVisibility(secondLevelVisibility);
            // This applies secondEmptyVisibility, which the silver section computed only for a
            // null second player.
            this.silverEmptyText.setVisibility(secondEmptyVisibility);
            this.silverAvatar.setVisibility(secondVisibility);
            ResourceHelper.setPictureUrl(silverAvatar, secondAvatar);
            this.silverAmountText.setVisibility(secondVisibility);
            TextViewBindingAdapter.setDrawableEnd(this.silverNameText
                    , secondGenderDrawable);
            TextViewBindingAdapter.setDrawableRight(this.silverNameText
                    , secondGenderDrawable);
            TextViewBindingAdapter.setText(this.silverNameText
                    , secondNickname);
            this.silverNameText.setVisibility(secondVisibility);
        }
        // The amount texts are written last, each under its own mask. A position-only change (0x1)
        // skips all three view blocks above and reaches only these three setText calls.
        if (firstTextDirty != 0L) {
            TextViewBindingAdapter.setText(this.goldAmountText, firstGoldText);
        }
        if (thirdTextDirty != 0L) {
            TextViewBindingAdapter.setText(this.bronzeAmountText, thirdGoldText);
        }
        if (secondTextDirty != 0L) {
            TextViewBindingAdapter.setText(this.silverAmountText, secondGoldText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

}
