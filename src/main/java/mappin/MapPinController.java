package mappin;

/**
 * The pin in the middle of the pick-on-map screen: the point under it is the one picked. Its
 * state says whether the user is dragging the map under it; its value is that state.
 */
public interface MapPinController extends contract.ImageContract {

    /**
     * What the pin shows: resting ({@code EMPTY}) or being dragged with the map.
     */
    enum PinState {
        /**
         * The resting state; PinView treats any value other than DRAGGING this way.
         */
        EMPTY,
        DRAGGING
    }
}
