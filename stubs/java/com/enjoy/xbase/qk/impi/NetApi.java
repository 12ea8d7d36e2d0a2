// Stand-in for the com.enjoy.xbase library's NetApi, written for this project: a request ready to send.
package com.enjoy.xbase.qk.impi;

public interface NetApi {
    <T> void submit(RequestBack<T> back);
}
