/*
 * Shows a lesson's vocabulary sentences. When the view is created, it queries BuildYourVocab for
 * the learning language and lesson. Each sentence has its anchor tags stripped, and the character
 * range each tag wrapped is recorded; its word list is split on ^. The results become VocabData
 * items, which a VocabSentenceAdapter shows in a vertical list with dividers, and the words of
 * sentences that contain links are gathered in highlightedWords. The binding is created in
 * onCreateView and cleared in onDestroyView, so onViewCreated depends on running between them.
 */
package app.lesson;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;
import kotlin.Pair;
import kotlin.text.StringsKt;

import adapter.VocabSentenceAdapter;
import app.databinding.ItemCardBindingBase;
import app.database.DatabaseHelper;

import com.fendavo.data.VocabData;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class VocabListFragment extends LessonPageFragment {
    public static final int DEFAULT_INDEX;
    public ItemCardBindingBase binding;
    /**
     * Holds the full word list of each sentence that has at least one link, not only the linked
     * words; sentences without links add nothing.
     */
    public final ArrayList highlightedWords = new ArrayList();

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        N2.a_2.m(view, "view");
        ItemCardBindingBase itemCardBindingBase = this.binding;
        N2.a_2.j(itemCardBindingBase);
        bindPage(itemCardBindingBase.header);
        Context context = requireContext();
        DatabaseHelper databaseHelper = new DatabaseHelper(context);
        int lessonNo = this.lessonId;
        String searchLanguage = getLearningLanguage();
        ArrayList lessonList = new ArrayList();
        // Lessons above 30 reuse the vocabulary of the first 30
        String query = "SELECT WL, SentenceText FROM BuildYourVocab where SentenceLanguage = ? And LessonNo = ? Order by SentenceSeqNo";
        // Lesson numbers above 30 map back into 1–30 by (n − 1) mod 30 + 1, so 31 gives 1, 45
        // gives 15 and 60 gives 30. Lessons up to 30 keep their own number.
        String[] queryArgs = new String[]{searchLanguage, String.valueOf(lessonNo > 30 ? (lessonNo - 1) % 30 + 1 : lessonNo)};
        String message = "query is : " + query;
        N2.a_2.m(message, "msg");
        Log.d("DBHelper", message);
        try {
            // An exception while opening or reading is logged, and lessonList keeps the rows
            // already read. The finally block closes the helper either way.
            databaseHelper.openDatabase();
            SQLiteDatabase database = databaseHelper.database;
            Cursor cursorRawQuery = null;
            if (database != null) {
                cursorRawQuery = database.rawQuery(query, queryArgs);
            }
            if (cursorRawQuery != null) {
                int count = cursorRawQuery.getCount();
                // The loop reads exactly getCount rows starting from the first, so an empty result
                // adds nothing.
                cursorRawQuery.moveToFirst();
                for (int i5 = 0; i5 < count; i5++) {
                    String string = cursorRawQuery.getString(1);
                    // Strip the <a ...>...</a> tags and remember where the linked words are
                    Matcher matcher = Pattern.compile("<a (.*?)>").matcher(string);
                    N2.a_2.l(matcher, "matcher(...)");
                    ArrayList<Pair> arrayList = new ArrayList<>();
                    while (matcher.find()) {
                        String group = matcher.group(0);
                        N2.a_2.j(string);
                        N2.a_2.j(group);
                        int start = string.indexOf(group);
                        String rest = StringsKt.replaceFirst(string, group, "", false);
                        N2.a_2.j(rest);
                        int end = rest.indexOf("</a>");
                        string = StringsKt.replaceFirst(rest, "</a>", "", false);
                        Integer startIndex = start;
                        Integer endIndex = end;
                        arrayList.add(new Pair(startIndex, endIndex));
                    }
                    N2.a_2.j(string);
                    String string2 = cursorRawQuery.getString(0);
                    N2.a_2.l(string2, "getString(...)");
                    // The first column is a ^-separated word list split with no limit: "like^tea"
                    // becomes [like, tea], and empty pieces are kept.
                    List words = StringsKt.split(string2, new String[]{"^"}, false, 0);
                    lessonList.add(new VocabData(string, words, arrayList));
                    cursorRawQuery.moveToNext();
                }
                cursorRawQuery.close();
            }
        } catch (Exception e) {
            Log.e("DBHelper", String.valueOf(e.getMessage()));
            e.printStackTrace();
        } finally {
            databaseHelper.close();
        }
        for (VocabData vocabData : (ArrayList<VocabData>) lessonList) {
            if (!vocabData.getHighLightIndexs().isEmpty()) {
                this.highlightedWords.addAll(vocabData.getWlList());
            }
        }
        ItemCardBindingBase itemCardBindingBase2 = this.binding;
        N2.a_2.j(itemCardBindingBase2);
        // Nested scrolling is turned off, so the list does not take part in nested scrolling with
        // its parent.
        itemCardBindingBase2.list.setNestedScrollingEnabled(false);
        ItemCardBindingBase itemCardBindingBase3 = this.binding;
        N2.a_2.j(itemCardBindingBase3);
        RecyclerView recyclerView = itemCardBindingBase3.list;
        recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        String adapterLanguage = getLearningLanguage();
        HostHolder hostHolder = new HostHolder(this);
        recyclerView.setAdapter(new VocabSentenceAdapter(lessonList, adapterLanguage, hostHolder));
        // Orientation 1 is vertical, matching the direction of the LinearLayoutManager.
        recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), 1));
    }

    @Override
    public final void setLabels() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup) {
        N2.a_2.m(inflater, "inflater");
        ItemCardBindingBase itemCardBindingBase = DataBindingUtil.inflate(inflater, 2131558448, viewGroup, false, null);
        this.binding = itemCardBindingBase;
        N2.a_2.j(itemCardBindingBase);
        View viewF = itemCardBindingBase.getRoot();
        N2.a_2.l(viewF, "getRoot(...)");
        return viewF;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding drops the view references while the fragment itself may live on, so
        // code that reads binding after this sees null.
        this.binding = null;
    }
}
