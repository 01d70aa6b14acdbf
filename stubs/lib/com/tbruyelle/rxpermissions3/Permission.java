// Stand-in for RxPermissions (com.tbruyelle.rxpermissions3), which no registry serves: the answer to
// a request for one or more permissions (names joined by ", ").
package com.tbruyelle.rxpermissions3;

public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
