package presentation;

/**
 * The map of the order screens (see com.lanviren.taxi.android.presentation.TaxiMapFragment).
 */
public class TaxiMapFragment extends com.lanviren.taxi.android.presentation.TaxiMapFragment {
}
