package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

import com.d.a.a.b.c_2;

import java.util.ArrayList;

/**
 * Page of audit records with total kept as a string. The records list is null until assigned.
 */
public class WithdrawRecordListBean extends BasicBean {

    @c_2(a = "list")
    public ArrayList<AuditRecord> records;

    @c_2(a = "total")
    public String total;

    @c_2(a = "maxIndex")
    public int maxIndex;

}
