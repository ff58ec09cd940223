// Stand-in for the maker's common library, written from its callers in this project.
package com.zennorel.common.domain;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * A container of elements in a given order.
 *
 * @param <T> the element type
 */
public abstract class AbstractIterable<T> implements Iterable<T> {
    private List<T> elements = Collections.emptyList();

    /**
     * The element and container classes name the types that erasure hides; callers pass them to
     * {@link #valueOf(Collection, Class, Class)} and the JSON serializers.
     */
    protected AbstractIterable(Class<T> elementClass, Class<? extends AbstractIterable<T>> iterableClass) {
    }

    public static <T> AbstractIterable<T> valueOf(T[] values, Class<T> elementClass, Class<? extends AbstractIterable<T>> iterableClass) {
        return valueOf(Arrays.asList(values), elementClass, iterableClass);
    }

    /**
     * Builds an instance of the container class through its no-argument constructor, holding the values in their order.
     */
    public static <T> AbstractIterable<T> valueOf(Collection<T> values, Class<T> elementClass, Class<? extends AbstractIterable<T>> iterableClass) {
        try {
            AbstractIterable<T> iterable = iterableClass.getDeclaredConstructor().newInstance();
            iterable.elements = Collections.unmodifiableList(new ArrayList<>(values));
            return iterable;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + iterableClass.getName() + " of " + elementClass.getName(), e);
        }
    }

    /**
     * @return the elements, read-only
     */
    public List<T> asList() {
        return elements;
    }

    @Override
    public Iterator<T> iterator() {
        return elements.iterator();
    }
}
