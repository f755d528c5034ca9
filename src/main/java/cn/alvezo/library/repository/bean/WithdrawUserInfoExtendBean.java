/*
 * Wraps the withdrawal user details that arrive under the info key of a response.
 */
package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

import com.google.gson.annotations.SerializedName;

/**
 * 审核用户信息
 */
public class WithdrawUserInfoExtendBean extends BasicBean {

	@SerializedName("info")
    public WithdrawUserInfoBean info;
}
