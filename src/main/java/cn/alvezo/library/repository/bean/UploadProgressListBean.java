/*
 * Groups UploadProgressBean entries in one list, which starts null.
 */
package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

import java.util.ArrayList;

public class UploadProgressListBean extends BasicBean {
    public ArrayList<UploadProgressBean> items;
}
