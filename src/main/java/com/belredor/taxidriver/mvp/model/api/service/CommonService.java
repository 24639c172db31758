/*
 * Empty interface that declares no requests and no constants.
 */
package com.belredor.taxidriver.mvp.model.api.service;

public interface CommonService {
}
