package com.zennorel.request.core.client;

import com.zennorel.request.core.domain.RequestEntries;
import com.zennorel.request.core.domain.RequestEntry;
import com.zennorel.request.core.request.LatestRequestEntriesRequest;
import com.zennorel.request.core.request.RequestEntriesRequest;

import java.util.List;
import java.util.Optional;

/**
 * Client for sharing and retrieving request entries of a specific application.
 *
 */
public interface RequestClient {
    /**
     * Create a persistent request entry on server.
     *
     * @param requestEntry the entry to be created.
     */
    void createRequestEntry(RequestEntry requestEntry);

    /**
     * Provides request entries for the given request id and context.
     *
     * @param requestEntriesRequest request entries request
     * @return request entries for the given request
     */
    Optional<RequestEntries> getRequestEntries(RequestEntriesRequest requestEntriesRequest);

    /**
     * Provides latest request entries for the given context.
     *
     * @param latestRequestEntriesRequest request entries request
     * @return request entries for the given request
     */
    List<RequestEntries> getLatestRequestEntries(LatestRequestEntriesRequest latestRequestEntriesRequest);
}
