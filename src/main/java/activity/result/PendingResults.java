/*
 * Holds a Lifecycle together with a raw list that starts out empty.
 */
package activity.result;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

public final class PendingResults {
    public final Lifecycle owner;
    public final ArrayList pending;

    public PendingResults(Lifecycle owner) {
        this.owner = owner;
        this.pending = new ArrayList();
    }
}
