/*
 * Stand-in for the data-binding runtime (android.databinding.adapters): the conversion that the
 * generated bindings call when a colour is bound where a drawable is expected.
 */
package android.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {

    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
