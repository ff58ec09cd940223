/*
 * Checks that RequestEntries keeps the given order, that order() sorts a new container by entry
 * order, and that a Jackson round trip restores each entry's concrete class and values.
 */
package com.zennorel.request.core.domain;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import org.junit.jupiter.api.Test;

import java.time.Instant;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class RequestEntriesTest {
    /**
     * The nanosecond fraction makes the toString comparison check that full Instant precision
     * survives the JSON round trip.
     */
    private static final Instant OCCURRED = Instant.parse("2026-12-17T10:15:30.123456789Z");

    /**
     * The orders are 3, 1, 2 for web, method and dao, so the given order differs from the sorted
     * one.
     */
    private final RequestEntry web = WebRequestEntry.builder().withRequestId("r1").withOrder(3).withOccurred(OCCURRED)
            .withDuration(12L).withUserAgent("agent").build();
    private final RequestEntry method = MethodRequestEntry.builder().withRequestId("r1").withOrder(1).withOccurred(OCCURRED)
            .withClassName("Service").withMethodName("run").build();
    private final RequestEntry dao = DaoRequestEntry.builder().withRequestId("r1").withOrder(2).withOccurred(OCCURRED)
            .withClassName("Dao").withMethodName("find").withStackTrace("trace").build();

    @Test
    void valueOfKeepsGivenOrderAndOrderSortsACopy() {
        RequestEntries entries = RequestEntries.valueOf(web, method, dao);
        assertEquals(List.of(web, method, dao), entries.asList());
        assertEquals(List.of(dao, web), RequestEntries.valueOf(List.of(dao, web)).asList());

        RequestEntries ordered = entries.order();
        // Sorted by order: method (1), dao (2), web (3); the source container keeps its given
        // order and is a different object.
        assertEquals(List.of(method, dao, web), ordered.asList());
        assertNotSame(entries, ordered);
        assertEquals(List.of(web, method, dao), entries.asList());
    }

    @Test
    void jsonRoundTripKeepsEachEntryClassAndValues() throws Exception {
        ObjectMapper mapper = new ObjectMapper().registerModule(new JavaTimeModule());
        RequestEntries entries = RequestEntries.valueOf(web, method, dao);

        RequestEntries read = mapper.readValue(mapper.writeValueAsString(entries), RequestEntries.class);

        assertEquals(3, read.asList().size());
        for (int i = 0; i < 3; i++) {
            RequestEntry expected = entries.asList().get(i);
            RequestEntry actual = read.asList().get(i);
            // toString is compared because equals only looks at requestId, order and occurred,
            // while toString shows every field.
            assertSame(expected.getClass(), actual.getClass());
            assertEquals(expected.toString(), actual.toString());
        }
    }
}
