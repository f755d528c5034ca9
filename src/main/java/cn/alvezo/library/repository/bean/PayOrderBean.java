package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

import java.io.Serializable;

/**
 * 支付订单数据
 */
public class PayOrderBean extends BasicBean implements Serializable {

    // 支付内容
    @SerializedName("pay_data")
    public PayDataBean payData;

}
