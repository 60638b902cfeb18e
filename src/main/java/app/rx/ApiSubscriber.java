package app.rx;

import rx.d_2;
import rx.e_2;

/**
 * Abstract base that only forwards its config to d_2; subclasses provide the e_2 methods.
 */
public abstract class ApiSubscriber extends d_2 implements e_2 {

    protected ApiSubscriber(d_2.a_2 config) {
        super(config);
    }
}
