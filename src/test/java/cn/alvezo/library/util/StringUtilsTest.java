/*
 * Checks StringUtils' input checks against accepted and rejected examples; the isInvalid and
 * isMismatch methods return true for input that is rejected.
 */
package cn.alvezo.library.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The input checks of the sign-up, login and password screens: true means the input is rejected. */
public class StringUtilsTest {

    @Test
    public void aMobileNumberIsElevenDigitsStartingWithOne() {
        assertFalse(StringUtils.isInvalidMobile("13800138000"));
        assertTrue(StringUtils.isInvalidMobile("23800138000"));
        assertTrue(StringUtils.isInvalidMobile("1380013800"));
        assertTrue(StringUtils.isInvalidMobile("1380013800a"));
        // A null number is rejected rather than throwing.
        assertTrue(StringUtils.isInvalidMobile(null));
    }

    @Test
    public void aPasswordIsSixToSixteenLettersOrDigits() {
        assertFalse(StringUtils.isInvalidPassword("abc123"));
        // Sixteen characters is the longest password accepted and seventeen the first rejected;
        // six is the shortest, and five is rejected.
        assertFalse(StringUtils.isInvalidPassword("abcdefgh12345678"));
        assertTrue(StringUtils.isInvalidPassword("abc12"));
        assertTrue(StringUtils.isInvalidPassword("abcdefgh123456789"));
        assertTrue(StringUtils.isInvalidPassword("abc 123"));
    }

    @Test
    public void lengthEmptinessAndMatch() {
        // Exactly the given length passes, and one character fewer fails.
        assertFalse(StringUtils.isInvalidLength("1234", 4));
        assertTrue(StringUtils.isInvalidLength("123", 4));
        assertTrue(StringUtils.isEmpty(""));
        // A lone space counts as not empty, so no trimming happens.
        assertTrue(StringUtils.isNotEmpty(" "));
        assertFalse(StringUtils.isMismatch("abc123", "abc123"));
        assertTrue(StringUtils.isMismatch("abc123", "abc124"));
    }
}
