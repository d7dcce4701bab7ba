/*
 * Holds the app's fixed display data as static lists, each built once when the class is first
 * initialized. The lists are native-language choices with a sample sentence and an image,
 * learnable languages with two images and a flag each, day-schedule choices, and a long run of
 * interface texts. Nothing here runs logic; callers read the lists by position or by value. Each
 * list comes from Kotlin's listOf over an array, so entry order is exactly the order written here,
 * and any lookup by index depends on that order staying unchanged. The first three lists are raw
 * List types, so readers must cast elements to NativeLangData, AvailableLangData or String
 * themselves.
 */
package app.audio;

import kotlin.collections.CollectionsKt;

import com.fendavo.R;
import com.fendavo.data.AvailableLangData;
import com.fendavo.data.NativeLangData;

import java.util.List;

/**
 * Declared abstract with only static members, so it works purely as a holder: no instance is
 * needed and none can be created directly. The static fields are set in declaration order during
 * class initialization, which happens on first access to any of them. Every list is therefore
 * complete by the time any caller reads it. Callers reach the lists through the class name, for
 * example AppStrings.labels.
 */
public abstract class AppStrings {
    /**
     * Twelve native-language entries, each pairing an English language name, a sentence in that
     * language, and a drawable resource id for its image. The name string is the only field that
     * can match this list up with availableLanguages, because the two lists order their languages
     * differently. Portuguese sits at index 2 here but at index 6 there, so the same index does
     * not mean the same language. Indonesian appears only in the other list, so a name lookup from
     * availableLanguages into this list can come back empty. Adding a language means adding an
     * entry here and its drawable resource.
     */
    public static final List nativeLanguages = CollectionsKt.listOf(new NativeLangData[]{new NativeLangData("English", "English is my native language", R.drawable.langimg_english), new NativeLangData("Spanish", "Español es mi lengua materna", R.drawable.langimg_spanish), new NativeLangData("Portuguese", "Português é minha língua materna", R.drawable.langimg_portuguese), new NativeLangData("Italian", "L'italiano è la mia lingua madre", R.drawable.langimg_italian), new NativeLangData("German", "Deutsch ist meine Muttersprache", R.drawable.langimg_german), new NativeLangData("French", "Le français étant ma langue maternelle", R.drawable.langimg_french), new NativeLangData("Chinese", "中文是我的母語", R.drawable.langimg_chinese), new NativeLangData("Dutch", "Nederlands is mijn moedertaa", R.drawable.langimg_dutch), new NativeLangData("Hindi", "हिन्दी मेरी मूल भाषा है", R.drawable.langimg_hindi), new NativeLangData("Japanese", "私 の母国語は日本語です", R.drawable.langimg_japanese), new NativeLangData("Russian", "P\u0443\u0441\u0441\u043a\u0438\u0439 мой родной язык", R.drawable.langimg_russian), new NativeLangData("Hungarian", "A magyar az anyanyelvem", R.drawable.langimg_hungarian)});
    /**
     * Thirteen learnable-language entries, each with the language name, two different drawable
     * resource ids (a learnlang image and a langbtnimg image) and a boolean that is false for
     * every entry as built here. Because the list is built once, every reader shares the same
     * AvailableLangData instances for the life of the process. By name it covers every language in
     * nativeLanguages plus Indonesian, but in a different order. Code that pairs the two lists
     * must therefore match on the name string, not on the position.
     */
    public static final List availableLanguages = CollectionsKt.listOf(new AvailableLangData[]{new AvailableLangData("English", R.drawable.learnlang_english, R.drawable.langbtnimg_english, false), new AvailableLangData("Spanish", R.drawable.learnlang_spanish, R.drawable.langbtnimg_spanish, false), new AvailableLangData("French", R.drawable.learnlang_french, R.drawable.langbtnimg_french, false), new AvailableLangData("Italian", R.drawable.learnlang_italian, R.drawable.langbtnimg_italian, false), new AvailableLangData("German", R.drawable.learnlang_german, R.drawable.langbtnimg_german, false), new AvailableLangData("Dutch", R.drawable.learnlang_dutch, R.drawable.langbtnimg_dutch, false), new AvailableLangData("Portuguese", R.drawable.learnlang_portuguese, R.drawable.langbtnimg_portuguese, false), new AvailableLangData("Russian", R.drawable.learnlang_russian, R.drawable.langbtnimg_russian, false), new AvailableLangData("Chinese", R.drawable.learnlang_chinese, R.drawable.langbtnimg_chinese, false), new AvailableLangData("Japanese", R.drawable.learnlang_japanese, R.drawable.langbtnimg_japanese, false), new AvailableLangData("Hungarian", R.drawable.learnlang_hungarian, R.drawable.langbtnimg_hungarian, false), new AvailableLangData("Indonesian", R.drawable.learnlang_indonesian, R.drawable.langbtnimg_indonesian, false), new AvailableLangData("Hindi", R.drawable.learnlang_hindi, R.drawable.langbtnimg_hindi, false)});
    /**
     * Eleven schedule choices in display order: Set Day first, then Daily, Weekdays, Weekends, and
     * one entry per weekday from Monday to Sunday. A caller that maps a chosen position back to a
     * schedule gets 0 for Set Day, 1 for Daily, 2 for Weekdays, 3 for Weekends, and 4 through 10
     * for Monday through Sunday. Inserting an entry therefore shifts every later position. The
     * same eleven strings also appear, in the same order, as one consecutive run inside labels.
     */
    public static final List dayOptions = CollectionsKt.listOf(new String[]{"Set Day", "Daily", "Weekdays", "Weekends", "Every Monday", "Every Tuesday", "Every Wednesday", "Every Thursday", "Every Friday", "Every Saturday", "Every Sunday"});
    /**
     * Interface texts in one positional list. Many values repeat at different positions, for
     * example Ok, Lessons, Notes, Part 1, Done, Close and Cancel, so a value search such as
     * indexOf finds only the first position. Code that reads labels by index must use the exact
     * position it was written for. Some entries carry leading or trailing spaces that are part of
     * the value, such as "On ", "No match found. " and the one beginning " You need an email".
     * Several instructions appear both split into fragments, such as those starting "Tap the
     * record button", and as one longer sentence further down.
     */
    public static final List<String> labels = CollectionsKt.listOf(new String[]{"Chinese", "German", "Italian", "Portuguese", "French",
            "English", "Spanish", "Lingo-Lingo Spanish comment/feedback", "Lingo-Lingo English comment/feedback",
            "Lingo-Lingo French comment/feedback", "Lingo-Lingo German comment/feedback",
            "Lingo-Lingo Italian comment/feedback", "Lingo-Lingo Portuguese comment/feedback",
            "Lingo-Lingo Chinese comment/feedback", "Hindi", "Dutch", "Indonesian", "Russian", "Japanese", "Lessons",
            "Flashcards", "About Us", "Contact Us", "Help", "Settings", "Notes", "Share App", "Submit", "Check", "Save",
            "View All Notes", "Without Punctuation", "With Punctuation", "Translate", "Show text", "Level 1", "Level 2",
            "Level 3", "Hide text", "Language I am Learning", "Here's the Situation!", "Flip", "More...",
            "Annual - USD", "Monthly - USD", "Semi-Annual - USD", "Subscribe",
            "Please check your internet connection and try again", "Connection Error!", "Ok", "Email", "savings",
            "BEST VALUE!", "Choose your subscription plan", "Super Cool iPad App!",
            "Lingo-Lingo Hindi comment/feedback", "After this lesson, you will be able to:", "Part 1", "Part 2",
            "Part 3", "Lesson Progress", "COMPLETE COURSE", "ONLY", "Off", "EXTRAS", "Done", "View Video", "View Text",
            "Record & Compare", "Close", "Cancel", "Send Mail", "Share on Facebook", "Share on Twitter",
            "comment/feedback", "Rotate the device to see the text",
            "Rotate the device if to see the text side by side", "Start Lesson", "View All",
            "Lingo-Lingo Dutch comment/feedback", "Hindi comment/feedback", "Lingo-Lingo Indonesian comment/feedback",
            "Lingo-Lingo Russian comment/feedback",
            "Isn't Lingo-Lingo the most fun way to learn a language? Yes! Let other people know about it. It will only take a few seconds ;-) Language Learners around the world THANK YOU!",
            "Lesson Progress", "Lessons", "Notes", "Search", "No match found. ", "Ok", "Part 1", "Part 2", "Part 3",
            "Now You Read It!", "Now You Listen!", "Done", "View text", "Ok", "Highlight On", "Highlight Off",
            "Record & Compare", "Show Text", "Hide Text", "Translate", "View Recording", "Hide Recording",
            "Are you sure you want to re-record?", "You have no recording, please go back and record a sentence.",
            "Delete", "Cancel", "Without punctuation", "With punctuation", "Send", "Delete Draft", "Save Draft",
            "View All", "Close", "Title", "Date", "New", "Close", "New Note", "Delete Note",
            "Are you sure you want to delete this note?", "Yes", "Cancel", "Settings", "Back", "My native language",
            "Hungarian is my native language", "Lesson Reminder", "Word of the Day", "Edit", "Done", "Delete",
            "Set Day", "Daily", "Weekdays", "Weekends", "Every Monday", "Every Tuesday", "Every Wednesday",
            "Every Thursday", "Every Friday", "Every Saturday", "Every Sunday", "On ", "Off", "Edit", "Set Time",
            "Course Progress", "Reset", "Are you sure you want to reset your course progress?", "Play Intro Video",
            "Share on Twitter", "Share on Facebook", "Share Email", "Previous step", "Next step",
            "Slide down for lesson navigation tab", "Click to write notes", "Click to view extras",
            "Click to view all lessons", "Swipe to go to next step", "Swipe to go back to previous page",
            "See how the dialogue is written", "Click to view complete text", "See translation in your native language",
            "Go to previous sentence", "Play sentence", "Go to next sentence", "Record/stop recording",
            "Play recording", "Listed to native speaker", "View text", "View translation", "View Recording Page",
            "Write text", "Check if correct with punctuation", "Check if correct without punctuation",
            "Click on the bubble with the correct answer",
            "Watch the situation and try to figure out what is happening. Do not worry if you do not understand individual words or sentences; just listen to get familiar with the sound of the language you are learning",
            "Watch as the situation is played again but now see the way the dialogue is written.",
            "Watch as the situation is played again but now see what does the dialogue mean in your native language. Please note that this is NOT a direct translation.",
            "Record each sentence after you hear it.  Try to pronounce it just like you hear it.  Try it again if you feel you need more practice.",
            "Listen to each sentence and write it in the box. Once you finish press the review button and check your response. You can write with or without punctuation.",
            "Please write a review.", "It looks like you are enjoying Lingo-Lingo huh?",
            "How about writing a review for us?", "Congratulations! It looks like you are a serious student!",
            "It would be great if you could write a review for us!", "Okay, I know you LOVE this app!",
            "Please, please rate me!!", "It will only take a few seconds ;-)", "Thank you!", "Welcome to Lingo-Lingo",
            "Learn languages", "Make friends", "Anytime", "Anywhere", "Course developed in collaboration with",
            "The American Council on the Teaching of Foreign Languages",
            "Learning Spanish with Lingo-Lingo is fun and easy and here is how to do it ",
            "Our course has 30 conversational lessons", "Each lesson has 8 steps", "To develop all skills you need!",
            "Speak!", "Write!", "Listen!", "Read!", "Vocabulary!", "Go through all steps and complete the exercises",
            "Remember. The more you practice, the more you learn",
            "You can go to the next step by following these instructions", "Swipe right to left",
            "Click on the top arrow", "Select from the drop-down menu", "Write your own notes",
            "Swipe left to right to go back to the previous page ", "Open the navigation bar for more options",
            "Manage your settings", "During this course you will meet Paul, Mark and Ann",
            "Join them on a trip and have fun learning Spanish!", "Meet Paul, Mark and Ann",
            "They will guide you on a fun journey in a way that you never experienced before",
            "Have fun learning with Lingo-Lingo!", "Congratulations! You are on your way to learn a new language! ",
            "Paul, Mark and Ann can are ready to help you learn even more!  ",
            "Get the complete course and learn how to", "Check into a hotel! ", "Go shopping!",
            "Order food in a restaurant! ", "Describe yourself!", "Talk about your hobbies!", "and much more!", "No",
            "Later", "Listen to native speaker", "Delete Recording", "Read the question", "Click to listen",
            "See the number of correct answers", "Select the correct meaning",
            "Click on the highlighted words to see alternatives", "View course progress", "Go to Part 1",
            "Go to Part 2", "Go to Part 3", "Click to see more information about the lesson",
            "Click to start the lesson", "Sort by Title", "Sort by date", "Email note", "Next note", "Previous note",
            "Type to write note", "Swipe left/right to view next/previous note", "All Lessons",
            "Your course progress has been reset.",
            "Here's your reminder to do your lessons. The more you practice, the more you learn!",
            "Here's your reminder to do your lessons. The more you practice, the more you learn!",
            "Check the number of correct answers", "Click on the correct meaning", "Slide down to view lesson details",
            "Slide up to view list of lessons", "Available", "I am Learning",
            "Audio download will start now. You can continue to use the app or your mobile device during the download process. Download time varies depending on your Internet connection. You will only need to download the audio once per language. Thank you.",
            "Hungarian", "Vocabulary", "Conversational", "Languages", "Languages", "Lingo-Lingo comment/feedback",
            "Lingo-Lingo Japanese comment/feedback", "Lingo-Lingo Hungarian comment/feedback", "Learn",
            "Lingo-Lingo Languages comment/feedback", "Logout", "Are you sure you want to logout?", "Login", "Password",
            "Forgot Password", "Please enter the email associate with the account", "Password has been sent!",
            "Password successfully changed", "Password successfully changed", "Please create a new password",
            "Please confirm password", "View romanization", "Don't Show ", "Get the complete course @", "Home",
            "Share App", "Contact Us", "Settings", "Category", "Sub-Category", "Image View", "Flashcards", "List View",
            "Practice Read", "Practice Speak", "Practice Write", "Practice Listen", "Show Text", "Hide Text", "Check",
            "Tap the audio icon to hear the word", "and tap on the correct picture that", "relates to the word.",
            "Drag and Drop the correct word matching the picture in the empty slot beneath the picture",
            "matching the picture in the ", "Tap the record button", "to record the word relating",
            "to the picture. Then", "tap the check button to", "check if you are correct.", "Tap the empty text box",
            "and write the word ", "relating to the picture above.", "tap the check button to see", "if you are right.",
            "Practice", "Learn", "Back", "Groups", "Lists",
            "Tap the Audio icon to hear the word and tap on the correct picture that realtes to the word.",
            "Tap the record button to record the word relating to the picture above. Then tap the check button to check if you are correct.",
            "Tap  the empty text box and write the word relating to the picture above. tap the check button to see if you are right.",
            "Don't Show ", "OK", "More...", "Super Cool iPhone App!",
            " You need an email account set up on the iPhone.", "French", "Chinese", "German", "Italian", "Portuguese",
            "English", "Spanish", "Indonesian", "Dutch", "Japanese", "Russian", "About Us", "Help",
            "Get the Complete Course", "Read", "Speak", "Write", "Listen", "Hindi", "Here's How to Write it!",
            "Get  the Meaning!", "Now You Say It!", "Now You Write It!", "Build Your  Vocabulary!"});
}
