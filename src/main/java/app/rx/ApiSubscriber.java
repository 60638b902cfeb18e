package app.rx;

import rx.Observable;
import rx.Observer;

/**
 * Abstract base that only forwards its config to Observable; subclasses provide the Observer methods.
 */
public abstract class ApiSubscriber extends Observable implements Observer {

    protected ApiSubscriber(Observable.OnSubscribe config) {
        super(config);
    }
}
