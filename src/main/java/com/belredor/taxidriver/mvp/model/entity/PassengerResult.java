/*
 * Serializable container that pairs an order's passenger detail with its price detail. Both are
 * plain references that stay null until their setters run.
 */
package com.belredor.taxidriver.mvp.model.entity;

import com.belredor.taxidriver.volley.requestModel.PriceDetail;

import java.io.Serializable;

public class PassengerResult implements Serializable {

  /**
   * Changing this value makes previously serialized copies fail to deserialize.
   */
  private static final long serialVersionUID = 540420912700751133L;
  Passenger orderDetail;

  public Passenger getOrderDetail() {
    return orderDetail;
  }

  public PriceDetail getPriceDetail() {
    return priceDetail;
  }

  PriceDetail priceDetail;

  public void setOrderDetail(Passenger orderDetail) {
    this.orderDetail = orderDetail;
  }


  public void setPriceDetail(PriceDetail priceDetail) {
    this.priceDetail = priceDetail;
  }
}
