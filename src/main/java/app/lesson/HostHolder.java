/*
 * Carries a reference to its VocabListFragment so that VocabSentenceAdapter can reach the fragment
 * that created it.
 */
package app.lesson;

public final class HostHolder {
    public final VocabListFragment host;

    public HostHolder(VocabListFragment host) {
        this.host = host;
    }
}
