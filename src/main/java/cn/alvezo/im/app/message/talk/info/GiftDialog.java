/*
 * A bottom-anchored dialog that shows a four-column grid of gifts and a horizontal strip of the
 * user's gold balances, and lets the user pick one gift to send. `setGiftList` has to be called
 * before `show`, because `onCreate` builds both adapters from `giftList` and its `goldInfo`. The
 * click handlers call `listener` with no null check, so `setListener` is effectively required too.
 * Tapping a cell stores its position as the selection. Send then looks up the balance entry keyed
 * by the gift's `localPicPath` and compares the two parsed numbers, calling `onRechargeClick` when
 * the entry is missing or the balance is short, and `onGiftSelected` otherwise. `updateGoldInfo`
 * swaps in new balances after creation, so later send checks see them.
 */
package cn.alvezo.im.app.message.talk.info;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.im.app.message.MessageResources;
import cn.alvezo.im.app.message.binding.GiftDialogBinding;
import cn.alvezo.im.app.message.binding.ItemGiftGoldListBinding;
import cn.alvezo.im.app.message.binding.MessageItemGiftPagerBinding;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.bean.RoomGiftItemBean;
import cn.alvezo.library.repository.bean.RoomGiftListBean;
import cn.alvezo.library.repository.bean.UserGoldInfoBean;
import cn.alvezo.library.repository.bean.UserGoldItemBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.config.BaseApplication;
import cn.alvezo.library.resource.widget.StatusAdapter;

public class GiftDialog extends Dialog {
    private GiftDialogBinding binding;
    private OnGiftSelectListener listener;
    /**
     * Shared state for both adapters and the send check; `updateGoldInfo` replaces its `goldInfo`
     * in place.
     */
    private RoomGiftListBean giftList;

    private GiftListAdapter giftListAdapter;
    private GoldInfoAdapter goldAdapter;

    /**
     * Only the close button dismisses the dialog before calling back; `onGiftSelected` and
     * `onRechargeClick` leave it open for the caller to handle.
     */
    public interface OnGiftSelectListener {
        void onGiftSelected(RoomGiftItemBean item);

        void onClose();

        void onRechargeClick();
    }

    public GiftDialog(@NonNull Context context) {
        super(context,MessageResources.StyleIds.DialogThemeTransparent_Bottom);
        // A back press or outside touch ends in `dismiss` without calling `onClose`, so the
        // listener only hears about closes made with the close button.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dismiss();
            }
        });
    }

    /**
     * Returns `this` so setup chains, e.g. `new
     * GiftDialog(ctx).setListener(l).setGiftList(list).show()`.
     */
    public GiftDialog setListener(OnGiftSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public GiftDialog setGiftList(RoomGiftListBean giftList) {
        this.giftList = giftList;
        return this;
    }

    /**
     * Null input is ignored. Non-null input needs `onCreate` to have run, since `goldAdapter` and
     * `binding` are only assigned there, and needs `setGiftList` to have been called, since
     * `giftList` is written to.
     */
    public void updateGoldInfo(UserGoldInfoBean goldInfo) {
        if (goldInfo == null) return;
        giftList.goldInfo = goldInfo;
        goldAdapter.setData(goldInfo);
        goldAdapter.updateStatus(goldInfo.status);
        binding.executePendingBindings();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GiftDialogBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());

        // Both list setups read `giftList`, so it must already be set by this point.
        initGiftList();
        initGoldList();
        initCloseButton();
        initConfirmButton();
    }

    private void initGiftList() {
        // Four spans; `GiftGridDecoration` assumes this count when it skips the right divider on
        // span index 3.
        binding.giftRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.giftRecyclerView.addItemDecoration(new GiftGridDecoration(getContext()));

        giftListAdapter = new GiftListAdapter();
        giftListAdapter.setRecyclerView(binding.giftRecyclerView);
        giftListAdapter.setItemClickListener(new RecyclerRefreshHelper.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerRefreshHelper.ClickableItemHolder holder) {
                // The holder's adapter position becomes the selection. `setSelectedIndex` notifies
                // the adapter, so every cell rebinds and only the tapped one is marked. Tapping
                // the same cell again keeps it selected.
                giftListAdapter.setSelectedIndex(holder.getAdapterPosition());
            }
        });
        giftListAdapter.setData(giftList);
        giftListAdapter.updateStatus(new StatusInfo());
    }

    private void initGoldList() {
        binding.goldRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.goldRecyclerView.addItemDecoration(new GiftSpaceDecoration(getContext()));

        goldAdapter = new GoldInfoAdapter();
        goldAdapter.setRecyclerView(binding.goldRecyclerView);
        goldAdapter.setData(giftList.goldInfo);
        goldAdapter.updateStatus(new StatusInfo());
    }

    private void initCloseButton() {
        binding.setOnCloseClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                listener.onClose();
            }
        });
    }

    private void initConfirmButton() {
        binding.setOnSendClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // `-1` is the initial "nothing chosen" value, so the user is asked to pick a gift
                // first.
                if (giftListAdapter.selectedIndex < 0) {
                    BaseApplication.showToast("请选择礼物");
                    return;
                }
                RoomGiftItemBean giftItem = giftListAdapter.getItem(giftListAdapter.selectedIndex);
                // The gift's `localPicPath` string is the key into the balance list; a null result
                // means the user holds no balance for that gift.
                UserGoldItemBean goldItemBean = giftList.goldInfo.getItem(giftItem.localPicPath);
                if (goldItemBean == null) {
                    BaseApplication.showToast("余额不足，请充值");
                    listener.onRechargeClick();
                    return;
                }

                // Both fields hold numeric text, and `parseDouble` throws on anything else.
                // Example: balance "12.5" against cost "20" fails the check and leads to recharge,
                // while equal values pass.
                double balance = Double.parseDouble(goldItemBean.itemDesc);
                double giftCost = Double.parseDouble(giftItem.localResourcePath);
                if (balance < giftCost) {
                    BaseApplication.showToast("余额不足，请充值");
                    listener.onRechargeClick();
                    return;
                }
                // The dialog stays open after a successful pick.
                listener.onGiftSelected(giftItem);
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Flushes pending binding changes after the window closes; `binding` is only set once
        // `onCreate` has run.
        binding.executePendingBindings();
    }

    /**
     * Layout params are applied on attach, when the window exists: pinned to the bottom and
     * stretched to the app's stored screen width.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        if (window == null) return;

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = BaseApplication.screenWidth;
        window.setAttributes(attributes);
    }

    /**
     * A single page (`getMaxPage` returns 0). Each new `UserGoldInfoBean` replaces `currentData`
     * wholesale and redraws the strip.
     */
    private static class GoldInfoAdapter extends StatusAdapter<UserGoldInfoBean> {
        @Override
        protected void bindData(@NonNull UserGoldInfoBean data) {
            currentData = data;
            notifyDataChanged();
        }

        @Override
        public UserGoldItemBean getItem(int index) {
            return currentData.items.get(index);
        }

        @Override
        protected int getMaxPage() {
            return 0;
        }

        @Override
        public int getDataCount() {
            // Reports zero rows until data arrives, so `getItem` is not reached with a null
            // `currentData`.
            return currentData != null ? currentData.items.size() : 0;
        }

        @Override
        public RecyclerRefreshHelper.ItemHolder createItemHolder(int viewType) {
            return new RecyclerRefreshHelper.ClickableItemHolder() {
                private ItemGiftGoldListBinding binding;

                @Override
                protected View createView(ViewGroup parent) {
                    binding = ItemGiftGoldListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    return binding.getRoot();
                }

                @Override
                protected void bindItem(int position) {
                    binding.setGoldItem(GoldInfoAdapter.this.getItem(position));
                    binding.executePendingBindings();
                }
            };
        }
    }

    /**
     * Holds the gift grid plus the selected position, which starts at `-1` (none).
     */
    private static class GiftListAdapter extends StatusAdapter<RoomGiftListBean> {
        private int selectedIndex = -1;

        @Override
        protected void bindData(@NonNull RoomGiftListBean data) {
            currentData = data;
        }

        void setSelectedIndex(int position) {
            selectedIndex = position;
            notifyDataChanged();
        }

        @Override
        public RoomGiftItemBean getItem(int position) {
            return currentData.gifts.get(position);
        }

        @Override
        protected int getMaxPage() {
            return 0;
        }

        @Override
        public int getDataCount() {
            return currentData != null ? currentData.gifts.size() : 0;
        }

        @Override
        public RecyclerRefreshHelper.ItemHolder createItemHolder(int viewType) {
            return new RecyclerRefreshHelper.ClickableItemHolder() {
                private MessageItemGiftPagerBinding binding;

                @Override
                protected View createView(ViewGroup parent) {
                    binding = MessageItemGiftPagerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    return binding.getRoot();
                }

                @Override
                protected void bindItem(int position) {
                    binding.setGiftItem(GiftListAdapter.this.getItem(position));
                    // Only the cell whose position equals `selectedIndex` is bound as selected.
                    binding.setSelected(selectedIndex == position);
                    binding.executePendingBindings();
                }
            };
        }
    }

    /**
     * Adds a 6dp gap to the right of every gold chip, the last one included.
     */
    private static class GiftSpaceDecoration extends RecyclerRefreshHelper.StatusItemFilter {
        private int spacing;

        GiftSpaceDecoration(Context context) {
            spacing = ResourceHelper.dipToPxInt(context, 6);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.right = spacing;
        }
    }

    /**
     * Draws 1dp dark-grey grid lines: a vertical line right of columns 0–2 and a horizontal line
     * under every cell.
     */
    private static class GiftGridDecoration extends RecyclerRefreshHelper.StatusItemFilter {
        private Paint dividerPaint = new Paint();
        private int dividerSize;

        GiftGridDecoration(Context context) {
            dividerPaint.setAntiAlias(true);
            dividerPaint.setColor(0xff4d4d4d);
            dividerSize = ResourceHelper.dipToPxInt(context, 1);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int count = parent.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = parent.getChildAt(i);

                // The cast holds because `initGiftList` installs a `GridLayoutManager` on this
                // list.
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                int spanIndex = layoutParams.getSpanIndex();
                // With four spans, span indexes run 0 to 3; a cell at span 3 is on the right edge
                // and gets no vertical line.
                if (spanIndex < 3) {
                    int right = view.getRight();
                    c.drawRect(right, view.getTop(), right + dividerSize, view.getBottom(), dividerPaint);
                }
                c.drawRect(
                        view.getLeft(),
                        view.getBottom(),
                        view.getRight(),
                        view.getBottom() + dividerSize,
                        dividerPaint);
            }
        }
    }
}
