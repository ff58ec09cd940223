/*
 * Checks the request builders: RequestEntriesRequest requires a requestId, names it in the
 * exception, and is equal by that id; LatestRequestEntriesRequest returns the latest count it was
 * built with.
 */
package com.zennorel.request.core.request;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class RequestEntriesRequestTest {

    @Test
    void requestEntriesRequestNeedsRequestIdAndIsEqualForSameId() {
        // With nothing set, build() rejects the missing requestId.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> RequestEntriesRequest.builder().build());
        assertTrue(e.getMessage().contains("requestId"), e.getMessage());

        RequestEntriesRequest request = RequestEntriesRequest.builder().withRequestId("r1").build();
        assertEquals("r1", request.getRequestId());
        assertEquals(request, RequestEntriesRequest.builder().withRequestId("r1").build());
        assertNotEquals(request, RequestEntriesRequest.builder().withRequestId("r2").build());
    }

    @Test
    void latestRequestEntriesRequestCarriesLatest() {
        assertEquals(5, LatestRequestEntriesRequest.builder().withLatest(5).build().getLatest());
    }
}
