package com.alrovio.tf.base.xxbase.http.call;

import android.content.Context;

import com.lzy.okgo.model.Response;

/**
 * Answer of an OKHttp request, on the main thread. T, the body's type, is read from the anonymous
 * subclass; onFinish follows onSuccess or onError.
 */
public abstract class StringCallBack<T> {
    public StringCallBack(Context context) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }
}
