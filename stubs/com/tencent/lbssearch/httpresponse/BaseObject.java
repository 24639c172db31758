// Stands in for Tencent search's BaseObject (com.tencent.lbssearch): base of every search answer.
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
    public int status;
    public String message;
}
