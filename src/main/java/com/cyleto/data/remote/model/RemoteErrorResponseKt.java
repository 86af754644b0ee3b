/*
 * Converts a remote error payload into the domain ErrorResponse, copying its key status and
 * message unchanged.
 */
package com.cyleto.data.remote.model;

import api.response.ErrorResponse;

public final class RemoteErrorResponseKt {
    public static final ErrorResponse asDomainModel(RemoteErrorResponse remoteErrorResponse) {
        return new ErrorResponse(remoteErrorResponse.getKeyStatus(), remoteErrorResponse.getMessage());
    }
}
