/*
 * Runs a dialog-styled screen where the user creates a room by giving a name and choosing one
 * category from a horizontal tag list, then sends both to RoomViewModel.createRoom. The name box
 * starts filled from the logged-in user's display name. The create result is observed: success
 * returns the new MyRoomInfoBean to the caller under "roomInfo" with RESULT_OK, and failure shows
 * a message and closes. A global-layout listener on the decor view pads the content view's bottom
 * by the current keyboard height; onCreate adds it and onDestroy removes that same instance. When
 * attached, the window width is set to 80% of the screen, capped at 900 px.
 */
package cn.alvezo.im.app.room.operation.room;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.im.app.room.R;
import cn.alvezo.im.app.room.binding.CreateRoomBinding;
import cn.alvezo.im.app.room.binding.CreateRoomTagBinding;
import cn.alvezo.im.app.room.model.RoomConstants;
import cn.alvezo.im.app.room.model.RoomViewModel;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.LoginBean;
import cn.alvezo.library.repository.bean.MyRoomInfoBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.config.BaseActivity;
import cn.alvezo.library.resource.config.BaseApplication;
import cn.alvezo.library.resource.widget.StatusAdapter;
import cn.alvezo.library.util.StringUtils;

/**
 * @describe 创建房间对话框
 */

@Route(path = "roomV2/activity/createRoom")
public class CreateDialog extends BaseActivity {

    /**
     * Assigned in onCreate before any setup method runs, because every click handler and the tag
     * list read views through it.
     */
    private CreateRoomBinding binding;

    //ViewModel
    private RoomViewModel viewModel;
    //房间类型数据源
    private StringListAdapter roomTypeAdapter;
    //软键盘监听器
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;

    /**
     * Setup order matters: the views and handlers are wired before the login lookup, because that
     * lookup may return early and would otherwise skip them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏样式
        setStatusBarStyle();
        //绑定界面布局
        binding = DataBindingUtil.setContentView(this, R.layout.room_activity_create_room);
        //获取ViewModel
        viewModel = ViewModelProviders.of(this)
                .get(RoomViewModel.class)
                .init(RelationshipStore.getMusicRoomRepository(), ViewModelFactory.getInstance());

        //关闭按钮
        setupCloseButton();
        //房间类型
        setupRoomTypes();
        //创建按钮
        setupConfirmButton();
        //观察创建结果
        observeCreateResult();
        //软键盘监听
        View rootView = getWindow().getDecorView();
        View contentView = findViewById(android.R.id.content);
        // Kept in a field so onDestroy can remove exactly the instance registered here.
        keyboardListener = createKeyboardPaddingListener(rootView, contentView);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);

        //设置默认房间名称
        AccountService accountService =
                (AccountService) Router.getInstance().build("account/provider/account")
                        .getProvider();
        LoginBean loginInfo = accountService.getLoginInfo(this);
        // Without login info the name box stays empty, and the confirm handler then refuses to
        // submit until the user types a name.
        if (loginInfo == null) return;
        // The default name is the display name followed by a fixed suffix; for display name "Ann"
        // the box shows "Ann的房间".
        binding.roomNameEdit.setText(loginInfo.user.getDisplayName()+"的房间");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //移除软键盘监听
        View rootView = CreateDialog.this.getWindow().getDecorView();
        ViewTreeObserver observer = rootView.getViewTreeObserver();
        // Removes the listener from the decor view's observer; otherwise it stays registered and
        // keeps holding this activity's views after destroy.
        observer.removeOnGlobalLayoutListener(keyboardListener);
    }

    //关闭按钮
    private void setupCloseButton() {
        // Closing only finishes with no result set, so the caller receives RESULT_CANCELED.
        binding.setClickHandler(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //房间类型
    private void setupRoomTypes() {
        binding.tagList.setLayoutManager(new LinearLayoutManager(CreateDialog.this, LinearLayoutManager.HORIZONTAL, false));

        // Adds per-item horizontal insets; the rules are traced in
        // SpacingItemDecoration.getItemOffsets.
        binding.tagList.addItemDecoration(new SpacingItemDecoration(CreateDialog.this));

        roomTypeAdapter = new StringListAdapter();
        roomTypeAdapter.setRecyclerView(binding.tagList);
        // The category array is the only data source; selectedIndex indexes into it, and it is not
        // re-read after this point.
        roomTypeAdapter.setData(RoomConstants.ROOM_CATEGORIES);
        roomTypeAdapter.setStatusInfo(new StatusInfo());
        roomTypeAdapter.setItemClickListener(new RecyclerRefreshHelper.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerRefreshHelper.ClickableItemHolder viewHolder) {
                // Moves the single selection to the tapped position and redraws every item, so
                // exactly one tag shows as selected.
                roomTypeAdapter.setSelectedIndex(viewHolder.getAdapterPosition());
            }
        });
    }

    //创建按钮
    private void setupConfirmButton() {
        binding.setSecondClickHandler(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //房间名称
                String roomName = binding.roomNameEdit.getText().toString().trim();
                // The name is trimmed first, so a name made only of spaces counts as empty and is
                // rejected with a toast.
                if (StringUtils.isEmpty(roomName)) {
                    showToast(R.string.room_please_input_room_name);
                    return;
                }
                //房间类型
                String roomType = roomTypeAdapter.getItemText(roomTypeAdapter.selectedIndex);
                // roomType comes from selectedIndex, which starts at 0, so the first category is
                // sent when the user taps no tag.
                viewModel.createRoom(roomName, "1", roomType);
            }
        });
    }

    private void observeCreateResult() {
        // Observed with this activity as lifecycle owner; the result arrives through the onSuccess
        // or onFailure override below.
        viewModel.getCreateRoomResult().observe(this, new BeanPresenter<MyRoomInfoBean>(CreateDialog.this) {
            @Override
            protected void onSuccess(MyRoomInfoBean roomInfoBean) {
                //返回创建的房间信息
                Intent intent = new Intent();
                // JoinDialog reads this "roomInfo" extra in onActivityResult to join the new room.
                intent.putExtra("roomInfo", roomInfoBean);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            protected void onFailure(StatusInfo status) {
                showFailureMessage(status);
                // A failed create also closes the screen, so the caller gets RESULT_CANCELED and
                // can react to it.
                finish();
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        if (window == null) return;
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Example: a screen 1080 px wide gives 864 px, which is kept; a screen 1440 px wide gives
        // 1152 px, which the next check caps at 900.
        windowParams.width = (int) (BaseApplication.screenWidth * 0.8);
        if (windowParams.width > 900) {
            windowParams.width = 900;
        }

        window.setAttributes(windowParams);
    }

    /**
     * 房间类型item间隔
     */
    private class SpacingItemDecoration extends RecyclerRefreshHelper.StatusItemFilter {

        /**
         * Converted from dp to px once in the constructor; leftSpacing is 14 dp and rightSpacing
         * is 18 dp.
         */
        private int leftSpacing;
        private int rightSpacing;

        SpacingItemDecoration(Context context) {
            leftSpacing = ResourceHelper.dipToPxInt(context, 14);
            rightSpacing = ResourceHelper.dipToPxInt(context, 18);

        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Only the right inset is set for every item except the first, so the gap between two
            // tags is the earlier tag's right inset.
            int position = parent.getChildAdapterPosition(view);

            // Example with 4 tags: item 0 gets 18 dp left and 14 dp right, items 1 and 2 get 14 dp
            // right, and item 3 gets 18 dp right. With a single tag, the position-0 branch wins,
            // so its right inset is 14 dp.
            if (position == 0) {
                outRect.left = rightSpacing;
                outRect.right = leftSpacing;
            } else {
                if ((position + 1) == parent.getAdapter().getItemCount()) {
                    outRect.right = rightSpacing;
                } else {
                    outRect.right = leftSpacing;
                }
            }

        }
    }

    /**
     * 房间类型适配器
     */
    private class StringListAdapter extends StatusAdapter<String[]> {

        /**
         * Starts at 0, so the first tag shows as selected before any tap and is the value
         * submitted by default.
         */
        private int selectedIndex = 0;

        @Override
        protected void bindData(@NonNull String[] obj) {
            // Incoming data is routed through setItems, which stores it as currentData and
            // refreshes the list.
            setItems(obj);
        }

        @Override
        public Object getItem(int position) {
            // Items are plain strings, so getItem returns the same text that getItemText gives.
            return getItemText(position);
        }

        void setSelectedIndex(int index) {
            this.selectedIndex = index;
            // Triggers a full redraw so the old tag loses its selected state and the new one gains
            // it.
            notifyDataChanged();
        }

        protected void setItems(@NonNull String[] data) {
            currentData = data;
            notifyDataChanged();
        }

        public String getItemText(int position) {
            // The position must lie within 0 to length-1 of currentData; there is no range check
            // here.
            return currentData[position];
        }

        @Override
        public int getDataCount() {
            return currentData.length;
        }

        @Override
        public RecyclerRefreshHelper.ItemHolder createItemHolder(int position) {
            // Each holder keeps its own tag binding; createView must run before bindItem, because
            // bindItem reads that binding.
            return new RecyclerRefreshHelper.ClickableItemHolder() {

                private CreateRoomTagBinding binding;

                @Override
                protected View createView(ViewGroup parent) {
                    binding = CreateRoomTagBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    return binding.getRoot();
                }

                @Override
                protected void bindItem(int position) {
                    binding.tagText.setText(StringListAdapter.this.getItemText(position));
                    // A tag is selected only when its position equals selectedIndex, which keeps
                    // the selection to one item.
                    binding.tagText.setSelected(StringListAdapter.this.selectedIndex == position);
                }
            };
        }

        @Override
        protected int getMaxPage() {
            return 0;
        }
    }

    /**
     * Estimates the keyboard height as display height minus the bottom of the visible window
     * frame. Example: heightPixels 2000 and r.bottom 1200 give 800, so the content view gets 800
     * px of bottom padding; with the keyboard closed, r.bottom reaches 2000 and the padding goes
     * back to 0.
     */
    private ViewTreeObserver.OnGlobalLayoutListener createKeyboardPaddingListener(View rootView, View adjustTarget) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();

                rootView.getWindowVisibleDisplayFrame(r);
                Context context = rootView.getContext();
                int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
                int keyboardHeight = screenHeight - r.bottom;

                System.out.println(">>>> "+ keyboardHeight);

                if (keyboardHeight != 0) {
                    // Padding is set only when it differs from the current value, so layout passes
                    // that change nothing leave the view alone.
                    if (adjustTarget.getPaddingBottom() != keyboardHeight) {
                        // Also sets left, top and right padding to 0, replacing any padding the
                        // content view had on those sides.
                        adjustTarget.setPadding(0, 0, 0, keyboardHeight);
                    }
                } else {
                    if (adjustTarget.getPaddingBottom() != 0) {
                        adjustTarget.setPadding(0, 0, 0, 0);
                    }
                }
            }


        };
    }


}
