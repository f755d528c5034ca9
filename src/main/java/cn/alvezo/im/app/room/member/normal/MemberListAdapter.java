/*
 * Feeds the room member list from the members of the current RoomV2MemberListBean held by the
 * StatusAdapter base, with each loaded result appended to that list. Each row shows the user, a
 * name cut to six characters followed by a highlighted role label, and a kick control enabled only
 * for eligible viewers and targets. Row taps and kick taps go to a MemberActionListener, which
 * must be set before rows are clicked. removeMember drops a single row after a kick succeeds.
 */
package cn.alvezo.im.app.room.member.normal;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.im.app.room.binding.MemberListItemBinding;
import cn.alvezo.library.repository.bean.RoomV2MemberListBean;
import cn.alvezo.library.repository.bean.RoomV2UserInfoBean;
import cn.alvezo.library.resource.widget.StatusAdapter;
import cn.alvezo.library.util.LabelSpan;

class MemberListAdapter extends StatusAdapter {
    private MemberActionListener listener;
    private String roomType;
    private String ownerUserId;
    private String managerUserId;
    /**
     * Id of the signed-in user, compared with the owner and manager ids to decide who may kick.
     */
    private String currentUserId;
    
    MemberListAdapter(String roomType, String ownerUserId, String managerUserId, String currentUserId) {
        this.roomType = roomType;
        this.ownerUserId = ownerUserId;
        this.managerUserId = managerUserId;
        this.currentUserId = currentUserId;
    }
    
    void setListener(MemberActionListener listener) {
        this.listener = listener;
    }
    
    /**
     * Only stores the new id; rows must be rebound before their role labels and kick controls
     * change.
     */
    public void setManagerUserId(String managerUserId) {
        this.managerUserId = managerUserId;
    }
    
    /**
     * Builds a probe bean from the id and finds it with the list's equals-based indexOf. A null
     * list, or an id that is not present, leaves everything unchanged.
     */
    void removeMember(String accid) {
        if (currentData == null)
            return;
        int index = ((RoomV2MemberListBean) currentData).members.indexOf(new RoomV2UserInfoBean(accid));
        if (index < 0)
            return;
        ((RoomV2MemberListBean) currentData).members.remove(index);
        notifyLastItemRemoved(index);
    }
    
    @Override
    protected void bindData(@NonNull Object lastData) {
        addMembers((RoomV2MemberListBean) lastData);
    }
    
    /**
     * Appends rather than replaces, so each loaded page adds to currentData's member list.
     */
    protected void addMembers(@NonNull RoomV2MemberListBean list) {
        ((RoomV2MemberListBean) currentData).members.addAll(list.members);
    }
    
    @Override
    public Object getItem(int position) {
        return getMember(position);
    }
    
    public RoomV2UserInfoBean getMember(int index) {
        return ((RoomV2MemberListBean) currentData).members.get(index);
    }
    
    @Override
    protected int getMaxPage() {
        return ((RoomV2MemberListBean) currentData).maxIndex;
    }
    
    @Override
    public int getDataCount() {
        // Returns zero before any data arrives, so the list shows no rows until the first load.
        return currentData != null ? ((RoomV2MemberListBean) currentData).members.size() : 0;
    }
    
    @Override
    public RecyclerRefreshHelper.ItemHolder createItemHolder(int type) {
        return new RecyclerRefreshHelper.ClickableItemHolder() {
            private MemberListItemBinding binding;
            
            @Override
            protected View createView(ViewGroup parent) {
                binding = MemberListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return binding.getRoot();
            }

            @Override
            protected void onViewCreated(View view) {
                super.onViewCreated(view);
                binding.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reports the bean bound most recently, so a recycled holder names the
                        // member it shows now, not the one it first displayed.
                        listener.onMemberKick(binding.getUserInfo());
                    }
                });
            }

            @Override
            protected void bindItem(int index) {
                RoomV2UserInfoBean member = getMember(index);
                binding.setUserInfo(member);
                String role;
                boolean selected = true;
                // Role precedence is owner first, then manager, then members with video available;
                // for room type "2", a videoSeq of 1 picks the first guest label. For example, a
                // manager with video still gets the manager label.
                if (member.guid.equals(ownerUserId)) {
                    role = "2".equals(roomType) ? "主持人" : "房主";
                }
                else if (member.guid.equals(managerUserId)) {
                    role = "管理员";
                }
                else if (member.isVideoAvailable()) {
                    if ("2".equals(roomType)) {
                        role = member.videoSeq == 1 ? "主讲嘉宾" : "发言嘉宾";
                    }
                    else {
                        role = "麦上";
                    }
                }
                else {
                    role = "";
                }
                String name = member.name;
                // Names longer than six characters keep only their first six, e.g. a
                // nine-character name loses three. The label span then starts right at that cut.
                if (name.length() > 6) {
                    name = name.substring(0, 6);
                }
                SpannableString subtitle = new SpannableString(name + role);
                subtitle.setSpan(new LabelSpan(0xFF25D4D1, Color.WHITE), name.length(), name.length() + role.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.setSubtitle(subtitle);
                // Only the owner or the manager may kick, and never themselves or the owner
                if (!ownerUserId.equals(currentUserId) && !currentUserId.equals(managerUserId) ||
                        member.guid.equals(currentUserId) || member.guid.equals(ownerUserId)) selected = false;
                // The selected flag handed to the binding is the kick permission computed just
                // above.
                binding.setSelected(selected);
                // Applies the binding changes at once, so a recycled row does not briefly show the
                // previous member's data.
                binding.executePendingBindings();
            }
            
            @Override
            public void onClick(View view) {
                listener.onMemberClick(binding.getUserInfo());
            }
        };
    }
    
    /**
     * Callbacks into the hosting screen: onMemberClick for a row tap, onMemberKick for the kick
     * control.
     */
    interface MemberActionListener {
        void onMemberClick(RoomV2UserInfoBean member);
        void onMemberKick(RoomV2UserInfoBean member);
    }
}
