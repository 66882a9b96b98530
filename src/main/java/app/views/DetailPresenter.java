/*
 * Presenter that adds a header value property, a footer property group and a flag property to
 * ViewPresenter, each bound to this presenter through its own setter or extractor.
 */
package app.views;

import app.repository.ValueExtractor;
import loading.LoaderSetters;
import observable.FlagProperty;
import observable.ObservableProperty;
import observable.ViewModelFactory;
import viewbinding.ViewSetters;

public class DetailPresenter<TView extends DetailView> extends ViewPresenter<TView> {

    public ObservableProperty<TView, TView>.ValueProperty header = new ObservableProperty.ValueProperty(this, ViewSetters.HEADER_SETTER);

    public ObservableProperty<TView, TView>.PropertyGroup footer = new ObservableProperty.PropertyGroup(this, LoaderSetters.FOOTER_SETTER);

    public FlagProperty state = new FlagProperty<>(this, ValueExtractor.NEGATE_FLAG);

    public DetailPresenter(ViewModelFactory<TView> viewModelFactory) {
        super(viewModelFactory);
        // The flag is set to false only after the base constructor has run.
        state.setValue(false);
    }
}
