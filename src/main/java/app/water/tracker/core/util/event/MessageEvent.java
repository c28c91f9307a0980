package app.water.tracker.core.util.event;

/**
 * Posted on EventBus by App: type 3 when the app goes to the background, type 2 when it comes
 * back to the front.
 */
public class MessageEvent {
    public int type;

    public MessageEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
