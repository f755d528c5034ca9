package cn.alvezo.im.app.room.music;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import cn.valdevia.library.router.Router;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeaturesScratch {
    @Test
    public void screens() throws Exception {
        Router.init(RuntimeEnvironment.getApplication(), modules -> modules.add("libraryCore"), false);
        com.facebook.drawee.backends.pipeline.Fresco.initialize(RuntimeEnvironment.getApplication());
        Field f = DataBindingUtil.class.getDeclaredField("mapper");
        f.setAccessible(true);
        f.set(null, new cn.alvezo.im.app.room.DataBinderMapperImpl());
        String[] names = System.getProperty("screens", "").split(",");
        for (String name : names) {
            try {
                Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("roomId", "1").putExtra("musicId", "1");
                Activity a = Robolectric.buildActivity(type, intent).setup().get();
                ShadowLooper.idleMainLooper();
                System.out.println("OK " + name + " finishing=" + a.isFinishing());
            } catch (Throwable e) {
                System.out.println("FAIL " + name + " " + e);
                e.printStackTrace(System.out);
            }
        }
    }
}
