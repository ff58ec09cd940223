// Stand-in for the maker's common library, written from its callers in this project.
package com.zennorel.component.entity;

import com.zennorel.common.builder.Builder;

/**
 * Base of the entity builders. A template builder lets required values stay null.
 *
 * @param <B> the concrete builder type
 * @param <T> the built type
 */
public abstract class AbstractParentEntityBuilder<B extends AbstractParentEntityBuilder<B, T>, T> implements Builder<T> {
    private final boolean template;

    protected AbstractParentEntityBuilder(boolean template) {
        this.template = template;
    }

    public boolean isTemplate() {
        return template;
    }

    /**
     * @return this builder as its concrete type
     */
    public abstract B self();
}
