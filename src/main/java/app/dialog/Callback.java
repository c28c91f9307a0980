/*
 * One-method notice that ImageSaver.saveAsync calls on its worker thread after saving.
 */
package app.dialog;

public interface Callback {
    void onDone();
}
