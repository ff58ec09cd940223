package com.zennorel.request.core.domain;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.zennorel.common.domain.AbstractIterable;
import com.zennorel.common.domain.AbstractIterableDeserializer;
import com.zennorel.common.domain.AbstractIterableSerializer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/**
 * Request entries
 */
@JsonDeserialize(using = RequestEntries.Deserializer.class)
@JsonSerialize(using = RequestEntries.Serializer.class)
public class RequestEntries extends AbstractIterable<RequestEntry> {


    /**
     * {@inheritDoc}
     */
    public RequestEntries() {
        // Element and container classes are passed explicitly because generic types are erased at
        // runtime.
        super(RequestEntry.class, RequestEntries.class);
    }

    /**
     * Return a <code>RequestEntries</code> that contain the given entries.
     *
     * @param requestEntries the entries to be added to the value object.
     *
     * @return the value object.
     */
    public static RequestEntries valueOf(RequestEntry... requestEntries) {
        // The cast holds only as long as AbstractIterable.valueOf builds an instance of the
        // container class given as the last argument.
        return (RequestEntries) AbstractIterable.valueOf(requestEntries, RequestEntry.class, RequestEntries.class);
    }

    /**
     * Return a <code>RequestEntries</code> that contain the given collection of entries.
     *
     * @param requestEntries the entries to be added to the value object.
     *
     * @return the value object.
     */
    public static RequestEntries valueOf(Collection<RequestEntry> requestEntries) {
        return (RequestEntries) AbstractIterable.valueOf(requestEntries, RequestEntry.class, RequestEntries.class);
    }

    /**
     * Deserializer
     */
    public static class Deserializer extends AbstractIterableDeserializer<RequestEntry> {

        /**
         * {@inheritDoc}
         */
        protected Deserializer() {
            // Jackson uses this through @JsonDeserialize. These class arguments decide the element
            // and container types produced.
            super(RequestEntry.class, RequestEntries.class);
        }
    }

    /**
     * Serializer
     */
    public static class Serializer extends AbstractIterableSerializer<RequestEntry> {

        /**
         * {@inheritDoc}
         */
        protected Serializer() {
            // These classes must match the deserializer's, so a round trip yields the same types.
            super(RequestEntry.class, RequestEntries.class);
        }
    }

    /**
     * Order the request entries and return an ordered RequestEntries.
     *
     * @return the ordered RequestEntries.
     */
    public RequestEntries order() {
        // Copies first, so sorting never reorders this instance. A new RequestEntries is returned.
        List<RequestEntry> entries = new ArrayList<>(super.asList());
        // Ascending by order, e.g. 3,1,2 gives 1,2,3. List.sort is stable, so equal orders keep
        // their input order. A null order throws NullPointerException.
        entries.sort(Comparator.comparing(RequestEntry::getOrder));
        return valueOf(entries);
    }
}
