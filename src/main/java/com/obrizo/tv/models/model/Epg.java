/*
 * A programme guide entry whose start and end arrive as yyyy-MM-dd HH:mm:ss strings. Every getter
 * parses them through one shared formatter in the device's time zone, and a null or unparsable
 * time yields an empty string, 0 or false instead of an exception.
 */
package com.obrizo.tv.models.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Epg {
    /**
     * SimpleDateFormat is not thread-safe, so parse locks on this shared instance.
     */
    public static final SimpleDateFormat inputSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    public long id;
    public String title;
    public String description;
    public String start;
    public String end;
    public String epg_img;
    public String stream_url;
    public String dateLabel;
    public boolean isPlaying;

    public String getStartTime() {
        return format(start, "HH:mm");
    }

    public String getEndTime() {
        return format(end, "HH:mm");
    }

    public String getFormatedDate() {
        return format(start, "dd.MM.yyyy");
    }

    public String getDuration() {
        Date from = parse(start);
        Date to = parse(end);
        if (from == null || to == null) {
            return "";
        }
        // Whole minutes, rounded down: 10:00:00 to 11:30:00 is 5,400,000 ms / 60,000 = 90 min.
        return (to.getTime() - from.getTime()) / 60000 + " min";
    }

    public String getToday() {
        Date date = parse(start);
        if (date == null) {
            return "";
        }
        Calendar day = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        day.setTime(date);
        // Any time on the same local calendar day counts as Today; otherwise the date is shown as
        // dd.MM.yyyy.
        if (day.get(Calendar.YEAR) == now.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
            return "Today";
        }
        return getFormatedDate();
    }

    public boolean getDateGreaterThanNow() {
        Date date = parse(start);
        return date != null && date.getTime() > System.currentTimeMillis();
    }

    public int getPercent() {
        Date from = parse(start);
        Date to = parse(end);
        // A zero or negative length gives 0, which also keeps the division below from dividing by
        // zero.
        if (from == null || to == null || to.getTime() <= from.getTime()) {
            return 0;
        }
        long now = System.currentTimeMillis();
        if (now <= from.getTime()) {
            return 0;
        }
        if (now >= to.getTime()) {
            return 100;
        }
        // For example 20:00 to 21:00 at 20:15 gives 900,000 ms × 100 / 3,600,000 = 25.
        return (int) ((now - from.getTime()) * 100 / (to.getTime() - from.getTime()));
    }

    public String getStreamUrl() {
        return stream_url;
    }

    private static Date parse(String value) {
        if (value == null) {
            return null;
        }
        try {
            synchronized (inputSdf) {
                return inputSdf.parse(value);
            }
        } catch (ParseException e) {
            return null;
        }
    }

    private static String format(String value, String pattern) {
        Date date = parse(value);
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Epg && ((Epg) o).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }
}
