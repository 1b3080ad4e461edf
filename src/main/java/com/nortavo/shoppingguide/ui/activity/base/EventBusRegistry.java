/*
 * Keeps the set of event subscribers; register and unregister are synchronized on the class, so
 * calls from different threads never change the set at once.
 */
package com.nortavo.shoppingguide.ui.activity.base;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * The set of registered event subscribers. The base activities register in onCreate and
 * unregister in onDestroy.
 */
public final class EventBusRegistry {

    /**
     * Compared by identity, not equals: two equal objects are separate entries, registering one
     * object twice keeps one entry, and removing an absent one does nothing.
     */
    private static final Set<Object> subscribers =
            Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());

    private EventBusRegistry() {
    }

    public static synchronized void register(Object subscriber) {
        subscribers.add(subscriber);
    }

    public static synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }
}
