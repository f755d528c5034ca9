package cn.alvezo.im.app.room;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = RoomTestApplication.class, qualifiers = "w360dp-h720dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShotScratch {
    @Before public void a() { RoomTesting.startEngine(); }
    @After public void b() { RoomTesting.stopEngine(); }

    static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("/tmp/rb/" + name + ".png")) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }
        dump(root, "");
    }
    static void dump(View v, String indent) {
        String t = v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "";
        System.out.println("DUMP " + indent + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + (v.isShown() ? "" : " hidden") + t + (v.getContentDescription() != null ? " desc=" + v.getContentDescription() : "") + (v.hasOnClickListeners() ? " CLICK" : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), indent + "  ");
    }

    @Test public void room() throws Exception {
        RoomTesting.logInNewUser();
        RoomInfoActivity room = RoomJoinTest.createRoom("周末电台");
        RoomTesting.await(() -> room.binding.getRoomInfo() != null);
        save(room, "room");
    }
}
