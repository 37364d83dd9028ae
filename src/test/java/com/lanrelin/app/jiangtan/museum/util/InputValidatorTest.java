/*
 * Checks isValidIdCard on eighteen-character numbers: it accepts an X check character in either
 * case, and rejects a wrong check character, an impossible date, seventeen characters, a letter
 * other than X, and birth year 2990.
 */
package com.lanrelin.app.jiangtan.museum.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InputValidatorTest {
    @Test
    public void idNumberNeedsEighteenCharsARealBirthDateAndTheCheckCharacter() {
        assertTrue(InputValidator.isValidIdCard("11010519491231002X"));
        assertTrue(InputValidator.isValidIdCard("11010519491231002x"));
        assertTrue(InputValidator.isValidIdCard("110101199003074477"));
        assertFalse(InputValidator.isValidIdCard("110101199003074478"));
        assertFalse(InputValidator.isValidIdCard("11010119900230447X"));
        assertFalse(InputValidator.isValidIdCard("11010119900307447"));
        assertFalse(InputValidator.isValidIdCard("11010119900307447A"));
        assertFalse(InputValidator.isValidIdCard("110101299003074475"));
    }
}
