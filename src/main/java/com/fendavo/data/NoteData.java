/*
 * Holds a note's id, text and stored timestamp string. It formats the timestamp for display as a
 * time of day when the note is from today and as a date otherwise.
 */
package com.fendavo.data;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class NoteData {
    private final int noteId;
    private final String noteText;
    private final String date;

    public NoteData(int noteId, String noteText, String date) {
        this.noteId = noteId;
        this.noteText = noteText;
        this.date = date;
    }

    public final int getNoteId() {
        return this.noteId;
    }

    public final String getNoteText() {
        return this.noteText;
    }

    private boolean isToadyDate(final Date date) throws ParseException {
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        final String dateText = simpleDateFormat.format(date);
        final String todayText = simpleDateFormat.format(new Date());
        // Formatting both dates as dd/MM/yyyy and parsing them back drops the time of day, so any
        // two moments on the same calendar day compare equal.
        return simpleDateFormat.parse(dateText).equals(simpleDateFormat.parse(todayText));
    }

    public final String getFormattedDate() {
        try {
            // The stored string must match yyyy-MM-dd HH:mm:ss; a mismatch throws ParseException
            // out of this method.
            final Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(this.date);
            return new SimpleDateFormat(isToadyDate(date) ? "HH:mm a" : "MMM dd, yyyy", Locale.getDefault()).format(date);
        } catch (Throwable undeclared) {
            // Parse errors are passed on unchecked
            throw rethrow(undeclared);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
