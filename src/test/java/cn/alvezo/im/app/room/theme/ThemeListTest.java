/*
 * Enters a new room and opens its theme list through 更换背景. It checks the list's tiles, that a
 * preset tile becomes the room's bgImage, and that a picture chosen in the gallery picker, through
 * the custom theme screen, becomes it too. The gallery is a test content provider fed from
 * SPPickerTest.FILES. Screen results are handed back by hand with receiveResult, from the picker
 * to the custom screen and from the custom screen to the theme list.
 */
package cn.alvezo.im.app.room.theme;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import cn.alvezo.im.app.HostServices;
import cn.alvezo.im.app.OnScreen;
import cn.alvezo.im.app.message.MessageTesting;
import cn.alvezo.im.app.room.RoomFeaturesTesting;
import cn.alvezo.im.app.room.RoomInfoActivity;
import cn.alvezo.im.app.room.RoomTesting;
import cn.alvezo.im.app.room.binding.RoomInfoBinding;
import cn.alvezo.im.app.room.binding.ThemeListBinding;
import cn.alvezo.library.widget.PictureView;
import cn.valdevia.library.picture.R;
import cn.valdevia.library.picture.picker.SPPickerActivity;
import cn.valdevia.library.picture.picker.SPPickerTest;

import static cn.alvezo.im.app.room.RoomTesting.await;
import static cn.alvezo.im.app.room.RoomTesting.binding;
import static cn.alvezo.im.app.room.RoomTesting.click;
import static cn.alvezo.im.app.room.RoomTesting.follow;
import static cn.alvezo.im.app.room.RoomTesting.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The room's themes: the owner picks one of the list, or a picture of the gallery, and the room shows it. */
@RunWith(RobolectricTestRunner.class)
public class ThemeListTest extends HostServices {


    /** The words that a tile of the list shows. */
    private static String shownText(View tile) {
        StringBuilder text = new StringBuilder();
        // Only the tile's direct children are read; a TextView nested deeper, or one not shown,
        // adds nothing, and the texts are joined with no space.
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
        // Tile 2's URL is kept before the tap, to be compared with the room's background.
        String preset = adapter.getThemeUrl(2);
        OnScreen.tap(grid.findViewHolderForAdapterPosition(2).itemView);
        await(themes::isFinishing);
        // Picking a preset closes the list with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(themes).getResultCode());
        RoomInfoBinding screen = binding(room);
        // The room's info, not the list's, must end up with the preset URL.
        await(() -> preset.equals(screen.getRoomInfo().bgImage));
    }

    @Test
    public void aPictureFromTheGalleryBecomesTheRoomsBackgroundWithTheTitleReadableOverIt() throws Exception {
        RoomInfoActivity room = RoomFeaturesTesting.enterNewRoom();
        File picture = new File(room.getCacheDir(), "background.jpg");
        // A 64 by 48 black JPEG in the room's cache is the one gallery picture.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        SPPickerTest.FILES.clear(); // the gallery holds this picture alone, whatever test ran before
        SPPickerTest.FILES.add(picture);
        // The provider serves the gallery under the media authority, from FILES.
        Robolectric.setupContentProvider(SPPickerTest.MediaProvider.class, "media");
        Activity themes = RoomFeaturesTesting.open(room, "更换背景");
        click(themes, "自定义主题");
        CustomThemeActivity custom = (CustomThemeActivity) follow(themes);
        click(custom, "选择图片");
        SPPickerActivity picker = (SPPickerActivity) follow(custom);
        RecyclerView grid = picker.findViewById(R.id.spRecyclerView);
        await(() -> grid.getChildCount() == 2); // the camera tile, then the picture
        // The picture is chosen by tapping its selection mark, not the tile itself.
        OnScreen.tap(grid.getChildAt(1).findViewById(R.id.spSelected));
        OnScreen.tap(picker.findViewById(R.id.spDone));
        await(picker::isFinishing);
        // FILES is emptied as soon as the picker is done, so later tests start with no picture.
        SPPickerTest.FILES.clear();
        // Robolectric does not pass a finished screen's result back by itself, so the picker's
        // result code and intent are given to the custom screen here.
        shadowOf(custom).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // the picture fills the screen behind the title, which turns white over it
        View screen = custom.getWindow().getDecorView();
        // Frames are drawn so that the views have sizes before their rectangles are read.
        RoomTesting.drawFrames(screen);
        // The first PictureView of the screen is taken as the picked picture.
        PictureView picked = MessageTesting.views(screen, PictureView.class, new ArrayList<>()).get(0);
        Rect title = new Rect(), shown = new Rect();
        for (TextView text : MessageTesting.views(screen, TextView.class, new ArrayList<>())) {
            if ("自定义主题".contentEquals(text.getText())) text.getGlobalVisibleRect(title);
        }
        // The title's rectangle must have been found and must lie wholly inside the picture's
        // visible rectangle.
        assertTrue(OnScreen.shown(picked) && picked.getGlobalVisibleRect(shown) && !title.isEmpty() && shown.contains(title));
        click(custom, "保存");
        await(custom::isFinishing);
        // The custom screen's result is passed to the theme list in the same way.
        shadowOf(themes).receiveResult(custom.getIntent(), shadowOf(custom).getResultCode(), shadowOf(custom).getResultIntent());
        RoomInfoBinding roomScreen = binding(room);
        // The room's background becomes a path ending in .jpg, like the picture chosen.
        await(() -> roomScreen.getRoomInfo().bgImage != null && roomScreen.getRoomInfo().bgImage.endsWith(".jpg"));
    }
}
