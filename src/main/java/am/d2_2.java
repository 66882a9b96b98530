package am;

/** The i1_2 that app.delivery.UtilKt.defaultInstance gives while e is still unset. */
public class d2_2 implements i1_2 {

    /** Set once the default is configured; until then defaultInstance returns a new d2_2. */
    public static Object e;
}
