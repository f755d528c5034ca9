/*
 * Bottom sheet for sending a gift to other room members. It shows a horizontal recipient list with
 * a leading "all" entry, a four-column gift grid with a leading recharge entry, and a horizontal
 * balance list. setGiftList and loadVoices must run before the first show, because onCreate builds
 * the three adapters straight from giftList, voiceList and selectedPositions. A tap on send checks
 * the balance, passes the gift and recipients to GiftDialogListener.onSend and marks the dialog as
 * sending. The caller then reports back through onGoldResult, which refreshes the balance and, for
 * a chain gift, runs a countdown on the still-open dialog.
 */
package cn.alvezo.im.app.room.operation.room;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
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
import cn.valdevia.library.refresh.RecyclerRefreshHelper.ItemHolder;
import cn.valdevia.library.router.Router;
import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.im.app.room.R;
import cn.alvezo.im.app.room.binding.GiftBalanceItemBinding;
import cn.alvezo.im.app.room.binding.GiftDialogBinding;
import cn.alvezo.im.app.room.binding.GiftVoiceItemBinding;
import cn.alvezo.im.app.room.binding.RoomGiftItemBinding;
import cn.alvezo.im.app.room.binding.RoomGiftPacketItemBinding;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.bean.RoomGiftItemBean;
import cn.alvezo.library.repository.bean.RoomGiftListBean;
import cn.alvezo.library.repository.bean.RoomV2InfoBean;
import cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean;
import cn.alvezo.library.repository.bean.UserGoldInfoBean;
import cn.alvezo.library.repository.bean.UserGoldItemBean;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.config.BaseApplication;
import cn.alvezo.library.resource.widget.StatusAdapter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class GiftDialog extends Dialog {

    private GiftDialogBinding binding;
    private GiftDialogListener listener;
    private VoiceListAdapter voiceAdapter;
    private GiftGridAdapter giftAdapter;
    private GoldListAdapter goldAdapter;
    /**
     * Holds the gift list and its goldInfo; onGoldResult and updateGold replace goldInfo in place.
     */
    private RoomGiftListBean giftList;
    /**
     * Copies of room members other than the logged-in user, in room order; entries without a user
     * are skipped as well.
     */
    private ArrayList<RoomV2VoiceInfoBean> voiceList;
    /**
     * Parallel to voiceList: it holds the index in room.members of each kept entry and is used to
     * carry the selection across reloads.
     */
    private ArrayList<Integer> selectedPositions;
    /**
     * Adapter position in the voice list, where 0 is the "all" entry, so the default of 1 is the
     * first kept member.
     */
    private int selectedIndex = 1;
    /**
     * Countdown started by onGoldResult for chain gifts. It is disposed when a new result arrives
     * or when another recipient or gift is picked.
     */
    private Disposable subscription;

    public GiftDialog(@NonNull Context context) {
        super(context, R.style.DialogThemeTransparent_Bottom);
        // A cancel is routed through the overridden dismiss, so the alternate view is reset on
        // that path too.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dismiss();
            }
        });
    }

    public GiftDialog setListener(GiftDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public GiftDialog setGiftList(RoomGiftListBean giftList) {
        this.giftList = giftList;
        return this;
    }

    //对房间内，除自己以外，所有房间成员进行初始化
    public GiftDialog loadVoices(int selectedIndex, RoomV2InfoBean room){

        // Gets the logged-in user from the account service found through the router; that user's
        // guid is compared with each member's guid.
        AccountService service=(AccountService) Router.getInstance().route("account/provider/account").getService();
        UserInfoBean loginUser=service.getLoginInfo(getContext()).user;

        voiceList=new ArrayList<>();
        selectedPositions=new ArrayList<>();

        for (int i = 0; i < room.members.size(); i++) {
            RoomV2VoiceInfoBean voice=room.members.get(i);

            //除掉自己
            if(voice.user!=null && !loginUser.guid.equals(voice.user.guid)){
                voiceList.add(voice.copy());

                selectedPositions.add(i);

                // Example: members [self, A, B] with selectedIndex 2 give voiceList [A, B] and
                // selectedPositions [1, 2]. At i = 2 the list size is 2, which is B's adapter
                // position. If the chosen member is skipped, this.selectedIndex keeps its previous
                // value.
                if(selectedIndex==i){
                    this.selectedIndex=selectedPositions.size();
                }
            }
        }

        // This branch runs only after onCreate; before that, initVoiceList applies the same data.
        // A negative index leaves the selection that updateVoices remapped.
        if(voiceAdapter!=null){
            voiceAdapter.updateVoices(voiceList, selectedPositions);
            if(selectedIndex>=0){
                voiceAdapter.selectOnly(this.selectedIndex);
            }
        }

        return this;
    }

    public void onGoldResult(UserGoldInfoBean goldInfo,String status){
        //发送状态 false
        if(subscription!=null){
            subscription.dispose();
            subscription=null;
        }
        binding.setSendingGift(false);

        // When there is no goldInfo, the status text is shown as a toast and the alternate view is
        // hidden.
        if(goldInfo==null){
            BaseApplication.showToast(status);
            binding.setShowAlternate(false);
        }else{
            giftList.goldInfo=goldInfo;
            goldAdapter.setData(goldInfo);
            goldAdapter.updateStatus(goldInfo.status);
            // The alternate view is shown only when the gift selected in the grid is a chain gift;
            // for other gifts, bindSendButton has already dismissed the dialog.
            binding.setShowAlternate(giftAdapter.getGift(giftAdapter.selectedIndex).isChainGift());
            if(binding.getShowAlternate()){
                // Each value the countdown emits becomes giftCount, and the alternate view is
                // hidden once the value reaches zero or below. executePendingBindings pushes each
                // tick to the views at once.
                subscription= ResourceHelper.countdown(3).subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer remaining) throws Exception {
                        binding.setGiftCount(remaining);
                        if(remaining<=0){
                            binding.setShowAlternate(false);
                        }
                        binding.executePendingBindings();
                    }
                });
            }
        }
        binding.executePendingBindings();
    }

    /**
     * Replaces the balance only and leaves the sending state and countdown unchanged; goldAdapter
     * exists only after onCreate.
     */
    public void updateGold(UserGoldInfoBean goldInfo){
        giftList.goldInfo=goldInfo;
        goldAdapter.setData(goldInfo);
        goldAdapter.updateStatus(goldInfo.status);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=DataBindingUtil.inflate(getLayoutInflater(), R.layout.room_dialog_gift,null,false);
        setContentView(binding.getRoot());
        // Each init reads data that must be set before the first show: the voice list needs
        // loadVoices, and the gift and balance lists need setGiftList.
        initVoiceList();
        initGiftList();
        initGoldList();
        bindCloseButton();
        bindSendButton();
    }

    private void initVoiceList(){

        binding.voiceRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        binding.voiceRecyclerView.addItemDecoration(new SpaceDecoration(getContext()));

        voiceAdapter=new VoiceListAdapter();
        voiceAdapter.setRecyclerView(binding.voiceRecyclerView);

        voiceAdapter.setItemClickListener(new RecyclerRefreshHelper.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerRefreshHelper.ClickableItemHolder holder) {
                // Changing recipients ends a running chain-gift countdown and hides its view
                // before the selection changes.
                binding.setShowAlternate(false);
                if(subscription!=null){
                    subscription.dispose();
                }

                // Adapter positions are passed as they are, so 0 toggles "all" and n toggles
                // voiceList[n-1].
                voiceAdapter.toggleSelection(holder.getAdapterPosition());
            }
        });

        // updateVoices also sets voices, which getDataCount needs; selectOnly then applies the
        // initial recipient chosen in loadVoices.
        voiceAdapter.updateVoices(voiceList,selectedPositions);
        voiceAdapter.selectOnly(selectedIndex);
        voiceAdapter.updateStatus(new StatusInfo());
    }

    private void initGiftList(){
        // Four columns, matching GridDividerDecoration, which draws right-hand lines only for span
        // indexes 0 to 2.
        binding.giftRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.giftRecyclerView.addItemDecoration(new GridDividerDecoration(getContext()));

        giftAdapter=new GiftGridAdapter();
        giftAdapter.setRecyclerView(binding.giftRecyclerView);

        giftAdapter.setItemClickListener(new RecyclerRefreshHelper.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerRefreshHelper.ClickableItemHolder holder) {
                // Position 0 is the recharge entry: a tap on it closes the dialog and hands off to
                // onRecharge instead of becoming a selection.
                int position=holder.getAdapterPosition();
                //充值
                if(position==0){
                    dismiss();
                    listener.onRecharge();
                }else {
                    // Tapping the gift that is already selected keeps a running countdown; picking
                    // another gift stops it.
                    if(giftAdapter.selectedIndex!=position){
                        binding.setShowAlternate(false);
                        if(subscription!=null){
                            subscription.dispose();
                        }
                    }
                    giftAdapter.setSelectedIndex(position);
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the position
                    // is not known, which leaves canSend false.
                    binding.setCanSend(position>=0);
                }
            }
        });

        giftAdapter.setData(giftList);
        giftAdapter.updateStatus(new StatusInfo());
    }

    private void initGoldList(){
        binding.goldRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        binding.goldRecyclerView.addItemDecoration(new SpaceDecoration(getContext()));

        goldAdapter=new GoldListAdapter();
        goldAdapter.setRecyclerView(binding.goldRecyclerView);

        // giftList.goldInfo is read directly, so setGiftList must already have run.
        goldAdapter.setData(giftList.goldInfo);
        goldAdapter.updateStatus(new StatusInfo());
    }

    private void bindCloseButton(){
        binding.setTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onClose();
            }
        });
    }

    private void bindSendButton(){
        binding.setSendClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the grid's selected position; getGift subtracts 1 to skip the recharge
                // entry.
                RoomGiftItemBean item=giftAdapter.getGift(giftAdapter.selectedIndex);

                // The balance entry is looked up by item.localPicPath, and a gift with no matching
                // entry gets the recharge toast.
                UserGoldItemBean goldItem=giftList.goldInfo.getItem(item.localPicPath);
                if(goldItem==null){
                    BaseApplication.showToast("余额不足，请充值");
                    return;
                }
                //查看余额是否充足
                if(Double.parseDouble(goldItem.itemDesc)<Double.parseDouble(item.localResourcePath)){
                    // Reached when the balance in itemDesc, parsed as a number, is below the
                    // amount parsed from localResourcePath; a balance of 5 against 10 lands here.
                    // Text that is not a number makes parseDouble throw NumberFormatException
                    // instead.
                    BaseApplication.showToast("余额不足，请充值");
                    return;
                }

                // With no other members in the room there is nobody to send to, so the tap is
                // ignored.
                if(selectedPositions.isEmpty()){
                    return;
                }

                // Position 0 in selectedSet marks "all"; the whole voiceList is then sent with
                // isAll true.
                if(voiceAdapter.selectedSet.contains(0)){
                    //全选
                    listener.onSend(item,true,voiceList);
                }else {
                    //如果某些麦序无人，不能进行选中，故可以直接获取待发送的成员列表
                    ArrayList<RoomV2VoiceInfoBean> members=new ArrayList<>();
                    // Recipients follow the order in which they were added to selectedSet, and
                    // getVoiceAt undoes the one-slot shift for "all".
                    for (Integer position : voiceAdapter.selectedSet) {
                        members.add(voiceAdapter.getVoiceAt(position));
                    }
                    listener.onSend(item,false,members);
                }
                //等待回调时，显示等待
                binding.setSendingGift(true);
                // Chain gifts keep the dialog open so onGoldResult can show the countdown; other
                // gifts close it right away.
                if(!item.isChainGift()){
                    dismiss();
                }
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Resets the alternate view so the next show of this dialog starts without it.
        binding.setShowAlternate(false);
        binding.executePendingBindings();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        final Window window = getWindow();
        if (window == null) {
            return;
        }

        WindowManager.LayoutParams attributes = window.getAttributes();
        // Full-width sheet on the bottom edge; this step is skipped when there is no window.
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = BaseApplication.screenWidth;
        window.setAttributes(attributes);
    }

    public interface GiftDialogListener {

        void onClose();

        /**
         * isAll is true when the "all" entry was selected, and members is then the full voiceList.
         */
        void onSend(RoomGiftItemBean giftItem, boolean isAll, ArrayList<RoomV2VoiceInfoBean> members);

        void onRecharge();
    }

    /**
     * Recipient list with an extra "all" entry at adapter position 0; position n shows
     * voices[n-1]. The methods add 0 to selectedSet when every member ends up selected and drop it
     * when a member is deselected.
     */
    private static class VoiceListAdapter extends StatusAdapter {

        private ArrayList<RoomV2VoiceInfoBean> voices;
        /**
         * Room member index for each entry of voices, as built by loadVoices.
         */
        private ArrayList<Integer> voiceIndexes;
        /**
         * Holds adapter positions, not member indexes. Because it is a list of Integer, removal
         * must pass boxed values.
         */
        private ArrayList<Integer> selectedSet=new ArrayList<>();

        @Override
        protected void bindData(@NonNull Object data) {
            setVoices((ArrayList<RoomV2VoiceInfoBean>) data);
        }

        @Override
        public Object getItem(int position) {
            return getVoice(position);
        }

        void updateVoices(ArrayList<RoomV2VoiceInfoBean> voices,ArrayList<Integer> voiceIndexes){
            //如果选中列表中有成员，则更新选择至选择中
            if(this.voiceIndexes!=null&&!this.voiceIndexes.isEmpty()){
                // Remaps the old selection through member indexes. Example: old voiceIndexes [1,
                // 3] with selectedSet [2] give member 3. With new voiceIndexes [2, 3], member 3
                // sits at i = 1, so selectedSet becomes [2]. Members that are gone drop out. This
                // step is skipped on the first call.
                ArrayList<Integer> memberIndexes=new ArrayList<>();
                for (Integer index : selectedSet) {
                    if(index==0){
                        continue;
                    }
                    memberIndexes.add(this.voiceIndexes.get(index-1));
                }
                selectedSet.clear();

                for (int i = 0; i < voiceIndexes.size(); i++) {
                    if(memberIndexes.contains(voiceIndexes.get(i))){
                        selectedSet.add(i+1);
                    }
                }
            }

            // Falls back to the first member when no selection survives; an empty member list
            // leaves nothing selected.
            if(selectedSet.isEmpty()&&!voiceIndexes.isEmpty()){
                selectedSet.add(1);
            }

            //这里记住，要判断是否全选
            if(!selectedSet.isEmpty()&&selectedSet.size()==voiceIndexes.size()){
                // The remap skipped 0, so the size counts members only; two members that are both
                // still selected give [1, 2, 0].
                selectedSet.add(0);
            }

            this.voices=voices;
            this.voiceIndexes=voiceIndexes;
            notifyDataChanged();
        }

        /**
         * Replaces the selection with a single position and also adds "all" when there is only one
         * member; it changes selectedSet only.
         */
        void selectOnly(int index){
            selectedSet.clear();
            selectedSet.add(index);
            if(selectedSet.size()==voiceIndexes.size()){
                selectedSet.add(0);
            }
        }

        //需要区分全选及单选的相关内容
        void toggleSelection(int index){
            if(index==0){
                //如果麦序列表为空，直接选中也不应该被执行
                if(voices.isEmpty()){
                    return;
                }

                // Tapping "all" while everything is selected falls back to the first member alone.
                // With at most two members the tap does nothing. With three members, [0, 1, 2, 3]
                // becomes [1].
                if(selectedSet.contains(0)){

                    //如果列表中成员不超过两个，则不能进行任何动作
                    if(voiceIndexes.size()<=2){
                        return;
                    }

                    selectedSet.clear();
                    selectedSet.add(1);
                }else {
                    // Selecting all stores 0 plus every member position from 1 to n.
                    selectedSet.clear();
                    selectedSet.add(0);

                    //需要将实际的麦序进行选中
                    for (int i = 0; i < voiceIndexes.size(); i++) {
                        selectedSet.add(i+1);
                    }
                }
            }else {
                if(selectedSet.contains(index)){
                    //如果全已经选择，且只剩下唯一一个时，不能再点了
                    if(selectedSet.contains(0)?selectedSet.size()<=2:selectedSet.size()<=1){
                        return;
                    }

                    // new Integer makes ArrayList.remove(Object) remove that value rather than the
                    // element at that list index. With three members, tapping 2 on [0, 1, 2, 3]
                    // leaves [1, 3].
                    selectedSet.remove(new Integer(0));
                    selectedSet.remove(new Integer(index));
                }else {
                    selectedSet.add(index);
                    // 0 cannot be in the set here, because "all" would mean index was already
                    // selected. A size equal to voices.size() therefore means every member is now
                    // selected.
                    if(selectedSet.size()==voices.size()){
                        selectedSet.add(0);
                    }
                }
            }
            notifyDataChanged();
        }

        protected void setVoices(@NonNull ArrayList<RoomV2VoiceInfoBean> voices) {
            currentData=voices;
            notifyDataChanged();
        }

        /**
         * Reads currentData, which bindData sets, while getVoiceAt reads the voices field set by
         * updateVoices.
         */
        public RoomV2VoiceInfoBean getVoice(int position){
            return ((ArrayList<RoomV2VoiceInfoBean>)currentData).get(position);
        }

        RoomV2VoiceInfoBean getVoiceAt(int position){
            // Position 0 is "all" and has no member; bindItem then skips the user info.
            if(position==0){
                return null;
            }
            return voices.get(position-1);
        }

        int getVoiceIndex(int position){
            // Returns -1 for "all", otherwise the member's index in room.members; bindItem binds
            // this value as the item's count.
            if(position==0){
                return -1;
            }
            return voiceIndexes.get(position-1);
        }

        @Override
        protected int getMaxPage() {
            return 0;
        }

        @Override
        public int getDataCount() {
            // One more than the member count to make room for "all"; voices must already be set by
            // updateVoices.
            return this.voices.size()+1;
        }

        @Override
        public ItemHolder createItemHolder(int type) {
            return new RecyclerRefreshHelper.ClickableItemHolder(){

                private GiftVoiceItemBinding voiceBinding;

                @Override
                protected View createView(ViewGroup parent) {
                    voiceBinding=DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.room_item_gift_voice_list,parent,false);
                    return voiceBinding.getRoot();
                }

                @Override
                protected void bindItem(int position) {

                    RoomV2VoiceInfoBean voice=getVoiceAt(position);
                    if(voice!=null){
                        voiceBinding.setUserInfo(voice.user);
                    }

                    voiceBinding.setCount(getVoiceIndex(position));
                    voiceBinding.setSelected(selectedSet.contains(position));
                    voiceBinding.executePendingBindings();
                }
            };
        }
    }

    /**
     * Adds 6 dp after every item and before the first one, so items sit 6 dp apart and the row is
     * padded at both ends.
     */
    private static class SpaceDecoration extends RecyclerRefreshHelper.StatusItemFilter{

        private int spacing;
        SpaceDecoration(Context context){
            spacing= ResourceHelper.dipToPxInt(context, 6);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if(parent.getChildAdapterPosition(view)==0){
                outRect.left=spacing;
            }
            outRect.right=spacing;
        }
    }

    /**
     * Balance list backed by a UserGoldInfoBean in currentData; each row binds one entry of its
     * items.
     */
    private static class GoldListAdapter extends StatusAdapter{

        @Override
        protected void bindData(@NonNull Object data) {
            setGoldInfo((UserGoldInfoBean) data);
        }

        @Override
        public Object getItem(int position) {
            return getGold(position);
        }

        protected void setGoldInfo(@NonNull UserGoldInfoBean goldInfo) {
            currentData=goldInfo;
            notifyDataChanged();
        }

        public UserGoldItemBean getGold(int position){

            return ((UserGoldInfoBean) currentData).items.get(position);
        }

        @Override
        protected int getMaxPage() {
            return 0;
        }

        @Override
        public int getDataCount() {
            // Zero rows until balance data is set.
            return currentData !=null?((UserGoldInfoBean) currentData).items.size():0;
        }

        @Override
        public ItemHolder createItemHolder(int type) {
            return new RecyclerRefreshHelper.ClickableItemHolder(){

                private GiftBalanceItemBinding goldBinding;

                @Override
                protected View createView(ViewGroup parent) {
                    goldBinding=GiftBalanceItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
                    return goldBinding.getRoot();
                }

                @Override
                protected void bindItem(int position) {
                    goldBinding.setItem(getGold(position));
                    goldBinding.executePendingBindings();
                }
            };
        }
    }

    /**
     * Gift grid whose position 0 is the recharge entry (type 1); position n shows gifts[n-1] (type
     * 2).
     */
    private static class GiftGridAdapter extends StatusAdapter{

        /**
         * Adapter position of the chosen gift; -1 means no gift has been chosen yet.
         */
        private int selectedIndex=-1;

        @Override
        protected void bindData(@NonNull Object data) {
            setGiftList((RoomGiftListBean) data);
        }

        @Override
        public Object getItem(int position) {
            return getGift(position);
        }

        void setSelectedIndex(int index){
            selectedIndex=index;
            this.notifyDataChanged();
        }

        public RoomGiftItemBean getGift(int position){
            return ((RoomGiftListBean) currentData).gifts.get(position-1);
        }

        protected void setGiftList(@NonNull RoomGiftListBean giftList) {
            currentData =giftList;
        }

        @Override
        protected int getMaxPage() {
            return 0;
        }

        @Override
        public int getDataCount() {
            // With no data, only the recharge entry is counted.
            return currentData !=null?((RoomGiftListBean) currentData).gifts.size()+1:1;
        }

        @Override
        public int getItemType(int position) {
            //充值礼包
            if(position==0){
                return 1;
            }
            return 2;
        }

        @Override
        public ItemHolder createItemHolder(int type) {
            if(type==1){
                return new RecyclerRefreshHelper.ClickableItemHolder(){

                    private RoomGiftPacketItemBinding headerBinding;

                    @Override
                    protected View createView(ViewGroup parent) {
                        headerBinding=RoomGiftPacketItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
                        return headerBinding.getRoot();
                    }

                    @Override
                    protected void bindItem(int position) {

                    }
                };
            }else {
                return new RecyclerRefreshHelper.ClickableItemHolder(){

                    private RoomGiftItemBinding giftBinding;

                    @Override
                    protected View createView(ViewGroup parent) {
                        giftBinding=RoomGiftItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
                        return giftBinding.getRoot();
                    }

                    @Override
                    protected void bindItem(int position) {
                        giftBinding.setGift(getGift(position));
                        // The highlight follows selectedIndex; setSelectedIndex notifies the
                        // adapter so that visible gifts rebind.
                        giftBinding.setSelected(selectedIndex==position);
                        giftBinding.executePendingBindings();
                    }
                };
            }
        }
    }

    //前三列绘制右侧分割线，所有条目绘制底部分割线
    private static class GridDividerDecoration extends RecyclerRefreshHelper.StatusItemFilter {

        private int dividerSize;
        private Paint paint=new Paint();

        GridDividerDecoration(Context context){
            paint.setAntiAlias(true);
            paint.setColor(0xFF4D4D4D);
            dividerSize= ResourceHelper.dipToPxInt(context, 1);
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                GridLayoutManager.LayoutParams layoutParams=(GridLayoutManager.LayoutParams) child.getLayoutParams();
                // Each line starts at the child's right or bottom edge and extends dividerSize
                // outward, drawn in onDraw beneath the item views.
                if(layoutParams.getSpanIndex()<3){
                    c.drawRect(child.getRight(), child.getTop(), child.getRight()+dividerSize, child.getBottom(), paint);
                }
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom()+dividerSize, paint);
            }
        }
    }

}
