// Stand-in for the com.enjoy.xbase library's ERR, written for this project: why a request failed.
package com.enjoy.xbase.qk.bean;

public class ERR {
    public String msg;

    public ERR(String msg) {
        this.msg = msg;
    }
}
