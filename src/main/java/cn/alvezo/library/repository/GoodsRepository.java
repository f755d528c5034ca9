/*
 * Exposes the mall HTTP endpoints as Observables: goods listing and details, purchase, orders and
 * shipping-address operations. Each method forwards its arguments unchanged to a freshly created
 * MallApi proxy. Only getGoodsInfo reshapes the response before subscribers see it. One instance
 * is shared, built with the client from the first getInstance call.
 */
package cn.alvezo.library.repository;

import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.network.client.ApiClient;
import cn.alvezo.library.repository.api.MallApi;
import cn.alvezo.library.repository.bean.AddressListBean;
import cn.alvezo.library.repository.bean.GoodsInfoBean;
import cn.alvezo.library.repository.bean.GoodsInfoExtendBean;
import cn.alvezo.library.repository.bean.GoodsListBean;
import cn.alvezo.library.repository.bean.OrderListBean;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class GoodsRepository {

    private static volatile GoodsRepository instance;

    private ApiClient client;

    /**
     * Double-checked lazy creation under the class lock; the client passed on later calls is
     * ignored.
     */
    public static GoodsRepository getInstance(ApiClient client) {
        if (instance == null) {
            synchronized (GoodsRepository.class) {
                if (instance == null) {
                    instance = new GoodsRepository(client);
                }
            }
        }

        return instance;
    }

    private GoodsRepository(ApiClient client) {
        this.client = client;
    }

    /**
     * 获取商品列表
     */
    public Observable<GoodsListBean> getGoodsList(int page, int orderType, int orderDesc) {
        // page, orderType and orderDesc go to the server as plain ints with no checking here.
        return client.create(MallApi.class).getGoodsList(page, orderType, orderDesc);
    }

    /**
     * 获取商品详情
     */
    public Observable<GoodsInfoBean> getGoodsInfo(String goodsId) {
        Observable<GoodsInfoExtendBean> source = client.create(MallApi.class).getGoodsInfo(goodsId);
        // Unwraps the detail response in three cases. A null response stays null. A failed status
        // yields an empty GoodsInfoBean carrying only that status, so callers can check status the
        // same way in each case. A success returns the nested goodsInfo.
        return source.map(new Function<GoodsInfoExtendBean, GoodsInfoBean>() {
            @Override
            public GoodsInfoBean apply(GoodsInfoExtendBean infoExtendBean) throws Exception {
                if (infoExtendBean == null) {
                    return null;
                }
                if (!infoExtendBean.status.isSuccess()) {
                    GoodsInfoBean goodsInfoBean = new GoodsInfoBean();
                    goodsInfoBean.status = infoExtendBean.status;
                    return goodsInfoBean;
                }
                return infoExtendBean.goodsInfo;
            }
        });
    }

    /**
     * 购买商品
     */
    public Observable<BasicBean> buyGoods(String goodsId, String addressId, String remark) {
        return client.create(MallApi.class).buyGoods(goodsId, addressId, remark);
    }

    /**
     * 我的订单
     */
    public Observable<OrderListBean> getOrderList(int page) {
        return client.create(MallApi.class).getOrderList(page);
    }


    /**
     * 获取收货地址列表
     */
    public Observable<AddressListBean> getAddressList() {
        return client.create(MallApi.class).getAddressList();
    }

    /**
     * 添加收货地址
     */
    public Observable<BasicBean> addAddress(String receiver, String phone, String address) {
        return client.create(MallApi.class).addAddress(receiver, phone, address);
    }

    /**
     * 删除收货地址
     */
    public Observable<BasicBean> deleteAddress(String addressId) {
        return client.create(MallApi.class).deleteAddress(addressId);
    }

    /**
     * 设置默认收货地址
     */
    public Observable<BasicBean> setDefaultAddress(String addressId) {
        return client.create(MallApi.class).setDefaultAddress(addressId);
    }

    /**
     * 编辑收货地址
     */
    public Observable<BasicBean> editAddress(String addressId, String receiver, String phone, String address) {
        return client.create(MallApi.class).editAddress(addressId, receiver, phone, address);
    }
}
