/*
 * A class with no fields or methods of its own.
 */
package com.obrizo.tv.models.response;

public class ResponseBase {
}
