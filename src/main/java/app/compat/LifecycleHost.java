/*
 * Adds no members of its own to LifecycleOwner.
 */
package app.compat;

import androidx.lifecycle.LifecycleOwner;

public interface LifecycleHost extends LifecycleOwner {
}
