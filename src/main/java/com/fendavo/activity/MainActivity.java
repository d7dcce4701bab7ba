package com.fendavo.activity;

import logging.Logger;

import app.audio.AppStrings;
import app.firebase.Analytics;
import app.firebase.FirebaseHelper;

import android.os.Bundle;

import c2.g_2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fendavo.R;
import com.fendavo.data.NativeLangData;

import d1.l_2;
import d1.q_2;

import g.p_2;

import events.MessageEvent;

import h0.M_2;
import h0.a_2;
import h0.s_2;

import app.lesson.BaseFragment;
import app.lesson.LearningLangFragment;
import app.lesson.LessonFragment;
import app.lesson.ListFragment;
import app.lesson.LoginFragment;
import app.lesson.SplashFragment;

import prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts every screen as a fragment in one container. It starts on the splash screen and moves to
 * the start screen when a MessageEvent arrives.
 */
public final class MainActivity extends p_2 {

    public FirebaseAnalytics firebaseAnalytics;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // initNativeLang calls super.onCreate, so it must run before setContentView and any
        // fragment work.
        initNativeLang(savedInstanceState);

        // Lazily create the shared analytics instance
        if (f2.a_2.a == null) {
            synchronized (f2.a_2.b) {
                // Checked again inside the lock so that concurrent callers create only one shared
                // instance.
                if (f2.a_2.a == null) {
                    g_2 firebaseApp = g_2.c();
                    firebaseApp.a();
                    f2.a_2.a = FirebaseAnalytics.getInstance(firebaseApp.a);
                }
            }
        }
        firebaseAnalytics = f2.a_2.a;

        setContentView(R.layout.activity_main);

        replaceFragment(new SplashFragment());
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registration is paired with unregister in onStop. Events arrive only while the activity
        // is started, and EventBus rejects a second register of the same subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery keeps the fragment transactions below on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(MessageEvent event) {
        navigateToStartScreen();
    }

    @Override
    public final void onBackPressed() {
        handleBack();
    }

    public final void logAnalyticsEvent(Bundle bundle, String eventName) {
        l_2 eventLogger = firebaseAnalytics.a;
        eventLogger.c(new q_2(eventLogger, null, eventName, bundle, false));
    }

    public final void replaceFragment(BaseFragment fragment) {
        M_2 fragmentManager = w.c();
        // Put the fragment into the container and commit
        a_2 transaction = new a_2(fragmentManager);
        transaction.f(R.id.frag_container, fragment, null, 2);
        transaction.e();
    }

    public final void initNativeLang(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 means no native language was chosen. A stored value must be a valid index into
        // AppStrings.nativeLanguages.
        int nativeLang = PreferenceStore.getDefault().getInt("native_lang", -1);
        if (nativeLang > -1) {
            Analytics.getInstance().nativeLanguage = ((NativeLangData) AppStrings.nativeLanguages.get(nativeLang)).getLang();
        }
    }

    /**
     * Without a native language, the list screen is shown. Without a learning language, only
     * Russian-native or Russian-learning users get a screen, and all others stay put. Otherwise
     * login decides between the learning-language screen and the login screen.
     */
    public final void navigateToStartScreen() {
        if (Analytics.getInstance().nativeLanguage != null) {
            BaseFragment learningLangFrag = null;
            if (!Logger.isLearningSet()) {
                if (Logger.isRussianNative())
                    learningLangFrag = FirebaseHelper.newLearningFragment("Russian");
                else if (Logger.isRussianLearning()) {
                    learningLangFrag = new LessonFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("learning_lang", "Russian");
                    learningLangFrag.Q(bundle);
                } else return;
                addFragmentIfAbsent(learningLangFrag);
                return;
            }
            if (PreferenceStore.getDefault().getBoolean("login", false)) {
                learningLangFrag = new LearningLangFragment();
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
        // The class name is both the value checked before adding and the back stack entry name.
        final String fragmentTag = fragment.getClass().getName();
        if (!w.c().N(fragmentTag)) {
            final M_2 fm = w.c();
            // Back stack entry is named after the fragment class
            a_2 transaction = new a_2(fm);
            transaction.f(R.id.frag_container, fragment, null, 2);
            if (!transaction.h) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            transaction.g = true;
            transaction.i = fragmentTag;
            transaction.d(false);
        }
    }

    /**
     * Each BaseFragment may consume back in list order, and the first true stops the loop. If none
     * does, a back stack of exactly one entry finishes the activity instead of popping it.
     */
    public final void handleBack() {
        List<s_2> fragments = w.c().c.f();
        boolean handledByFragment = false;
        for (s_2 data : fragments) {
            if (data instanceof BaseFragment) {
                handledByFragment = ((BaseFragment) data).handleBack();
                if (handledByFragment) break;
            }
        }
        if (!handledByFragment) {
            ArrayList backStack = w.c().d;
            if (backStack != null && backStack.size() == 1) {
                finish();
            } else {
                super.onBackPressed();
            }
        }
    }

}
