/*
 * Copies a bundled SQLite database into the app's database directory and reads lesson content from
 * it as lists of strings and data objects. The constructor sets the static dbPath, which getDbFile
 * and databaseExists build on, so a helper must be constructed before those static methods give a
 * usable path. Each read method opens the file read-only into the shared database field through
 * openDatabase, runs raw queries whose column or filter values come from getLearningLanguage or
 * its arguments, walks each cursor by its row count, and calls close() in a finally block.
 * deleteNote opens the same file writable instead. onCreate and onUpgrade fill or replace the file
 * by concatenating the raw resources.
 */
package app.database;

import kotlin.text.StringsKt;

import app.util.Logger;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.fendavo.HHApplication;
import com.fendavo.R;
import com.fendavo.data.LessonData;
import com.fendavo.data.ShortSentenceData;
import com.fendavo.data.WLData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public final class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Directory of the database file with a trailing "/"; it stays null until the first helper is
     * constructed, and getDbFile would then yield "nullhello_hello_lang.db".
     */
    public static String dbPath = null;
    public final Context context;
    /**
     * Connection last opened by openDatabase or deleteNote; each call replaces it, and close()
     * closes whichever one it holds.
     */
    public SQLiteDatabase database;

    public DatabaseHelper(Context context) {
        // Version 1 is what SQLiteOpenHelper compares with the stored version to decide whether
        // onUpgrade runs.
        super(context, "hello_hello_lang.db", null, 1);
        // getParent drops the file name, and the "/" is appended so getDbFile can join the
        // directory and file name directly.
        dbPath = context.getDatabasePath("hello_hello_lang.db").getParent() + "/";
        String msg = "database path: " + dbPath;
        Log.d("DBHelper", msg);
        this.context = context;
    }

    public final void createDataBase() {
        boolean mDataBaseExist;
        mDataBaseExist = databaseExists();
        Logger.log("createDataBase: mDataBaseExist " + mDataBaseExist);

        // The copy happens only when no file exists yet, so an existing file, even an older one,
        // is kept here.
        if (!mDataBaseExist) {
            // Opening through the helper creates the database file. During that open onCreate
            // calls createDataBase again, which now finds the file and does nothing. The copy then
            // overwrites the file.
            this.getReadableDatabase();
            this.close();
            try {
                this.copyDatabaseFromRaw();
                Logger.log("createDatabase database created");
            } catch (IOException e) {
                Log.e("DBHelper", String.valueOf(e.getMessage()));
                // An Error is not an Exception, so the catch (Exception) blocks in the read
                // methods do not absorb this failure.
                throw new Error("Error Copying DataBase");
            }
        }

    }

    /**
     * Resolves its path through getDbFile, so the answer depends on dbPath being set.
     */
    public static boolean databaseExists() {
        File dbFile = new File(getDbFile());
        Logger.log("checkDataBase: dbFile " + dbFile);
        Logger.log("checkDataBase: dbFile.exists() " + dbFile.exists());

        return dbFile.exists();
    }

    // The bundled database is split into several raw resources that are concatenated in order
    public final void copyDatabaseFromRaw() throws IOException {
        Log.d("DBHelper", "copyDataBase");

        InputStream mInput = this.context.getResources().openRawResource(R.raw.hello_hello_lang1);
        // FileOutputStream truncates any existing file, so the result is exactly the seven
        // resources joined in the order 1 to 7.
        OutputStream mOutput = new FileOutputStream(getDbFile());
        // One 1024-byte buffer is reused for all seven streams; read returns -1 at the end of each
        // stream, which stops its loop.
        byte[] mBuffer = new byte[1024];

        int mLength;
        while ((mLength = mInput.read(mBuffer)) > 0) {
            mOutput.write(mBuffer, 0, mLength);
        }
        mInput.close();
        InputStream mInput1 = this.context.getResources().openRawResource(R.raw.hello_hello_lang2);
        while ((mLength = mInput1.read(mBuffer)) > 0) {
            mOutput.write(mBuffer, 0, mLength);
        }
        mInput1.close();
        InputStream mInput2 = this.context.getResources().openRawResource(R.raw.hello_hello_lang3);
        while ((mLength = mInput2.read(mBuffer)) > 0) {
            mOutput.write(mBuffer, 0, mLength);
        }
        mInput2.close();
        InputStream mInput3 = this.context.getResources().openRawResource(R.raw.hello_hello_lang4);
        while ((mLength = mInput3.read(mBuffer)) > 0) {
            mOutput.write(mBuffer, 0, mLength);
        }
        mInput3.close();
        InputStream mInput4 = this.context.getResources().openRawResource(R.raw.hello_hello_lang5);
        while ((mLength = mInput4.read(mBuffer)) > 0) {
            mOutput.write(mBuffer, 0, mLength);
        }
        mInput4.close();
        InputStream mInput5 = this.context.getResources().openRawResource(R.raw.hello_hello_lang6);
        while ((mLength = mInput5.read(mBuffer)) > 0) {
            mOutput.write(mBuffer, 0, mLength);
        }
        mInput5.close();
        InputStream mInput6 = this.context.getResources().openRawResource(R.raw.hello_hello_lang7);
        while ((mLength = mInput6.read(mBuffer)) > 0) {
            mOutput.write(mBuffer, 0, mLength);
        }

        // Flushed and closed only after the last resource, so all seven parts go into a single
        // output stream.
        mOutput.flush();
        mOutput.close();
        mInput6.close();
    }

    public final void deleteNote(int noteId) {
        String msg;
        try {
            // Open the database for writing
            this.database = SQLiteDatabase.openDatabase(getDbFile(), null, 0);
            SQLiteDatabase db = this.database;
            if (db != null) {
                db.delete("Notes", " NotesID = " + noteId, null);
            }
        } catch (SQLException e) {
            msg = "deleteNote :" + e.getMessage();
            Log.e("DBHelper", msg);
            e.printStackTrace();
        } finally {
            this.close();
        }

    }

    /**
     * Returns, in order, one entry per hhContent row, then one per Sort_data row, and then five
     * instruction headers. With 10 and 20 rows the list has 35 entries. If any step throws, the
     * list keeps only the entries added before it. The column read is the one named by
     * getLearningLanguage, with English as the second column.
     */
    public final ArrayList<String> getContentList() {
        String lang = getLearningLanguage();
        ArrayList contentList = new ArrayList();
        String query = "select " + lang + ", English from hhContent";
        String queryVocab = "Select " + lang + ", English from Sort_data";
        String queryHH = "Select Step, Header from hhInstructionSet where Language='" + lang + "'";
        Logger.log("query is : " + query);
        Logger.log("query is : " + queryVocab);
        Logger.log("query is : " + queryHH);

        try {
            this.openDatabase();
            Cursor cursorContent = null;
            if (this.database != null) {
                SQLiteDatabase db = this.database;
                cursorContent = db != null ? db.rawQuery(query, null) : null;
            }

            int count;
            int i;
            if (cursorContent != null) {
                count = cursorContent.getCount();
                // Rows are read by the count from getCount, so zero rows add nothing and the loop
                // never reads past the end.
                cursorContent.moveToFirst();

                for (i = 0; i < count; ++i) {
                    String content = cursorContent.getString(0);
                    try {
                        // Fall back to the English text when no translation exists
                        if (content == null || content.length() == 0) {
                            content = cursorContent.getString(1);
                        }
                        // When the English column is also null, null is added, so the list may
                        // hold null entries.
                        contentList.add(content);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    cursorContent.moveToNext();
                }
                cursorContent.close();
            }

            Cursor cursorSort = null;
            if (this.database != null) {
                SQLiteDatabase db = this.database;
                cursorSort = db != null ? db.rawQuery(queryVocab, null) : null;
            }

            if (cursorSort != null) {
                count = cursorSort.getCount();
                cursorSort.moveToFirst();
                for (i = 0; i < count; ++i) {
                    String content;
                    content = cursorSort.getString(0);
                    try {
                        if (content == null || content.length() == 0) {
                            content = cursorSort.getString(1);
                        }
                        contentList.add(content);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    cursorSort.moveToNext();
                }

                cursorSort.close();
            }

            Cursor cursor = null;
            if (this.database != null) {
                SQLiteDatabase db = this.database;
                cursor = db != null ? db.rawQuery(queryHH, null) : null;
            }

            if (cursor != null) {
                // Headers are keyed by Step. If two rows share a Step, the later row wins.
                HashMap contentMap = new HashMap();
                count = cursor.getCount();
                cursor.moveToFirst();

                for (i = 0; i < count; ++i) {
                    String key = cursor.getString(0);
                    String value = cursor.getString(1);
                    contentMap.put(key, value);
                    cursor.moveToNext();
                }

                cursor.close();

                // The five headers are always appended in the order HW, GM, NS, NW, VOC, with ""
                // for any Step that is missing.
                String value = (String) contentMap.get("HW");
                if (value == null) {
                    value = "";
                }
                contentList.add(value);

                value = (String) contentMap.get("GM");
                if (value == null) {
                    value = "";
                }
                contentList.add(value);

                value = (String) contentMap.get("NS");
                if (value == null) {
                    value = "";
                }
                contentList.add(value);

                value = (String) contentMap.get("NW");
                if (value == null) {
                    value = "";
                }
                contentList.add(value);

                value = (String) contentMap.get("VOC");
                if (value == null) {
                    value = "";
                }
                contentList.add(value);
            }

        } catch (Exception e) {
            Log.e("DBHelper", String.valueOf(e.getMessage()));
            e.printStackTrace();

        } finally {
            this.close();
        }

        return contentList;
    }

    /**
     * Pairs rows by position. The first query gives LessonText and LessonInfo in the
     * getLearningLanguage language. The second gives LessonID and LessonOrder in the learningLang
     * language. Both filter on Level = lang and sort by LessonOrder, so their rows line up only if
     * both languages have matching lessons in the same order.
     */
    public final ArrayList getLessons(String lang, String learningLang) {
        String lessonLanguage = getLearningLanguage();
        ArrayList lessons = new ArrayList();
        String query = "SELECT LessonText, LessonInfo FROM hhLessonMaster where LessonLanguage = '" + lessonLanguage
                + "' And Level = '" + lang + "' order by LessonOrder";
        String query2 = "SELECT LessonID, LessonOrder FROM hhLessonMaster where LessonLanguage = '" + learningLang
                + "' And Level = '" + lang + "' order by LessonOrder";

        Logger.log("query is : " + query);
        Logger.log("query is : " + query2);

        try {
            this.openDatabase();
            Cursor cursor = null;
            if (this.database != null) {
                SQLiteDatabase db = this.database;
                cursor = db != null ? db.rawQuery(query, null) : null;
            }

            Cursor cursorOrder = null;
            if (this.database != null) {
                SQLiteDatabase db = this.database;
                cursorOrder = db != null ? db.rawQuery(query2, null) : null;
            }

            if (cursor != null && cursorOrder != null) {
                // The count comes from the first cursor only. If the second has fewer rows,
                // reading it throws, and the catch returns the lessons built so far.
                int count = cursor.getCount();
                cursor.moveToFirst();
                cursorOrder.moveToFirst();

                for (int i = 0; i < count; ++i) {
                    int id = cursorOrder.getInt(0);
                    String order = cursorOrder.getString(1);
                    String lessonText = cursor.getString(0);
                    String lessonInfo = cursor.getString(1);

                    lessons.add(new LessonData(id, order, lessonText, lessonInfo));

                    cursor.moveToNext();
                    cursorOrder.moveToNext();
                }

                cursor.close();
                cursorOrder.close();
            }

        } catch (Exception e) {
            Log.e("DBHelper", String.valueOf(e.getMessage()));
            e.printStackTrace();

        } finally {
            this.close();
        }

        return lessons;
    }

    public final ArrayList<ShortSentenceData> getShortSentences(String lang, int lesson) {
        ArrayList shortSentenceDatas = new ArrayList();
        String learningLang = getLearningLanguage();
        String query;
        String queryLearning;
        String query2 = null;
        String fieldName = lang;
        // Lessons above 30 wrap, for example 31 becomes 1, 45 becomes 15 and 60 becomes 30.
        if (lesson > 30) {
            lesson = lesson % 30;
            if (lesson == 0) {
                lesson = 30;
            }
        }
        // Four languages read from a differently named column, for example "Chinese" reads
        // "Pynin". Any other lang is used as is, which leaves query2 null. lang must not be null:
        // a switch on null throws NullPointerException before the try block.
        switch (lang) {
            case "Chinese":
                fieldName = "Pynin";
                break;
            case "Hindi":
                fieldName = "HindiRegional";
                break;
            case "Japanese":
                fieldName = "JapaneseRegional";
                break;
            case "Russian":
                fieldName = "RRegional";
                break;
        }
        query = "SELECT SentenceSeqNo, SentenceText, AudioDuration FROM hhLessonShortSentences where SentenceLanguage = '"
                + fieldName + "' And LessonNo = '" + lesson + "' Order by SentenceSeqNo";
        // Learning-language sentences use the same lesson and order, and they are paired with the
        // main rows by position.
        queryLearning = "SELECT SentenceText FROM hhLessonShortSentences where SentenceLanguage = '" + learningLang
                + "' And LessonNo = '" + lesson + "' Order by SentenceSeqNo";
        // For a regional column, durations are also read from the base language as a fallback
        if (!lang.equals(fieldName)) {
            query2 = "SELECT AudioDuration FROM hhLessonShortSentences where SentenceLanguage = '" + lang
                    + "' And LessonNo = '" + lesson + "' Order by SentenceSeqNo";
        }

        Logger.log("query is : " + query);
        Logger.log("query is : " + queryLearning);
        Logger.log("query is : " + query2);

        try {
            String durationText;
            this.openDatabase();
            Cursor cursor = null;
            if (this.database != null) {
                SQLiteDatabase db = this.database;
                cursor = db != null ? db.rawQuery(query, null) : null;
            }

            Cursor cursorLang = null;
            if (this.database != null) {
                SQLiteDatabase db = this.database;
                cursorLang = db != null ? db.rawQuery(queryLearning, null) : null;
            }

            Cursor cursorDuration = null;
            if (query2 != null && this.database != null) {
                SQLiteDatabase db = this.database;
                cursorDuration = db != null ? db.rawQuery(query2, null) : null;
            }

            if (cursor != null && cursorLang != null) {
                // The main cursor drives the loop. cursorLang and cursorDuration advance in step
                // with it, so row i of each refers to the same sentence.
                int count = cursor.getCount();
                cursor.moveToFirst();
                cursorLang.moveToFirst();

                if (cursorDuration != null) {
                    cursorDuration.moveToFirst();
                }

                for (int i = 0; i < count; ++i) {
                    // A null stored duration falls back to the base-language row at the same
                    // position. Without a fallback cursor it stays null and the duration is 0.
                    durationText = cursor.isNull(2) ? null : cursor.getString(2);
                    if (durationText != null) {
                        durationText = durationText.trim();
                    } else {
                        durationText = null;
                    }
                    if (durationText == null) {
                        if (cursorDuration != null) {
                            String durationFromLang = null;
                            if (!cursorDuration.isNull(0)) {
                                durationFromLang = cursorDuration.getString(0);
                            }

                            if (durationFromLang != null) {
                                durationText = durationFromLang.trim();
                            } else {
                                durationText = null;
                            }
                        } else {
                            durationText = null;
                        }
                    }

                    int duration = 0;

                    // Minutes, seconds and hundredths at fixed positions, converted to milliseconds
                    if (durationText != null) {
                        String minutes = durationText.substring(0, 2);
                        String seconds = durationText.substring(3, 5);
                        String decimals = durationText.substring(6, 8);
                        // Example: "01:23.45" gives 1*60000 + 23*1000 + 45*10 = 83450 ms. Only the
                        // characters at positions 0-1, 3-4 and 6-7 are parsed, and the separators
                        // are not checked.
                        duration = Integer.parseInt(minutes) * 60000 + Integer.parseInt(seconds) * 1000 + Integer.parseInt(decimals) * 10;
                    }

                    String text = cursor.getString(1);
                    String pronunciationText = null;
                    // "A<br>B" becomes text "A" and pronunciation "B". Anything after a second
                    // "<br>" is dropped, and text with no "<br>" keeps a null pronunciation.
                    if (text.contains("<br>")) {
                        String patternSequence = "<br>";
                        pronunciationText = (String) StringsKt.split(text, new String[]{patternSequence}, false, 0).get(1);
                        text = (String) StringsKt.split(text, new String[]{patternSequence}, false, 0).get(0);
                    }

                    String sequenceNo = cursor.getString(0);

                    String learningText = cursorLang.getString(0);
                    shortSentenceDatas.add(new ShortSentenceData(sequenceNo, text, pronunciationText, learningText, duration, null, 32, null));

                    cursor.moveToNext();
                    cursorLang.moveToNext();

                    // The fallback cursor must advance with the others, or later durations would
                    // come from the wrong sentence.
                    if (cursorDuration != null) {
                        cursorDuration.moveToNext();
                    }
                }

                cursor.close();
                cursorLang.close();
                if (cursorDuration != null) {
                    cursorDuration.close();
                }
            }

        } catch (Exception e) {
            Log.e("DBHelper", String.valueOf(e.getMessage()));
            e.printStackTrace();
        } finally {
            this.close();
        }
        return shortSentenceDatas;
    }

    /**
     * Reads WLWord, the getLearningLanguage column, the ql column, and a regional column for the
     * rows of list wl. The regional column is chosen by the same mapping as getShortSentences, so
     * for unmapped languages the ql column is read twice.
     */
    public final ArrayList getWLWords(String wl, String ql) {
        String lang = getLearningLanguage();
        String lang2 = ql;
        switch (ql) {
            case "Chinese":
                lang2 = "Pynin";
                break;
            case "Hindi":
                lang2 = "HindiRegional";
                break;
            case "Japanese":
                lang2 = "JapaneseRegional";
                break;
            case "Russian":
                lang2 = "RRegional";
                break;
        }

        ArrayList wlWords = new ArrayList();
        String query = "SELECT WLWord, " + lang + ", " + ql + ", " + lang2 + " FROM hhWLDetails where WL = '" + wl
                + "' order by CAST(substr(WLWord,7,10) AS INTEGER)";
        String msg = "query is : " + query;
        Log.d("DBHelper", msg);

        try {
            this.openDatabase();
            Cursor cursor = null;
            if (this.database != null) {
                SQLiteDatabase db = this.database;
                cursor = db != null ? db.rawQuery(query, null) : null;
            }

            if (cursor != null) {
                int count = cursor.getCount();
                cursor.moveToFirst();

                for (int i = 0; i < count; ++i) {
                    String wlWord = cursor.getString(0);

                    String learningLangText = cursor.getString(1);

                    String qlText = cursor.getString(2);

                    String qlRegionText = cursor.getString(3);
                    // Puts each parenthesised part on its own line. A null in this column throws,
                    // and the catch then returns the words read so far.
                    qlRegionText = qlRegionText.replace("(", "\n(");

                    wlWords.add(new WLData(wlWord, learningLangText, qlText, qlRegionText));

                    cursor.moveToNext();
                }

                cursor.close();
            }

        } catch (Exception e) {
            Log.e("DBHelper", String.valueOf(e.getMessage()));
            e.printStackTrace();

        } finally {
                this.close();
        }

        return wlWords;
    }

    /**
     * Neither opens nor closes the database: it queries whatever the database field holds, so it
     * only returns a value while a database is open there. With several matching rows the last one
     * wins; with none it returns null.
     */
    public final String getLessonOrder(String learningLanguage, int pos) {
        String query = "Select LessonOrder from hhLessonMaster where LessonLanguage='" + learningLanguage + "' And LessonSeqNo='" + pos + "'";
        String msg = "query is : " + query;
        Log.d("DBHelper", msg);
        String lesson = null;
        try {

            Cursor cursor = null;
            if (this.database != null) {
                SQLiteDatabase db = this.database;
                cursor = db != null ? db.rawQuery(query, null) : null;
            }

            if (cursor != null) {
                int count = cursor.getCount();
                cursor.moveToFirst();
                for (int i = 0; i < count; ++i) {
                    lesson = cursor.getString(0);
                    cursor.moveToNext();
                }

                cursor.close();
            }

        } catch (Exception e) {
            Log.e("DBHelper", String.valueOf(e.getMessage()));
            e.printStackTrace();
        }

        return lesson;
    }

    public final void openDatabase() {
        String dbFilePath = getDbFile();
        // Flag 1 is SQLiteDatabase.OPEN_READONLY. Callers release the connection with close() in
        // their finally blocks.
        this.database = SQLiteDatabase.openDatabase(dbFilePath, null, 1);
    }

    /** The copied database file, as the notes screen names it. */
    public static String databasePath() {
        return getDbFile();
    }

    public static String getDbFile() {
        // Plain concatenation, so it depends on dbPath already ending in "/".
        return dbPath + "hello_hello_lang.db";
    }

    @Override
    public final synchronized void close() {
        // Closes the connection opened directly by this class, then lets SQLiteOpenHelper close
        // its own connection from getReadableDatabase.
        SQLiteDatabase db = this.database;
        if (db != null) {
            if (db != null) {
                db.close();
            }
        }
        super.close();
    }


    public static String getLearningLanguage() {
        // Requires the application instance to be set. A null nativeLanguage gives "English",
        // which then serves as a column name and a filter value in queries.
        HHApplication application = HHApplication.instance;
        String lang = application.nativeLanguage;
        return lang != null ? lang : "English";
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        String msg = "Create Database";
        Log.d("DBHelper", msg);
        this.createDataBase();

    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        boolean mDataBaseExist = databaseExists();
        Logger.log("onUpgrade: mDataBaseExist " + mDataBaseExist);

        if (mDataBaseExist) {
            this.getReadableDatabase();
            this.close();
            try {
                Logger.log("database file deleted " + (new File(getDbFile())).delete());
                this.copyDatabaseFromRaw();
                Logger.log("database file created");
            } catch (IOException e) {
                Log.e("DBHelper", String.valueOf(e.getMessage()));
                throw new Error("Error updating DataBase");
            }
        }
    }
}
