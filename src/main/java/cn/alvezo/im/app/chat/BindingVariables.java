package cn.alvezo.im.app.chat;

/**
 * The chat part's binding variable ids under the second names its bindings use: those of BR.
 */
public class BindingVariables extends BR {
    public static final int CLICK_LISTENER = clickListener;
    public static final int LABEL = label;
    public static final int USER_INFO = userInfo;
}
