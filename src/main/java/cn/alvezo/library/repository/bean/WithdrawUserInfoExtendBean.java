package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

import com.d.a.a.b.c_2;

/**
 * 审核用户信息
 */
public class WithdrawUserInfoExtendBean extends BasicBean {

	/**
	 * Wraps a single audit record. The info field is null until assigned.
	 */
	@c_2(a="info")
    public WithdrawUserInfoBean info;
}
