package cn.alvezo.library.repository.bean;

import com.d.a.a.b.c_2;

/**
 * Channel entry. Only channel is annotated; description starts null until code sets it.
 */
public class ChannelBean {

    @c_2(a = "channel")
    public String channel;

    // 非后台字段
    public String description;

    public ChannelBean() {

    }

}
