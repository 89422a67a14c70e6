/*
 * Implements the presenter with RxJava. Each operation wraps a DAO call in a one-item Observable
 * that runs on the io scheduler and delivers its result on the main thread. Delete and insert then
 * call loadVideos, which loads the type-0 rows, shows a loading dialog while the query runs and
 * passes the result to the view if one is attached. The constructor looks up the DAO once, and all
 * three operations share it. The context must be an Activity, because loadVideos casts it to reach
 * the fragment manager.
 */
package com.elrevo.two.ui.mime.main.fra;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.elrevo.two.dao.DatabaseManager;
import com.elrevo.two.dao.MediaEntityDao;
import com.elrevo.two.entitys.MediaEntity;
import com.elrevo.two.widget.view.LoadingDialog;
import com.viterbi.common.base.BasePresenterImpl;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class ThreeMainPresenterImpl extends BasePresenterImpl<ThreeMainView> implements ThreeMainPresenter {

    private MediaEntityDao mediaEntityDao;
    /**
     * Must be an Activity; loadVideos casts it to show the dialog.
     */
    private Context context;

    public ThreeMainPresenterImpl(ThreeMainView view, Context context) {
        super(view);
        this.context = context;
        mediaEntityDao = DatabaseManager.getInstance(context).getMediaEntityDao();
    }

    @Override
    public void deleteVideo(MediaEntity mediaEntity) {
        // The emitted 1 is only a trigger: doOnNext runs the delete on an io thread, and onNext
        // then reloads on the main thread. If the delete throws, the error goes to the empty
        // onError and no reload happens.
        Observable.just(1)
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Throwable {
                        mediaEntityDao.delete(mediaEntity);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Integer integer) {
                        loadVideos();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void insertVideos(List<MediaEntity> mediaEntities) {
        // Same shape as deleteVideo: the whole list is inserted on an io thread, and a reload
        // follows only if the insert succeeds.
        Observable.just(1)
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Throwable {
                        mediaEntityDao.insertAll(mediaEntities);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Integer integer) {
                        loadVideos();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadVideos() {
        // A new dialog is made on each call and closed by this subscription's terminal event.
        LoadingDialog loadingDialog = new LoadingDialog();
        Observable.just(1)
                .map(new Function<Integer, List<MediaEntity>>() {
                    @Override
                    public List<MediaEntity> apply(Integer integer) throws Throwable {
                        // Runs on the io thread and returns only rows of type 0.
                        return mediaEntityDao.getByType(0);
                    }

                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MediaEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs on the thread that calls subscribe, not the io thread,
                        // so loadVideos must be called from the main thread; deleteVideo and
                        // insertVideos meet this by calling it from onNext on the main thread.
                        loadingDialog.showDialog(((Activity) context).getFragmentManager(), "  ");
                    }

                    @Override
                    public void onNext(List<MediaEntity> result) {
                        // The view can be null once it has been detached, and then the result is
                        // dropped.
                        if (view != null) {
                            view.putAllVideo(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null message into the text "null" instead of
                        // throwing.
                        Log.e("-----error", String.valueOf(e.getLocalizedMessage()));
                        loadingDialog.dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        // The dialog is closed on completion as well as on error, so it never
                        // stays open after the query ends.
                        loadingDialog.dismissDialog();
                    }
                });
    }
}
