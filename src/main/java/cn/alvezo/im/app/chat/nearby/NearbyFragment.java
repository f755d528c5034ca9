/*
 * Shows nearby users in a pull-to-refresh list. onViewCreated obtains the UserViewModel, wires the
 * adapter to the refresh layout and recycler view, sets the click routes and observes the view
 * model's users before it may trigger the first refresh. Each refresh runs the RefreshTask, which
 * asks the view model to load the adapter's current page at the resource proxy's longitude and
 * latitude. Results come back through the observed users: successes become the adapter's data and
 * other states its status.
 */
package cn.alvezo.im.app.chat.nearby;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RefreshTask;
import cn.valdevia.library.router.Router;
import cn.alvezo.im.app.chat.R2;
import cn.alvezo.im.app.chat.binding.ChatFragmentNearbyBinding;
import cn.alvezo.im.app.chat.model.UserViewModel;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.repository.bean.UserListBean;
import cn.alvezo.library.resource.config.BaseFragment;
import cn.alvezo.library.resource.proxy.ResourceProxy;
import io.reactivex.disposables.Disposable;

public class NearbyFragment extends BaseFragment {

    private static final int REQUEST_CODE = 23;

    private ChatFragmentNearbyBinding binding;
    private NearbyAdapter adapter;
    private UserViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R2.LayoutIds.chat_fragment_nearby, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model comes from this fragment's ViewModelProviders scope and gets its
        // repository and factory before any load is requested.
        viewModel = ViewModelProviders.of(this).get(UserViewModel.class)
                .init(RelationshipStore.getConversationRepository(), ViewModelFactory.getInstance());

        // Order matters: initList creates the adapter that initListeners and the refresh below
        // use.
        initList();
        initListeners();
        observeUsers();

        // Either this call or setUserVisibleHint starts the first load, whichever finds isReady
        // true; the hint path refreshes only while the adapter has no data, so a later hint does
        // not reload a filled list.
        if (isReady()) {
            adapter.refresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isReady() && adapter.isDataEmpty()) {
            adapter.refresh();
        }
    }

    private void initList() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new NearbyAdapter();
        adapter.setRefreshLayout(binding.refreshLayout);
        adapter.setRecyclerView(binding.recyclerView);
        // execute returns the Disposable from the load so finish gets that same request back and
        // disposes it; the cast in finish depends on this.
        adapter.setRefreshTask(new RefreshTask() {
            @Override
            public Object execute() {
                return requestUsers();
            }

            @Override
            public void finish(Object request) {
                disposeRequest((Disposable) request);
            }

            public Disposable requestUsers() {
                // Looks up the resource proxy through the router on each request and passes its
                // longitude and latitude with the adapter's current page.
                ResourceProxy resourceProxy = (ResourceProxy) Router.getInstance()
                        .build("resourceProxy/provider/proxy").getProvider();
                return viewModel.loadUsers(adapter.getPage(),
                        resourceProxy.getLongitude(), resourceProxy.getLatitude());
            }

            public void disposeRequest(Disposable request) {
                request.dispose();
            }
        });
    }

    private void initListeners() {
        adapter.setListener(new NearbyAdapter.UserClickListener() {
            @Override
            public void onUserClick(UserInfoBean user) {
                // Both routes pass only the user's guid as the userId extra and navigate from this
                // fragment.
                Router.getInstance().build("dynamic/activity/userDynamicList")
                        .putExtra("userId", user.guid)
                        .navigate(NearbyFragment.this);
            }

            @Override
            public void onJoinRoomClick(UserInfoBean user) {
                Router.getInstance().build("roomV2/activity/roomJoin")
                        .putExtra("userId", user.guid)
                        .navigate(NearbyFragment.this);
            }
        });
    }

    private void observeUsers() {
        // Observation is tied to this fragment's lifecycle; onStart and onFinish are empty, so
        // only results and status updates reach the adapter.
        viewModel.getUsers().observe(this, new BeanPresenter<UserListBean>(this) {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onSuccess(UserListBean userListBean) {
                // Successful results go to the adapter as data; status info goes to updateStatus
                // below.
                adapter.setData(userListBean);
            }

            @Override
            protected void onStatus(StatusInfo info) {
                adapter.updateStatus(info);
            }

            @Override
            protected void onFinish() {

            }
        });
    }
}
