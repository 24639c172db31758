/*
 * Declares an empty class with no fields or methods.
 */
package com.belredor.taxidriver.volley;

public class BeginRequest {
}
