/*
 * Queues bottom bars for a CoordinatorLayout and shows only the head of the queue, pinned full
 * width to the bottom. Queue.show adds an entry and shows it at once only when the queue was
 * empty. When the shown item reports onHidden, its entry leaves the queue, its dismiss callback
 * runs and the next entry is shown. clear and dismiss only ask the head item to hide, so the queue
 * advances through that same onHidden path.
 */
package com.lanviren.taxi.passenger.widget.bottombar;

import android.app.Activity;
import android.view.Gravity;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.ArrayDeque;

import app.bottombar.BottomBarItem;

/**
 * Shows a screen's bottom bars one at a time, in the order they were queued.
 */
public final class BottomBarManager {
    public final CoordinatorLayout parent;
    public final Activity activity;
    public final Queue queue = new Queue();

    public BottomBarManager(CoordinatorLayout parent, Activity activity) {
        this.parent = parent;
        this.activity = activity;
    }

    /**
     * A bar's action: its title and what it runs.
     */
    public static final class Action {
        public final String title;
        public final Runnable fn;

        public Action(String title, Runnable fn) {
            this.title = title;
            this.fn = fn;
        }
    }

    /**
     * The bars waiting to show; the head is the one on screen.
     */
    public final class Queue {
        private final ArrayDeque<Entry> entries = new ArrayDeque<>();

        public void show(BottomBarItem<?> item, Runnable dismissCallback) {
            entries.add(new Entry(item, dismissCallback));
            // A size of one means nothing else was on screen; later entries wait for the head's
            // onHidden.
            if (entries.size() == 1) {
                showHead();
            }
        }

        /**
         * Hides the bar on screen and drops the waiting ones.
         */
        public void clear() {
            Entry head = entries.peek();
            // Drops waiting entries from the tail but keeps the head, whose entry is removed only
            // by its own onHidden.
            while (entries.size() > 1) {
                entries.removeLast();
            }
            if (head != null) {
                head.item.hide(0);
            }
        }

        public void dismiss(BottomBarItem<?> item) {
            Entry head = entries.peek();
            // Only the bar on screen is hidden; an item that is still waiting, or not queued, is
            // left as it is.
            if (head != null && head.item == item) {
                item.hide(0);
            }
        }

        private void showHead() {
            Entry head = entries.peek();
            if (head == null) {
                return;
            }
            BottomBarItem<?> item = head.item;
            // Replaces any callback the item had, tying its onHidden to this entry.
            item.callback = new BottomBarItem.Callback() {
                @Override
                public void onShown() {
                }

                @Override
                public void onHidden(int requestCode) {
                    entries.remove(head);
                    if (head.dismissCallback != null) {
                        head.dismissCallback.run();
                    }
                    showHead();
                }
            };
            CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                    CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;
            parent.addView(item.view, params);
            item.callback.onShown();
        }
    }

    private static final class Entry {
        final BottomBarItem<?> item;
        final Runnable dismissCallback;

        Entry(BottomBarItem<?> item, Runnable dismissCallback) {
            this.item = item;
            this.dismissCallback = dismissCallback;
        }
    }
}
