// Stand-in for the maker's common library, written from its callers in this project.
package com.zennorel.common.util.object;

import java.io.Serializable;
import java.util.Arrays;

/**
 * An object whose identity is the value of its id fields.
 */
public abstract class ValueObject implements Serializable {
    private static final long serialVersionUID = 1L;

    protected abstract Object[] getIdFields();

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && Arrays.equals(getIdFields(), ((ValueObject) o).getIdFields());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(getIdFields());
    }
}
