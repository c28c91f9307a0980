package com.sd.lib.switchbutton;

/**
 * Stand-in for the switch-button library's switch interface.
 */
public interface SwitchButton {
    /**
     * Sets the checked state. The callback runs only when notifyCallback is true and the state
     * changed. Returns whether the state changed.
     */
    boolean setChecked(boolean checked, boolean anim, boolean notifyCallback);

    void setOnCheckedChangeCallback(OnCheckedChangeCallback callback);

    /**
     * Told about a state change of the switch.
     */
    interface OnCheckedChangeCallback {
        void onCheckedChanged(boolean checked, SwitchButton switchButton);
    }
}
