// Stand-in for the host (Forge), stubs/: an event bus. Forge's is an interface; here one class does the work.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class IEventBus {
	private record Listener<T>(Class<T> type, Consumer<? super T> action) {
		void accept(Object event) {
			if (type.isInstance(event))
				action.accept(type.cast(event));
		}
	}

	private final List<Listener<?>> listeners = new ArrayList<>();

	/** Subscribes the class's static @SubscribeEvent methods, each to the event type it takes. */
	public void register(Class<?> subscriber) {
		for (Method method : subscriber.getDeclaredMethods()) {
			if (!method.isAnnotationPresent(SubscribeEvent.class) || !Modifier.isStatic(method.getModifiers()))
				continue;
			method.setAccessible(true);
			addListener(method.getParameterTypes()[0], event -> {
				try {
					method.invoke(null, event);
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(method + " failed", e instanceof InvocationTargetException t ? t.getCause() : e);
				}
			});
		}
	}

	public <T> void addListener(Class<T> type, Consumer<? super T> action) {
		listeners.add(new Listener<>(type, action));
	}

	/** Hands the event to every listener of its type, in the order they were added. */
	public void post(Object event) {
		for (Listener<?> listener : List.copyOf(listeners))
			listener.accept(event);
	}
}
