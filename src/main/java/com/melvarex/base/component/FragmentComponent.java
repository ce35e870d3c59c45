/*
 * Declares a fragment-scoped component that injects AbsFragment members.
 */
package com.melvarex.base.component;

import com.melvarex.base.AbsFragment;
import com.melvarex.base.scope.FragmentScope;

@FragmentScope
public interface FragmentComponent {
    public void inject(AbsFragment fragment);
}
