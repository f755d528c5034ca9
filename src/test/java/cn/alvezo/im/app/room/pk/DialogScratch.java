package cn.alvezo.im.app.room.pk;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import cn.alvezo.im.app.room.RoomTestApplication;
import cn.alvezo.im.app.room.RoomTesting;
import cn.alvezo.im.app.room.operation.room.SoundEffectDialog;
import cn.alvezo.im.app.room.operation.room.TimedVoiceDialog;
import cn.alvezo.library.repository.bean.RoomV2UserInfoBean;
import cn.alvezo.library.repository.bean.RoomV2PKInfoBean;

@RunWith(RobolectricTestRunner.class)
@Config(application = RoomTestApplication.class)
public class DialogScratch {
    @Test
    public void dialogs() {
        RoomTesting.startEngine();
        Activity a = Robolectric.buildActivity(android.support.v7.app.AppCompatActivity.class).setup().get();
        a.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat);
        try { new SoundEffectDialog(a).show(); ShadowLooper.idleMainLooper(); System.out.println("OK sound"); } catch (Throwable e) { e.printStackTrace(System.out); }
        try {
            RoomV2UserInfoBean u1 = new RoomV2UserInfoBean(); u1.guid = "1"; u1.name = "甲";
            RoomV2UserInfoBean u2 = new RoomV2UserInfoBean(); u2.guid = "2"; u2.name = "乙";
            new TimedVoiceDialog(a).setVoiceUsers(u1, u2, true).show(); ShadowLooper.idleMainLooper(); System.out.println("OK timed");
        } catch (Throwable e) { e.printStackTrace(System.out); }
        try {
            RoomV2PKInfoBean pk = new RoomV2PKInfoBean(); pk.hostGuid = "1"; pk.guestGuid = "2"; pk.hostScore = 3; pk.guestScore = 1; pk.hostNickname = "甲"; pk.guestNickname = "乙";
            Activity d = Robolectric.buildActivity(PKInfoDialog.class, new Intent().putExtra("pkInfo", pk).putExtra("showResult", true)).setup().get();
            ShadowLooper.idleMainLooper(); System.out.println("OK pkinfo");
            PKInfoShowView v = new PKInfoShowView(a, null); v.showResult(pk); System.out.println("OK showview");
            new PKInfoFloatView(a, null).setPkInfo(pk); System.out.println("OK float");
            new NoteFloatView(a); System.out.println("OK notefloat");
            new cn.alvezo.im.app.room.packet.RedPacketOpenDialog(a).show(); ShadowLooper.idleMainLooper(); System.out.println("OK redopen");
            new cn.alvezo.im.app.room.music.VolumePopupWindow(a).show(a.getWindow().getDecorView()); System.out.println("OK volume");
        } catch (Throwable e) { e.printStackTrace(System.out); }
        RoomTesting.stopEngine();
    }
}
