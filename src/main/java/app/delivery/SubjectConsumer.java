/*
 * Pushes each received value into the wrapped BehaviorSubject, and every kind does the same.
 */
package app.delivery;

import io.reactivex.subjects.BehaviorSubject;

import java.util.function.Consumer;

public final class SubjectConsumer implements Consumer {
  public final int kind;

  public final BehaviorSubject subject;

  public SubjectConsumer(final BehaviorSubject subject, final int kind) {
    super();
    this.kind = kind;
    this.subject = subject;
  }

  @Override
  public final void accept(final Object value) {
    switch(this.kind) {
      default: {
        // A non-Boolean value fails the cast before reaching the subject.
        this.subject.onNext(((Boolean)value));
        return;
      }
    }
  }
}
