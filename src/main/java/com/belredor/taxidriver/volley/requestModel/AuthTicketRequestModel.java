/*
 * Empty request model class, declaring no fields or methods at all.
 */
package com.belredor.taxidriver.volley.requestModel;

public class AuthTicketRequestModel {
}
