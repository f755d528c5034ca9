package cn.alvezo.library.basic;

/**
 * Binding mapper of the basic module, which has no layouts of its own.
 */
public class DataBinderMapperImpl extends com.android.databinding.library.baseAdapters.DataBinderMapperImpl {
}
