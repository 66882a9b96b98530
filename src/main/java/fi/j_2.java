package fi;

import am.i1_2;

/** The i1_2 that app.delivery.UtilKt.defaultInstance gives once am.d2_2.e is set, built with a size. */
public class j_2 implements i1_2 {

    /**
     * Final, so the size given at construction never changes.
     */
    public final int size;

    public j_2(int size) {
        this.size = size;
    }
}
