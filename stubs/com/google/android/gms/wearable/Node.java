/* Stand-in for Play services' Node: a device of the watch; records messages as "path:text". */
package com.google.android.gms.wearable;

import java.util.ArrayList;
import java.util.List;

public final class Node {
    private final String id;
    public final List<String> received = new ArrayList<>();

    public Node(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
