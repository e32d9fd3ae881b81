/*
 * Holds static int constants and int arrays with no instance state. The class is abstract and
 * declares no methods, so it is used only through its static fields.
 */
package app.cast.framework;

public abstract class ResourceIds {
    public static final int BUTTON_ID = 0;
    public static final int DEFAULT_VALUE = 18;
    public static final int ICON_ID = 20;
    public static final int TEXT_ID = 23;
    /**
     * Each array lists its values in ascending order. Some values appear in more than one array,
     * such as 2130968778 in both controllerAttrs and labelAttrs.
     */
    public static final int[] castButtonAttrs = {2130968785, 2130968788, 2130968792, 2130968798};
    public static final int[] buttonAttrs = {2130968784, 2130968786};
    public static final int[] controllerAttrs = {2130968768, 2130968769, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968778, 2130968781, 2130968782, 2130968783, 2130968787, 2130968791, 2130968796, 2130968799, 2130968800, 2130968801, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968811, 2130968812, 2130968813};
    public static final int[] iconAttrs = {2130968776, 2130968777, 2130968779, 2130968780, 2130968790, 2130968815};
    public static final int[] labelAttrs = {2130968775, 2130968778, 2130968781, 2130968782, 2130968791, 2130968793, 2130968794, 2130968795, 2130968797, 2130968799, 2130968800, 2130968801, 2130968802, 2130968803, 2130968810, 2130968811, 2130968812, 2130968813, 2130968814, 2130968815};
}
