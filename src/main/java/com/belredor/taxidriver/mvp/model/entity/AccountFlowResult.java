/*
 * Serializable wrapper around a list of AccountFlow entries. The list starts empty, not null, and
 * the setter swaps in whatever list it is given, null included.
 */
package com.belredor.taxidriver.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AccountFlowResult  implements Serializable {
    private static final long serialVersionUID = -837635149221646105L;

    List<AccountFlow> accountDetailList=new ArrayList<>();

    public List<AccountFlow> getAccountDetailList() {
        return accountDetailList;
    }

    public void setAccountDetailList(List<AccountFlow> accountDetailList) {
        this.accountDetailList = accountDetailList;
    }
}
