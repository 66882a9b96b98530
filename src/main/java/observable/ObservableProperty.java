package observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import contract.AddressLinePresenter;
import contract.ButtonContract;
import contract.CollapseAnimatorView;
import contract.EditTextContract;
import contract.ImageContract;
import contract.SwitchContract;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * Holds a screen's properties: each one keeps a part of the screen's state (value, label,
 * error, visible, enabled, items) and the user's events on it, and binds itself to its widget
 * whenever a view is attached or its state changes.
 *
 * <p>A property's binder is either a function from the view to the widget it drives, or a setter
 * {@code (view, property)} that applies the property to the view itself.
 *
 * @param <V> the view contract
 * @param <W> the view contract as the binders see it
 */
public class ObservableProperty<V, W> {
    /**
     * Every Property constructor, nested ones included, adds itself here and nothing removes it.
     * attach() applies the properties in creation order.
     */
    public final List<Property> properties = new ArrayList<>();

    /**
     * The attached view, or null.
     */
    public Object view;

    public ObservableProperty() {
    }

    /**
     * Binds every property to the view; null detaches.
     */
    public void attach(Object view) {
        // A null view is stored too, so later apply() calls do nothing until a view is attached
        // again.
        this.view = view;
        if (view != null) {
            for (Property property : properties) {
                property.apply();
            }
        }
    }

    /**
     * A value that a property keeps; it may instead be computed on each bind by a supplier.
     */
    public final class Value<T> {
        private final Property owner;
        private T value;
        private Object supplier;
        /**
         * Replays the last non-null value to each new subscriber.
         */
        public final BehaviorSubject<Object> changes = BehaviorSubject.create();

        Value(Property owner) {
            this.owner = owner;
        }

        public void set(T value) {
            this.value = value;
            // Setting a plain value drops any bound supplier.
            this.supplier = null;
            // RxJava 2 subjects reject null, so a null value is kept and applied but not
            // published.
            if (value != null) {
                changes.onNext(value);
            }
            // Every change re-applies the whole property and binds its widget again.
            owner.apply();
        }

        /**
         * The same as {@link #set}.
         */
        public void setValue(T value) {
            set(value);
        }

        /**
         * The same as {@link #bind}: the value is computed from the supplier on each bind.
         */
        public void setContent(Object supplier) {
            bind(supplier);
        }

        /**
         * Computes the value from the supplier each time it is read.
         */
        public void bind(Object supplier) {
            // The supplier stays in use until set() is called. Bound values are never published to
            // changes.
            this.supplier = supplier;
            owner.apply();
        }

        /**
         * The same as {@link #bind}.
         */
        public void observe(Object supplier) {
            bind(supplier);
        }

        @SuppressWarnings("unchecked")
        public T get() {
            if (supplier == null) {
                return value;
            }
            // Checked exceptions and runtime exceptions from a supplier both come out as
            // IllegalStateException.
            try {
                if (supplier instanceof java.util.function.Supplier) {
                    return (T) ((java.util.function.Supplier<?>) supplier).get();
                }
                if (supplier instanceof java.util.concurrent.Callable) {
                    return (T) ((java.util.concurrent.Callable<?>) supplier).call();
                }
                if (supplier instanceof kotlin.jvm.functions.Function0) {
                    return (T) ((kotlin.jvm.functions.Function0<?>) supplier).invoke();
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // A supplier of any other type is returned as the value itself.
            return (T) supplier;
        }
    }

    /**
     * One part of the screen's state and the user's events on it.
     */
    public class Property {
        /**
         * Gives the property's widget from the view, or binds the widget itself; a list's row
         * binder may be set later.
         */
        public Object binder;
        /**
         * subject, icon, text, data and dialog are this same object, so setting any one of them
         * sets all of them.
         */
        public final Value<Object> value = new Value<>(this);
        /**
         * The same value as {@link #value}, under the pickup-time binder's name.
         */
        public final Value<Object> subject = value;
        /**
         * hint is this same object.
         */
        public final Value<String> label = new Value<>(this);
        public final Value<String> error = new Value<>(this);
        /**
         * What an image widget shows while the value has no image.
         */
        public final Value<Object> placeholder = new Value<>(this);
        /**
         * Subscribers only see events sent after they subscribe.
         */
        public final PublishSubject<Object> events = PublishSubject.create();
        /**
         * The value, the label and the value again under the names the binders
         * use for a widget's icon, an input's hint and an input's text.
         */
        public final Value<Object> icon = value;
        public final Value<String> hint = label;
        public final Value<Object> text = value;
        /**
         * The user's clicks on the widget; the same stream as {@link #clicks()}.
         */
        public final Observable<Object> clicks = events;
        public boolean visible = true;
        public boolean enabled = true;
        public List<?> items = Collections.emptyList();

        /**
         * The property joins the enclosing holder's list, so attaching the holder binds it.
         */
        public Property(Object binder) {
            this.binder = binder;
            properties.add(this);
        }

        public void set(Object value) {
            this.value.set(value);
        }

        public void setValue(Object value) {
            this.value.set(value);
        }

        public Object getValue() {
            return value.get();
        }

        /**
         * A null Boolean throws NullPointerException when it is unboxed.
         */
        public void setVisible(Boolean visible) {
            this.visible = visible;
            apply();
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
            apply();
        }

        public void setItems(List<?> items) {
            // The list is kept as given, not copied.
            this.items = items;
            apply();
        }

        /**
         * The user's events on the property's widget: clicks, edits, toggles.
         */
        public Observable<Object> clicks() {
            return events;
        }

        public Observable<Object> stream() {
            return events;
        }

        /**
         * Applies the property to the attached view, if there is one.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void apply() {
            // The holder's view is read once, so the whole bind uses one target.
            Object target = view;
            if (target == null || binder == null) {
                return;
            }
            try {
                // A setter binder gets the whole property. A function binder gives the widget that
                // bindWidget drives. A binder of any other type does nothing.
                if (binder instanceof java.util.function.BiConsumer) {
                    ((java.util.function.BiConsumer) binder).accept(target, this);
                } else if (binder instanceof io.reactivex.functions.BiConsumer) {
                    ((io.reactivex.functions.BiConsumer) binder).accept(target, this);
                } else if (binder instanceof java.util.function.Function) {
                    bindWidget(((java.util.function.Function) binder).apply(target));
                } else if (binder instanceof io.reactivex.functions.Function) {
                    bindWidget(((io.reactivex.functions.Function) binder).apply(target));
                }
            } catch (Exception e) {
                // Binder failures come out as IllegalStateException.
                throw new IllegalStateException(e);
            }
        }

        /**
         * Shows the property's state on its widget and feeds the widget's events into
         * {@link #events}.
         */
        public void bindWidget(Object widget) {
            // A widget may implement several contracts, and each matching block runs.
            if (widget instanceof CollapseAnimatorView) {
                ((CollapseAnimatorView) widget).setVisible(visible);
            }
            if (widget instanceof AddressLinePresenter) {
                ((AddressLinePresenter) widget).setValue(value.get());
                ((AddressLinePresenter) widget).setEnabled(enabled);
            }
            if (widget instanceof contracts.AddressContract) {
                ((contracts.AddressContract) widget).setClickAction(() -> events.onNext(kotlin.Unit.INSTANCE));
            }
            if (widget instanceof EditTextContract) {
                EditTextContract field = (EditTextContract) widget;
                // The error is always set, so a null error clears it. The label is only set when
                // there is one, so an old label stays.
                field.setError(error.get());
                if (label.get() != null) {
                    field.setLabel(label.get());
                }
                field.setValueListener(text -> {
                    // The field is written directly. Calling set() would bind the widget again on
                    // every keystroke and would publish to changes. While a supplier is bound,
                    // get() still returns the supplier's value.
                    value.value = text;
                    events.onNext(text);
                });
            }
            if (widget instanceof ui.ItemListView) {
                ((ui.ItemListView) widget).setItems(items);
            }
            if (widget instanceof recycler.RecyclerListView) {
                ((recycler.RecyclerListView<?>) widget).clickListener = events::onNext;
            }
            if (widget instanceof ImageContract) {
                ((ImageContract) widget).setValue(value.get());
            }
            if (widget instanceof contract.RatingBarContract) {
                contract.RatingBarContract<Object> bar = (contract.RatingBarContract<Object>) widget;
                bar.setValue(value.get());
                bar.setEnabled(enabled);
                bar.setListener(picked -> {
                    value.value = picked;
                    events.onNext(picked);
                });
            }
            if (widget instanceof SwitchContract) {
                SwitchContract toggle = (SwitchContract) widget;
                // A null or non-Boolean value shows as unchecked.
                toggle.setChecked(Boolean.TRUE.equals(value.get()));
                toggle.setEnabled(enabled);
                toggle.setCheckedListener(checked -> {
                    value.value = checked;
                    events.onNext(checked);
                });
            }
            if (widget instanceof ButtonContract) {
                ButtonContract button = (ButtonContract) widget;
                // The value wins over the label. With neither one, the button's text is left as it
                // was.
                if (value.get() != null) {
                    button.setValue(value.get());
                } else if (label.get() != null) {
                    // A button without a value of its own shows its label as its text.
                    button.setValue(label.get());
                }
                button.setEnabled(enabled);
                // A click is reported as kotlin's Unit, with no payload.
                button.setClickAction(() -> events.onNext(kotlin.Unit.INSTANCE));
            }
        }
    }

    public class PropertyGroup extends Property {
        public PropertyGroup(Object binder) {
            super(binder);
        }

        /** The holder given first, as the holders create it: the enclosing one. */
        public PropertyGroup(Object owner, Object binder) {
            // The owner argument is ignored. The property joins the enclosing holder.
            this(binder);
        }

        /**
         * The same as {@link #setEnabled}.
         */
        public void update(Boolean enabled) {
            setEnabled(enabled);
        }
    }

    /**
     * A dialog that the screen shows when the property is visible: {@link #dialog} holds its
     * model.
     */
    public class DialogProperty extends Property {
        public final Value<Object> dialog = value;

        public DialogProperty(Object binder) {
            super(binder);
        }
    }

    public class ValueProperty extends Property {
        public ValueProperty(Object binder) {
            super(binder);
        }

        /** The holder given first, as the holders create it: the enclosing one. */
        public ValueProperty(Object owner, Object binder) {
            this(binder);
        }
    }

    public class ToggleProperty extends Property {
        public ToggleProperty(Object binder) {
            super(binder);
        }

        /** The holder given first, as the holders create it: the enclosing one. */
        public ToggleProperty(Object owner, Object binder) {
            this(binder);
        }
    }

    public class InputProperty extends Property {
        public InputProperty(Object binder) {
            super(binder);
        }

        /**
         * Makes the input usable (enabled), before any value arrives.
         */
        public void activate() {
            setEnabled(true);
        }
    }

    public class StringProperty extends Property {
        public StringProperty(Object binder) {
            super(binder);
        }

        /** The holder given first, as the holders create it: the enclosing one. */
        public StringProperty(Object owner, Object binder) {
            this(binder);
        }
    }

    public class TextProperty extends Property {
        public TextProperty(Object binder) {
            super(binder);
        }

        /** The holder given first, as the holders create it: the enclosing one. */
        public TextProperty(Object owner, Object binder) {
            this(binder);
        }
    }

    public class ValueField extends Property {
        /**
         * The pattern that the field's text must match to be valid.
         */
        public final Value<String> pattern = new Value<>(this);

        public ValueField(Object binder) {
            super(binder);
        }

        /**
         * Text that does not match the pattern is not taken: the field shows the last text that
         * did, and no event is sent.
         */
        @Override
        public void bindWidget(Object widget) {
            // The checking listener is set after the plain one from super.
            super.bindWidget(widget);
            if (widget instanceof EditTextContract && pattern.get() != null) {
                EditTextContract field = (EditTextContract) widget;
                field.setValueListener(text -> {
                    // The whole text must match. The pattern is read on each edit, so a changed
                    // pattern applies at once. An invalid pattern throws PatternSyntaxException.
                    if (text.matches(pattern.get())) {
                        value.value = text;
                        events.onNext(text);
                    } else {
                        // The widget falls back to the last accepted value.
                        field.setValue(value.get());
                    }
                });
            }
        }
    }

    public class FieldProperty extends Property {
        public FieldProperty(Object binder) {
            super(binder);
        }
    }

    public class TimerProperty extends Property {
        public TimerProperty(Object binder) {
            super(binder);
        }

        /** The holder given first, as the holders create it: the enclosing one. */
        public TimerProperty(Object owner, Object binder) {
            this(binder);
        }
    }

    public class SheetProperty extends Property {
        public SheetProperty(Object binder) {
            super(binder);
        }

        /** The holder given first, as the holders create it: the enclosing one. */
        public SheetProperty(Object owner, Object binder) {
            this(binder);
        }
    }

    public class StateProperty<T> extends Property {
        public StateProperty(Object binder) {
            super(binder);
        }
    }

    public class SelectProperty extends Property {
        public SelectProperty(Object binder) {
            super(binder);
        }
    }

    /**
     * A card with a message and two actions; a change of any part redraws the card.
     */
    public class PanelProperty extends Property {
        /**
         * Each part redraws the whole card. Field initialisers run after super(binder), so the
         * card is listed before its three parts, and attach() applies the card four times.
         */
        public final Property message = new Property((java.util.function.BiConsumer<Object, Object>) (v, p) -> apply());
        public final Property primaryAction = new Property((java.util.function.BiConsumer<Object, Object>) (v, p) -> apply());
        public final Property secondaryAction = new Property((java.util.function.BiConsumer<Object, Object>) (v, p) -> apply());

        public PanelProperty(Object binder) {
            super(binder);
        }

        /**
         * Shows the card's message on an address-line widget.
         */
        @Override
        public void bindWidget(Object widget) {
            // A null message is passed on as it is.
            super.bindWidget(widget);
            if (widget instanceof AddressLinePresenter) {
                ((AddressLinePresenter) widget).setValue(message.getValue());
            }
        }
    }

    public class ButtonProperty extends Property {
        public ButtonProperty(Object binder) {
            super(binder);
        }
    }

    public class TextGroup extends Property {
        public TextGroup(Object binder) {
            super(binder);
        }

        /**
         * Shows or hides the text; its value is the text itself.
         */
        public void set(Boolean visible) {
            setVisible(visible);
        }
    }

    /**
     * A value picked between bounds: {@link #range} holds the bounds (a util.Pair of the first
     * and the last value that can be picked), the value the picked one.
     */
    public class RangeGroup extends Property {
        public final Value<Object> range = new Value<>(this);

        public RangeGroup(Object binder) {
            super(binder);
        }

        @Override
        public void bindWidget(Object widget) {
            super.bindWidget(widget);
            if (widget instanceof contract.TimePickerContract) {
                contract.TimePickerContract picker = (contract.TimePickerContract) widget;
                // The listener is cleared first, so the range and value set here reach no
                // listener.
                picker.setListener(null);
                Object bounds = range.get();
                if (bounds instanceof util.Pair) {
                    util.Pair<?, ?> pair = (util.Pair<?, ?>) bounds;
                    // Both bounds must be Numbers. Integer bounds are widened: a pair of 600 and
                    // 1800 gives the range 600..1800 as longs. Other types throw
                    // ClassCastException.
                    picker.setRange(((Number) pair.first).longValue(), ((Number) pair.second).longValue());
                }
                // A non-numeric value leaves the picker's value as it was.
                if (value.get() instanceof Number) {
                    picker.setValue(((Number) value.get()).longValue());
                }
                picker.setListener(time -> {
                    value.value = time;
                    events.onNext(time);
                });
            }
        }
    }

    /**
     * A list of items that the view shows through a recycled pool.
     */
    public class ListProperty extends Property {
        public final Object pool;

        /**
         * The list widget, once the view has given it.
         */
        public CollapseAnimatorView view;

        /**
         * The rows the user clicks.
         */
        public final Observable<Object> itemClicks = events;

        /**
         * Raised by a binder before it puts new data in; the same value as {@link #value}.
         */
        public boolean changed;
        public final Value<Object> data = value;

        public ListProperty(Object binder, Object pool) {
            super(binder);
            this.pool = pool;
        }

        /** The holder given first, as the holders create it: the enclosing one. */
        public ListProperty(Object owner, Object binder, Object pool) {
            this(binder, pool);
        }

        /**
         * Shows the rows on the list widget, once the view has given it: the row binder (a
         * binding.Applier), the items, and the clicks on the rows.
         */
        @Override
        @SuppressWarnings("unchecked")
        public void apply() {
            // This reads the list's own view field, not the holder's attached view. Until that
            // field holds an ItemListView, the usual binding runs instead.
            if (!(view instanceof ui.ItemListView)) {
                super.apply();
                return;
            }
            if (view instanceof recycler.RecyclerListView) {
                recycler.RecyclerListView<?> list = (recycler.RecyclerListView<?>) view;
                if (binder instanceof binding.Applier) {
                    // Only a binding.Applier replaces the row binder. Any other binder leaves it
                    // as it was.
                    list.binder = (binding.Applier) binder;
                }
                list.clickListener = events::onNext;
            }
            ((ui.ItemListView<Object>) view).setItems((List<Object>) items);
        }
    }

    /**
     * A list whose rows the user selects: the selected rows come out of {@link #selections}.
     * Its binder gives the list widget ({@code ui.ItemListView}), which shows the items.
     */
    public class SelectionList extends Property {
        /**
         * Told each row the user selects; feeds {@link #selections} unless replaced.
         */
        public io.reactivex.functions.Consumer<Object> selectionCallback = item -> events.onNext(item);

        /**
         * The bound list widget, or null before a view is attached.
         */
        public CollapseAnimatorView animatorView;

        public final Observable<Object> selections;

        public SelectionList(Object binder) {
            super(binder);
            this.selections = events;
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void bindWidget(Object widget) {
            super.bindWidget(widget);
            if (widget instanceof ui.ItemListView) {
                // An ItemListView must also be a CollapseAnimatorView, or this cast throws
                // ClassCastException.
                animatorView = (CollapseAnimatorView) widget;
                ((ui.ItemListView) widget).setItems((List) items);
            }
            if (widget instanceof recycler.RecyclerListView) {
                ((recycler.RecyclerListView<?>) widget).clickListener = item -> selectionCallback.accept(item);
            }
        }
    }

    /**
     * A list section: its rows, the user's edit and delete requests, and a swipe demo.
     */
    public class ListSection<T, R, K> extends Property {
        public Object itemListener;
        public ui.ItemListView listView;
        public final PublishSubject<Object> editRequests = PublishSubject.create();
        public final PublishSubject<Object> deleteRequests = PublishSubject.create();
        public final PublishSubject<Object> swipeDemoShown = PublishSubject.create();
        public boolean swipeDemoPending;

        public ListSection(Object binder) {
            super(binder);
        }

        public Observable<Object> deleteRequests() {
            return deleteRequests;
        }

        public void startSwipeDemo() {
            // The binder reads this flag on the next apply. Nothing here clears it.
            swipeDemoPending = true;
            apply();
        }
    }
}
