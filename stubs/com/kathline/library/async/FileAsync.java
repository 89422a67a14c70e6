// Stand-in for the file library, which no registry serves.
package com.kathline.library.async;

import android.content.Context;

import com.kathline.library.content.ZFileBean;

import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Loads a list of files off the main thread and hands it to the callback on the main thread. */
public abstract class FileAsync {
    protected final Context context;
    private final Callback callback;

    public interface Callback {
        void onResult(List<ZFileBean> beans);
    }

    protected FileAsync(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    protected void load(Callable<List<ZFileBean>> work) {
        Observable.fromCallable(work).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onResult, e -> callback.onResult(null));
    }
}
