/*
 * Collects pairs of Android view-state sets and items, then passes them to a subclass's buildFrom
 * as zipped pairs. addState turns up to seven optional flags into an int array. A true flag adds
 * the state attribute, a false one adds its negation, and a null one leaves the state out so the
 * entry matches either way. The two lists grow together, one entry per addState call.
 */
package stateset;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public abstract class StateListBuilder<T, R> {

  public final List<int[]> stateSets = new ArrayList<>();
  public final List<T> items = new ArrayList<>();

  public abstract R buildFrom(List<? extends Pair<int[], ? extends T>> states);

  // Set bits of defaultMask reset the matching flag to its default (null)
  public static StateListBuilder addState(StateListBuilder builder, Object item, Boolean enabled, Boolean pressed,
      Boolean hovered, Boolean focused, Boolean checked, Boolean selected, Boolean activated, int defaultMask,
      Object marker) {
    // For example, a mask of 6 (2 + 4) clears enabled and pressed, whatever values were passed for
    // them.
    if ((defaultMask & 2) != 0) enabled = null;
    if ((defaultMask & 4) != 0) pressed = null;
    if ((defaultMask & 8) != 0) hovered = null;
    if ((defaultMask & 0x10) != 0) focused = null;
    if ((defaultMask & 0x20) != 0) checked = null;
    if ((defaultMask & 0x40) != 0) selected = null;
    if ((defaultMask & 0x80) != 0) activated = null;

    // Use boxed bools to distinguish null values
    List<Integer> states = new ArrayList<>();

    // Array order follows this sequence, not argument order: enabled=true with checked=false gives
    // {state_enabled, -state_checked}.
    if (enabled != null) states.add(builder.applySign(android.R.attr.state_enabled, enabled));
    if (pressed != null) states.add(builder.applySign(android.R.attr.state_pressed, pressed));
    if (hovered != null) states.add(builder.applySign(android.R.attr.state_hovered, hovered));
    if (focused != null) states.add(builder.applySign(android.R.attr.state_focused, focused));
    if (checked != null) states.add(builder.applySign(android.R.attr.state_checked, checked));
    if (selected != null) states.add(builder.applySign(android.R.attr.state_selected, selected));
    if (activated != null) states.add(builder.applySign(android.R.attr.state_activated, activated));
    builder.stateSets.add(CollectionsKt.toIntArray(states));

    // Adding the item right after its state set keeps both lists the same length, which build
    // relies on to pair them by index.
    builder.items.add(item);
    return builder;
  }

  public final R build() {
    // zip pairs by index and stops at the shorter list, so an entry present in only one list would
    // be dropped.
    return buildFrom(CollectionsKt.zip(stateSets, items));
  }

  public final int applySign(int resource, boolean state) {
    // Negation works because attribute ids are positive: false for state_pressed yields
    // -state_pressed, which requires that state to be off.
    return state ? resource : -resource;
  }
}
