/*
 * Receives the stages of loading a list: start, failure carried as a VodItem, and the resulting
 * items.
 */
package callback;

import java.util.List;

import vod.VodItem;

public interface ListResultCallback<T> {
    void onLoading();

    void onError(VodItem error);

    void onSuccess(List<? extends T> success);
}
