// Stand-in for androidx.databinding's ObservableArrayList: used here as a plain list (no one observes it).
package androidx.databinding;

import java.util.ArrayList;

public class ObservableArrayList<T> extends ArrayList<T> {
}
