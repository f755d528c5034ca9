/*
 * Loads nearby users and keyword user searches into two separate ModelLiveData streams. init must
 * run before either load; each subscribes on the I/O scheduler, delivers on the main scheduler and
 * returns a Disposable for the caller to dispose.
 */
package cn.alvezo.im.app.chat.model;

import cn.alvezo.library.basic.rx.SchedulerProvider;
import cn.alvezo.library.basic.model.BasicViewModel;
import cn.alvezo.library.basic.model.ModelLiveData;
import cn.alvezo.library.repository.ConversationRepository;
import cn.alvezo.library.repository.bean.UserListBean;

import io.reactivex.disposables.Disposable;

public class UserViewModel extends BasicViewModel {
    private ConversationRepository userRepository;
    private SchedulerProvider schedulers;

    private ModelLiveData<UserListBean> users = new ModelLiveData<>();
    private ModelLiveData<UserListBean> userSearch = new ModelLiveData<>();

    public UserViewModel init(ConversationRepository userRepository, SchedulerProvider schedulers) {
        this.userRepository = userRepository;
        this.schedulers = schedulers;
        return this;
    }

    public ModelLiveData<UserListBean> getUsers() {
        return users;
    }

    public ModelLiveData<UserListBean> getUserSearch() {
        return userSearch;
    }

    public Disposable loadUsers(int num, String lng, String lat) {
        // num, lng and lat go to the repository unchanged, with the coordinates passed as strings.
        return userRepository.getNearbyUsers(num, lng, lat)
                .subscribeOn(schedulers.getIoScheduler()).observeOn(schedulers.getMainScheduler())
                .subscribeWith(users.createSubscription());
    }

    public Disposable searchUsers(String keyword, int page) {
        // Results go to userSearch, kept apart from users so a search does not overwrite the
        // nearby list.
        return userRepository.searchUsers(keyword, page)
                .subscribeOn(schedulers.getIoScheduler()).observeOn(schedulers.getMainScheduler())
                .subscribeWith(userSearch.createSubscription());
    }
}
