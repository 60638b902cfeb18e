/*
 * Exposes a provider as an AsyncResult for callers to obtain.
 */
package model;

import async.AsyncResult;

public interface ProviderHolder {

    AsyncResult getProvider();
}
