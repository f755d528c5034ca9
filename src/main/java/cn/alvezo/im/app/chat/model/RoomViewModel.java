/*
 * Backs the room screens: notices, the room index, hot rooms, plates, keyword room search, search
 * history and a combined room-or-user search. Each load subscribes a source Observable, delivers
 * on the main scheduler into its own ModelLiveData, and returns the Disposable for the caller to
 * dispose. init supplies the room repository and schedulers and must precede any load;
 * setUserRepository is needed only by the user branches of search. In combined or mapped results a
 * failure is reported by copying the failing bean's status into the result rather than by erroring
 * the stream.
 */
package cn.alvezo.im.app.chat.model;

import cn.alvezo.im.app.chat.model.bean.RoomIndexBean;
import cn.alvezo.im.app.chat.model.bean.SearchHistoryListBean;
import cn.alvezo.im.app.chat.model.bean.SearchResultBean;
import cn.alvezo.library.basic.rx.SchedulerProvider;
import cn.alvezo.library.basic.model.BasicViewModel;
import cn.alvezo.library.basic.model.ModelLiveData;
import cn.alvezo.library.repository.ConversationRepository;
import cn.alvezo.library.repository.MusicPlaylistRepository;
import cn.alvezo.library.repository.bean.MyRoomInfoBean;
import cn.alvezo.library.repository.bean.NoticeListBean;
import cn.alvezo.library.repository.bean.PlateListBean;
import cn.alvezo.library.repository.bean.RoomBannerListBean;
import cn.alvezo.library.repository.bean.RoomListBean;
import cn.alvezo.library.repository.bean.UserListBean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

import java.util.ArrayList;

public class RoomViewModel extends BasicViewModel {
    private MusicPlaylistRepository roomRepository;
    /**
     * Set separately through setUserRepository and null until then; only search reads it.
     */
    private ConversationRepository userRepository;
    private SchedulerProvider schedulers;

    private ModelLiveData<NoticeListBean> notices = new ModelLiveData<>();
    private ModelLiveData<RoomIndexBean> roomIndex = new ModelLiveData<>();
    private ModelLiveData<RoomListBean> roomList = new ModelLiveData<>();
    private ModelLiveData<PlateListBean> plates = new ModelLiveData<>();
    private ModelLiveData<RoomListBean> roomSearch = new ModelLiveData<>();
    private ModelLiveData<PlateListBean> recommendedPlates = new ModelLiveData<>();
    private ModelLiveData<SearchHistoryListBean> searchHistory = new ModelLiveData<>();
    private ModelLiveData<SearchResultBean> searchResult = new ModelLiveData<>();

    /**
     * Returns this so the call can be chained with setUserRepository.
     */
    public RoomViewModel init(MusicPlaylistRepository roomRepository, SchedulerProvider schedulers) {
        this.roomRepository = roomRepository;
        this.schedulers = schedulers;
        return this;
    }

    public RoomViewModel setUserRepository(ConversationRepository userRepository) {
        this.userRepository = userRepository;
        return this;
    }

    public ModelLiveData<NoticeListBean> getNotices() {
        return notices;
    }

    public ModelLiveData<RoomIndexBean> getRoomIndex() {
        return roomIndex;
    }

    public ModelLiveData<RoomListBean> getRoomList() {
        return roomList;
    }

    public ModelLiveData<PlateListBean> getPlates() {
        return plates;
    }

    public ModelLiveData<RoomListBean> getRoomSearch() {
        return roomSearch;
    }

    public ModelLiveData<PlateListBean> getRecommendedPlates() {
        return recommendedPlates;
    }

    public ModelLiveData<SearchHistoryListBean> getSearchHistory() {
        return searchHistory;
    }

    public ModelLiveData<SearchResultBean> getSearchResult() {
        return searchResult;
    }

    public Disposable loadNotices() {
        return roomRepository.getNoticeList()
                .subscribeOn(schedulers.getIoScheduler()).observeOn(schedulers.getMainScheduler())
                .subscribeWith(notices.createSubscription());
    }

    public Disposable loadRoomList() {
        // Always requests page 1.
        return roomRepository.getHotRooms(1)
                .subscribeOn(schedulers.getIoScheduler()).observeOn(schedulers.getMainScheduler())
                .subscribeWith(roomList.createSubscription());
    }

    /**
     * showBanner picks the source set: with banners three results are merged, without them only
     * the room info and recommended rooms. page is passed only to getRecommendedRooms.
     */
    public Disposable loadRoomIndex(int page, boolean showBanner) {
        Observable<RoomIndexBean> o;

        if (showBanner) {
            // combineLatest waits for all three sources to emit once and re-emits when any emits
            // again, so each later emission builds a fresh RoomIndexBean.
            o = Observable.combineLatest(roomRepository.getMyRoomInfo(), roomRepository.getRoomBanners(),
                    roomRepository.getRecommendedRooms(page), new Function3<MyRoomInfoBean, RoomBannerListBean, RoomListBean, RoomIndexBean>() {
                        @Override
                        public RoomIndexBean apply(MyRoomInfoBean myRoom, RoomBannerListBean banners,
                                                   RoomListBean hotRooms) throws Exception {
                            RoomIndexBean roomIndex = new RoomIndexBean();
                            // Banner failure is checked before room failure, so when both fail the
                            // banner status wins; myRoom has no status check here.
                            if (!banners.status.isSuccess()) {
                                roomIndex.status = banners.status;
                                return roomIndex;
                            }
                            if (!hotRooms.status.isSuccess()) {
                                roomIndex.status = hotRooms.status;
                                return roomIndex;
                            }

                            roomIndex.banners = banners;
                            // A missing banner list becomes an empty one so readers can iterate
                            // banners without a null check.
                            if (roomIndex.banners.banners == null) {
                                roomIndex.banners.banners = new ArrayList<>();
                            }
                            roomIndex.rooms = hotRooms;
                            // myRoomId is set only when the user has a room and is otherwise left
                            // unset.
                            if (myRoom.hasRoom()) {
                                roomIndex.myRoomId = myRoom.roomId;
                            }
                            return roomIndex;
                        }
                    });
        } else {
            // Without banners, roomIndex.banners is left unset and only the rooms status is
            // checked.
            o = Observable.combineLatest(roomRepository.getMyRoomInfo(),
                    roomRepository.getRecommendedRooms(page), new BiFunction<MyRoomInfoBean, RoomListBean, RoomIndexBean>() {
                        @Override
                        public RoomIndexBean apply(MyRoomInfoBean myRoom, RoomListBean hotRooms) throws Exception {
                            RoomIndexBean roomIndex = new RoomIndexBean();
                            if (!hotRooms.status.isSuccess()) {
                                roomIndex.status = hotRooms.status;
                                return roomIndex;
                            }

                            roomIndex.rooms = hotRooms;
                            if (myRoom.hasRoom()) {
                                roomIndex.myRoomId = myRoom.roomId;
                            }
                            return roomIndex;
                        }
                    });

        }

        // Both branches publish to the same roomIndex LiveData.
        return o.subscribeOn(schedulers.getIoScheduler()).observeOn(schedulers.getMainScheduler())
                .subscribeWith(roomIndex.createSubscription());
    }

    public Disposable loadPlates() {
        return roomRepository.getPlateList()
                .subscribeOn(schedulers.getIoScheduler()).observeOn(schedulers.getMainScheduler())
                .subscribeWith(plates.createSubscription());
    }

    /**
     * Publishes raw RoomListBean pages to roomSearch, unlike search, which wraps results in a
     * SearchResultBean.
     */
    public Disposable searchRooms(String keyword, int page) {
        return roomRepository.getRoomListByKeyword(keyword, page)
                .subscribeOn(schedulers.getIoScheduler()).observeOn(schedulers.getMainScheduler())
                .subscribeWith(roomSearch.createSubscription());
    }

    /**
     * Reads getPlates, not getPlateList as loadPlates does, and publishes to recommendedPlates.
     */
    public Disposable loadRecommendedPlates() {
        return roomRepository.getPlates().subscribeOn(schedulers.getIoScheduler())
                .observeOn(schedulers.getMainScheduler())
                .subscribeWith(recommendedPlates.createSubscription());
    }

    public Disposable loadSearchHistory() {
        // Delivered on the main thread's next turn, so a load from onCreate reaches the screen once
        // it has started, using the instance taken at call time.
        return Observable.just(SearchHistoryListBean.getInstance()).observeOn(schedulers.getMainScheduler())
                .subscribeWith(searchHistory.createSubscription());
    }

    /**
     * Removes the entry from the shared history, then republishes it so observers of searchHistory
     * receive the updated list.
     */
    public Disposable deleteSearchHistory(int index) {
        SearchHistoryListBean.removeAt(index);
        return loadSearchHistory();
    }

    /**
     * Same pattern as deleteSearchHistory: change the shared history, then republish it.
     */
    public Disposable addSearchHistory(String keyword) {
        SearchHistoryListBean.add(keyword);
        return loadSearchHistory();
    }

    /**
     * A non-null filter takes priority and the keyword is ignored, looking rooms up by tag.
     * Otherwise a 10-character keyword that Long.parseLong accepts searches rooms by keyword, and
     * anything else searches users. For example "1234567890" finds rooms, "12345abcde" throws
     * NumberFormatException and reaches the catch, and "abc" goes straight to users.
     */
    public Disposable search(String keyword, String filter, int page) {
        Observable<SearchResultBean> o;

        if (filter != null) {
            o = roomRepository.getRoomListByTag(filter, page).map(new Function<RoomListBean, SearchResultBean>() {
                @Override
                public SearchResultBean apply(RoomListBean roomList) throws Exception {
                    SearchResultBean result = new SearchResultBean();

                    if (!roomList.status.isSuccess()) {
                        result.status = roomList.status;
                        return result;
                    }

                    result.rooms.addAll(roomList.rooms);
                    result.totalCount = roomList.maxIndex;
                    // Room results always set resultType to 2 and user results to 1, whatever page
                    // was requested. totalCount takes maxIndex.
                    result.resultType = 2;
                    return result;
                }
            });
        } else {
            // The catch takes any exception thrown while choosing or building the room branch,
            // such as NumberFormatException from a non-numeric 10-character keyword or a null
            // keyword failing at length(), and falls back to the same user search as the else
            // branch.
            try {
                // 10 位数字时按房间查找
                if (keyword.length() == 10) {
                    // Called only for its exception; the value is discarded. A sign counts toward
                    // the length, so "-123456789" also takes this branch.
                    Long.parseLong(keyword);
                    o = roomRepository.getRoomListByKeyword(keyword, page).map(new Function<RoomListBean, SearchResultBean>() {
                        @Override
                        public SearchResultBean apply(RoomListBean roomList) throws Exception {
                            SearchResultBean result = new SearchResultBean();

                            if (!roomList.status.isSuccess()) {
                                result.status = roomList.status;
                                return result;
                            }

                            result.rooms.addAll(roomList.rooms);
                            result.totalCount = roomList.maxIndex;
                            result.resultType = 2;
                            return result;
                        }
                    });
                } else {
                    // 否则按用户查找
                    o = userRepository.searchUsers(keyword, page).map(new Function<UserListBean, SearchResultBean>() {
                        @Override
                        public SearchResultBean apply(UserListBean userList) throws Exception {
                            SearchResultBean result = new SearchResultBean();

                            // A failed user search yields a result carrying only the status, with
                            // no users, totalCount or resultType set.
                            if (!userList.status.isSuccess()) {
                                result.status = userList.status;
                                return result;
                            }

                            result.users.addAll(userList.users);
                            result.totalCount = userList.maxIndex;
                            result.resultType = 1;
                            return result;
                        }
                    });
                }
            } catch (Exception e) {
                // 否则按用户查找
                o = userRepository.searchUsers(keyword, page).map(new Function<UserListBean, SearchResultBean>() {
                    @Override
                    public SearchResultBean apply(UserListBean userList) throws Exception {
                        SearchResultBean result = new SearchResultBean();

                        if (!userList.status.isSuccess()) {
                            result.status = userList.status;
                            return result;
                        }

                        result.users.addAll(userList.users);
                        result.totalCount = userList.maxIndex;
                        result.resultType = 1;
                        return result;
                    }
                });
            }
        }

        // All branches publish to searchResult, so observers tell rooms from users only by
        // resultType.
        return o.subscribeOn(schedulers.getIoScheduler()).observeOn(schedulers.getMainScheduler())
                .subscribeWith(searchResult.createSubscription());
    }
}
