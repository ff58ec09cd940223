// Stand-in for the maker's common library, written from its callers in this project.
package com.zennorel.common.util.object;

/**
 * Checks on required values.
 */
public final class Required {

    private Required() {
    }

    public static <T> T notNull(T value, String name) {
        return notNull(value, name, false);
    }

    /**
     * In a template, null passes.
     */
    public static <T> T notNull(T value, String name, boolean template) {
        if (value == null && !template) {
            throw new IllegalArgumentException(name + " is required");
        }
        return value;
    }
}
