package com.evvarex.easybiglauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class LunarTest {
    /** Months are zero-based, as MainActivity passes Calendar's month. */
    private static String lunar(int year, int month, int day) {
        // Lunar takes a zero-based month, like Calendar, so 2 becomes 1.
        Lunar lunar = new Lunar(year, month - 1, day);
        // A day without a festival yields null, which concatenation prints as "null".
        return lunar.getLunarMonth() + "月" + lunar.getLunarDay() + " " + lunar.getLunarHoliday();
    }

    @Test
    public void convertsDatesAcrossLeapMonthsAndYearEnds() {
        assertEquals("正月初一 春节", lunar(2024, 2, 10));
        assertEquals("腊月三十 除夕", lunar(2024, 2, 9));
        // A 29-day twelfth month ends on 廿九, which is then 除夕.
        assertEquals("腊月廿九 除夕", lunar(2026, 2, 16));
        assertEquals("腊月廿八 null", lunar(2026, 2, 15));
        // A leap month carries 闰 and no festival.
        assertEquals("闰二月初一 null", lunar(2023, 3, 22));
        assertEquals("闰六月初一 null", lunar(2025, 7, 25));
        assertEquals("六月三十 null", lunar(2025, 7, 24));
        assertEquals("八月十五 中秋节", lunar(2025, 10, 6));
        assertEquals("十月二十 null", lunar(2025, 12, 9));
        assertEquals("正月初一 春节", lunar(1900, 1, 31));
    }

    @Test
    public void namesGregorianHolidaysOnly() {
        // Months here are zero-based: 9 is October and 0 is January.
        assertEquals("国庆节", new Lunar(2025, 9, 1).getSolarHoliday());
        assertEquals("元旦", new Lunar(2030, 0, 1).getSolarHoliday());
        assertNull(new Lunar(2025, 9, 2).getSolarHoliday());
    }
}
