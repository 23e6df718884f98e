/* Stand-in for the Chance ad network SDK (not the real one): the engine's shared collection. */
package com.chance.engine;

import java.util.ArrayList;
import java.util.List;

public class h {
    public static final List<Object> a = new ArrayList<Object>();
}
