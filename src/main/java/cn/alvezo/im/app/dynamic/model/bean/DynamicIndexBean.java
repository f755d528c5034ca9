/*
 * Holds one page of dynamics together with their total count and a list of topics.
 */
package cn.alvezo.im.app.dynamic.model.bean;

import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.repository.bean.DynamicItemBean;
import cn.alvezo.library.repository.bean.DynamicTopicItemBean;

import java.util.ArrayList;

public class DynamicIndexBean extends BasicBean {
	/*
     * 动态数量
     */
	public int totalCount;
	/*
	 * 动态列表
	 */
	public ArrayList<DynamicItemBean> dynamics;
	/*
	 * 专题列表
	 */
	public ArrayList<DynamicTopicItemBean> topics;

	/**
	 * Returns null instead of throwing when topics is null or the index is negative or past the
	 * end.
	 */
	public DynamicTopicItemBean getTopic(int index) {
		if(topics == null) {
			return null;
		}
		return index >= 0 && index < topics.size() ? topics.get(index) : null;
	}
}
