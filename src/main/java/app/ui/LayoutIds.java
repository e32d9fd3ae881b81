/*
 * Holds four named int layout constants with consecutive values for use by other code.
 */
package app.ui;

public abstract class LayoutIds {
    public static final int layoutFirst = 2131166109;
    public static final int layoutSecond = 2131166110;
    public static final int layoutThird = 2131166111;
    public static final int layoutFourth = 2131166112;
}
