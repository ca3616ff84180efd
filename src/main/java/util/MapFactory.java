/*
 * newConcurrentMap returns a ConcurrentHashMap presized for expectedSize, which rejects null keys
 * and values.
 */
package util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class MapFactory {

    public static final Map newConcurrentMap(int expectedSize){
        return new ConcurrentHashMap<>(expectedSize);
    }

}
