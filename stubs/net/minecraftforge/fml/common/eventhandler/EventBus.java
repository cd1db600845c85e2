package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the mod loader's event bus. */
public class EventBus {
    private final List<Method> methods = new ArrayList<>();
    private final List<Object> targets = new ArrayList<>();

    /** An object registers its @SubscribeEvent instance methods, a Class its static ones. */
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        for (Method method : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
                methods.add(method);
                targets.add(isClass ? null : target);
            }
        }
    }

    /** Calls every handler whose parameter type accepts the event. */
    public void post(Object event) {
        for (int i = 0; i < methods.size(); i++) {
            if (!methods.get(i).getParameterTypes()[0].isInstance(event)) continue;
            try {
                methods.get(i).invoke(targets.get(i), event);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
