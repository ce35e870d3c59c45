/*
 * Declares the single entry point that fills an AbsActivity's injected members within activity
 * scope.
 */
package com.melvarex.base.component;

import com.melvarex.base.AbsActivity;
import com.melvarex.base.scope.ActivityScope;

/*
* 注入类的依赖
* */
@ActivityScope
public interface ActivityComponent {
    void inject(AbsActivity activity);


}
