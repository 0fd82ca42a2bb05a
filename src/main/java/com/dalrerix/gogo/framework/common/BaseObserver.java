/*
 * Observer base with no-op subscribe and complete hooks, leaving onNext and onError to subclasses.
 */
package com.dalrerix.gogo.framework.common;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }
}
