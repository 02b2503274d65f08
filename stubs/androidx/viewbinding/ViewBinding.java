// Stand-in for androidx.viewbinding's ViewBinding, which no registry here serves: only the member
// that the project's binding classes use.
package androidx.viewbinding;

import android.view.View;

/**
 * A binding of a layout's views; getRoot returns the layout's root view.
 */
public interface ViewBinding {
    View getRoot();
}
