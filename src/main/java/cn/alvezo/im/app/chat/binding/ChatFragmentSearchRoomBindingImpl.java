/*
 * Concrete binding for chat_fragment_search_room that turns three flags into view visibility and
 * attaches the click handler to an icon. Each setter stores its value, ORs its own bit into
 * mDirtyFlags under the object lock, notifies observers and requests a rebind. executeBindings
 * then snapshots and clears the bits and updates only views whose inputs changed. The bits are 0x1
 * hasInput, 0x2 searching, 0x4 clickHandler and 0x8 hasMore, while 0x10 is set by invalidateAll to
 * refresh every view.
 */
package cn.alvezo.im.app.chat.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valdevia.library.refresh.RefreshLayout;

import com.google.android.flexbox.FlexboxLayout;

public class ChatFragmentSearchRoomBindingImpl extends ChatFragmentSearchRoomBinding {

  //<editor-fold desc="view">
  private long mDirtyFlags = -1L;
  @android.support.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * These three views are used only here and are not listed in sViewsWithIds, so they fill array
   * slots 0, 1 and 3.
   */
  @android.support.annotation.NonNull
  private final LinearLayout layoutContainer;

  @android.support.annotation.NonNull
  private final ImageView ivIcon;

  @android.support.annotation.NonNull
  private final TextView tvHint;

  @android.support.annotation.Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    // Views found by id take the last two of the 8 slots: 6 for etContent and 7 for
    // recyclerViewRoom. Slots 0 to 5 hold the other mapped views.
    sViewsWithIds.put(cn.alvezo.im.app.chat.R2.ViewIds.etContent, 6);
    sViewsWithIds.put(cn.alvezo.im.app.chat.R2.ViewIds.recyclerViewRoom, 7);
  }
  //</editor-fold>

  //<editor-fold desc="lifecircle">
  public ChatFragmentSearchRoomBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root_) {
    this(bindingComponent, root_, mapBindings(bindingComponent, root_, 8, sIncludes, sViewsWithIds));
  }
  private ChatFragmentSearchRoomBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    // Slots map as 6 to EditText, 4 to FlexboxLayout, 5 to the history list, 7 to the room list
    // and 2 to RefreshLayout. A type mismatch in any slot throws ClassCastException.
    super(bindingComponent, root_, 0
      , (EditText) bindings[6]
      , (FlexboxLayout) bindings[4]
      , (RecyclerView) bindings[5]
      , (RecyclerView) bindings[7]
      , (RefreshLayout) bindings[2]
    );
    // Clears tags on every mapped view except editText and recyclerViewRoom, the two located by
    // id.
    this.flexboxLayout.setTag(null);
    this.layoutContainer = (LinearLayout) bindings[0];
    this.layoutContainer.setTag(null);
    this.ivIcon = (ImageView) bindings[1];
    this.ivIcon.setTag(null);
    this.tvHint = (TextView) bindings[3];
    this.tvHint.setTag(null);
    this.recyclerViewHistory.setTag(null);
    this.refreshLayout.setTag(null);
    setRootTag(root_);
    // Sets only 0x10, which every mask in executeBindings (0x12, 0x13, 0x14, 0x1a) contains, so
    // the first pass writes all four visibilities and the listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    // True from any setter or invalidateAll until executeBindings resets the bits to 0.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  //</editor-fold>

  //<editor-fold desc="setter">

  // variable <---------------------------------------------------------------------------------->
  @Override
  public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
    // Dispatches by BindingVariables id to the typed setter and returns false for an id this
    // layout does not declare. For the three flags the value is unboxed, so null throws
    // NullPointerException and a non-Boolean throws ClassCastException.
    boolean variableSet = true;
    if (cn.alvezo.im.app.chat.BindingVariables.hasInput == variableId) {
        setHasInput((boolean) variable);
    }
    else if (cn.alvezo.im.app.chat.BindingVariables.searching == variableId) {
        setSearching((boolean) variable);
    }
    else if (cn.alvezo.im.app.chat.BindingVariables.clickHandler == variableId) {
        setClickHandler((View.OnClickListener) variable);
    }
    else if (cn.alvezo.im.app.chat.BindingVariables.hasMore == variableId) {
        setHasMore((boolean) variable);
    }
    else {
       variableSet = false;
    }
    return variableSet;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // value <-------------------------------------------------------------------------------------->
  @Override
  public void setHasInput(boolean hasInput) {
    // Bit 0x1 appears only in mask 0x13, so it recomputes flexboxLayout and tvHint alone.
    this.hasInput = hasInput;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(cn.alvezo.im.app.chat.BindingVariables.hasInput);
    super.requestRebind();
  }
  @Override
  public void setSearching(boolean searching) {
    // Bit 0x2 is in masks 0x12, 0x13 and 0x1a. One change recomputes refreshLayout, flexboxLayout,
    // tvHint and recyclerViewHistory.
    this.searching = searching;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(cn.alvezo.im.app.chat.BindingVariables.searching);
    super.requestRebind();
  }

  // handler <------------------------------------------------------------------------------------>
  @Override
  public void setClickHandler(@android.support.annotation.Nullable View.OnClickListener clickHandler) {
    // Bit 0x4 appears only in mask 0x14, which reassigns ivIcon's listener. Passing null removes
    // the listener at the next rebind.
    this.clickHandler = clickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(cn.alvezo.im.app.chat.BindingVariables.clickHandler);
    super.requestRebind();
  }
  @Override
  public void setHasMore(boolean hasMore) {
    // Bit 0x8 appears only in mask 0x1a, so it affects recyclerViewHistory alone.
    this.hasMore = hasMore;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(cn.alvezo.im.app.chat.BindingVariables.hasMore);
    super.requestRebind();
  }
  //</editor-fold>

  @Override
  protected void executeBindings() {
    // The bits are taken and zeroed under the lock. A setter that runs during this pass then sets
    // fresh bits and triggers another rebind, so its change is kept.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Copies each field once so every view in this pass sees the same values.
    boolean hasInput = this.hasInput;
    boolean searching = this.searching;
    android.view.View.OnClickListener clickHandler = this.clickHandler;
    boolean hasMore = this.hasMore;
    int flexboxLayoutVISIBLEGONEHasInput = 0;
    int recyclerViewHistoryVISIBLEGONEHasMore = 0;
    int refreshLayoutVISIBLEGONESearching = 0;

    // 0x1b covers every input except the click handler. In the masks that depend on searching,
    // 0x800 and 0x2000 mark the not-searching branch, which is the only case where !hasInput and
    // !hasMore are read below.
    if ((dirtyFlags & 0x1bL) != 0) {
        if((dirtyFlags & 0x12L) != 0) {
            if(searching) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if((dirtyFlags & 0x13L) != 0) {
            if(searching) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        if((dirtyFlags & 0x1aL) != 0) {
            if(searching) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }

        // refreshLayout is VISIBLE only while searching. For example, setSearching(true) gives
        // dirty 0x2, and 0x2 & 0x12 is nonzero, so the layout turns VISIBLE.
        if ((dirtyFlags & 0x12L) != 0) {
            // read searching ? VISIBLE : GONE
            refreshLayoutVISIBLEGONESearching = ((searching) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }
    boolean searchingOrNoInput = false;
    boolean searchingOrNoMore = false;

    // Read only when searching is false; while searching, the flag alone decides and hasInput is
    // ignored.
    if ((dirtyFlags & 0x800L) != 0) {
        // read !(hasInput)
        searchingOrNoInput = !hasInput;
    }
    if ((dirtyFlags & 0x2000L) != 0) {
        // read !(hasMore)
        searchingOrNoMore = !hasMore;
    }
        // flexboxLayout and tvHint share one value: GONE while searching or when hasInput is
        // false, and VISIBLE only when not searching and hasInput is true. For example, after
        // invalidateAll with searching false and hasInput true, 0x800 is set, searchingOrNoInput
        // is false, and both views are VISIBLE.
        if ((dirtyFlags & 0x13L) != 0) {
                // read searching ? true : !(hasInput)
                if(searching) {
                        searchingOrNoInput = true;
                }
                if((dirtyFlags & 0x13L) != 0) {
                    if(searchingOrNoInput) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read (searching ? true : !(hasInput)) ? GONE : VISIBLE
                flexboxLayoutVISIBLEGONEHasInput = ((searchingOrNoInput) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Same rule for recyclerViewHistory with hasMore: with searching false and hasMore false,
        // searchingOrNoMore is true and the list is GONE.
        if ((dirtyFlags & 0x1aL) != 0) {
                // read searching ? true : !(hasMore)
                if(searching) {
                        searchingOrNoMore = true;
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(searchingOrNoMore) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read (searching ? true : !(hasMore)) ? GONE : VISIBLE
                recyclerViewHistoryVISIBLEGONEHasMore = ((searchingOrNoMore) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
    // Each view is written only when one of its inputs is dirty, so setHasMore alone leaves
    // flexboxLayout, tvHint and refreshLayout untouched.
    if ((dirtyFlags & 0x13L) != 0) {
        this.flexboxLayout.setVisibility(flexboxLayoutVISIBLEGONEHasInput);
        this.tvHint.setVisibility(flexboxLayoutVISIBLEGONEHasInput);
    }
    // ivIcon receives the handler on the first pass, even when it is null, and again after each
    // setClickHandler.
    if ((dirtyFlags & 0x14L) != 0) {
        this.ivIcon.setOnClickListener(clickHandler);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        this.recyclerViewHistory.setVisibility(recyclerViewHistoryVISIBLEGONEHasMore);
    }
    if ((dirtyFlags & 0x12L) != 0) {
        this.refreshLayout.setVisibility(refreshLayoutVISIBLEGONESearching);
    }
  }
}
