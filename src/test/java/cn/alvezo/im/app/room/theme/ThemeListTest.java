package cn.alvezo.im.app.room.theme;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import static cn.alvezo.im.app.room.RoomTesting.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The room's themes: the owner picks one of the list and the room shows it. */
@RunWith(RobolectricTestRunner.class)
public class ThemeListTest extends HostServices {


    /** The words that a tile of the list shows. */
    private static String shownText(View tile) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < ((ViewGroup) tile).getChildCount(); i++) {
            View child = ((ViewGroup) tile).getChildAt(i);
            if (child instanceof TextView && OnScreen.shown(child)) text.append(((TextView) child).getText());
        }
        return text.toString();
    }

    @Test
    public void theListIsTitledAndItsTilesNamed() {
        RoomInfoActivity room = RoomFeaturesTesting.enterNewRoom();
        ThemeListActivity themes = (ThemeListActivity) RoomFeaturesTesting.open(room, "更换背景");
        RecyclerView grid = ((ThemeListBinding) binding(themes)).recyclerView;
        await(() -> grid.findViewHolderForAdapterPosition(1) != null);
        assertTrue(shows(themes, "更换背景"));
        // the custom tile says what it is; the room's theme (the default one) is marked in use
        assertEquals("自定义主题", shownText(grid.findViewHolderForAdapterPosition(0).itemView));
        assertEquals("使用中", shownText(grid.findViewHolderForAdapterPosition(1).itemView));
    }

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
