// Stand-in for the maker's common library, written from its callers in this project.
package com.zennorel.common.util.object;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.StringJoiner;

/**
 * Shows an object as its simple class name and its non-static fields, the superclasses' included.
 */
public final class ReflectionBasedToStringBuilder {

    private ReflectionBasedToStringBuilder() {
    }

    public static String toString(Object object) {
        StringJoiner fields = new StringJoiner(", ", object.getClass().getSimpleName() + "[", "]");
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    try {
                        fields.add(field.getName() + "=" + field.get(object));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return fields.toString();
    }
}
