// Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: calls a method
// that a timer, action or menu item names.
package org.cocos2d.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Matches by name and argument count only, ignoring types; unwraps runtime exceptions the method
 * throws.
 */
public class Selector {
	/** Calls the public method of target with that name and as many parameters as args. */
	public static void invoke(Object target, String selector, Object... args) {
		for (Method method : target.getClass().getMethods()) {
			if (!method.getName().equals(selector) || method.getParameterCount() != args.length)
				continue;
			try {
				method.invoke(target, args);
				return;
			} catch (InvocationTargetException e) {
				if (e.getCause() instanceof RuntimeException)
					throw (RuntimeException) e.getCause();
				throw new RuntimeException(e.getCause());
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		throw new RuntimeException("no public method " + selector + " in " + target.getClass().getName());
	}
}
