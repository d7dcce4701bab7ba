/*
 * Gives the word practice screen one object holding every view of its layout, so the practice code
 * reads fields instead of searching the view tree. inflate builds the binding from the
 * fragment_practice layout through the data binding library. The constructor, called by the
 * concrete subclass, only stores the views it is handed, by position. The optional header is the
 * one field documented as possibly null, so code using it checks it first.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.wajahatkarim3.easyflipview.EasyFlipView;

import com.fendavo.R;

/**
 * Base of the word practice binding (fragment_practice): the word pager with its navigation, the
 * listen, record, preview and quiz sections, the drag-and-drop answer and the four options. Field
 * order is ascending id order. All views are fixed at construction; nothing is observed.
 */
public abstract class MainBindingBase extends ViewDataBinding {
    /**
     * Fields and constructor parameters follow id order, not screen order, so related views end up
     * scattered: prevButton and nextButton sit far apart. A new view goes in at its id position in
     * both lists.
     */
    public final MaterialButton nextStepButton;
    public final MaterialButton tabButton;
    public final LinearLayout dropTarget;
    public final EditText answerText;
    /**
     * Null when the header slot was null.
     */
    public final ControlsBinding header;
    public final ImageView feedbackIcon;
    public final ImageView listenNextButton;
    public final ImageView nextButton;
    public final ImageView listenButton;
    public final ImageView quizButton;
    public final ImageView playButton;
    public final ImageView previewCloseButton;
    public final ImageView previewNextButton;
    public final ImageView recordImage;
    public final ImageView listenPrevButton;
    public final ImageView previewPlayButton;
    public final ImageView recordButton;
    public final ImageView previewImage;
    public final ImageView previewPrevButton;
    public final ImageView prevButton;
    public final ImageView resultIcon;
    /**
     * The four practice panels, one per tab (optionA..D): read (drag the word), listen (quiz), speak
     * (record), write (type the word). One shows at a time.
     */
    public final LinearLayout dictSearch;
    public final LinearLayout dictionary;
    public final LinearLayout listener;
    /**
     * The preview card; its faces are previewImage and previewWord.
     */
    public final EasyFlipView previewLayout;
    public final LinearLayout qaDict;
    /**
     * The recording card; its faces are recordImage and recordWord.
     */
    public final EasyFlipView filpView;
    /**
     * The four listen answers are separate fields rather than an array, so code that picks one by
     * number has to map the number to the field itself.
     */
    public final ImageView listenOption1;
    public final ImageView listenOption2;
    public final ImageView listenOption3;
    public final ImageView listenOption4;
    /**
     * Tab labels, each selecting one of the four practice panels. Nothing in the binding ties a
     * tab to its panel, so the code switching tabs hides the other three itself.
     */
    public final TextView optionA;
    public final TextView optionB;
    public final TextView optionC;
    public final TextView optionD;
    public final TextView previewButton;
    public final LinearProgressIndicator progressBar;
    public final RecyclerView recordList;
    public final TextView previewHint;
    public final TextView wordListName;
    /**
     * Drag sources for the read panel, with dropTarget where a dragged option lands; they are
     * interleaved with recordWord and previewWord only because of id order.
     */
    public final TextView dragOption1;
    public final TextView recordWord;
    public final TextView dragOption2;
    public final TextView previewWord;
    public final TextView dragOption3;
    public final TextView dragOption4;
    public final TextView previewAnswer;
    public final TextView replayButton;
    public final ViewPager2 wordPager;

    /**
     * Every view is passed by position. With long runs of same-typed ImageViews and TextViews, a
     * shifted argument compiles and silently binds the wrong view.
     */
    public MainBindingBase(View view, MaterialButton nextStepButton, MaterialButton tabButton, LinearLayout dropTarget,
            EditText answerText, ControlsBinding header, ImageView feedbackIcon, ImageView listenNextButton, ImageView
            nextButton, ImageView listenButton, ImageView quizButton, ImageView playButton, ImageView
            previewCloseButton, ImageView previewNextButton, ImageView recordImage, ImageView listenPrevButton,
            ImageView previewPlayButton, ImageView recordButton, ImageView previewImage, ImageView previewPrevButton,
            ImageView prevButton, ImageView resultIcon, LinearLayout dictSearch, LinearLayout dictionary, LinearLayout
            listener, EasyFlipView previewLayout, LinearLayout qaDict, EasyFlipView filpView, ImageView
            listenOption1, ImageView listenOption2, ImageView listenOption3, ImageView listenOption4, TextView optionA,
            TextView optionB, TextView optionC, TextView optionD, TextView previewButton, LinearProgressIndicator
            progressBar, RecyclerView recordList, TextView previewHint, TextView wordListName, TextView dragOption1,
            TextView recordWord, TextView dragOption2, TextView previewWord, TextView dragOption3, TextView dragOption4,
            TextView previewAnswer, TextView replayButton, ViewPager2 wordPager) {
        // Passes a null binding component and a local field count of 0, matching a layout with no
        // variables to watch.
        super(null, view, 0);
        this.nextStepButton = nextStepButton;
        this.tabButton = tabButton;
        this.dropTarget = dropTarget;
        this.answerText = answerText;
        // Stored as given; because the field is final, a binding built without a header keeps null
        // here for its whole life.
        this.header = header;
        this.feedbackIcon = feedbackIcon;
        this.listenNextButton = listenNextButton;
        this.nextButton = nextButton;
        this.listenButton = listenButton;
        this.quizButton = quizButton;
        this.playButton = playButton;
        this.previewCloseButton = previewCloseButton;
        this.previewNextButton = previewNextButton;
        this.recordImage = recordImage;
        this.listenPrevButton = listenPrevButton;
        this.previewPlayButton = previewPlayButton;
        this.recordButton = recordButton;
        this.previewImage = previewImage;
        this.previewPrevButton = previewPrevButton;
        this.prevButton = prevButton;
        this.resultIcon = resultIcon;
        this.dictSearch = dictSearch;
        this.dictionary = dictionary;
        this.listener = listener;
        this.previewLayout = previewLayout;
        this.qaDict = qaDict;
        this.filpView = filpView;
        this.listenOption1 = listenOption1;
        this.listenOption2 = listenOption2;
        this.listenOption3 = listenOption3;
        this.listenOption4 = listenOption4;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
        this.previewButton = previewButton;
        this.progressBar = progressBar;
        this.recordList = recordList;
        this.previewHint = previewHint;
        this.wordListName = wordListName;
        this.dragOption1 = dragOption1;
        this.recordWord = recordWord;
        this.dragOption2 = dragOption2;
        this.previewWord = previewWord;
        this.dragOption3 = dragOption3;
        this.dragOption4 = dragOption4;
        this.previewAnswer = previewAnswer;
        this.replayButton = replayButton;
        this.wordPager = wordPager;
    }

    /**
     * Inflates fragment_practice and returns the binding the data binding library made for it;
     * with attachToRoot true the new view is also added to root. A binding for that layout that is
     * not a MainBindingBase fails with a ClassCastException.
     */
    public static MainBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_practice, root, attachToRoot, null);
    }
}
