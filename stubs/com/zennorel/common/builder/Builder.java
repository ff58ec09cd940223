// Stand-in for the maker's common library, written from its callers in this project.
package com.zennorel.common.builder;

/**
 * Builds an object of type T.
 */
public interface Builder<T> {
    T build();
}
