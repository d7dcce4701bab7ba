/*
 * Hosts the app's screens as fragments in one container and decides which screen to show. onCreate
 * restores the saved native language, sets up the shared analytics instance and shows a splash
 * fragment on a fresh start. A MessageEvent that arrives while the activity is started triggers
 * navigateToStartScreen. That method picks a list, language, lesson, login or dashboard fragment
 * from the stored language and login state. Back presses go first to the BaseFragments and then to
 * the back stack.
 */
package com.fendavo.activity;

import app.util.Logger;

import app.audio.AppStrings;
import app.firebase.FirebaseHelper;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fendavo.HHApplication;
import com.fendavo.R;
import com.fendavo.data.NativeLangData;

import app.firebase2.AnalyticsHolder;


import app.event.MessageEvent;


import app.lesson.BaseFragment;
import app.lesson.DashboardFragment;
import app.lesson.LessonFragment;
import app.lesson.ListFragment;
import app.lesson.LoginFragment;
import app.lesson.SplashFragment;

import app.prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class MainActivity extends AppCompatActivity {

    public FirebaseAnalytics firebaseAnalytics;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This call must come first because initNativeLang makes the framework super.onCreate call
        // and sets HHApplication.instance.nativeLanguage, which navigateToStartScreen reads later.
        initNativeLang(savedInstanceState);

        // Lazily create the shared analytics instance
        if (AnalyticsHolder.analytics == null) {
            // The second check under the lock stops a thread that waited for the lock from
            // overwriting an instance that another thread has just set.
            synchronized (AnalyticsHolder.lock) {
                if (AnalyticsHolder.analytics == null) {
                    AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(getApplicationContext());
                }
            }
        }
        firebaseAnalytics = AnalyticsHolder.analytics;

        setContentView(R.layout.activity_main);

        // A recreated activity (rotation, process restore) keeps the screen its fragments restored.
        if (savedInstanceState != null) {
            return;
        }
        replaceFragment(new SplashFragment());
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The activity is registered only between onStart and onStop, so MessageEvents posted
        // while it is stopped do not reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(MessageEvent event) {
        // The event is delivered on the main thread, so the fragment transactions that
        // navigateToStartScreen starts run on the UI thread.
        navigateToStartScreen();
    }

    @Override
    public final void onBackPressed() {
        handleBack();
    }

    public final void logAnalyticsEvent(Bundle bundle, String eventName) {
        // Fragments and other callers log through the shared analytics instance here, with the
        // bundle carrying the event's parameters.
        firebaseAnalytics.logEvent(eventName, bundle);
    }

    public final void replaceFragment(BaseFragment fragment) {
        // Swaps the container content without adding a back stack entry, so Back cannot return to
        // the screen that was replaced.
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Put the fragment into the container and commit
        fragmentManager.beginTransaction().replace(R.id.frag_container, fragment).commit();
    }

    public final void initNativeLang(Bundle savedInstanceState) {
        // Makes the superclass onCreate call on behalf of onCreate, so this method belongs only in
        // onCreate and should run only once.
        super.onCreate(savedInstanceState);
        // A value of -1 means no native language was saved; any other value is an index into
        // AppStrings.nativeLanguages, so 2 selects its third entry.
        int nativeLang = PreferenceStore.getDefault().getInt("native_lang", -1);
        if (nativeLang > -1) {
            HHApplication.instance.nativeLanguage = ((NativeLangData) AppStrings.nativeLanguages.get(nativeLang)).getLang();
        }
    }

    public final void navigateToStartScreen() {
        // With no native language yet, the list fragment is shown. With a native language but
        // Logger.isLearningSet() false, a Russian native gets the Russian language fragment, a
        // Russian learner gets a LessonFragment with learning_lang Russian, and anyone else keeps
        // the current screen. Once learning is set, the login preference chooses between the
        // dashboard, which is kept on the back stack, and the login screen, which replaces the
        // current one.
        if (HHApplication.instance.nativeLanguage != null) {
            BaseFragment learningLangFrag = null;
            if (!Logger.isLearningSet()) {
                if (Logger.isRussianNative())
                    learningLangFrag = FirebaseHelper.newLanguageFragment("Russian");
                else if (Logger.isRussianLearning()) {
                    learningLangFrag = new LessonFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("learning_lang", "Russian");
                    learningLangFrag.setArguments(bundle);
                } else return;
                addFragmentIfAbsent(learningLangFrag);
                return;
            }
            if (PreferenceStore.getDefault().getBoolean("login", false)) {
                learningLangFrag = new DashboardFragment();
                addFragmentIfAbsent(learningLangFrag);
            } else {
                learningLangFrag = new LoginFragment();
                replaceFragment(learningLangFrag);
            }
        } else {
            BaseFragment listFragment = new ListFragment();
            replaceFragment(listFragment);
        }
    }

    public final void addFragmentIfAbsent(final BaseFragment fragment) {
        // The class name is the back stack key. If popping back to an entry with that name
        // succeeds, the earlier instance shows again and the new fragment is dropped; otherwise
        // the new fragment replaces the container and is pushed under that name.
        final String fragmentTag = fragment.getClass().getName();
        if (!getSupportFragmentManager().popBackStackImmediate(fragmentTag, 0)) {
            final FragmentManager fm = getSupportFragmentManager();
            // Back stack entry is named after the fragment class
            fm.beginTransaction().replace(R.id.frag_container, fragment).addToBackStack(fragmentTag).commit();
        }
    }

    public final void handleBack() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        boolean handledByFragment = false;
        // The first BaseFragment whose handleBack returns true consumes the press, and later
        // fragments are not asked.
        for (Fragment data : fragments) {
            if (data instanceof BaseFragment) {
                handledByFragment = ((BaseFragment) data).handleBack();
                if (handledByFragment) break;
            }
        }
        if (!handledByFragment) {
            // With one entry left, popping would leave the container empty, so the activity
            // finishes instead; with zero or several entries the default back handling runs.
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                finish();
            } else {
                super.onBackPressed();
            }
        }
    }

}
