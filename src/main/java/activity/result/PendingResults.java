package activity.result;

import androidx.lifecycle.Q_2;

import java.util.ArrayList;

/**
 * Ties a list of pending entries, empty at first, to its owner.
 */
public final class PendingResults {
    public final Q_2 owner;
    public final ArrayList pending;

    public PendingResults(Q_2 owner) {
        this.owner = owner;
        this.pending = new ArrayList();
    }
}
