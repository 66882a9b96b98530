/*
 * Holds the crossing screen's four observable groups, each built from a mapper constant, which
 * CrossPresenter reads and writes after casting its view model.
 */
package crossing.screen;

import app.mapping2.ActionMapper;
import app.mapping2.EventMapper;
import app.mapping2.ScreenStateMapper;

import app.views.DetailPresenter;

import observable.ObservableProperty;
import viewmodel.ViewModelFactory;

public class CrossViewModel extends DetailPresenter<CrossState> {

    public ObservableProperty<CrossState, CrossState>.PropertyGroup bookToggle;
    public ObservableProperty<CrossState, CrossState>.RangeGroup timeRange;
    public ObservableProperty<CrossState, CrossState>.TextGroup textField;
    public ObservableProperty<CrossState, CrossState>.PropertyGroup resetToggle;


    public CrossViewModel(ViewModelFactory<CrossState> dataSource) {
        super(dataSource);

        // The two toggles share the PropertyGroup type and are told apart only by their
        // ActionMapper constants, ACTION_4 and ACTION_5.
        bookToggle = new PropertyGroup(ActionMapper.ACTION_4);
        timeRange = new RangeGroup(ScreenStateMapper.SCREEN_6);
        textField = new TextGroup(EventMapper.EVENT_4);
        resetToggle = new PropertyGroup(ActionMapper.ACTION_5);
    }
}
