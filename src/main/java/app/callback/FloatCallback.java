/*
 * Single-method callback that receives a float value through onValueChanged.
 */
package app.callback;

public interface FloatCallback {

    void onValueChanged(float value);
}
