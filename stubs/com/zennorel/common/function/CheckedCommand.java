// Stand-in for the maker's common library, written from its callers in this project.
package com.zennorel.common.function;

/**
 * A command that may throw any throwable.
 */
@FunctionalInterface
public interface CheckedCommand<T> {
    T call() throws Throwable;
}
