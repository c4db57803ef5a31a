/*
 * Server reply that carries one field, the stream token string.
 */
package com.obrizo.tv.models.response;

public class ResponseRefreshToken {
    public String stream_token;
}
