// Stands in for Google app indexing's Action (com.google.android.gms.appindexing): holds an action type, object and status.
package com.google.android.gms.appindexing;

public class Action {

    String type;
    Thing object;
    String status;

    public static class Builder {
        private final Action action = new Action();

        public Builder(String type) {
            action.type = type;
        }

        public Builder setObject(Thing object) {
            action.object = object;
            return this;
        }

        public Builder setActionStatus(String status) {
            action.status = status;
            return this;
        }

        public Action build() {
            return action;
        }
    }
}
