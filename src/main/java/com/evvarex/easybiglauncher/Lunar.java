/*
 * Converts a Gregorian date to a Chinese lunar year, month and day, and names the festivals that
 * fall on it. The constructor counts days from BASE and subtracts whole lunar years, then whole
 * months, using the month lengths packed in LUNAR_INFO. It stores the result in fields that the
 * getters format as Chinese text. getSolarHoliday uses only the Gregorian month and day kept from
 * the input.
 */
package com.evvarex.easybiglauncher;

import java.time.LocalDate;

/**
 * Chinese lunar date of a Gregorian date from 1900 to 2100, with the lunar festivals and the
 * Gregorian holidays shown on the home screen.
 */
public class Lunar {
    /**
     * One entry a lunar year from 1900: bits 15 to 4 say which of months 1 to 12 have 30 days, the
     * low 4 bits give the leap month (0 for none), and bit 16 says the leap month has 30 days.
     */
    private static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530,
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,
            0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,
            0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252,
            0x0d520};
    /** 1900-01-31 was the first day of the first lunar month of 1900. */
    private static final LocalDate BASE = LocalDate.of(1900, 1, 31);
    /**
     * Indexed by lunarMonth minus 1, so month 1 maps to 正 and month 12 to 腊.
     */
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    /**
     * Picked by (day - 1) / 10: days 1 to 10 use 初, 11 to 19 use 十, and 21 to 29 use 廿; days 20
     * and 30 are handled separately.
     */
    private static final String[] TENS = {"初", "十", "廿"};

    private final int solarMonth;
    private final int solarDay;
    private int lunarYear;
    private int lunarMonth;
    private int lunarDay;
    /**
     * True when the date falls in the year's leap month, which carries the number of the regular
     * month before it.
     */
    private boolean leap;

    /** The month is zero-based, as Calendar gives it. */
    public Lunar(int year, int month, int day) {
        solarMonth = month + 1;
        solarDay = day;
        // Days since the first lunar day of 1900. On BASE itself this is 0, which both loops leave
        // untouched, so the date ends as day 1 of month 1 of 1900.
        long offset = LocalDate.of(year, month + 1, day).toEpochDay() - BASE.toEpochDay();
        lunarYear = 1900;
        // Each pass drops one full lunar year. lunarYear - 1900 indexes LUNAR_INFO, so the date
        // must fall within the years the table covers.
        while (offset >= yearDays(lunarYear)) {
            offset -= yearDays(lunarYear);
            lunarYear++;
        }
        int leapMonth = leapMonth(lunarYear);
        lunarMonth = 1;
        // Months are walked in order, with the leap month inserted right after the regular month
        // of the same number. After that regular month, leap turns true, so the next pass
        // subtracts leapDays; the pass after that resets leap and moves to the next month. With
        // leapMonth 0 no month matches, so leap never turns on.
        while (offset >= (leap ? leapDays(lunarYear) : monthDays(lunarYear, lunarMonth))) {
            offset -= leap ? leapDays(lunarYear) : monthDays(lunarYear, lunarMonth);
            if (!leap && lunarMonth == leapMonth) {
                leap = true;
            } else {
                leap = false;
                lunarMonth++;
            }
        }
        // offset is now the zero-based day within the month, so offset 0 becomes day 1.
        lunarDay = (int) offset + 1;
    }

    private static int leapMonth(int year) {
        // Low four bits; 0 means the year has no leap month.
        return LUNAR_INFO[year - 1900] & 0xf;
    }

    private static int leapDays(int year) {
        if (leapMonth(year) == 0) {
            return 0;
        }
        // Bit 16 chooses between 30 and 29 days.
        return (LUNAR_INFO[year - 1900] & 0x10000) != 0 ? 30 : 29;
    }

    private static int monthDays(int year, int month) {
        // 0x10000 >> month selects bit 16 - month: month 1 tests bit 15 (0x8000) and month 12
        // tests bit 4 (0x10).
        return (LUNAR_INFO[year - 1900] & (0x10000 >> month)) != 0 ? 30 : 29;
    }

    private static int yearDays(int year) {
        // Twelve regular months plus the leap month's length, which leapDays gives as 0 for a year
        // without one.
        int days = leapDays(year);
        for (int month = 1; month <= 12; month++) {
            days += monthDays(year, month);
        }
        return days;
    }

    /** 正 to 腊, with 闰 before a leap month. */
    public String getLunarMonth() {
        return (leap ? "闰" : "") + MONTHS[lunarMonth - 1];
    }

    /** 初一 to 初十, 十一 to 十九, 二十, 廿一 to 廿九, 三十. */
    public String getLunarDay() {
        if (lunarDay == 20) {
            return "二十";
        }
        if (lunarDay == 30) {
            return "三十";
        }
        // Example: day 21 gives TENS[2] + DIGITS[0], 廿一; day 10 gives TENS[0] + DIGITS[9], 初十; day
        // 11 gives TENS[1] + DIGITS[0], 十一.
        return TENS[(lunarDay - 1) / 10] + DIGITS[(lunarDay - 1) % 10];
    }

    /** The lunar festival of this day, or null. A leap month has none. */
    public String getLunarHoliday() {
        if (leap) {
            return null;
        }
        // 除夕 is the last day of month 12, which is day 29 or 30 depending on the year, so it is
        // found by the month's length rather than by a fixed day.
        if (lunarMonth == 12 && lunarDay == monthDays(lunarYear, 12)) {
            return "除夕";
        }
        // Month and day are packed as month * 100 + day, so the 15th of month 8 gives 815.
        switch (lunarMonth * 100 + lunarDay) {
            case 101: return "春节";
            case 115: return "元宵节";
            case 505: return "端午节";
            case 707: return "七夕";
            case 815: return "中秋节";
            case 909: return "重阳节";
            case 1208: return "腊八节";
            default: return null;
        }
    }

    /** The Gregorian holiday of this day, or null. */
    public String getSolarHoliday() {
        // The same month * 100 + day key, taken from the Gregorian date; 1 October gives 1001.
        switch (solarMonth * 100 + solarDay) {
            case 101: return "元旦";
            case 214: return "情人节";
            case 308: return "妇女节";
            case 312: return "植树节";
            case 501: return "劳动节";
            case 504: return "青年节";
            case 601: return "儿童节";
            case 701: return "建党节";
            case 801: return "建军节";
            case 910: return "教师节";
            case 1001: return "国庆节";
            case 1225: return "圣诞节";
            default: return null;
        }
    }
}
