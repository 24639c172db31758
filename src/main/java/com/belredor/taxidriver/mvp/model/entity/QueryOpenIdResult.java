/*
 * Carries one package-private state string with no accessors.
 */
package com.belredor.taxidriver.mvp.model.entity;

public class QueryOpenIdResult {

  String state;
}
