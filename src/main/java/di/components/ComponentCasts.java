package di.components;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ComponentCasts {

    /**
     * Cast component holder to desired component type.
     */
    public static Object castComponent(Object componentHolder, Class componentType) {
        // A GeneratedComponent holder is cast directly, so it must also be a componentType instance or cast
        // throws ClassCastException.
        if (componentHolder instanceof GeneratedComponent) {
            return componentType.cast(componentHolder);
        }

        if (!(componentHolder instanceof GeneratedComponentManager)) {
            throw new IllegalStateException(
                    String.format("Given component holder %s does not implement %s or %s",
                            componentHolder.getClass(), GeneratedComponent.class,
                            GeneratedComponentManager.class));
        }

        // A GeneratedComponentManager holder is unwrapped through generatedComponent() and tried again, so nested wrappers are followed
        // until a GeneratedComponent is reached.
        Object componentCandidate = ((GeneratedComponentManager) componentHolder).generatedComponent();
        return castComponent(componentCandidate, componentType);
    }
}
