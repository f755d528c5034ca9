/*
 * Holds the address items Gson reads from a response's "list" array; it has no logic.
 */
package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AddressListBean extends BasicBean {

    /**
     * 地址列表
     */
    @SerializedName("list")
    public ArrayList<AddressItemBean> addressList;
}
