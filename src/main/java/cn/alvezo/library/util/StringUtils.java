/*
 * Static helpers in three groups: null-safe emptiness and format checks on strings, bold and
 * paint-flag toggles on a TextView, and an input filter that can be attached to or detached from
 * an EditText.
 */
package cn.alvezo.library.util;

import android.graphics.Paint;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Text checks and text styles. The isInvalid* checks answer true for input to reject.
 */
public final class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /**
     * A mobile number is 11 digits starting with 1.
     */
    public static boolean isInvalidMobile(String mobile) {
        // matches must cover the whole string, so "12345678901" is accepted and "123456789012" is
        // rejected; null also counts as invalid.
        return mobile == null || !mobile.matches("1\\d{10}");
    }

    /**
     * A password is 6 to 16 letters or digits.
     */
    public static boolean isInvalidPassword(String password) {
        return password == null || !password.matches("[A-Za-z0-9]{6,16}");
    }

    public static boolean isInvalidLength(String s, int length) {
        return s == null || s.length() != length;
    }

    public static boolean isMismatch(String a, String b) {
        // Two nulls match, and null against any non-null string is a mismatch.
        return a == null ? b != null : !a.equals(b);
    }

    public static void setBold(TextView textView, boolean bold) {
        textView.getPaint().setFakeBoldText(bold);
        textView.invalidate();
    }

    public static void setStrike(TextView textView, boolean strike) {
        setFlag(textView, Paint.STRIKE_THRU_TEXT_FLAG, strike);
    }

    public static void setUnderline(TextView textView, boolean underline) {
        setFlag(textView, Paint.UNDERLINE_TEXT_FLAG, underline);
    }

    /**
     * Only adds flags; unlike setFlag, it never clears any.
     */
    public static void setPaintFlags(TextView textView, int flags) {
        textView.setPaintFlags(textView.getPaintFlags() | flags);
    }

    private static void setFlag(TextView textView, int flag, boolean on) {
        // Sets or clears one bit and leaves all other paint flags as they were.
        textView.setPaintFlags(on ? textView.getPaintFlags() | flag : textView.getPaintFlags() & ~flag);
    }

    /**
     * Emoji are characters outside the basic plane (surrogate pairs) and the symbol blocks
     * U+2600 to U+27BF.
     */
    public static void setFilterEmoji(EditText editText, boolean filter) {
        // Copies the existing filters so they survive. Removing the emoji filter first keeps it
        // from being added twice.
        List<InputFilter> filters = new ArrayList<>(Arrays.asList(editText.getFilters()));
        filters.remove(EMOJI_FILTER);
        if (filter) {
            filters.add(EMOJI_FILTER);
        }
        editText.setFilters(filters.toArray(new InputFilter[0]));
    }

    private static final InputFilter EMOJI_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                // Each surrogate half is dropped on its own, so a whole pair disappears.
                if (!Character.isSurrogate(c) && (c < 0x2600 || c > 0x27BF)) {
                    kept.append(c);
                }
            }
            // Returning null keeps the typed text unchanged. Otherwise the stripped text replaces
            // it: "a", a U+2600 symbol and "b" are inserted as "ab". Spans on the source are not
            // carried into the rebuilt text.
            return kept.length() == end - start ? null : kept;
        }
    };
}
