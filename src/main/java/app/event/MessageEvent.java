package app.event;

/**
 * Posted on the EventBus when the native language was chosen, so the activity routes on to the
 * start screen. It carries nothing: the new state lives in HHApplication and the preferences.
 */
public final class MessageEvent {
}
