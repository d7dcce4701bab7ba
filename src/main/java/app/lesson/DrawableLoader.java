package app.lesson;

import android.widget.ImageView;

import app.util.ViewHelper;

/** @noinspection unused*/
public final class DrawableLoader implements Runnable {

    public final int mode;
    public final WordListFragment owner;
    public final String tag;
    public final ImageView imageView;

    public DrawableLoader(WordListFragment owner,
                          String tag,
                          ImageView imageView,
                          int mode) {
        this.mode = mode;
        this.owner = owner;
        this.tag = tag;
        this.imageView = imageView;
    }

    // This method is run when an instance of this class is
    // executed. It sets the image resource using the
    // provided tag and ImageView.
    @Override
    public final void run() {
        // Both modes resolve the drawable by name at run time from the tag. getIdentifier returns
        // 0 when the app package has no drawable of that name.
        switch (mode) {
            case 0:
                // When the instance of this class is run, the image resource is set using the provided
                // tag and ImageView, and then a click is simulated on the next button.
                imageView.setImageResource(owner.getResources()
                        .getIdentifier(ViewHelper.toResourceName(tag), "drawable",
                                owner.requireContext().getApplicationInfo().packageName));
                // Only mode 0 also clicks the next button, and only after the image has been set.
                owner.getBinding().nextButton.performClick();
                break;
            default:
                // When the instance of this class is run, it sets the image resource using the
                // provided tag and ImageView.
                imageView.setImageResource(owner.getResources()
                        .getIdentifier(ViewHelper.toResourceName(tag), "drawable",
                                owner.requireContext().getApplicationInfo().packageName));
        }
    }

}
