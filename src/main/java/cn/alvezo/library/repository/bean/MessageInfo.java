package cn.alvezo.library.repository.bean;

public class MessageInfo {
    /**
     * Holder only; title and content carry the annotation values msgTitle and msgContent.
     */
    @com.d.a.a.b.c_2(a = "nickname")
    public String nickname;

    @com.d.a.a.b.c_2(a = "avatar")
    public String avatar;

    @com.d.a.a.b.c_2(a = "msgTitle")
    public String title;

    @com.d.a.a.b.c_2(a = "msgContent")
    public String content;
}
