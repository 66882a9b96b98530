/*
 * Consumer for TransactionFilterPresenter streams. Kind 0 posts a SHOW_TRANSACTIONS state built
 * from a transaction grouping. Any other kind receives a subscription and posts SHOW_PROGRESS with
 * true.
 */
package app.delivery;

import java.util.Map;

import app.presenter.BasePresenter;
import app.transactions.TransactionGroups;
import events.Event;
import app.viewstate.TransactionsViewState;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class TransactionsConsumer implements Consumer {
    public final int kind;
    public final TransactionFilterPresenter owner;

	@Override
	public final void accept(Object obj) {

		switch (this.kind) {
			case 0:
			{
				BasePresenter n = this.owner;
				TransactionGroups trs = (TransactionGroups) obj;

				Map groups = (Map) trs.groups;
				// hasFilters is true when the filters map has any entry: a map with two entries
				// gives true, an empty map gives false.
				boolean hasFilters = ((Map) trs.filters).size() > 0;
				TransactionsViewState.Type actionable = TransactionsViewState.Type.SHOW_TRANSACTIONS;
				TransactionsViewState.Data data = new TransactionsViewState.Data(groups, hasFilters);
				n.post((Event) n.stateFactory.apply(actionable, data));

				return;
			}
			default:
			{
				BasePresenter n = this.owner;
				// The subscription itself is not used; receiving it only marks the start of
				// loading.
				Disposable b = (Disposable) obj;
				TransactionsViewState.Type progress = TransactionsViewState.Type.SHOW_PROGRESS;
				Boolean show = Boolean.TRUE;
				n.post((Event) n.stateFactory.apply(progress, show));

				return;
			}
		}
	}

	public TransactionsConsumer(TransactionFilterPresenter transactionfilterpresenter, int kind1) {

		super();

		this.kind = kind1;
		this.owner = transactionfilterpresenter;
	}
}
