package app.trip;

/**
 * The arrival estimate shown on the trip screen; its state names what the estimate shows.
 */
public class EtaViewModel {
    /**
     * Null until a state is set, through this field or setState.
     */
    public String state;

    public void setState(String state) {
        this.state = state;
    }
}
