/*
 * One click listener class shared by several adapters and a fragment; the integer type picks how
 * target is cast and what a click does. Types 0 to 7 each cast target to one adapter class and
 * pass the captured position to that adapter's listener.onProgress. Any other type treats target
 * as a LessonTextFragment2 and toggles its video controls. It flips the view model flag, shows or
 * hides the player's controls overlay to match, then restyles the status text and resizes the
 * surface. A type that does not match the target's runtime class fails at the cast with
 * ClassCastException.
 */
package adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import androidx.databinding.ObservableBoolean;

import account.LessonViewModel;
import app.audio.LessonVideoPlayer;
import app.audio.ProgressListener;
import app.audio.PlaybackRunnable;
import app.databinding.VideoPlayerBindingBase;
import app.lesson.LessonTextFragment2;
import app.util.ViewHelper;
import app.databinding.FlipCardBinding;

public final class ClickHandler2 implements View.OnClickListener {
    /**
     * Selector fixed at construction; it must agree with the runtime class of target.
     */
    public final int type;
    /**
     * Adapter or fragment the click acts on. It is typed Object so that one class serves every
     * caller.
     */
    public final Object target;
    /**
     * Row position captured at bind time for types 0 to 7. In the fragment case it is instead
     * written as the surface height when the controls hide.
     */
    public final int position;

    public ClickHandler2(int position, int type, Object target) {
        this.type = type;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;

        // Cases 0 to 7 differ only in the cast. Each one reads that adapter's listener field and
        // calls onProgress with the stored position.
        switch (type) {
            case 0:
                CategoryImageAdapter imgAdapter = (CategoryImageAdapter) target;
                N2.a_2.m(imgAdapter, "this$0");
                ProgressListener imgListener = imgAdapter.listener;
                imgListener.onProgress(this.position);
                break;
            case 1:
                CategoryTextAdapter catAdapter = (CategoryTextAdapter) target;
                N2.a_2.m(catAdapter, "this$0");
                ProgressListener catListener = catAdapter.listener;
                catListener.onProgress(this.position);
                break;
            case 2:
                LanguageAdapter2 langAdapter = (LanguageAdapter2) this.target;
                N2.a_2.m(langAdapter, "this$0");
                ProgressListener langListener = langAdapter.listener;
                langListener.onProgress(this.position);
                break;
            case 3:
                LanguageAdapter langAdapter2 = (LanguageAdapter) this.target;
                N2.a_2.m(langAdapter2, "this$0");
                ProgressListener langListener2 = langAdapter2.listener;
                langListener2.onProgress(this.position);
                break;
            case 4:
                NoteAdapter noteAdapter = (NoteAdapter) this.target;
                N2.a_2.m(noteAdapter, "this$0");
                ProgressListener noteListener = noteAdapter.listener;
                noteListener.onProgress(this.position);
                break;
            case 5:
                LessonAdapter lessonAdapter = (LessonAdapter) this.target;
                N2.a_2.m(lessonAdapter, "this$0");
                ProgressListener lessonListener = lessonAdapter.listener;
                lessonListener.onProgress(this.position);
                break;
            case 6:
                MultiTypeAdapter multiAdapter = (MultiTypeAdapter) this.target;
                N2.a_2.m(multiAdapter, "this$0");
                ProgressListener multiListener = multiAdapter.listener;
                multiListener.onProgress(this.position);
                break;
            case 7:
                SelectableTextAdapter selectableAdapter = (SelectableTextAdapter) target;
                N2.a_2.m(selectableAdapter, "this$0");
                ProgressListener selectableListener = selectableAdapter.listener;
                selectableListener.onProgress(this.position);
                break;
            default:
                LessonTextFragment2 fragment = (LessonTextFragment2) target;
                N2.a_2.m(fragment, "this$0");
                // mViewModel is read again before each use. If it is null at any read, the handler
                // calls N2.a_2.v0 and then ends with the NullPointerException from throw null.
                LessonViewModel mViewModel = fragment.mViewModel;
                if (mViewModel == null) {
                    N2.a_2.v0("mViewModel");
                    throw null;
                } else {
                    ObservableBoolean controlsVisible = mViewModel.controlsVisible;
                    // The toggle comes first because the player branch and the status branch below
                    // both read the new value. Moving this line later would make them show the
                    // opposite state.
                    controlsVisible.set(!controlsVisible.get());
                    LessonVideoPlayer myVideoPlayer = fragment.videoPlayer;
                    if (myVideoPlayer != null) {
                        LessonViewModel viewModel = fragment.mViewModel;
                        if (viewModel == null) {
                            N2.a_2.v0("mViewModel");
                            throw null;
                        }

                        // Assignment inside the condition: controlsShown takes the new visibility,
                        // and the branch follows it. True fades the controls in; false hides them.
                        if (myVideoPlayer.controlsShown = viewModel.controlsVisible.get()) {
                            FlipCardBinding controls = myVideoPlayer.controlsBinding;
                            if (controls != null) {
                                View root = controls.getRoot();
                                if (root != null) {
                                    // The pending hideRunnable is removed from the controls root
                                    // before the fade-in, so a previously posted one does not run
                                    // after the controls are shown.
                                    root.removeCallbacks(myVideoPlayer.hideRunnable);
                                }
                            }

                            controls = myVideoPlayer.controlsBinding;
                            if (controls != null) {
                                View root = controls.getRoot();
                                if (root != null) {
                                    // Fades the controls root to full alpha over 600 ms and runs a
                                    // PlaybackRunnable of type 5 on the player when the animation
                                    // starts. Each step checks for null because controlsBinding or
                                    // its root may be absent.
                                    ViewPropertyAnimator rootAnimator = root.animate();
                                    if (rootAnimator != null) {
                                        ViewPropertyAnimator alphaAnimator = rootAnimator.alpha(
                                                (float) 1);
                                        if (alphaAnimator != null) {
                                            ViewPropertyAnimator durationAnimator = alphaAnimator.setDuration(
                                                    600L);
                                            if (durationAnimator != null) {
                                                durationAnimator.withStartAction(
                                                        new PlaybackRunnable(myVideoPlayer, 5));
                                            }
                                        }
                                    }
                                }
                            }

                            controls = myVideoPlayer.controlsBinding;
                            if (controls != null) {
                                View root = controls.getRoot();
                                if (root != null) {
                                    // Background resource for the shown state; the hidden branch
                                    // sets a different resource on the same root.
                                    root.setBackgroundResource(2131099687);
                                }
                            }
                        } else {
                            // hideControls runs first, and then the root background is switched to
                            // the hidden-state resource.
                            myVideoPlayer.hideControls();
                            FlipCardBinding controls = myVideoPlayer.controlsBinding;
                            if (controls != null) {
                                View root = controls.getRoot();
                                if (root != null) {
                                    root.setBackgroundResource(2131099689);
                                }
                            }
                        }
                    }

                    // The fragment's updateControls runs before the surface layout params are
                    // fetched. Those params are edited in place by the branches below and written
                    // back after them.
                    fragment.updateControls();
                    VideoPlayerBindingBase binding = fragment.binding;
                    N2.a_2.j(binding);
                    ViewGroup.LayoutParams surfaceLp = binding.surface.getLayoutParams();
                    LessonViewModel mViewModel2 = fragment.mViewModel;
                    String message;
                    if (mViewModel2 == null) {
                        N2.a_2.v0("mViewModel");
                        throw null;
                    } else if (mViewModel2.controlsVisible.get()) {
                        // In the visible branch, currentIndex is reset to -1, the status text gets
                        // a new left icon and a localized string, and the thumbnail visibility is
                        // changed.
                        fragment.currentIndex = -1;
                        VideoPlayerBindingBase binding3 = fragment.binding;
                        N2.a_2.j(binding3);
                        binding3.statusText.setCompoundDrawablesWithIntrinsicBounds(
                                2131231230, 0, 0, 0);
                        binding = fragment.binding;
                        N2.a_2.j(binding);
                        message = ViewHelper.getLocalizedString(66);
                        binding.statusText.setText(message);
                        binding = fragment.binding;
                        N2.a_2.j(binding);
                        binding.thumbnail.setVisibility(8);
                        binding = fragment.binding;
                        N2.a_2.j(binding);
                        int height = binding.overlay.getRoot().getHeight();
                        // The surface height follows the overlay root's height. A height of 0, as
                        // reported before the overlay has been laid out, falls back to 42dp in
                        // pixels, e.g. 126px at density 3.
                        surfaceLp.height = height == 0 ? ViewHelper.dpToPx(Integer.valueOf(42)) : height;
                        // The title text is shown only when the fragment's position field equals
                        // 1.
                        if (fragment.position == 1) {
                            binding = fragment.binding;
                            N2.a_2.j(binding);
                            binding.titleText.setVisibility(0);
                        }
                    } else {
                        binding = fragment.binding;
                        N2.a_2.j(binding);
                        binding.titleText.setVisibility(8);
                        binding = fragment.binding;
                        N2.a_2.j(binding);
                        message = ViewHelper.getLocalizedString(67);
                        binding.statusText.setText(message);
                        binding = fragment.binding;
                        N2.a_2.j(binding);
                        binding.statusText.setCompoundDrawablesWithIntrinsicBounds(2131231229, 0, 0, 0);
                        // In the hidden branch the surface height is this listener's position
                        // field. For this type, the position argument therefore acts as the
                        // surface height in pixels.
                        surfaceLp.height = this.position;
                    }

                    binding = fragment.binding;
                    N2.a_2.j(binding);
                    // setLayoutParams is what applies the edited height; changing the params
                    // object alone does not lay the surface out again.
                    binding.surface.setLayoutParams(surfaceLp);
                }
        }
    }

}
