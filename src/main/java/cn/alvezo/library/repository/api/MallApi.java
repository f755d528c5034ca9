/*
 * Declares the mall requests as a Retrofit service. Each method POSTs to a path relative to the
 * client's base URL and returns an RxJava Observable that sends the request when subscribed and
 * emits the parsed bean. Arguments go as form-encoded fields under their @Field keys.
 * getAddressList has no fields, so it omits @FormUrlEncoded, because Retrofit rejects a
 * form-encoded method without fields.
 */
package cn.alvezo.library.repository.api;

import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.repository.bean.AddressListBean;
import cn.alvezo.library.repository.bean.GoodsInfoExtendBean;
import cn.alvezo.library.repository.bean.GoodsListBean;
import cn.alvezo.library.repository.bean.OrderListBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MallApi {

    @FormUrlEncoded
    @POST("mall/order_list")
    Observable<OrderListBean> getOrderList(@Field("page") int page);

    @FormUrlEncoded
    @POST("mall/goods_list")
    Observable<GoodsListBean> getGoodsList(@Field("page") int classification
            , @Field("order_type") int type
            , @Field("order_desc") int order);

    @FormUrlEncoded
    @POST("mall/goods_info")
    Observable<GoodsInfoExtendBean> getGoodsInfo(@Field("id") String id);

    @FormUrlEncoded
    @POST("mall/goods_buy")
    Observable<BasicBean> buyGoods(@Field("id") String id
            , @Field("address_id") String addressId
            , @Field("remark") String remark);

    @POST("mall/address_list")
    Observable<AddressListBean> getAddressList();

    /**
     * editAddress needs the id of an existing address plus all three text fields, while addAddress
     * sends the same three fields with no id.
     */
    @FormUrlEncoded
    @POST("mall/edit_address")
    Observable<BasicBean> editAddress(@Field("id") String id
            , @Field("receiver") String receiver
            , @Field("phone") String phone
            , @Field("address") String address);

    @FormUrlEncoded
    @POST("mall/del_address")
    Observable<BasicBean> deleteAddress(@Field("id") String id);

    @FormUrlEncoded
    @POST("mall/add_address")
    Observable<BasicBean> addAddress(@Field("receiver") String receiver
            , @Field("phone") String phone
            , @Field("address") String address);

    @FormUrlEncoded
    @POST("mall/default_address")
    Observable<BasicBean> setDefaultAddress(@Field("id") String id);

}
