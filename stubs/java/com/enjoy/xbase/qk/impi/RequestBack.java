// Stand-in for the com.enjoy.xbase library's RequestBack, written for this project. T, the answer's type,
// is read from the anonymous subclass; every method runs on the main thread.
package com.enjoy.xbase.qk.impi;

import com.enjoy.xbase.qk.bean.ERR;

public abstract class RequestBack<T> {
    public void onStart() {
    }

    public abstract void onSuccess(T data);

    public abstract void onFailed(ERR err);
}
