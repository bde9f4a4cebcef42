/*
 * Builds RxJava transformers that run network streams on the io scheduler and deliver results on
 * the Android main thread, optionally tied to a lifecycle. lifecycleTransformer, which
 * ZbPassport's captcha calls use, switches threads and then binds by activity type.
 * fragmentTransformer does the same for an RxFragment, and flowableIoToMain only changes the
 * observing thread.
 */
package com.selrovel.passport.captcha.network;

import android.content.Context;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.RxActivity;
import com.trello.rxlifecycle2.components.RxFragment;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

public class RxHelper {

    /**
     * Only the three rxlifecycle activity types are bound, each until DESTROY. Any other Context,
     * such as an application context or a plain activity, gets the stream back unchanged, and it
     * runs until it ends on its own.
     */
    private static <T> ObservableSource<T> bindLifecycle(Context context, Observable<T> observable) {
        if (context instanceof RxActivity) {
            RxActivity rxActivity = (RxActivity) context;
            return observable.compose(rxActivity.bindUntilEvent(ActivityEvent.DESTROY));
        } else if (context instanceof RxFragmentActivity) {
            RxFragmentActivity rxActivity = (RxFragmentActivity) context;
            return observable.compose(rxActivity.bindUntilEvent(ActivityEvent.DESTROY));
        } else if (context instanceof RxAppCompatActivity) {
            RxAppCompatActivity rxActivity = (RxAppCompatActivity) context;
            return observable.compose(rxActivity.bindUntilEvent(ActivityEvent.DESTROY));
        } else {
            return observable;
        }
    }
    public static <T> FlowableTransformer<T, T> flowableIoToMain() {
        return observable -> flowableObserveMain(observable);
    }

    private static Publisher flowableObserveMain(Flowable observable) {
        // Only observeOn is applied here. Results are delivered on the main thread, the upstream
        // keeps whatever subscription thread it already has, and no lifecycle binding is added.
        return observable.observeOn(AndroidSchedulers.mainThread());
    }

    private static ObservableSource observableIoToMain(Context context,Observable observable) {
        // Threading is applied before binding, so the lifecycle cut-off wraps the whole io-to-main
        // chain.
        return bindLifecycle(context,observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()));
    }

    private static ObservableSource bindFragmentObservable(RxFragment context,Observable observable) {
        // bindToLifecycle ends the stream at the fragment event that mirrors the one during which
        // it was subscribed.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(context.bindToLifecycle());
    }

    public static <T> ObservableTransformer<T, T> lifecycleTransformer(Context context) {
        return observable -> observableIoToMain(context,observable);
    }

    public static <T> ObservableTransformer<T, T> fragmentTransformer(RxFragment context) {
        return observable -> bindFragmentObservable(context,observable);
    }
}
