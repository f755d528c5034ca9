package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;
import com.d.a.a.b.c_2;

import java.util.ArrayList;

/**
 * Address list wrapper; addressList stays null until set, so check it before iterating.
 */
public class AddressListBean extends BasicBean {

    /**
     * 地址列表
     */
    @c_2(a = "list")
    public ArrayList<AddressItemBean> addressList;
}
