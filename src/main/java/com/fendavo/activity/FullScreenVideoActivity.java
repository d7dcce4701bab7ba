/*
 * Plays one lesson video on a surface sized to the screen. onCreate reads the learning language
 * and lesson order from the intent and builds the video file path and the player from them. It
 * then sizes the surface to a 16:9 box, sets a per-lesson background image on it and hands the
 * surface and overlay to the player. After that, onResume and onPause start and pause playback as
 * the activity gains and loses the foreground.
 */
package com.fendavo.activity;

import app.player.VideoEventListener;

import androidx.databinding.DataBindingUtil;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import app.audio.LessonVideoPlayer;
import app.databinding.VideoBindingBase;
import app.util.ViewHelper;

import app.util.StringUtils;

import androidx.appcompat.app.AppCompatActivity;


import java.io.File;

public final class FullScreenVideoActivity extends AppCompatActivity {

    public String learningLang;
    public String lessonOrder;
    public VideoBindingBase binding;
    public LessonVideoPlayer videoPlayerController;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When an extra is missing the code falls back to English and lesson 1, so the file path
        // and drawable name below can always be built.
        learningLang = getIntent().getStringExtra("learning_lang");
        if (learningLang == null) {
            learningLang = "English";
        }

        lessonOrder = getIntent().getStringExtra("lesson_order");
        if (lessonOrder == null) {
            lessonOrder = "1";
        }
        // Inflates the layout by its numeric resource id without a parent, so the root is not
        // attached to any container until setContentView.
        binding = DataBindingUtil.inflate(getLayoutInflater(), 2131558428, null, false, null);
        setContentView(binding.getRoot());

        // With English and lesson order 3 the file is <filesDir>/English/lesson3.mp4; nothing here
        // checks that the file exists before the player gets it.
        String videoFileDir = StringUtils.join(getFilesDir().getPath(), "/", learningLang);
        String videoFilename = "lesson" + lessonOrder + ".mp4";
        File videoFile = new File(videoFileDir, videoFilename);

        videoPlayerController = new LessonVideoPlayer(videoFile);

        // Cache the screen size on first use
        if (ViewHelper.densityWidth == -1 || ViewHelper.densityHeight == -1) {
            // Reads the whole-screen system display metrics and stores them in ViewHelper's static
            // fields, where -1 means not yet measured, so later instances reuse this first
            // measurement.
            DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
            Rect rect = new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
            ViewHelper.densityWidth = rect.width();
            ViewHelper.densityHeight = rect.height();
        }
        // 16:9 video as tall as the shorter screen side
        int heightVideo = ViewHelper.densityWidth > ViewHelper.densityHeight ? ViewHelper.densityHeight : ViewHelper.densityWidth;
        // On a 2340x1080 screen the shorter side gives a height of 1080 and a width of
        // (int)(1080*1.7777) = 1919 pixels.
        int widthVideo = (int) (heightVideo * 1.7777);

        ViewGroup.LayoutParams layoutParams = binding.surface.getLayoutParams();
        layoutParams.width = widthVideo;
        layoutParams.height = heightVideo;

        binding.surface.setLayoutParams(layoutParams);

        // Looks up a drawable named lesson_info plus the lesson order; if none exists the id is 0,
        // and setBackgroundResource(0) removes any background.
        int drawableId = getResources().getIdentifier(
                "lesson_info" + lessonOrder, "drawable",
                getApplicationInfo().packageName);
        binding.surface.setBackgroundResource(drawableId);

        videoPlayerController.setSurface(binding.surface);
        videoPlayerController.attachController(binding.overlay, true);
        videoPlayerController.listener = new VideoEventListener(0, this);

    }

    @Override
    public final void onResume() {
        super.onResume();

        // Playback starts each time the activity returns to the foreground and is paused in
        // onPause, so the video does not keep playing behind another screen.
        videoPlayerController.play();
    }

    @Override
    public final void onPause() {
        super.onPause();
        videoPlayerController.pause();
    }
}
