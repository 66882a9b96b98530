/*
 * Applies side effects from hint streams to a shared HintsPresenter, with the case index picking
 * the effect. Indices 0 and 1 store the chosen hint and then go back. Indices 2 and 3 turn the
 * progress indicator on and off, and 4 keeps the latest hint items that ResultMapper later reads
 * by position. Every other index shows the received list as hints.
 */
package app.delivery;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class HintsConsumer implements Consumer {
  public final int caseIndex;

  public final HintsPresenter owner;

  public HintsConsumer(HintsPresenter o, int caseIndex) {
    this.caseIndex = caseIndex;
    this.owner = o;
  }

  @Override
  public final void accept(Object o) {
    switch (caseIndex) {
      case 0: {
        HintsPresenter owner = this.owner;
        model.HintResult tuple = (model.HintResult) o;
        // The hint is stored before goBack, so it is already set when navigation starts.
        owner.selectedHint = tuple;
        owner.goBack();
        break;
      }
      case 1: {
        HintsPresenter owner = this.owner;
        model.HintResult tuple = (model.HintResult) o;
        owner.selectedHint = tuple;
        owner.goBack();
        break;
      }
      case 2: {
        core.BasePresenter owner = this.owner;
        // The query string itself is not used; any emission just shows progress.
        String query = (String) o;
        owner.emit(new commands.HintsCommand(
          commands.HintsCommand.Type.SHOW_PROGRESS,
          true
        ));
        break;
      }
      case 3: {
        core.BasePresenter owner = this.owner;
        List collectedItems = (List) o;
        owner.emit(new commands.HintsCommand(
          commands.HintsCommand.Type.SHOW_PROGRESS,
          false
        ));
        break;
      }
      case 4: {
        HintsPresenter owner = this.owner;
        List part = (List) o;
        // The list is replaced, not merged, so positions read later match the most recent list.
        owner.hintItems = part;
        break;
      }
      default: {
        core.BasePresenter owner = this.owner;
        List s = (List) o;
        owner.emit(new commands.HintsCommand(
          commands.HintsCommand.Type.SHOW_HINTS,
          s
        ));
        break;
      }
    }
  }
}
