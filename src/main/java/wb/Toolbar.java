package wb;

import io.reactivex.subjects.BehaviorSubject;

/**
 * The home screen's title line: the address of the pickup point the map is centred on.
 */
public class Toolbar {
    /**
     * Created empty, so observers get nothing until a title is set, then the latest one.
     */
    public final BehaviorSubject<String> title = BehaviorSubject.create();
}
