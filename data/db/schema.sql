-- The bundled database hello_hello_lang.db: the tables and columns the app's SQL reads and writes.
-- Language columns are named after the languages (AppStrings.nativeLanguages; the word table also
-- has Indonesian and the romanization columns). A NULL language cell means "no text in that
-- language"; hhContent and Sort_data then fall back to English.

-- UI labels, read in rowid order: hhContent rows, then Sort_data rows, then the five
-- hhInstructionSet headers make up the app's label list (same positions as AppStrings.labels).
CREATE TABLE hhContent (English TEXT, Spanish TEXT, Portuguese TEXT, Italian TEXT, German TEXT, French TEXT,
    Chinese TEXT, Dutch TEXT, Hindi TEXT, Japanese TEXT, Russian TEXT, Hungarian TEXT);
CREATE TABLE Sort_data (English TEXT, Spanish TEXT, Portuguese TEXT, Italian TEXT, German TEXT, French TEXT,
    Chinese TEXT, Dutch TEXT, Hindi TEXT, Japanese TEXT, Russian TEXT, Hungarian TEXT);
-- Step: HW, GM, NS, NW, VOC. Language: a native language name.
CREATE TABLE hhInstructionSet (Step TEXT, Header TEXT, Language TEXT);

-- One row per lesson and language. LessonID = 30 x (index of the language in
-- AppStrings.availableLanguages) + LessonSeqNo, so ids above 30 wrap to LessonNo = LessonSeqNo.
-- LessonOrder names the media (lesson<order>.mp4, <order>-<seq>.mp3) and drawables
-- (page<order>, lesson_info<order>, comic_lesson_<order>). Level: Low, Mid or High.
-- LessonText is "title: description"; LessonInfo is '|'-separated.
CREATE TABLE hhLessonMaster (LessonID INTEGER, LessonOrder INTEGER, LessonSeqNo INTEGER, LessonLanguage TEXT,
    Level TEXT, LessonText TEXT, LessonInfo TEXT);
-- SentenceLanguage: a language name, or Pynin / HindiRegional / JapaneseRegional / RRegional whose
-- SentenceText is "script<br>romanization". AudioDuration: start time in the lesson video, "mm:ss.hh".
CREATE TABLE hhLessonShortSentences (LessonNo INTEGER, SentenceSeqNo INTEGER, SentenceLanguage TEXT,
    SentenceText TEXT, AudioDuration TEXT);
-- The lesson's dialogue text, one line per sentence.
CREATE TABLE hhLessonSentenceInfo (LessonNo INTEGER, SentenceSeqNo INTEGER, SentenceLanguage TEXT,
    SentenceText TEXT);
-- Quiz of a lesson in its learning language (LessonId = hhLessonMaster.LessonID); Correct is 1 for the
-- right answer, 0 otherwise; four answers per question.
CREATE TABLE hhLessonQuestions (LessonId INTEGER, QuestionNo INTEGER, QuestionText TEXT);
CREATE TABLE hhLessonAnswers (LessonId INTEGER, QuestionNo INTEGER, AnswerText TEXT, Correct INTEGER);
-- Vocabulary sentences: each <a ...>word</a> link opens the word list named at the same position in
-- the '^'-separated WL.
CREATE TABLE BuildYourVocab (LessonNo INTEGER, SentenceSeqNo INTEGER, SentenceLanguage TEXT, SentenceText TEXT,
    WL TEXT);

-- Vocabulary course: main categories, and their word lists (WLNO = hhWLDetails.WL). A word list's
-- image is named after its English name.
CREATE TABLE Main_Category_Name (Cat_Id INTEGER, English TEXT, Spanish TEXT, Portuguese TEXT, Italian TEXT,
    German TEXT, French TEXT, Chinese TEXT, Dutch TEXT, Hindi TEXT, Japanese TEXT, Russian TEXT, Hungarian TEXT,
    Cat_Image_name TEXT);
CREATE TABLE SubCategory2 (WLNO TEXT, English TEXT, Spanish TEXT, Portuguese TEXT, Italian TEXT, German TEXT,
    French TEXT, Chinese TEXT, Dutch TEXT, Hindi TEXT, Japanese TEXT, Russian TEXT, Hungarian TEXT,
    CatId INTEGER, Ref_Id INTEGER);
-- Words: WLWord is a 6-character prefix and the word's number; it also names the word's audio
-- (<WLWord>.mp3) and picture. Romanization columns hold "script (romanization)".
CREATE TABLE hhWLDetails (WL TEXT, WLWord TEXT, English TEXT, Spanish TEXT, French TEXT, Italian TEXT,
    German TEXT, Dutch TEXT, Portuguese TEXT, Russian TEXT, Chinese TEXT, Japanese TEXT, Hungarian TEXT,
    Indonesian TEXT, Hindi TEXT, Pynin TEXT, HindiRegional TEXT, JapaneseRegional TEXT, RRegional TEXT);
-- The words once per language, for search (WLSeqNo = hhWLDetails.WLWord).
CREATE TABLE hhWL (WLSeqNo TEXT, Language TEXT, WLName TEXT);

-- The user's notes (written by the app). Date: "yyyy-MM-dd HH:mm:ss".
CREATE TABLE Notes (NotesID INTEGER PRIMARY KEY, NotesName TEXT, Date TEXT, lessonid INTEGER);
