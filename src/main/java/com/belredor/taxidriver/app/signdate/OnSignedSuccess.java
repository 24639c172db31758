/*
 * Callback that receives the day number of a tapped calendar cell.
 */
package com.belredor.taxidriver.app.signdate;

/*回调接口*/
public interface OnSignedSuccess {
  public void OnSignedSuccess(Integer day);
}
