/*
 * Empty TypeToken subclass that captures ArrayList<ReminderData> as a generic type for Gson.
 */
package com.fendavo.database;

import com.google.gson.reflect.TypeToken;
import com.fendavo.data.ReminderData;

import java.util.ArrayList;

public final class HHSharedPreferences$Companion$fetchReminderData$listType$1 extends TypeToken<ArrayList<ReminderData>> {}
