/*
 * Builds two PNG card pictures on the JVM with java.awt, one plain and one with a QR code carrying
 * name and number fields, and lists them in SPPickerTest.FILES for the media provider that serves
 * the picker's gallery. The test reaches the ID authentication screen through
 * MineTabTest.withdrawInfoWithAccount. It picks pictures with pick, which taps through the sheet
 * and the picker and hands each activity result on by hand. A plain front must be refused with a
 * toast and no confirm dialog; a coded front must be read, confirmed and returned, and its
 * uploaded picture URL is fetched to check the stored type.
 */
package cn.alvezo.im.app.account;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;

import javax.imageio.ImageIO;

import cn.alvezo.im.app.OnScreen;
import cn.alvezo.im.app.account.binding.ActivityWithdrawAuthBinding;
import cn.alvezo.im.app.account.wallet.gold.WithdrawAuthActivity;
import cn.alvezo.im.app.account.wallet.gold.WithdrawInfoActivity;
import cn.alvezo.im.app.message.MessageTesting;
import cn.alvezo.library.resource.widget.TakePictureDialog;
import cn.valdevia.library.picture.R;
import cn.valdevia.library.picture.picker.SPPickerActivity;
import cn.valdevia.library.picture.picker.SPPickerTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** ID authentication: the card is read from the front picture picked in the gallery; a picture that carries no card is refused. */
@RunWith(RobolectricTestRunner.class)
public class IdCardCheckTest extends AccountTesting {

    @Rule
    public final TestRule screens = MessageTesting.screens();

    @Test
    public void theCardIsReadFromItsPictureAndAPlainPictureIsRefused() throws Exception {
        // FILES is static state shared across tests, so it is cleared first: index 0 is then the
        // plain picture and index 1 the coded one.
        SPPickerTest.FILES.clear();
        SPPickerTest.FILES.add(picture("plain.png", null));
        SPPickerTest.FILES.add(picture("card.png", "name=张三\nnum=110101199001011234"));
        // Registered under the "media" authority so the picker's gallery queries reach the test
        // provider.
        Robolectric.setupContentProvider(SPPickerTest.MediaProvider.class, "media");
        WithdrawInfoActivity info = MineTabTest.withdrawInfoWithAccount("张三");
        click(info, "实名认证");
        WithdrawAuthActivity auth = opened(info, WithdrawAuthActivity.class);
        ActivityWithdrawAuthBinding binding = binding(auth);
        // The third text carries the day's remaining submit count; waiting for it ensures the
        // screen's first load has finished before anything is picked.
        await(() -> "今日可提交数：5".equals(binding.getThirdText()));

        pick(auth, "身份证正面", 0);
        // The side's text becomes non-null once a picture is set, which marks the pick as done.
        await(() -> binding.getFirstText() != null);
        pick(auth, "身份证反面", 0);
        await(() -> binding.getSecondText() != null);
        click(auth, "提交");
        await(() -> "身份证照片过于模糊，请重新上传".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal must come without the confirm dialog, so the plain picture never gets past
        // the card read.
        assertFalse(confirming());

        // The first front's text is kept so the wait below can tell when the second pick has
        // replaced it.
        String front = binding.getFirstText();
        pick(auth, "身份证正面", 1);
        await(() -> !front.equals(binding.getFirstText()));
        click(auth, "提交");
        await(IdCardCheckTest::confirming);
        // Confirming in the dialog is what finishes the screen with its result.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        await(auth::isFinishing);
        // Cleared again so later tests in the same JVM don't see these two pictures.
        SPPickerTest.FILES.clear();
        Intent result = shadowOf(auth).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        // The number must match the one encoded in the front picture's QR code.
        assertEquals("110101199001011234", result.getStringExtra("idCardNumber"));
        // the upload is kept as the picture it is
        try (okhttp3.Response stored = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(result.getStringExtra("idCardPositive")).build()).execute()) {
            // The uploaded picture must be served back as PNG.
            assertEquals("image/png", stored.header("Content-Type"));
        }
    }

    /** Taps this side's picture area, 从相册选择 on the sheet, then the gallery's picture at this place and 完成 in the picker. */
    private static void pick(WithdrawAuthActivity auth, String side, int picture) {
        click(auth, side);
        TakePictureDialog sheet = opened(auth, TakePictureDialog.class);
        click(sheet, "从相册选择");
        SPPickerActivity picker = opened(sheet, SPPickerActivity.class);
        // The picker's grid holds one tile per file plus the camera tile.
        RecyclerView grid = picker.findViewById(R.id.spRecyclerView);
        // The camera tile comes first, then the pictures.
        await(() -> grid.getChildCount() == SPPickerTest.FILES.size() + 1);
        // The picture index is shifted by one past the camera tile, and the tap lands on that
        // tile's selection mark.
        OnScreen.tap(grid.getChildAt(picture + 1).findViewById(R.id.spSelected));
        OnScreen.tap(picker.findViewById(R.id.spDone));
        await(picker::isFinishing);
        // The picker's result goes to the sheet first and the sheet's result to the auth screen
        // after, because the sheet only finishes once it has the picture.
        shadowOf(sheet).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        await(sheet::isFinishing);
        shadowOf(auth).receiveResult(sheet.getIntent(), shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
    }

    /** Whether the dialog that asks to confirm the card read is shown. */
    private static boolean confirming() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // Matched by simple class name, and only while the dialog is showing.
        return dialog != null && dialog.isShowing() && dialog.getClass().getSimpleName().equals("ConfirmDialog");
    }

    /**
     * A card's PNG picture, 960×600, with a coloured band and, when given, a QR code of this text beside it. The app
     * sends a picture of this size unscaled: Robolectric's decoder crops a subsampled picture instead of scaling it.
     */
    private static File picture(String name, String code) throws Exception {
        BufferedImage card = new BufferedImage(960, 600, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = card.getGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, 960, 600);
        graphics.setColor(new Color(0x3366AA));
        // A blue band 120 px tall across the top, with the rest of the card white.
        graphics.fillRect(0, 0, 960, 120);
        graphics.dispose();
        if (code != null) {
            // The UTF-8 hint keeps the Chinese name intact in the code; the matrix is 300×300.
            BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 300, 300, Map.of(EncodeHintType.CHARACTER_SET, "UTF-8"));
            // Copied pixel by pixel at offset (620, 220), so the code spans x 620–919 and y
            // 220–519 inside the 960×600 card: black where a module is set, white elsewhere.
            for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) card.setRGB(620 + x, 220 + y, matrix.get(x, y) ? 0 : 0xFFFFFF);
        }
        // Written to the app's cache directory under the given name, where the media provider can
        // list it.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(card, "png", file);
        return file;
    }
}
