/*
 * Interface pairing an onStart and an onStop notification.
 */
package app.dialog;

public interface Listener {
    void onStart();

    void onStop();
}
