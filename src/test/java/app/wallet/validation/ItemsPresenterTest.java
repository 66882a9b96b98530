/*
 * Checks that ItemsPresenter keeps at most one request subscribed: a second loadItems disposes of
 * the first request's subscription, and onCleared disposes of the last one. The request factory
 * hands out a fresh MaybeSubject per call and records it, so hasObservers shows which requests are
 * still subscribed.
 */
package app.wallet.validation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import app.services.ServiceActor;

import io.reactivex.subjects.MaybeSubject;

import org.junit.Test;

/**
 * The payment methods' request: one pending at a time, and none once the presenter is cleared.
 */
public class ItemsPresenterTest {

    @Test
    public void loadingAgainOrClearingDisposesOfThePendingRequest() {
        List<MaybeSubject<Object>> sent = new ArrayList<>();
        ItemsPresenter<ServiceActor<Object>> presenter = new ItemsPresenter<>(new ArrayList<>(), request -> {
            MaybeSubject<Object> answer = MaybeSubject.create();
            sent.add(answer);
            return answer;
        });

        presenter.loadItems();
        presenter.loadItems();
        // A subject never completes on its own, so the first one losing its observer can only come
        // from the second load.
        assertFalse(sent.get(0).hasObservers());
        assertTrue(sent.get(1).hasObservers());

        presenter.onCleared();
        assertFalse(sent.get(1).hasObservers());
    }
}
