package di.components;

import app.check.a_2;
import app.check.b_2;

public abstract class ComponentCasts {

    /**
     * Cast component holder to desired component type.
     */
    public static Object castComponent(Object componentHolder, Class componentType) {
        // An a_2 holder is cast directly, so it must also be a componentType instance or cast
        // throws ClassCastException.
        if (componentHolder instanceof a_2) {
            return componentType.cast(componentHolder);
        }

        if (!(componentHolder instanceof b_2)) {
            throw new IllegalStateException(
                    String.format("Given component holder %s does not implement %s or %s",
                            componentHolder.getClass(), a_2.class,
                            b_2.class));
        }

        // A b_2 holder is unwrapped through e() and tried again, so nested wrappers are followed
        // until an a_2 is reached.
        Object componentCandidate = ((b_2) componentHolder).e();
        return castComponent(componentCandidate, componentType);
    }
}
