/*
 * Holds one reminder with a fixed id, day string and time string. Its on flag is the only field
 * that setOn can change after construction.
 */
package com.fendavo.data;

public final class ReminderData {

    private final int reminderId;
    private final String day;
    private final String time;
    private boolean isOn;


    public ReminderData(int reminderId, String day, String time, boolean isOn) {
        this.reminderId = reminderId;
        this.day = day;
        this.time = time;
        this.isOn = isOn;
    }

    public final String getDay() {
        return this.day;
    }

    public final int getReminderId() {
        return this.reminderId;
    }

    public final String getTime() {
        return this.time;
    }

    public final boolean isOn() {
        return this.isOn;
    }

    public final void setOn(final boolean isCheck) {
        this.isOn = isCheck;
    }
}
