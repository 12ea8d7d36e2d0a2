/*
 * Downloads a file through OkHttp into the app cache and then opens it with a PDF viewer. OkHttp
 * delivers its callbacks off the main thread, so the toast and the viewer launch are posted
 * through a main-looper Handler. A failed request and a non-success status both end in the same
 * failure toast.
 */
package com.alrovio.tf.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;

import com.alrovio.tf.base.xxbase.http.OKHttp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file into the app's cache and opens it in a viewer.
 */
public class ShareInvoiceUtils {
    public static void loadPdf(Context context, String url, String name) {
        // The file is named by the caller, so a second download with the same name overwrites the
        // first.
        File file = new File(context.getCacheDir(), name);
        Handler main = new Handler(Looper.getMainLooper());
        new OkHttpClient().newCall(new Request.Builder().url(OKHttp.toServer(url)).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> ToastUtils.show("下载失败"));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    // A non-2xx status becomes an IOException, so it takes the same failure path
                    // as a network error.
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        // The whole body is read into memory before it is written out.
                        out.write(r.body().bytes());
                    }
                    main.post(() -> open(context, file));
                } catch (IOException e) {
                    // Reuses onFailure so the failure toast is still posted to the main thread.
                    onFailure(call, e);
                }
            }
        });
    }

    private static void open(Context context, File file) {
        // cleared so ACTION_VIEW can take a plain file:// Uri, which API 24+ otherwise refuses (FileUriExposedException)
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/pdf");
        // NEW_TASK lets this start from a Context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
