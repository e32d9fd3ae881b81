/*
 * Single-method callback that receives an int value through onValueChanged.
 */
package app.callback;

public interface IntCallback {

    void onValueChanged(int value);
}
