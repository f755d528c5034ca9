package cn.alvezo.im.app.message;

/**
 * The message part's binding variable ids under the second name its bindings use: those of BR.
 */
public class BindingVariables extends BR {
}
