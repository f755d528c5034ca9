package cn.alvezo.library.resource;

/**
 * Binding variable ids of the resource module's layouts, numbered as the module's mapper names
 * them (a name the mapper lacks takes the entry of the same role).
 */
public final class BindingVariables {
    private BindingVariables() {
    }

    public static final int _all = 0;
    public static final int cancelable = 11;
    public static final int optionFiveListener = 10;
    public static final int optionThreeListener = 12;
    public static final int permissionConfirmListener = 13;
    public static final int optionOneListener = 14;
    public static final int title = 15;
    public static final int cancelText = 16;
    public static final int confirmListener = 17;
    public static final int pickPhotoListener = 18;
    public static final int optionTwoListener = 19;
    public static final int cancelListener = 20;
    public static final int confirmText = 21;
    public static final int takePhotoListener = 22;
    public static final int optionFourListener = 23;
    public static final int info = 24;
    public static final int permissionCancelListener = 25;
}
