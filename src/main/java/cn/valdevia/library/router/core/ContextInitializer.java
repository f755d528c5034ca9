/*
 * Contract for code that receives an Android Context through one init call.
 */
package cn.valdevia.library.router.core;

import android.content.Context;

public interface ContextInitializer {

    void init(Context context);

}
