/*
 * Breaks a stored date-time string into display pieces. Each getter re-splits the text on
 * whitespace: the first token is split on '-' or '/' into month, day and year, the second on ':'
 * into hour and minute, and the third is the marker. Nothing is cached, so the getters can be
 * called in any order. Any token that cannot be read falls back to a default instead of throwing.
 * A separate static helper formats the current moment through Android's DateUtils.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeDT {

    /**
     * These are fallbacks; no getter ever assigns them, so they stay "00".
     */
    private String date = "00";
    private String month = "00";
    private String year = "00";

    private String hours = "00";
    private String minutes = "00";


    private String Remarks = "";

    private String am_pm = "00";


    /**
     * Set only by the constructor. A null here makes every getter hit a caught
     * NullPointerException and return its default.
     */
    String dateFormat = "";

    public DateTimeDT(String mmddyy_hms_pm) {
        this.dateFormat = mmddyy_hms_pm;
    }

    /**
     * Formats the current moment as "yyyy-MM-dd HH:mm:ss", then parses it back with the same
     * pattern. When it does not parse, this returns "".
     */
    public static String formatDateTimeSQL(Context appContext) {
        String visitScheduleDateTime = "";
        String parseFormat = "yyyy-MM-dd HH:mm:ss";
        // Uses the default locale and zone. Formatting and then parsing back drops the
        // milliseconds of the current time.
        SimpleDateFormat sdf = new SimpleDateFormat(parseFormat);
        String currentDateandTime = sdf.format(new Date());
        if (currentDateandTime != null) {
            Date date = null;
            try {
                date = sdf.parse(currentDateandTime);
            } catch (ParseException e) {

            }
            if (date != null) {
                long when = date.getTime();
                // These flags ask for the time, the date and the year with an abbreviated month,
                // so the result is locale-dependent display text, not the yyyy-MM-dd pattern.
                int flags = 0;
                flags |= DateUtils.FORMAT_SHOW_TIME;
                flags |= DateUtils.FORMAT_SHOW_DATE;
                flags |= DateUtils.FORMAT_SHOW_YEAR;
                flags |= DateUtils.FORMAT_ABBREV_MONTH;
                // The millis are formatted in the default zone.
                visitScheduleDateTime = DateUtils.formatDateTime(appContext, when, flags);
            }
        }
        return visitScheduleDateTime;
    }

    /**
     * The day is the middle date token padded to two digits: "3/7/2021" gives "07", "3/07/2021"
     * keeps "07" and "3/17/2021" gives "17". A non-numeric day, or a token with neither separator,
     * returns "00".
     */
    public String getDate() {
        try {
            String[] values = dateFormat.split("\\s+");
            if (values[0].contains("-")) {
                String date = values[0];
                String[] dateSplits = date.split("-");
                int day = Integer.parseInt(dateSplits[1]);
                if (day < 10) {
                    String dayText = dateSplits[1];
                    if(!dayText.contains("0"))
                    {
                        return "0" + dateSplits[1];
                    }
                    return ""+dateSplits[1];
                }
                return dateSplits[1];
            } else if (values[0].contains("/")) {
                String date = values[0];
                String[] dateSplits = date.split("/");
                int day = Integer.parseInt(dateSplits[1]);
                if (day < 10 && !dateSplits[1].contains("0")) {
                    return "0" + dateSplits[1];
                }
                return dateSplits[1];
            }
        } catch (Exception e) {

        }
        return date;
    }

    /**
     * Sends the first date token to getMonthName, so "3-7-2021" yields "Mar". A bad month number
     * gives "" from that helper, while text with no separator gives "00".
     */
    public String getMonth() {
        try {
            String[] values = dateFormat.split("\\s+");
            if (values[0].contains("-")) {
                String date = values[0];
                String[] dateSplits = date.split("-");
                return getMonthName(dateSplits[0]);
            } else if (values[0].contains("/")) {
                String date = values[0];
                String[] dateSplits = date.split("/");
                return getMonthName(dateSplits[0]);
            }
        } catch (Exception e) {

        }
        return month;
    }


    /**
     * Returns the third date token as written, whether it has two or four digits; a date with
     * fewer than three parts returns "00".
     */
    public String getYear() {
        try {
            String[] values = dateFormat.split("\\s+");
            if (values[0].contains("-")) {
                String date = values[0];
                String[] dateSplits = date.split("-");
                return dateSplits[2];
            } else if (values[0].contains("/")) {
                String date = values[0];
                String[] dateSplits = date.split("/");
                return dateSplits[2];
            }
        } catch (Exception e) {

        }
        return year;
    }


    /**
     * "9:05:00" gives "09" and "21:05" stays "21". A non-numeric hour is returned raw, and text
     * with no time token gives "00".
     */
    public String getHours() {
        try {
            String[] values = dateFormat.split("\\s+");
            if (values[1].contains(":")) {
                String date = values[1];
                String[] dateSplits = date.split(":");
                try {
                    int hour = Integer.parseInt(dateSplits[0]);
                    // pad only single-digit hours that lack a leading zero
                    if (hour < 10 && dateSplits[0].length() < 2) {
                        return "0" + dateSplits[0];
                    }
                } catch (Exception e) {

                }
                return dateSplits[0];
            }
        } catch (Exception e) {

        }
        return hours;
    }

    /**
     * Returns the text after the first colon as it is, so "9:05:00" gives "05" and the seconds are
     * ignored. No colon gives "00".
     */
    public String getMinutes() {
        try {
            String[] values = dateFormat.split("\\s+");
            if (values[1].contains(":")) {
                String date = values[1];
                String[] dateSplits = date.split(":");
                return dateSplits[1];
            }
        } catch (Exception e) {

        }
        return minutes;
    }

    /**
     * Returns the third token unchecked, such as "PM"; text with only a date and a time returns
     * "00".
     */
    public String getAm_pm() {
        try {
            String[] values = dateFormat.split("\\s+");
            return values[2];
        } catch (Exception e) {
        }
        return am_pm;
    }

    /**
     * 11, 12 and 13 as the last two digits take "th"; otherwise the last digit picks the suffix,
     * so 21 gives "21st", 112 gives "112th" and 3 gives "3rd". Non-numeric or negative input
     * returns "".
     */
    private String getOrdinalNumber(String value) {
        String additionalStringToValue = "";
        try {
            int number = Integer.parseInt(value);
            String[] suffix = new String[]{"th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th"};
            int lastTwoDigits = number % 100;
            switch (lastTwoDigits) {
                case 11:
                case 12:
                case 13:
                    additionalStringToValue = number + "th";
                    return number + "th";
                default:
                    additionalStringToValue = number + suffix[number % 10];
                    break;

            }
        } catch (Exception e) {

        }
        return additionalStringToValue;
    }

    /**
     * Month numbers 1 to 12 index the default locale's month names and keep their first three
     * characters, so 3 gives "Mar" in English; 0 and 13 return "".
     */
    private String getMonthName(String value) {
        try {
            int monthNumber = Integer.parseInt(value);
            DateFormatSymbols symbols = new DateFormatSymbols();
            String[] monthNames = symbols.getMonths();
            return monthNames[monthNumber - 1].substring(0, 3);
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * "3/7/2021 9:05:00 PM" gives "Mar 07, 2021"; text that cannot be parsed gives "00 00, 00".
     */
    public String getDisplayDate() {
        return getMonth()+" "+getDate()+", "+getYear();
    }
}
