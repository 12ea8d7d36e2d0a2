// Stand-in for the com.enjoy.xbase library's ERR, written for this project: why a request failed.
package com.enjoy.xbase.qk.bean;

public class ERR {
    public int code;
    public String msg;

    public ERR(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
