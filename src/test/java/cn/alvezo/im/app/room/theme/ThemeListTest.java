package cn.alvezo.im.app.room.theme;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.alvezo.im.app.HostServices;
import cn.alvezo.im.app.OnScreen;
import cn.alvezo.im.app.room.RoomFeaturesTesting;
import cn.alvezo.im.app.room.RoomInfoActivity;
import cn.alvezo.im.app.room.binding.RoomInfoBinding;
import cn.alvezo.im.app.room.binding.ThemeListBinding;

import static cn.alvezo.im.app.room.RoomTesting.await;
import static cn.alvezo.im.app.room.RoomTesting.binding;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The room's themes: the owner picks one of the list and the room shows it. */
@RunWith(RobolectricTestRunner.class)
public class ThemeListTest extends HostServices {


    @Test
    public void aPresetThemeBecomesTheRoomsBackground() {
        RoomInfoActivity room = RoomFeaturesTesting.enterNewRoom();
        ThemeListActivity themes = (ThemeListActivity) RoomFeaturesTesting.open(room, "更换背景");
        RecyclerView grid = ((ThemeListBinding) binding(themes)).recyclerView;
        ThemeAdapter adapter = RoomFeaturesTesting.adapter(grid);
        await(() -> adapter.getDataCount() > 2);
        String preset = adapter.getThemeUrl(2);
        OnScreen.tap(grid.findViewHolderForAdapterPosition(2).itemView);
        await(themes::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(themes).getResultCode());
        RoomInfoBinding screen = binding(room);
        await(() -> preset.equals(screen.getRoomInfo().bgImage));
    }
}
