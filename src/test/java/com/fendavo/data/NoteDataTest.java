/*
 * Checks NoteData.getFormattedDate on a "yyyy-MM-dd HH:mm:ss" timestamp: a past day prints as "MMM
 * dd, yyyy", today's prints its HH:mm first, and text that does not parse throws ParseException.
 */
package com.fendavo.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.junit.Test;

public class NoteDataTest {
    @Test
    public void olderNotesShowTheDayAndTodaysShowTheTime() {
        assertEquals("Mar 05, 2021", new NoteData(1, "a", "2021-03-05 14:05:00").getFormattedDate());
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        String shown = new NoteData(2, "b", now).getFormattedDate();
        // Characters 11 to 15 of the timestamp are HH:mm, e.g. "14:05" from "2021-03-05 14:05:00".
        assertEquals(now.substring(11, 16), shown.substring(0, 5));
    }

    @Test
    public void anUnreadableDateThrows() {
        assertThrows(ParseException.class, () -> new NoteData(3, "c", "yesterday").getFormattedDate());
    }
}
