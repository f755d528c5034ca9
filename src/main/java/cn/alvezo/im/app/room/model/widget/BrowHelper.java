/*
 * Maps brow type keys and result values to SVGA asset paths, result images and random results, and
 * lists the brows on offer. BrowType holds each entry's key, label, icon and hidden flag, and
 * listTypes filters the hidden ones for users who are not game managers. randomResult produces
 * value strings in exactly the ranges getImageResId recognises for each game. For OctopusMachine
 * it builds six digits, which the three pair methods split into (tint index, digit) pairs;
 * createDrawable turns each pair into a tinted digit drawable.
 */
package cn.alvezo.im.app.room.model.widget;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;

import java.util.ArrayList;
import java.util.List;

import cn.alvezo.im.app.room.R;
import cn.alvezo.library.resource.config.BaseApplication;

/**
 * 表情辅助类
 */
public class BrowHelper {

    /**
     * brow type和value的枚举
     *
     */
    public enum BrowType {


        /**
         * Each entry carries a hidden flag, the key that type arguments are compared against, a
         * display label and an icon resource; listTypes returns the entries in declaration order.
         */
        Finger(false, "fingerGame", "猜拳", R.drawable.room_img_brow_finger_game),
        Dice(false, "diceGame", "骰子", R.drawable.room_img_brow_dice_game),
        Draw(false, "drawGame", "抽麦序", R.drawable.room_img_brow_draw_game),
        TruthOrBrave(false, "truthBraveGame", "真心话", R.drawable.room_img_truth_brave_game),
        OctopusMachine(false, "octopusMachine", "章鱼机", R.drawable.room_img_octopus_machine_game),
        /**
         * The only entry with hidden set, so listTypes includes it only for game managers.
         */
        Marquee(true, "marquee", "谁是国王", R.drawable.room_img_marquee_aperture_game),

        /**
         * The plain brows have SVGA assets in getSvgaPath but no result image in getImageResId.
         */
        Brow4(false, "brow4", "比心", R.drawable.room_img_brow_4),
        Brow5(false, "brow5", "求关注", R.drawable.room_img_brow_5),
        Brow6(false, "brow6", "坏笑", R.drawable.room_img_brow_6),
        Brow7(false, "brow7", "委屈", R.drawable.room_img_brow_7),
        Brow8(false, "brow8", "抠鼻", R.drawable.room_img_brow_8),
        Brow9(false, "brow9", "求礼物", R.drawable.room_img_brow_9),
        Brow10(false, "brow10", "白眼", R.drawable.room_img_brow_10),
        Brow11(false, "brow11", "右哼哼", R.drawable.room_img_brow_11),
        Brow12(false, "brow12", "左哼哼", R.drawable.room_img_brow_12),
        Brow13(false, "brow13", "正能量", R.drawable.room_img_brow_13),
        Brow14(false, "brow14", "哭", R.drawable.room_img_brow_14),
        Brow15(false, "brow15", "鼓掌", R.drawable.room_img_brow_15),
        Brow16(false, "brow16", "困", R.drawable.room_img_brow_16),
        Brow17(false, "brow17", "生气", R.drawable.room_img_brow_17),
        Brow18(false, "brow18", "思考", R.drawable.room_img_brow_18),
        Brow19(false, "brow19", "无语", R.drawable.room_img_brow_19),
        Brow21(false, "brow21", "笑哭", R.drawable.room_img_brow_21),
        Brow22(false, "brow22", "斜眼笑", R.drawable.room_img_brow_22),
        Brow23(false, "brow23", "忧愁", R.drawable.room_img_brow_23),
        Brow24(false, "brow24", "三克油", R.drawable.room_img_brow_24),
        Brow25(false, "brow25", "拜拜", R.drawable.room_img_brow_25),
        Brow26(false, "brow26", "雷", R.drawable.room_img_brow_26),
        Brow27(false, "brow27", "吐血", R.drawable.room_img_brow_27),
        Brow28(false, "brow28", "乱了", R.drawable.room_img_brow_28),
        ;

        /**
         * Package-private, so the static lookups below read key directly.
         */
        boolean hidden;
        String key;
        String label;
        int resId;

        BrowType(boolean hidden, String key, String label, int resId) {
            this.hidden = hidden;
            this.key = key;
            this.label = label;
            this.resId = resId;
        }

        public String getKey() {
            return key;
        }

        public String getLabel() {
            return label;
        }

        public int getResId() {
            return resId;
        }

        /**
         * Builds a fresh list on each call; with isGameManager false it skips hidden entries,
         * leaving out just Marquee, and with true it returns every entry.
         */
        public static List<BrowType> listTypes(boolean isGameManager) {
            List<BrowType> types = new ArrayList<>();
            for (BrowType type : BrowType.values()) {
                if (!type.hidden || isGameManager) {
                    types.add(type);
                }
            }
            return types;
        }
    }

    /**
     * 获取svg name
     *
     * @param type  类型
     * @param value 事件值
     * @return svg name
     */
    public static String getSvgaPath(String type, String value) {
        // Written as key.equals(type), so a null type falls through to null rather than throwing.
        // Each game except Marquee, and each plain brow, maps to an asset under brow/; Marquee and
        // unknown keys return null.
        if (BrowType.Finger.key.equals(type)) {
            return "brow/finger.svga";
        } else if (BrowType.Dice.key.equals(type)) {
            return "brow/dice.svga";
        } else if (BrowType.Draw.key.equals(type)) {
            return "brow/draw.svga";
        } else if (BrowType.TruthOrBrave.key.equals(type)) {
            return "brow/truth_brave.svga";
        } else if (BrowType.OctopusMachine.key.equals(type)) {
            return "brow/octopus_machine.svga";
        } else if (BrowType.Brow4.key.equals(type)) {
            return "brow/brow4.svga";
        } else if (BrowType.Brow5.key.equals(type)) {
            return "brow/brow5.svga";
        } else if (BrowType.Brow6.key.equals(type)) {
            return "brow/brow6.svga";
        } else if (BrowType.Brow7.key.equals(type)) {
            return "brow/brow7.svga";
        } else if (BrowType.Brow8.key.equals(type)) {
            return "brow/brow8.svga";
        } else if (BrowType.Brow9.key.equals(type)) {
            return "brow/brow9.svga";
        } else if (BrowType.Brow10.key.equals(type)) {
            return "brow/brow10.svga";
        } else if (BrowType.Brow11.key.equals(type)) {
            return "brow/brow11.svga";
        } else if (BrowType.Brow12.key.equals(type)) {
            return "brow/brow12.svga";
        } else if (BrowType.Brow13.key.equals(type)) {
            return "brow/brow13.svga";
        } else if (BrowType.Brow14.key.equals(type)) {
            return "brow/brow14.svga";
        } else if (BrowType.Brow15.key.equals(type)) {
            return "brow/brow15.svga";
        } else if (BrowType.Brow16.key.equals(type)) {
            return "brow/brow16.svga";
        } else if (BrowType.Brow17.key.equals(type)) {
            return "brow/brow17.svga";
        } else if (BrowType.Brow18.key.equals(type)) {
            return "brow/brow18.svga";
        } else if (BrowType.Brow19.key.equals(type)) {
            return "brow/brow19.svga";
        } else if (BrowType.Brow21.key.equals(type)) {
            return "brow/brow21.svga";
        } else if (BrowType.Brow22.key.equals(type)) {
            return "brow/brow22.svga";
        } else if (BrowType.Brow23.key.equals(type)) {
            return "brow/brow23.svga";
        } else if (BrowType.Brow24.key.equals(type)) {
            return "brow/brow24.svga";
        } else if (BrowType.Brow25.key.equals(type)) {
            return "brow/brow25.svga";
        } else if (BrowType.Brow26.key.equals(type)) {
            return "brow/brow26.svga";
        } else if (BrowType.Brow27.key.equals(type)) {
            return "brow/brow27.svga";
        } else if (BrowType.Brow28.key.equals(type)) {
            return "brow/brow28.svga";
        } else {
            return null;
        }
    }

    /**
     * 获取图片
     *
     * @param type  类型
     * @param value 事件值
     * @return 图片id
     */
    public static int getImageResId(String type, String value) {
        // Result images depend on value: Finger accepts "0" to "2", Dice "0" to "5", Draw "0" to
        // "8" and TruthOrBrave "0" and "1", the same ranges randomResult produces. OctopusMachine
        // and Marquee ignore value.
        if (BrowType.Finger.key.equals(type)) {
            if ("0".equals(value)) {
                return R.drawable.room_img_brow_finger_game_jiandao;
            } else if ("1".equals(value)) {
                return R.drawable.room_img_brow_finger_game_shitou;
            } else if ("2".equals(value)) {
                return R.drawable.room_img_brow_finger_game_bu;
            }
        } else if (BrowType.Dice.key.equals(type)) {
            if ("0".equals(value)) {
                return R.drawable.room_img_brow_dice_game_0;
            } else if ("1".equals(value)) {
                return R.drawable.room_img_brow_dice_game_1;
            } else if ("2".equals(value)) {
                return R.drawable.room_img_brow_dice_game_2;
            } else if ("3".equals(value)) {
                return R.drawable.room_img_brow_dice_game_3;
            } else if ("4".equals(value)) {
                return R.drawable.room_img_brow_dice_game_4;
            } else if ("5".equals(value)) {
                return R.drawable.room_img_brow_dice_game_5;
            }
        } else if (BrowType.Draw.key.equals(type)) {
            if ("0".equals(value)) {
                return R.drawable.room_img_brow_draw_game_0;
            } else if ("1".equals(value)) {
                return R.drawable.room_img_brow_draw_game_1;
            } else if ("2".equals(value)) {
                return R.drawable.room_img_brow_draw_game_2;
            } else if ("3".equals(value)) {
                return R.drawable.room_img_brow_draw_game_3;
            } else if ("4".equals(value)) {
                return R.drawable.room_img_brow_draw_game_4;
            } else if ("5".equals(value)) {
                return R.drawable.room_img_brow_draw_game_5;
            } else if ("6".equals(value)) {
                return R.drawable.room_img_brow_draw_game_6;
            } else if ("7".equals(value)) {
                return R.drawable.room_img_brow_draw_game_7;
            } else if ("8".equals(value)) {
                return R.drawable.room_img_brow_draw_game_8;
            }
        } else if (BrowType.TruthOrBrave.key.equals(type)) {
            if ("0".equals(value)) {
                return R.drawable.room_img_truth_brave_game_0;
            } else if ("1".equals(value)) {
                return R.drawable.room_img_truth_brave_game_1;
            }
        } else if (BrowType.OctopusMachine.key.equals(type)) {
            return R.drawable.room_img_octopus_machine_game_background;
        } else if (BrowType.Marquee.key.equals(type)) {
            return R.drawable.room_img_marquee_aperture_game;
        }
        // Returned for the plain brows, unknown types and values outside the accepted ranges.
        return -1;
    }

    public static int getMessageImageResId(String type, String value) {
        // Chat-message images exist only for TruthOrBrave with "0" or "1" and for Marquee; every
        // other case, including TruthOrBrave with another value, falls back to getImageResId.
        if (BrowType.TruthOrBrave.key.equals(type)) {
            if ("0".equals(value)) {
                return R.drawable.room_img_truth_brave_game_message_0;
            } else if ("1".equals(value)) {
                return R.drawable.room_img_truth_brave_game_message_1;
            }
        } else if (BrowType.Marquee.key.equals(type)) {
            return R.drawable.room_img_marquee_aperture_game_message;
        }
        return getImageResId(type, value);
    }

    /**
     * 获取第一组drawable
     *
     * @param value 结果
     * @return drawable
     */
    public static Drawable getFirstPairDrawable(String value) {
        // Expects the six-digit OctopusMachine result; characters 0 and 1 form the first pair, so
        // "271839" gives createDrawable(2, 7). A value shorter than two characters, or one with
        // non-digits, throws from substring or parseInt.
        int a0 = Integer.parseInt(value.substring(0, 1));
        int a1 = Integer.parseInt(value.substring(1, 2));
        return createDrawable(a0, a1);
    }

    /**
     * 获取第二组drawable
     *
     * @param value 结果
     * @return drawable
     */
    public static Drawable getSecondPairDrawable(String value) {
        // Characters 2 and 3, so "271839" gives createDrawable(1, 8); the value needs at least
        // four characters.
        int b0 = Integer.parseInt(value.substring(2, 3));
        int b1 = Integer.parseInt(value.substring(3, 4));
        return createDrawable(b0, b1);
    }

    /**
     * 获取第三组drawable
     *
     * @param value 结果
     * @return drawable
     */
    public static Drawable getThirdPairDrawable(String value) {
        // Characters 4 and 5, so "271839" gives createDrawable(3, 9); the value needs all six
        // characters.
        int c0 = Integer.parseInt(value.substring(4, 5));
        int c1 = Integer.parseInt(value.substring(5, 6));
        return createDrawable(c0, c1);
    }


    /**
     * 章鱼机数字图片，按type着色
     */
    private static Drawable createDrawable(int type, int result) {

        int imgResId;
        // result selects the digit image; anything outside 0 to 9 returns null without loading a
        // drawable.
        switch (result) {
            case 0:
                imgResId = R.drawable.room_img_octopus_machine_game_0;
                break;
            case 1:
                imgResId = R.drawable.room_img_octopus_machine_game_1;
                break;
            case 2:
                imgResId = R.drawable.room_img_octopus_machine_game_2;
                break;
            case 3:
                imgResId = R.drawable.room_img_octopus_machine_game_3;
                break;
            case 4:
                imgResId = R.drawable.room_img_octopus_machine_game_4;
                break;
            case 5:
                imgResId = R.drawable.room_img_octopus_machine_game_5;
                break;
            case 6:
                imgResId = R.drawable.room_img_octopus_machine_game_6;
                break;
            case 7:
                imgResId = R.drawable.room_img_octopus_machine_game_7;
                break;
            case 8:
                imgResId = R.drawable.room_img_octopus_machine_game_8;
                break;
            case 9:
                imgResId = R.drawable.room_img_octopus_machine_game_9;
                break;
            default:
                return null;
        }

        // Loaded through BaseApplication.instance, which must already be set when this runs.
        Drawable drawable = ContextCompat.getDrawable(BaseApplication.instance, imgResId);
        if (drawable == null) {
            return null;
        }
        // mutate gives this drawable its own state, so the tint does not recolour other drawables
        // loaded from the same resource.
        drawable = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(drawable, getTintColor(type));

        return drawable;
    }

    public static String randomResult(String type) {
        if (BrowType.Finger.key.equals(type)) {
            // Math.random is in [0, 1), so multiplying by n and truncating gives 0 to n-1; here
            // that is 0 to 2, matching the values getImageResId accepts for Finger.
            return String.valueOf((int) (Math.random() * 3));
        } else if (BrowType.Dice.key.equals(type)) {
            return String.valueOf((int) (Math.random() * 6));
        } else if (BrowType.Draw.key.equals(type)) {
            return String.valueOf((int) (Math.random() * 9));
        } else if (BrowType.TruthOrBrave.key.equals(type)) {
            return String.valueOf((int) (Math.random() * 2));
        } else if (BrowType.OctopusMachine.key.equals(type)) {
            // Starting with String.valueOf makes each following + append text rather than add
            // numbers. The result alternates a tint index from 0 to 3 with a digit from 0 to 9,
            // three times, as in "271839", which is the layout the pair methods read.
            return String.valueOf((int) (Math.random() * 4)) +
                    (int) (Math.random() * 10) +
                    (int) (Math.random() * 4) +
                    (int) (Math.random() * 10) +
                    (int) (Math.random() * 4) +
                    (int) (Math.random() * 10);
        }
        // Marquee, the plain brows and unknown types get "0".
        return "0";
    }

    public static boolean isGame(String type) {
        // True only for the five game keys, written as literals that equal the enum keys; Marquee,
        // the plain brows and null give false.
        return "fingerGame".equals(type)
                || "diceGame".equals(type)
                || "drawGame".equals(type)
                || "truthBraveGame".equals(type)
                || "octopusMachine".equals(type);
    }

    private static int getTintColor(int type) {

        int color;
        // Indices 0 and 1 get their own colours; every other index, including 2 and 3 from
        // randomResult, gets the default colour.
        switch (type) {
            case 0:
                color = 0xFFCE83DD;
                break;
            case 1:
                color = 0xFFFBD85D;
                break;
            default:
                color = 0xFF7DA7D6;
                break;
        }

        return color;
    }
}
