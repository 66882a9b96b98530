/*
 * Binds a PaymentState to observable properties for a payment screen. The constructor hands the
 * factory to ViewPresenter, then creates one property per displayed value, each paired with a
 * mapper that extracts its data from the state. Seven of the properties use this package's
 * kind-selected mappers to read PaymentState accessors. The rest use mappers from the mappers
 * package.
 */
package app.mapping2;

import app.views.ViewPresenter;

import binding.ObservableProperty;
import binding.ViewModelFactory;

import mappers.LabelMappers;
import mappers.TextMappers;
import mappers.ValueMappers;

public class PaymentViewModel extends ViewPresenter<PaymentState> {
    
    public ObservableProperty<PaymentState, PaymentState>.TextProperty titleText;
    public ObservableProperty<PaymentState, PaymentState>.StringProperty subtitleText;
    public ObservableProperty<PaymentState, PaymentState>.PropertyGroup amountValue;
    public ObservableProperty<PaymentState, PaymentState>.StringProperty feeText;
    public ObservableProperty<PaymentState, PaymentState>.PropertyGroup totalValue;
    public ObservableProperty<PaymentState, PaymentState>.ValueProperty countValue;
    public ObservableProperty<PaymentState, PaymentState>.ListProperty selectionValue;
    public ObservableProperty<PaymentState, PaymentState>.PropertyGroup dateValue;
    public ObservableProperty<PaymentState, PaymentState>.TimerProperty timerValue;
    public ObservableProperty<PaymentState, PaymentState>.PropertyGroup statusValue;
    public ObservableProperty<PaymentState, PaymentState>.ToggleProperty toggleValue;
    public ObservableProperty<PaymentState, PaymentState>.SheetProperty sheetValue;
    public ObservableProperty<PaymentState, PaymentState>.PropertyGroup cardValue;
    public ObservableProperty<PaymentState, PaymentState>.ToggleProperty balanceValue;
    
    public PaymentViewModel(ViewModelFactory<PaymentState> factory) {
        
        // super must run first so that this is an initialized presenter when each property
        // receives it as owner.
        super(factory);
        
        titleText = new ObservableProperty.TextProperty(this, TextMappers.TITLE);
        subtitleText = new ObservableProperty.StringProperty(this, LabelMappers.SUBTITLE);
        // SCREEN_1 reads PaymentState.amount(), so this group follows the amount.
        amountValue = new ObservableProperty.PropertyGroup(this, ScreenStateMapper.SCREEN_1);
        feeText = new ObservableProperty.StringProperty(this, ValueMappers.FEE);
        // ACTION_0 reads total() and ACTION_1 below reads date(); changing those mappers' kinds
        // would rebind these properties to other data.
        totalValue = new ObservableProperty.PropertyGroup(this, ActionMapper.ACTION_0);
        countValue = new ObservableProperty.ValueProperty(this, ScreenStateMapper.SCREEN_2);
        // This is the only property built without this as owner; it takes the mapper and the
        // buffer instead.
        selectionValue = new ObservableProperty.ListProperty(ValueMappers.SELECTION, buffer);
        dateValue = new ObservableProperty.PropertyGroup(this, ActionMapper.ACTION_1);
        timerValue = new ObservableProperty.TimerProperty(this, ScreenStateMapper.SCREEN_3);
        // EVENT_0 reads status(), while SCREEN_3 above feeds timer() and SCREEN_0 below feeds
        // card().
        statusValue = new ObservableProperty.PropertyGroup(this, EventMapper.EVENT_0);
        toggleValue = new ObservableProperty.ToggleProperty(this, ValueMappers.TOGGLE);
        sheetValue = new ObservableProperty.SheetProperty(this, LabelMappers.SHEET);
        cardValue = new ObservableProperty.PropertyGroup(this, ScreenStateMapper.SCREEN_0);
        balanceValue = new ObservableProperty.ToggleProperty(this, ValueMappers.BALANCE);
    }
}
