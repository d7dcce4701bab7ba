/*
 * Empty TypeToken subclass that captures ArrayList<LearningLangData> as a generic type for Gson.
 */
package com.fendavo.viewmodel;

import com.google.gson.reflect.TypeToken;
import com.fendavo.data.LearningLangData;

import java.util.ArrayList;

public final class DashboardViewModel$fetchLearningLanguage$listType$1 extends TypeToken<ArrayList<LearningLangData>> {}
