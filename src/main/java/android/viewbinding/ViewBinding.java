package android.viewbinding;

import android.view.View;

/**
 * Stands in for the viewbinding artifact (not served), which ViewDataBinding 9.5.0 implements.
 */
public interface ViewBinding {
    View getRoot();
}
