// Stands in for apeng permissions' OnPermission (com.apeng.permissions): the granted and denied lists of one request.
package com.apeng.permissions;

import java.util.List;

public interface OnPermission {

    void hasPermission(List<String> granted, boolean all);

    void noPermission(List<String> denied, boolean never);
}
