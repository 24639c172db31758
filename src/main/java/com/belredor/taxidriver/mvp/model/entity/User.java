package com.belredor.taxidriver.mvp.model.entity;

/**
 * Item of the getUsers list (AllService, CommonCache); no field of it is read.
 */
public class User {
}
