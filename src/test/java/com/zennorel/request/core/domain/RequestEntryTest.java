/*
 * Checks the builders of the three entry kinds and their value behaviour. Built entries return
 * what was set, and build fails with the missing required field's name unless the builder is a
 * template. Equality and hash code depend only on requestId, order and occurred; toString names
 * the subclass and shows base fields; compareTo follows the order.
 */
package com.zennorel.request.core.domain;

import org.junit.jupiter.api.Test;

import java.time.Instant;
import java.util.function.Consumer;

import static org.junit.jupiter.api.Assertions.*;

class RequestEntryTest {
    private static final Instant OCCURRED = Instant.parse("2026-12-17T10:15:30Z");

    /**
     * Sets exactly the three required fields, so each test can add fields or unset one and check a
     * single rule.
     */
    private static WebRequestEntry.Builder web() {
        return WebRequestEntry.builder().withRequestId("r1").withOrder(1).withOccurred(OCCURRED);
    }

    @Test
    void buildsEachKindWithEveryField() {
        WebRequestEntry webEntry = web().withDuration(5L).withStackTrace("trace").withUserAgent("agent").build();
        assertEquals("r1", webEntry.getRequestId());
        assertEquals(1, webEntry.getOrder());
        assertEquals(OCCURRED, webEntry.getOccurred());
        assertEquals(5L, webEntry.getDuration());
        assertEquals("trace", webEntry.getStackTrace());
        assertEquals("agent", webEntry.getUserAgent());

        MethodRequestEntry methodEntry = MethodRequestEntry.builder().withRequestId("r1").withOrder(2).withOccurred(OCCURRED)
                .withClassName("Service").withMethodName("run").build();
        assertEquals(2, methodEntry.getOrder());
        assertEquals("Service", methodEntry.getClassName());
        assertEquals("run", methodEntry.getMethodName());

        DaoRequestEntry daoEntry = DaoRequestEntry.builder().withRequestId("r1").withOrder(3).withOccurred(OCCURRED)
                .withClassName("Dao").withMethodName("find").build();
        assertEquals(3, daoEntry.getOrder());
        assertEquals("Dao", daoEntry.getClassName());
        assertEquals("find", daoEntry.getMethodName());
    }

    @Test
    void missingRequiredFieldFailsWithItsNameUnlessTemplate() {
        // Each setter accepts null, so build() is what rejects the missing value.
        assertMissing("order", b -> b.withOrder(null));
        assertMissing("requestId", b -> b.withRequestId(null));
        assertMissing("occurred", b -> b.withOccurred(null));

        // A template builder lets the required fields stay null, and build() does not throw.
        DaoRequestEntry template = DaoRequestEntry.templateBuilder().withClassName("Dao").build();
        assertNull(template.getOrder());
        assertNull(template.getRequestId());
        assertNull(template.getOccurred());
        assertEquals("Dao", template.getClassName());
    }

    /**
     * The message is also passed to assertTrue so that a failure shows which message was thrown.
     */
    private static void assertMissing(String field, Consumer<WebRequestEntry.Builder> unset) {
        WebRequestEntry.Builder builder = web();
        unset.accept(builder);
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, builder::build);
        assertTrue(e.getMessage().contains(field), e.getMessage());
    }

    @Test
    void identityIsRequestIdOrderAndOccurred() {
        // These differ only in duration, stack trace and user agent, yet are equal with the same
        // hash, since none of those are identity fields.
        WebRequestEntry entry = web().withDuration(1L).withStackTrace("a").withUserAgent("x").build();
        WebRequestEntry same = web().withDuration(2L).withStackTrace("b").withUserAgent("y").build();
        assertEquals(entry, same);
        assertEquals(entry.hashCode(), same.hashCode());

        // Changing any one of requestId, order or occurred breaks equality.
        assertNotEquals(entry, web().withRequestId("r2").build());
        assertNotEquals(entry, web().withOrder(2).build());
        assertNotEquals(entry, web().withOccurred(OCCURRED.plusSeconds(1)).build());
    }

    @Test
    void toStringShowsSubclassAndBaseFields() {
        String text = MethodRequestEntry.builder().withRequestId("r9").withOrder(42).withOccurred(OCCURRED)
                .withMethodName("handle").build().toString();
        // The simple name of the subclass starts the text; "r9" and "42" come from the base entry
        // fields.
        assertTrue(text.startsWith("MethodRequestEntry"), text);
        assertTrue(text.contains("handle"), text);
        assertTrue(text.contains("r9"), text);
        assertTrue(text.contains("42"), text);
    }

    @Test
    void comparesByOrder() {
        // Order 1 against 2 compares below zero even though "r0" sorts before "r1", so the order
        // is compared and the request id is not.
        assertTrue(web().withOrder(1).build().compareTo(web().withOrder(2).withRequestId("r0").build()) < 0);
        assertTrue(web().withOrder(3).build().compareTo(web().withOrder(2).build()) > 0);
    }
}
