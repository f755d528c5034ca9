/*
 * Empty ViewModel base that adds no state or behavior of its own.
 */
package cn.alvezo.library.basic.model;

import android.arch.lifecycle.ViewModel;

public class BasicViewModel extends ViewModel {
}
