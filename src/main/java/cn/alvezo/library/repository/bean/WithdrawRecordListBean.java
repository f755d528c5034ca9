/*
 * Wraps one page of withdrawal audit records from the list key, with a total kept as a string and
 * maxIndex.
 */
package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WithdrawRecordListBean extends BasicBean {

    @SerializedName("list")
    public ArrayList<AuditRecord> records;

    @SerializedName("total")
    public String total;

    @SerializedName("maxIndex")
    public int maxIndex;

}
