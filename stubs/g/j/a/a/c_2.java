package g.j.a.a;

/**
 * Stand-in for the switch-button library's switch interface (obfuscated names kept).
 */
public interface c_2 {
    /**
     * Sets the checked state. The callback runs only when notifyCallback is true and the state
     * changed. Returns whether the state changed.
     */
    boolean a(boolean checked, boolean anim, boolean notifyCallback);

    void setOnCheckedChangeCallback(a callback);

    /**
     * Told about a state change of the switch.
     */
    interface a {
        void a(boolean checked, c_2 button);
    }
}
