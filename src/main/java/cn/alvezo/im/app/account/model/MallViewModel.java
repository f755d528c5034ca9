/*
 * Runs mall requests through GoodsRepository and publishes each result into a ModelLiveData that
 * screens observe. The requests cover the goods list, goods detail, orders, addresses and order
 * submission. init must be called before any request, because the repository and schedulers are
 * set only there. Every request method has the same shape: run on the io scheduler, deliver on the
 * main thread, subscribe with the matching LiveData's subscription, and return the Disposable so
 * the caller can cancel. Adding, deleting and editing addresses share one LiveData, while the
 * other requests each have their own.
 */
package cn.alvezo.im.app.account.model;

import cn.alvezo.library.basic.rx.SchedulerProvider;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BasicViewModel;
import cn.alvezo.library.basic.model.ModelLiveData;
import cn.alvezo.library.repository.GoodsRepository;
import cn.alvezo.library.repository.bean.AddressListBean;
import cn.alvezo.library.repository.bean.GoodsInfoBean;
import cn.alvezo.library.repository.bean.GoodsListBean;
import cn.alvezo.library.repository.bean.OrderListBean;

import io.reactivex.disposables.Disposable;

public class MallViewModel extends BasicViewModel {
    /**
     * Both fields are null until init runs; any request before then fails when it dereferences
     * them.
     */
    private GoodsRepository repository;
    private SchedulerProvider schedulers;

    /**
     * Each LiveData is created once per view model, so observers attached on a later onCreate of
     * the same owner see the same instance.
     */
    private ModelLiveData<GoodsListBean> goodsListLiveData = new ModelLiveData<>();
    private ModelLiveData<GoodsInfoBean> goodsInfoLiveData = new ModelLiveData<>();
    private ModelLiveData<BasicBean> submitLiveData = new ModelLiveData<>();
    private ModelLiveData<OrderListBean> orderListLiveData = new ModelLiveData<>();
    private ModelLiveData<AddressListBean> addressListLiveData = new ModelLiveData<>();
    private ModelLiveData<BasicBean> defaultAddressLiveData = new ModelLiveData<>();
    private ModelLiveData<BasicBean> addressChangeLiveData = new ModelLiveData<>();

    /**
     * Returns this so it can be chained after ViewModelProviders.get. Calling it again replaces
     * both dependencies for later requests.
     */
    public MallViewModel init(GoodsRepository repository, SchedulerProvider schedulers) {
        this.repository = repository;
        this.schedulers = schedulers;
        return this;
    }

    public ModelLiveData<GoodsListBean> getGoodsListLiveData() {
        return goodsListLiveData;
    }

    public ModelLiveData<GoodsInfoBean> getGoodsInfoLiveData() {
        return goodsInfoLiveData;
    }

    public ModelLiveData<BasicBean> getSubmitLiveData() {
        return submitLiveData;
    }

    public ModelLiveData<OrderListBean> getOrderListLiveData() {
        return orderListLiveData;
    }

    public ModelLiveData<AddressListBean> getAddressListLiveData() {
        return addressListLiveData;
    }

    public ModelLiveData<BasicBean> getDefaultAddressLiveData() {
        return defaultAddressLiveData;
    }

    public ModelLiveData<BasicBean> getAddressChangeLiveData() {
        return addressChangeLiveData;
    }

    /**
     * All three arguments are passed to the repository unchanged. The result replaces whatever
     * goods list was last published.
     */
    public Disposable fetchGoodsList(int page, int orderType, int orderDesc) {
        return repository
                .getGoodsList(page, orderType, orderDesc)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribeWith(goodsListLiveData.createSubscription());
    }

    public Disposable fetchGoodsInfo(String goodsId) {
        return repository
                .getGoodsInfo(goodsId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribeWith(goodsInfoLiveData.createSubscription());
    }

    /**
     * The remark is passed through as given; ConfirmOrderActivity sends an empty string.
     */
    public Disposable submitOrder(String goodsId, String addrId, String remark) {
        return repository
                .buyGoods(goodsId, addrId, remark)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribeWith(submitLiveData.createSubscription());
    }

    /**
     * The page is passed unchanged. OrderListActivity takes it from its adapter for each refresh.
     */
    public Disposable fetchOrderList(int page) {
        return repository
                .getOrderList(page)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribeWith(orderListLiveData.createSubscription());
    }

    /**
     * Takes no arguments and publishes the whole list. ConfirmOrderActivity takes the first entry
     * as its default choice.
     */
    public Disposable fetchAddressList() {
        return repository
                .getAddressList()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribeWith(addressListLiveData.createSubscription());
    }

    /**
     * addAddress, deleteAddress and updateAddress all publish to addressChangeLiveData, so an
     * observer of it cannot tell which call produced a result.
     */
    public Disposable addAddress(String receiver, String phone, String address) {
        return repository
                .addAddress(receiver, phone, address)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribeWith(addressChangeLiveData.createSubscription());
    }

    public Disposable deleteAddress(String id) {
        return repository
                .deleteAddress(id)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribeWith(addressChangeLiveData.createSubscription());
    }

    /**
     * This is the only call that publishes to defaultAddressLiveData.
     */
    public Disposable setDefaultAddress(String addrId) {
        return repository
                .setDefaultAddress(addrId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribeWith(defaultAddressLiveData.createSubscription());
    }

    /**
     * Calls the repository's editAddress with the address id first. The result lands in the shared
     * address-change LiveData.
     */
    public Disposable updateAddress(String addrId, String receiver, String phone, String address) {
        return repository
                .editAddress(addrId, receiver, phone, address)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribeWith(addressChangeLiveData.createSubscription());
    }
}
