package cn.alvezo.im.app.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.zip.CRC32;

import cn.alvezo.im.app.OnScreen;
import cn.alvezo.im.app.account.binding.ActivityWithdrawAuthBinding;
import cn.alvezo.im.app.account.wallet.gold.WithdrawAuthActivity;
import cn.alvezo.im.app.message.MessageTesting;
import cn.alvezo.im.app.room.RoomTesting;
import cn.valdevia.library.picture.picker.PictureInfo;
import cn.valdevia.library.picture.picker.SPPicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** ID authentication: the card is read from the uploaded front picture; a picture that carries no card is refused. */
@RunWith(RobolectricTestRunner.class)
public class IdCardCheckTest extends AccountTesting {

    @Rule
    public final TestRule screens = MessageTesting.screens();

    @Test
    public void theCardIsReadFromItsPictureAndAPlainPictureIsRefused() throws Exception {
        RoomTesting.logInNewUser();
        WithdrawAuthActivity auth = start(WithdrawAuthActivity.class, new Intent().putExtra("realName", "张三"));
        ActivityWithdrawAuthBinding binding = binding(auth);
        await(() -> "今日可提交数：5".equals(binding.getThirdText()));

        pick(auth, 0, picture("plain.png", Color.GRAY, null));
        await(() -> binding.getFirstText() != null);
        pick(auth, 1, picture("back.png", Color.GREEN, null));
        await(() -> binding.getSecondText() != null);
        OnScreen.tap(submit(auth));
        await(() -> "今日可提交数：4".equals(binding.getThirdText()));
        assertFalse(confirming());

        String front = binding.getFirstText();
        pick(auth, 0, picture("card.png", Color.BLUE, new String[]{"name", "张三", "num", "110101199001011234"}));
        await(() -> !front.equals(binding.getFirstText()));
        OnScreen.tap(submit(auth));
        await(IdCardCheckTest::confirming);
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (TextView view : MessageTesting.views(dialog.getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
            if ("确定".contentEquals(view.getText())) OnScreen.tap(view);
        }
        await(auth::isFinishing);
        Intent result = shadowOf(auth).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        assertEquals("110101199001011234", result.getStringExtra("idCardNumber"));
        // the upload is kept as the picture it is
        try (okhttp3.Response stored = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(result.getStringExtra("idCardPositive")).build()).execute()) {
            assertEquals("image/png", stored.header("Content-Type"));
        }
    }

    /** Taps the front (0) or back (1) picture area and picks this file in the picker it opens. */
    private static void pick(WithdrawAuthActivity auth, int side, File file) {
        ArrayList<RelativeLayout> areas = new ArrayList<>();
        for (RelativeLayout view : MessageTesting.views(auth.getWindow().getDecorView(), RelativeLayout.class, new ArrayList<>())) {
            if (view.hasOnClickListeners()) areas.add(view);
        }
        OnScreen.tap(areas.get(side));
        ArrayList<PictureInfo> pictures = new ArrayList<>();
        pictures.add(new PictureInfo(1, "image/png", Uri.fromFile(file), file.length()));
        shadowOf(auth).receiveResult(shadowOf(auth).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(SPPicker.EXTRA_PICKER, pictures));
    }

    /** Whether the dialog that asks to confirm the card read is shown. */
    private static boolean confirming() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.getClass().getSimpleName().equals("ConfirmDialog");
    }

    private static View submit(WithdrawAuthActivity auth) {
        for (TextView view : MessageTesting.views(auth.getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
            if (view.hasOnClickListeners()) return view;
        }
        throw new AssertionError("no submit");
    }

    /** A PNG picture, half in this colour, with the given text entries (keyword, text, …) in its own iTXt chunks. */
    private static File picture(String name, int color, String[] entries) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(240, 150, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        new Canvas(bitmap).drawColor(color);
        for (int x = 120; x < 240; x++) for (int y = 0; y < 75; y++) bitmap.setPixel(x, y, Color.WHITE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] bytes = png.toByteArray();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(bytes, 0, 33); // signature and header chunk
        for (int i = 0; entries != null && i < entries.length; i += 2) {
            byte[] keyword = entries[i].getBytes(StandardCharsets.ISO_8859_1), text = entries[i + 1].getBytes(StandardCharsets.UTF_8);
            ByteBuffer chunk = ByteBuffer.allocate(4 + keyword.length + 5 + text.length);
            chunk.put("iTXt".getBytes(StandardCharsets.ISO_8859_1)).put(keyword).put(new byte[5]).put(text);
            CRC32 crc = new CRC32();
            crc.update(chunk.array());
            out.write(ByteBuffer.allocate(4).putInt(chunk.capacity() - 4).array());
            out.write(chunk.array());
            out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
        }
        out.write(bytes, 33, bytes.length - 33);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream stream = new FileOutputStream(file)) {
            stream.write(out.toByteArray());
        }
        return file;
    }
}
