/*
 * Loads data for a hot screen: page 1 of hot rooms combined with recommended users into one
 * HotInfoBean, or the recommended users alone. init must be called first, since both loads read
 * the repositories and schedulers it sets. Work runs on the I/O scheduler, results are delivered
 * on the main scheduler into the matching ModelLiveData, and the caller keeps the returned
 * Disposable to stop the load.
 */
package cn.alvezo.im.app.chat.model;

import cn.alvezo.im.app.chat.model.bean.HotInfoBean;
import cn.alvezo.library.basic.rx.SchedulerProvider;
import cn.alvezo.library.basic.model.BasicViewModel;
import cn.alvezo.library.basic.model.ModelLiveData;
import cn.alvezo.library.repository.ConversationRepository;
import cn.alvezo.library.repository.MusicPlaylistRepository;
import cn.alvezo.library.repository.bean.RoomListBean;
import cn.alvezo.library.repository.bean.UserListBean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

public class HotViewModel extends BasicViewModel {
    private MusicPlaylistRepository roomRepository;
    private ConversationRepository userRepository;
    private SchedulerProvider schedulers;
    private ModelLiveData<HotInfoBean> hotInfo = new ModelLiveData<>();
    private ModelLiveData<UserListBean> userList = new ModelLiveData<>();

    public HotViewModel init(MusicPlaylistRepository roomRepository,
                             ConversationRepository userRepository,
                             SchedulerProvider schedulers) {
        this.roomRepository = roomRepository;
        this.userRepository = userRepository;
        this.schedulers = schedulers;
        return this;
    }

    public ModelLiveData<HotInfoBean> getHotInfo() {
        return hotInfo;
    }

    public ModelLiveData<UserListBean> getUserList() {
        return userList;
    }

    public Disposable loadHotInfo() {
        // combineLatest emits only after both sources have emitted once, then again whenever
        // either emits, rebuilding the bean from the latest pair.
        return Observable.combineLatest(roomRepository.getHotRooms(1), userRepository.getRecommendedUsers(),
                new BiFunction<RoomListBean, UserListBean, HotInfoBean>() {
                    @Override
                    public HotInfoBean apply(RoomListBean roomListBean, UserListBean userListBean) throws Exception {
                        HotInfoBean hotInfoBean = new HotInfoBean();
                        // The room status is checked first, so when both calls fail the bean
                        // carries the room failure; on any failure roomList and userList stay
                        // unset.
                        if (!roomListBean.status.isSuccess()) {
                            hotInfoBean.status = roomListBean.status;
                            return hotInfoBean;
                        }
                        if (!userListBean.status.isSuccess()) {
                            hotInfoBean.status = userListBean.status;
                            return hotInfoBean;
                        }

                        hotInfoBean.roomList = roomListBean;
                        hotInfoBean.userList = userListBean;
                        return hotInfoBean;
                    }
                }).subscribeOn(schedulers.getIoScheduler()).observeOn(schedulers.getMainScheduler())
                .subscribeWith(hotInfo.createSubscription());
    }

    public Disposable loadUsers() {
        // Same recommended-users source as loadHotInfo, but published alone to userList.
        return userRepository.getRecommendedUsers()
                .subscribeOn(schedulers.getIoScheduler()).observeOn(schedulers.getMainScheduler())
                .subscribeWith(userList.createSubscription());
    }
}
